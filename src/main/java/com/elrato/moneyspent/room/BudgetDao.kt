/*
 * Declares Room queries for the budget table: insert, delete every row, and list all rows by id.
 */
package com.elrato.moneyspent.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface BudgetDao {
    /**
     * REPLACE means inserting a budget whose id already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBudget(budget: Budget)


    @Query("Delete from budget")
    suspend fun deleteBudget()

    @Query("SELECT * from budget ORDER BY id ASC")
    suspend fun getBudgetSaved(): List<Budget>
}
