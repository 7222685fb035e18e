/*
 * Drives the add form from the home screen. A full entry is saved to Room and shown at home.
 * Fields that are missing or not numbers get the missing-input error and nothing is saved. The
 * back button returns home without saving.
 */
package com.elrato.moneyspent

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 2: the add form, its field checks, saving through Room and the way back. */
@RunWith(RobolectricTestRunner::class)
class AddSpendTest : AppTestSupport() {

    private fun error(id: Int) = activity.findViewById<EditText>(id).error?.toString()

    @Test
    fun goodEntryIsSavedAndHomeShowsIt() {
        launch()
        tap(R.id.btn_add_money_spent)
        assertEquals(R.id.AddFragment, nav().currentDestination?.id)

        // Switches the quantity field on before typing into it; with the field left off, the spend
        // is saved with quantity 1, as the next test shows.
        tap(R.id.btn_enabled_quantity)
        type(R.id.ed_amount_spent, "2.5")
        type(R.id.ed_name_amount_spent, "Coffee")
        type(R.id.ed_quantity_amount_spent, "3")
        tap(R.id.btn_add_spent_money_to_db)

        val saved = spentsInDb().single()
        // Amount and quantity are stored as numbers parsed from the typed text, so "3" comes back
        // as 3.0.
        assertEquals(listOf("Coffee", 2.5, 3.0), listOf(saved.name_of_spent, saved.amount, saved.quantity))
        assertEquals(R.id.MainFragment, nav().currentDestination?.id)
        // The card shows amount x quantity, 2.5 x 3 = 7.50, with the first currency's sign and the
        // quantity in brackets.
        assertTrue(texts().containsAll(listOf("Coffee", "7.50 $", "(3.0)")))
    }

    @Test
    fun emptyFieldsGetAnErrorAndNothingIsSaved() {
        launch()
        tap(R.id.btn_add_money_spent)
        val missing = activity.getString(R.string.you_have_to_fill_your_input)

        // ".." is not a number, so it gets the same error an empty field would.
        type(R.id.ed_amount_spent, "..")
        type(R.id.ed_name_amount_spent, "Tea")
        tap(R.id.btn_add_spent_money_to_db)
        assertEquals(missing, error(R.id.ed_amount_spent))

        type(R.id.ed_amount_spent, "4")
        // A name made only of blanks is refused like an empty one.
        type(R.id.ed_name_amount_spent, "  ")
        tap(R.id.btn_add_spent_money_to_db)
        assertEquals(missing, error(R.id.ed_name_amount_spent))

        type(R.id.ed_name_amount_spent, "Tea")
        tap(R.id.btn_enabled_quantity)
        tap(R.id.btn_add_spent_money_to_db)
        assertEquals(missing, error(R.id.ed_quantity_amount_spent))
        type(R.id.ed_quantity_amount_spent, ".")
        tap(R.id.btn_add_spent_money_to_db)
        assertEquals(missing, error(R.id.ed_quantity_amount_spent))
        // None of the four refused attempts reached Room.
        assertTrue(spentsInDb().isEmpty())

        // Switched off again, the empty quantity is not asked for and the spend counts once.
        tap(R.id.btn_enabled_quantity)
        tap(R.id.btn_add_spent_money_to_db)
        assertEquals(1.0, spentsInDb().single().quantity, 0.0)
    }

    @Test
    fun backReturnsHomeWithoutSaving() {
        launch()
        tap(R.id.btn_add_money_spent)
        type(R.id.ed_amount_spent, "4")
        tap(R.id.btn_return_add_to_main)
        assertEquals(R.id.MainFragment, nav().currentDestination?.id)
        assertTrue(spentsInDb().isEmpty())
    }
}
