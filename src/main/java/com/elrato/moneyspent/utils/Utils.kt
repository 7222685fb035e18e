package com.elrato.moneyspent.utils

import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import com.elrato.moneyspent.R
import com.elrato.moneyspent.activities.MainActivity
import com.elrato.moneyspent.models.Currency
import com.elrato.moneyspent.room.MoneySpent
import java.text.SimpleDateFormat
import java.time.format.DateTimeFormatter
import java.util.Locale

object Utils {

    // Index 0 is the currency of a fresh install; the saved preference is an index into this list.
    val currencyList = listOf(
        Currency("US Dollar", "$"),
        Currency("Euro", "€"),
        Currency("British Pound", "£"),
        Currency("Japanese Yen", "¥"),
        Currency("Indian Rupee", "₹"),
        Currency("Vietnamese Dong", "₫")
    )
    val listCurrencyName = currencyList.map { it.nameCurrency }

    val colorsRvMoneySpent = listOf(
        Color.parseColor("#4FC3F7"),
        Color.parseColor("#81C784"),
        Color.parseColor("#FFB74D"),
        Color.parseColor("#BA68C8"),
        Color.parseColor("#F06292")
    )

    val timeFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
    val formatDate: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")

    private const val HOUR = 3_600_000L
    private const val DAY = 24 * HOUR

    // Budget durations in milliseconds, in the order of the settings dialog: one day, one week,
    // one month, three months, one year.
    val listDurationBudget = listOf(DAY, 7 * DAY, 30 * DAY, 90 * DAY, 365 * DAY)

    // Reminder delays in milliseconds after the app is closed.
    val listNotification = listOf(3 * HOUR, 6 * HOUR, 12 * HOUR)

    // Budget levels by the part spent, from fine to finished: notice text and colour of each.
    private val budgetNotices = listOf(
        R.string.your_budget_fine, R.string.you_spent_25_first, R.string.you_almost_spent_the_half,
        R.string.you_spent_the_half, R.string.you_spent_more_than_half,
        R.string.you_almost_finish_your_budget, R.string.budget_finished
    )
    private val budgetColors = listOf(
        R.color.green, R.color.green_light, R.color.yellow_dark, R.color.yellow_dark,
        R.color.orange, R.color.red, R.color.red
    )

    fun setStringFormatDoubleTwoZerro(number: Double): String {
        // Locale.US keeps the dot, so the text can be read back with toDouble().
        return String.format(Locale.US, "%.2f", number)
    }

    // Each spend counts as amount x quantity, as its card shows it.
    fun calculateAllMoneySpentEver(list: List<MoneySpent>): Double {
        return list.sumOf { it.amount * it.quantity }
    }

    // Milliseconds left of a budget period, never below zero.
    fun calculateTimeLeft(timeElapsed: Long, durationBudget: Long): Long {
        return maxOf(durationBudget - timeElapsed, 0L)
    }

    fun formatTimeLeft(timeLeft: Long): String {
        val days = timeLeft / DAY
        val hours = timeLeft % DAY / HOUR
        val minutes = timeLeft % HOUR / 60_000
        return "${days}d ${hours}h ${minutes}m"
    }

    private fun budgetLevel(budgetRemaining: Double, budgetAmount: Double): Int {
        val partSpent = (budgetAmount - budgetRemaining) / budgetAmount
        return when {
            budgetRemaining <= 0 -> 6
            partSpent >= 0.9 -> 5
            partSpent > 0.5 -> 4
            partSpent == 0.5 -> 3
            partSpent >= 0.4 -> 2
            partSpent >= 0.25 -> 1
            else -> 0
        }
    }

    // A colour resource id for the remaining budget's texts.
    fun checkRemainingBudget(budgetRemaining: Double, budgetAmount: Double): Int {
        return budgetColors[budgetLevel(budgetRemaining, budgetAmount)]
    }

    fun makeNoticeForYourBudget(context: Context, budgetRemaining: Double, budgetAmount: Double): String {
        return context.getString(budgetNotices[budgetLevel(budgetRemaining, budgetAmount)])
    }

    // Plays a raw sound while sounds are on (MainActivity.soundsChecked 0) and frees it after.
    fun makeASound(rawResId: Int, context: Context) {
        if (MainActivity.soundsChecked != 0) return
        MediaPlayer.create(context, rawResId)?.apply {
            setOnCompletionListener { it.release() }
            start()
        }
    }
}
