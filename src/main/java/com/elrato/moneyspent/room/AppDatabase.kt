package com.elrato.moneyspent.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import java.util.concurrent.Executors

/**
 * Version 1 with no exported schema. Any change to an entity needs a version bump and a migration.
 */
@Database(entities = [MoneySpent::class , Budget::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun moneySpentDao(): MoneySpenDao
    abstract fun budgetDao(): BudgetDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                // Another thread may have built it while this one waited for the lock.
                INSTANCE?.let { return it }
                // Uses the application context so the singleton never holds an Activity. One
                // thread runs the queries and writes in the order the app asks for them.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "money_spent_db"
                ).setQueryExecutor(Executors.newSingleThreadExecutor()).build()
                INSTANCE = instance
                instance
            }
        }
    }
}
