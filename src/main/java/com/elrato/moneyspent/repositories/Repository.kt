/*
 * Forwards each spending and budget operation to one of two Room DAOs, adding no caching, checks
 * or threading of its own. Every function is suspend, so callers must run them from a coroutine,
 * and the SQL in the DAOs decides what each list and total contains. For example, the day, week
 * and month totals follow the time windows written in MoneySpenDao.
 */
package com.elrato.moneyspent.repositories

import com.elrato.moneyspent.room.Budget
import com.elrato.moneyspent.room.BudgetDao
import com.elrato.moneyspent.room.MoneySpenDao
import com.elrato.moneyspent.room.MoneySpent

class Repository(private val moneySpentDao: MoneySpenDao , private val budgetDao: BudgetDao) {

    suspend fun insertSpentMoney(moneySpent: MoneySpent){
       moneySpentDao.insertMoneySpent(moneySpent)
    }

    suspend fun updateSpentMoney(moneySpent: MoneySpent){
        moneySpentDao.updateSpentMoney(moneySpent)
    }

    suspend fun getAllData(): List<MoneySpent> {
        return moneySpentDao.getAllMoneySpent()
    }

    suspend fun getTodayListSpent(): List<MoneySpent> {
        return moneySpentDao.getTodayListSpent()
    }

    suspend fun deleteAllData(){
        moneySpentDao.deleteAllData()
    }

    suspend fun deleteOneSpent(moneySpent: MoneySpent){
        moneySpentDao.deleteOneSpent(moneySpent)
    }

    suspend fun getTodayTotal(): Double {
        return moneySpentDao.getTodayTotal()
    }

    suspend fun getThisWeekTotal(): Double {
        return moneySpentDao.getThisWeekTotal()
    }

    suspend fun getThisMonthTotal(): Double {
        return moneySpentDao.getThisMonthTotal()
    }

    suspend fun insertBudget(budget: Budget){
        budgetDao.insertBudget(budget)
    }

    suspend fun deleteBudget(){
        budgetDao.deleteBudget()
    }
    suspend fun getBudgetSaved(): List<Budget> {
        return budgetDao.getBudgetSaved()
    }
}
