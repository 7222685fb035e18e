/*
 * Maps one spending entry to a row of money_spent_table, and @Parcelize makes it Parcelable so it
 * can be passed in a Bundle.
 */
package com.elrato.moneyspent.room

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "money_spent_table")
data class MoneySpent(@PrimaryKey(autoGenerate = true)val id:Int = 0,
                      @ColumnInfo(name = "name_of_spent") var name_of_spent :String,
                      @ColumnInfo(name = "amount")var amount: Double ,
                      @ColumnInfo(name = "timestamp")var timestamp: Long,
                      @ColumnInfo(name = "quantity") var quantity: Double = 1.0): Parcelable {
}
