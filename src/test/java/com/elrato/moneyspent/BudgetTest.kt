/*
 * Sets a budget through the settings row, which opens two dialogs: a duration choice, then an
 * amount. Checks what Room keeps, what settings and home show, and how deleting a spend changes
 * the remaining amount. Then calls Utils' notice, colour and time-left functions directly. A tall
 * screen is used so that every settings row is laid out.
 */
package com.elrato.moneyspent

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elrato.moneyspent.activities.MainActivity
import com.elrato.moneyspent.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 9: the budget, saved from settings and shown at home; and the rules of its notice. */
@Config(qualifiers = "h1200dp")
@RunWith(RobolectricTestRunner::class)
class BudgetTest : AppTestSupport() {

    private val day = 24 * 3_600_000L
    /**
     * Seven days minus the moments the test takes, or exactly seven days if no time has passed;
     * formatTimeLeft rounds down to whole minutes.
     */
    private val weekLeft = Regex("6d 23h 59m|7d 0h 0m")

    private fun setBudget(durationRow: Int, amount: String) {
        tapCard(activity.getString(R.string.your_budget), R.id.cl_one_setting)
        // The first dialog picks the duration row. Its index is what Room stores as the duration:
        // row 1 is saved as 1.
        choose(durationRow)
        // The amount field lives in the second dialog's window, not in the activity's.
        type(R.id.ed_set_budget, amount, dialog().window!!.decorView)
        ok()
    }

    private fun budgets() = onDb { MainActivity.budgetDao.getBudgetSaved() }

    @Test
    fun budgetIsSavedThenShownInSettingsAndAtHome() {
        seed(today("Tea", 2.0, quantity = 2.0), today("Food", 50.0))
        launch()
        tap(R.id.btn_setting_main)
        setBudget(0, "50")
        setBudget(1, "100")
        // The second budget replaced the first, so only one row is left.
        assertEquals(listOf(1 to 100.0), budgets().map { it.duration to it.budgetAmount })
        assertTrue(texts().any { it.startsWith("100.0/ ") && weekLeft.matches(it.removePrefix("100.0/ ")) })

        tap(R.id.btn_return_setting_to_main)
        fun shown(id: Int) = activity.findViewById<TextView>(id)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_budget_main).visibility)
        assertEquals("Budget: 100.00 $/", shown(R.id.tv_budget_main).text.toString())
        assertTrue(weekLeft.matches(shown(R.id.tv_budget_main_left_time).text))
        // Spends are 2 x 2 + 50 = 54, so 100 - 54 = 46 remain. 54% spent is over half, which gives
        // the orange "more than half" notice.
        assertEquals("46.00 $", shown(R.id.tv_budget_remaining_num).text.toString())
        assertEquals(activity.getString(R.string.you_spent_more_than_half), shown(R.id.tv_budget_notice).text.toString())
        assertEquals(ContextCompat.getColor(activity, R.color.orange), shown(R.id.tv_budget_notice).currentTextColor)

        tapCard("Food")
        // Menu row 2 deletes the spend; ok() accepts the confirmation that follows.
        choose(2)
        ok()
        // Only Tea's 4 is left: 96 remain and 4% is spent, which is the "fine" level.
        assertEquals("96.00 $", shown(R.id.tv_budget_remaining_num).text.toString())
        assertEquals(activity.getString(R.string.your_budget_fine), shown(R.id.tv_budget_notice).text.toString())
    }

    @Test
    fun emptyAmountIsRefusedAndClearRemovesTheBudget() {
        launch()
        tap(R.id.btn_setting_main)
        // An empty text and a lone dot both count as a missing amount. The error is read from the
        // latest dialog's field, and that dialog is then dismissed.
        for (wrong in listOf("", ".")) {
            setBudget(2, wrong)
            val field = dialog().window!!.decorView.findViewById<EditText>(R.id.ed_set_budget)
            assertEquals(activity.getString(R.string.you_have_to_fill_your_input), field.error)
            dialog().dismiss()
        }
        assertTrue(budgets().isEmpty())

        setBudget(2, "10")
        tapCard(activity.getString(R.string.your_budget), R.id.cl_one_setting)
        // Row 5 of the duration list clears the budget; the settings row then shows its
        // placeholder text.
        choose(5)
        assertTrue(budgets().isEmpty())
        assertTrue(texts().contains(activity.getString(R.string.points)))
    }

    @Test
    fun noticeAndColourFollowThePartSpent() {
        val context = RuntimeEnvironment.getApplication()
        // The budget is 100 in every case, so r remaining means 100 - r percent spent.
        fun level(remaining: Double) =
            Utils.makeNoticeForYourBudget(context, remaining, 100.0) to Utils.checkRemainingBudget(remaining, 100.0)
        assertEquals(context.getString(R.string.your_budget_fine) to R.color.green, level(80.0))
        // 75 remaining is exactly 25% spent, the lower edge of this level.
        assertEquals(context.getString(R.string.you_spent_25_first) to R.color.green_light, level(75.0))
        assertEquals(context.getString(R.string.you_almost_spent_the_half) to R.color.yellow_dark, level(55.0))
        // Exactly half spent has its own notice. 55 remaining (45%) and 40 remaining (60%) fall on
        // either side of it.
        assertEquals(context.getString(R.string.you_spent_the_half) to R.color.yellow_dark, level(50.0))
        assertEquals(context.getString(R.string.you_spent_more_than_half) to R.color.orange, level(40.0))
        assertEquals(context.getString(R.string.you_almost_finish_your_budget) to R.color.red, level(10.0))
        // Zero or less remaining is "finished", whatever part was spent.
        assertEquals(context.getString(R.string.budget_finished) to R.color.red, level(0.0))
        assertEquals(context.getString(R.string.budget_finished) to R.color.red, level(-5.0))
    }

    @Test
    fun timeLeftCountsDownToZero() {
        // A one-week budget with 4 days gone has 3 days left. With 8 days gone, the result is
        // clamped to 0.
        assertEquals(3 * day, Utils.calculateTimeLeft(4 * day, Utils.listDurationBudget[1]))
        assertEquals(0L, Utils.calculateTimeLeft(8 * day, Utils.listDurationBudget[1]))
        // The trailing 4 seconds are dropped, because formatting rounds down to whole minutes.
        assertEquals("1d 2h 3m", Utils.formatTimeLeft(day + 2 * 3_600_000 + 3 * 60_000 + 4_000))
        assertEquals(listOf(1L, 7, 30, 90, 365), Utils.listDurationBudget.map { it / day })
    }
}
