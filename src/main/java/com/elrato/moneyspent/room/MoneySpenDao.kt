/*
 * Declares the Room queries on money_spent_table: single-row insert, update and delete, a full
 * wipe, the list of all rows or only today's rows sorted by timestamp, and sums of amount for
 * today, this week and this month. Timestamps are stored in milliseconds while strftime('%s', ...)
 * yields seconds, so every window bound is multiplied by 1000. 'now' here is SQLite's clock in
 * UTC, because no 'localtime' modifier is applied.
 */
package com.elrato.moneyspent.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface MoneySpenDao {
    /**
     * A row whose id already exists is overwritten, and an id of 0 lets SQLite assign a new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMoneySpent(moneySpent: MoneySpent)

    @Update
    suspend fun updateSpentMoney(moneySpent: MoneySpent)


    @Delete
    suspend fun deleteOneSpent(moneySpent: MoneySpent)

    /**
     * The window is half-open, so a row stamped exactly at the next midnight counts toward the
     * next day only.
     */
    @Query("SELECT * FROM money_spent_table WHERE timestamp >= strftime('%s', 'now', 'start of day') * 1000 AND timestamp < strftime('%s', 'now', 'start of day', '+1 day') * 1000 ORDER BY timestamp ASC")
    suspend fun getTodayListSpent(): List<MoneySpent>

    @Query("SELECT * from money_spent_table ORDER BY timestamp ASC")
     suspend fun getAllMoneySpent(): List<MoneySpent>

    @Query("Delete from money_spent_table")
    suspend fun deleteAllData()

    /**
     * This adds up amount alone, not amount times quantity, and skips any row whose quantity is
     * NULL.
     */
    @Query("SELECT SUM(amount) FROM money_spent_table WHERE " +"quantity IS NOT NULL " +
            "AND timestamp >= strftime('%s', 'now', 'start of day') * 1000 AND timestamp < strftime('%s', 'now', 'start of day', '+1 day') * 1000")
    suspend fun getTodayTotal(): Double

    /**
     * Both week bounds come from 'weekday 0', the next Sunday (or today if it is Sunday). The
     * window starts six days before that Sunday and ends when that Sunday ends.
     */
    @Query("SELECT SUM(amount) FROM money_spent_table WHERE " + "quantity IS NOT NULL AND timestamp >= strftime('%s', 'now', 'weekday 0', '-6 days', 'start of day') * 1000 AND timestamp < strftime('%s', 'now', 'weekday 0', 'start of day', '+1 day') * 1000")
    suspend fun getThisWeekTotal(): Double

    /**
     * The window runs from the first of the current month at 00:00 up to, but not including, the
     * first of the next month.
     */
    @Query("SELECT SUM(amount) FROM money_spent_table WHERE " + "quantity IS NOT NULL AND timestamp >= strftime('%s', 'now', 'start of month') * 1000 AND timestamp < strftime('%s', 'now', 'start of month', '+1 month') * 1000")
    suspend fun getThisMonthTotal(): Double

}
