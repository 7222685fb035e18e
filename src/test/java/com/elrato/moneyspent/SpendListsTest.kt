/*
 * Seeds spends in Room and checks the home list of today's spends. Each card's menu (details,
 * modify, delete) is used from home and from the all-spends screen, which groups spends under day
 * headers. Menu rows are picked with choose(), forms are filled in the dialog's window, and Room
 * is read back after each change.
 */
package com.elrato.moneyspent

import android.view.View
import android.widget.EditText
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.elrato.moneyspent.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Jobs 3, 4 and 5: today's spends at home, one spend's actions, and the all-spends screen. */
@RunWith(RobolectricTestRunner::class)
class SpendListsTest : AppTestSupport() {

    private val day = 24 * 3_600_000L
    /**
     * The header text the lists show for the day millisAgo before now, in the device locale.
     */
    private fun header(millisAgo: Long) =
        SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date(System.currentTimeMillis() - millisAgo))

    /** Types into a field of the Modify form and presses OK: the field gets the missing-input error. */
    private fun rejects(id: Int, text: String, form: View) {
        // The same form stays in use, so the next type() writes into it.
        type(id, text, form)
        ok()
        assertEquals(activity.getString(R.string.you_have_to_fill_your_input), form.findViewById<EditText>(id).error)
    }

    @Test
    fun homeShowsTodaysSpendsColouredWithTheirTotal() {
        val players = recordPlayers()
        seed(today("Bread", 2.5, quantity = 3.0, millisAgo = 1000), today("Milk", 1.0), today("Old", 50.0, millisAgo = 2 * day))
        launch()

        // Today's total, 2.5 x 3 + 1 = 8.50, comes first, then the date header, then the cards
        // newest first. "Old" is two days back and is not shown.
        val expected = listOf("8.50 $", header(0), "Milk", "(1.0)", "1.00 $", "Bread", "(3.0)", "7.50 $")
        assertEquals(expected, texts().filter { it in expected })
        val cards = views().filterIsInstance<CardView>().filter { it.id == R.id.cd_one_item_all_spent }
        // Card colours come from Utils.colorsRvMoneySpent; these two cards take entries 1 and 2.
        assertEquals(listOf(Utils.colorsRvMoneySpent[1], Utils.colorsRvMoneySpent[2]), cards.map { it.cardBackgroundColor.defaultColor })

        // Scrolling the list plays exactly one scroll sound.
        activity.findViewById<RecyclerView>(R.id.rv_all_spent_today).scrollBy(0, 20)
        assertTrue(players.single().isPlaying)
    }

    @Test
    fun homeCardOffersDetailsModifyAndDelete() {
        seed(today("Bread", 2.5), today("Milk", 1.0, millisAgo = 1000))
        launch()

        tapCard("Bread")
        // Row 0 shows the details: name, quantity and the amount without a currency sign.
        choose(0)
        assertTrue(texts(dialog().window!!.decorView).containsAll(listOf("Bread", "(1.0)", "2.50")))
        ok()

        tapCard("Bread")
        choose(1)
        val form = dialog().window!!.decorView
        rejects(R.id.ed_update_item_amount_spent, ".", form)
        type(R.id.ed_update_item_amount_spent, "4", form)
        // Switches the quantity field on, which must then hold a number.
        tap(R.id.btn_update_item_enabled_quantity, form)
        rejects(R.id.ed_update_quantity_amount_spent, ".", form)
        type(R.id.ed_update_quantity_amount_spent, "2", form)
        ok()
        assertEquals(listOf(4.0, 2.0), spentsInDb().first { it.name_of_spent == "Bread" }.let { listOf(it.amount, it.quantity) })
        // Bread becomes 4 x 2 = 8.00, and today's total becomes 8 + 1 = 9.00.
        assertTrue(texts().containsAll(listOf("8.00 $", "9.00 $")))
        tap(R.id.btn_show_all_spent_list)
        assertTrue(texts().containsAll(listOf("Bread", "8.00 $", "Milk")))
        tap(R.id.btn_return_all_spent_to_main)

        tapCard("Milk")
        // Each card's menu is titled with the spend's name.
        assertTrue(texts(dialog().window!!.decorView).contains("Update this item: Milk"))
        choose(2)
        assertTrue(texts(dialog().window!!.decorView).contains("Do you want to remove Milk?"))
        ok()
        // Deleting removes the row from Room, closes the dialog and drops the card from both
        // lists.
        assertEquals(listOf("Bread"), spentsInDb().map { it.name_of_spent })
        assertFalse(dialog().isShowing)
        assertFalse(texts().contains("Milk"))
        tap(R.id.btn_show_all_spent_list)
        assertFalse(texts().contains("Milk"))
    }

    // A tall screen, so that every row of the list is laid out.
    @Config(qualifiers = "h1200dp")
    @Test
    fun allSpendsAreGroupedByDayNewestFirstAndCanBeModifiedOrDeleted() {
        // Seeded out of order; the screen sorts them newest first.
        seed(today("Rent", 500.0, millisAgo = 3 * day), today("Milk", 1.0), today("Bus", 2.0, millisAgo = day))
        launch()
        tap(R.id.btn_show_all_spent_list)

        assertEquals(R.id.listAllSpentFragment, nav().currentDestination?.id)
        // Keeps only the three names and any header of the form dd MMM yyyy.
        val shown = texts().filter { it in listOf("Milk", "Bus", "Rent") || it.matches(Regex("\\d\\d \\w+ \\d{4}")) }
        assertEquals(listOf(header(0), "Milk", header(day), "Bus", header(3 * day), "Rent"), shown)

        tapCard("Milk")
        choose(1)
        val form = dialog().window!!.decorView
        rejects(R.id.ed_update_item_name_amount_spent, " ", form)
        type(R.id.ed_update_item_name_amount_spent, "Oat milk", form)
        type(R.id.ed_update_item_amount_spent, "3", form)
        tap(R.id.btn_update_item_enabled_quantity, form)
        rejects(R.id.ed_update_quantity_amount_spent, ".", form)
        // Switching quantity off again drops the quantity check, so OK saves.
        tap(R.id.btn_update_item_enabled_quantity, form)
        ok()
        // The modified spend keeps quantity 1, so its card shows 3.00.
        assertTrue(texts().containsAll(listOf("Oat milk", "3.00 $")))
        assertEquals(3.0, spentsInDb().first { it.name_of_spent == "Oat milk" }.amount, 0.0)
        tapCard("Oat milk")
        choose(0)
        assertTrue(texts(dialog().window!!.decorView).containsAll(listOf("Oat milk", "3.00")))
        ok()

        tapCard("Bus")
        choose(2)
        ok()
        assertFalse(texts().contains("Bus"))
        // Removing a day's only spend also removes that day's header.
        assertFalse(texts().contains(header(day)))
        assertEquals(setOf("Oat milk", "Rent"), spentsInDb().map { it.name_of_spent }.toSet())

        tap(R.id.btn_return_all_spent_to_main)
        assertEquals(R.id.MainFragment, nav().currentDestination?.id)
    }
}
