/*
 * Robolectric tests of the summary dialog. With one spend from today and one 400 days old, the
 * first checks totals, date labels and the link to all spends. The second checks that the dialog
 * opens before the spends have loaded.
 */
package com.elrato.moneyspent

import android.view.View
import android.widget.TextView
import com.elrato.moneyspent.activities.MainActivity
import com.elrato.moneyspent.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** Job 6: the summary dialog's totals and dates, and its link to all spends. */
@RunWith(RobolectricTestRunner::class)
class SummaryTest : AppTestSupport() {

    @Test
    fun summaryShowsTotalsWithTheirDatesAndLinksToAllSpends() {
        // Lunch is 10 × 2 today, and Car is 100 dated 400 × 24 × 3,600,000 ms (400 days) back.
        seed(today("Lunch", 10.0, quantity = 2.0), today("Car", 100.0, millisAgo = 400L * 24 * 3_600_000))
        launch()
        tap(R.id.btn_more_about_spent)
        val summary = dialog().window!!.decorView
        fun shown(id: Int) = summary.findViewById<TextView>(id).text.toString()

        // The total counts quantity: 10 × 2 + 100 = 120.
        assertEquals("120.0 $", shown(R.id.tv_total_spent))
        // The DAO's SUMs count the amount alone.
        assertEquals("10.00 $", shown(R.id.today_spent_amount))
        // Car is 400 days old, so only Lunch falls in the month.
        assertEquals("10.00 $", shown(R.id.last_mont_spent_amount))
        assertEquals(Utils.formatDate.format(LocalDate.now()), shown(R.id.today_spent_date))
        assertEquals(Utils.formatDate.format(LocalDate.now().minusDays(6)), shown(R.id.last_week_spent_date))
        assertEquals(Utils.formatDate.format(LocalDate.now().minusDays(30)), shown(R.id.last_month_spent_date))

        tap(R.id.btn_setting_main_go_all_list_fragment, summary)
        assertEquals(R.id.listAllSpentFragment, nav().currentDestination?.id)
        // Only these two names are compared, so other list texts don't matter.
        assertEquals(setOf("Lunch", "Car"), texts().filter { it == "Lunch" || it == "Car" }.toSet())
    }

    @Test
    fun summaryOpensBeforeTheSpendsHaveLoaded() {
        // The activity is built directly and clicked at once, so the total still shows its
        // starting 0.0.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity.findViewById<View>(R.id.btn_more_about_spent).performClick()
        settle()
        assertEquals("0.0 $", dialog().findViewById<TextView>(R.id.tv_total_spent)!!.text.toString())
    }
}
