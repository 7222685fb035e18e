/*
 * Checks the DAO's today, week and month windows, which are UTC days. Spends are seeded one minute
 * either side of each window edge: today's midnight, this week's Monday, next Monday and the first
 * of this month. Negative millisAgo values give future timestamps. Each total is then read as a
 * bit mask of the spends it counted.
 */
package com.elrato.moneyspent

import com.elrato.moneyspent.room.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.TemporalAdjusters

/** The today / this week / this month windows of the DAO's queries, which are UTC days. */
@RunWith(RobolectricTestRunner::class)
class DaoWindowsTest : AppTestSupport() {

    private val minute = 60_000L
    private fun startOf(day: LocalDate) = day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

    @Test
    fun eachTotalCountsOnlyItsWindow() {
        val today = LocalDate.now(ZoneOffset.UTC)
        // nextOrSame(SUNDAY) minus six days gives this week's Monday, with weeks running Monday to
        // Sunday. On a Wednesday, for example, Sunday is four days ahead and Monday two days back.
        val monday = today.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY)).minusDays(6)
        val nextMonday = monday.plusDays(7)
        val firstOfMonth = today.withDayOfMonth(1)
        val dao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).moneySpentDao()
        // Each amount is a power of two, so a total tells exactly which spends it counted.
        seed(
            today("now", 1.0, quantity = 5.0),
            today("before today", 2.0, millisAgo = System.currentTimeMillis() - startOf(today) + minute),
            today("week start", 4.0, millisAgo = System.currentTimeMillis() - startOf(monday) - minute),
            today("before the week", 8.0, millisAgo = System.currentTimeMillis() - startOf(monday) + minute),
            today("month start", 16.0, millisAgo = System.currentTimeMillis() - startOf(firstOfMonth) - minute),
            today("before the month", 32.0, millisAgo = System.currentTimeMillis() - startOf(firstOfMonth) + minute),
            today("week end", 64.0, millisAgo = System.currentTimeMillis() - startOf(nextMonday) + minute),
            today("after the week", 128.0, millisAgo = System.currentTimeMillis() - startOf(nextMonday) - minute)
        )

        // Only "now" is today: "before today" is stamped a minute before today's midnight.
        assertEquals(listOf("now"), onDb { dao.getTodayListSpent() }.map { it.name_of_spent })
        // The test expects 1, not 1 x 5: these DAO totals add amounts without their quantity,
        // which keeps each bit single.
        assertEquals(1.0, onDb { dao.getTodayTotal() }, 0.0)
        val week = onDb { dao.getThisWeekTotal() }.toInt()
        // The mask keeps only the four week-edge spends. "before today" and "month start" may fall
        // in this week or not, depending on the day, so they are left out.
        assertEquals(4 + 64, week and (4 + 8 + 64 + 128))
        val month = onDb { dao.getThisMonthTotal() }.toInt()
        // 48 keeps the two month-edge bits: 16 must be counted, 32 must not.
        assertEquals(16, month and 48)
        // "now" is in this month and in this week, Sunday included.
        assertEquals(1, month and 1)
        assertEquals(1, week and 1)
    }
}
