/*
 * Lets ViewModelProvider build a MoneySpentViewModel that holds the repository given here.
 */
package com.elrato.moneyspent.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elrato.moneyspent.repositories.Repository

class MoneySpentViewModelFactory(private val repository: Repository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never read: every call returns a new MoneySpentViewModel over the same
        // repository.
        return MoneySpentViewModel(repository) as T
    }
}
