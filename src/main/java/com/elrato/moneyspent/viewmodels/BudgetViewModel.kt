package com.elrato.moneyspent.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrato.moneyspent.repositories.Repository
import com.elrato.moneyspent.room.Budget
import kotlinx.coroutines.launch

/**
 * The saved budget. Readers take the first row of budgetsaved, so a new budget replaces the old
 * one instead of being added beside it.
 */
class BudgetViewModel(private val repository: Repository) : ViewModel() {

    private val _budgetsaved = MutableLiveData<List<Budget>>()
    val budgetsaved: LiveData<List<Budget>>
        get() = _budgetsaved

    fun getBudgetSaved() {
        viewModelScope.launch {
            _budgetsaved.setValue(repository.getBudgetSaved())
        }
    }

    fun insertBudget(budget: Budget) {
        viewModelScope.launch {
            repository.deleteBudget()
            repository.insertBudget(budget)
        }
    }

    fun deleteBudget() {
        viewModelScope.launch {
            repository.deleteBudget()
        }
    }
}
