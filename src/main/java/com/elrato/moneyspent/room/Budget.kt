/*
 * Maps the budget table, where each row stores a duration, an amount and a timestamp. An id left
 * at its default of 0 is assigned by SQLite on insert.
 */
package com.elrato.moneyspent.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "budget")
data class Budget(@PrimaryKey(autoGenerate = true) val id: Int = 0,
                  @ColumnInfo(name = "duration") val duration: Int,
                  @ColumnInfo(name = "budget_amount") val budgetAmount: Double,
                  @ColumnInfo(name = "timestamp") val time: Long
) {
}
