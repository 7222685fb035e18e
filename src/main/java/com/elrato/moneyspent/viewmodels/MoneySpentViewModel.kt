/*
 * Holds spending records and spending totals for the screen, fetched from the repository in
 * coroutines tied to this ViewModel's lifetime. Each get method launches a coroutine, asks the
 * repository and publishes the result into a private MutableLiveData that a getter exposes.
 * Insert, update and delete only forward to the repository and touch no LiveData, so observers see
 * changes only after a get method runs again.
 */
package com.elrato.moneyspent.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrato.moneyspent.repositories.Repository
import com.elrato.moneyspent.room.MoneySpent
import kotlinx.coroutines.launch

class MoneySpentViewModel(private val repository: Repository) : ViewModel() {

    /**
     * Stays null until the first getAllData call finishes, so observers must handle an empty
     * start.
     */
    private val _allData = MutableLiveData<List<MoneySpent>>()
    val allData: LiveData<List<MoneySpent>>
        get() = _allData

    private var _allDataTodayList =
        MutableLiveData<List<MoneySpent>>()
    val allDataTodayList: MutableLiveData<List<MoneySpent>>
        get() = _allDataTodayList

    /**
     * Each total stays null until its own get method has completed once.
     */
    private val _allDataToday = MutableLiveData<Double>()
    val allDataToday: LiveData<Double>
        get() =_allDataToday

    private val _allDataThisWeek = MutableLiveData<Double>()
    val allDataThisWeek: LiveData<Double>
        get() =_allDataThisWeek

    private val _allDataThisMounth = MutableLiveData<Double>()
    val allDataThisMounth: LiveData<Double>
        get() =_allDataThisMounth




    fun getAllData() {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, which setValue requires.
            _allData.setValue(repository.getAllData())
        }
    }

    fun getListTodaySpent(){
        viewModelScope.launch {
            _allDataTodayList.setValue(repository.getTodayListSpent())
        }
    }

    fun insertSpentMoney(moneySpent: MoneySpent){
        viewModelScope.launch {
            repository.insertSpentMoney(moneySpent)
        }

    }
    fun updateSpentMoney(moneySpent: MoneySpent){
        viewModelScope.launch {
            repository.updateSpentMoney(moneySpent)
        }
    }

    /**
     * Cached lists and totals keep their old values until fetched again.
     */
    fun deleteAllData(){
        viewModelScope.launch {
            repository.deleteAllData()
        }
    }

    fun deleteOneSpent(moneySpent: MoneySpent){
        viewModelScope.launch {
            repository.deleteOneSpent(moneySpent)
        }
    }

    fun getTodayTotal(){
        viewModelScope.launch {
            _allDataToday.setValue(repository.getTodayTotal())
        }
    }

    fun getThisWeekTotal(){
        viewModelScope.launch {
            _allDataThisWeek.setValue(repository.getThisWeekTotal())
        }
    }

    fun getThisMonthTotal(){
        viewModelScope.launch {
            _allDataThisMounth.setValue(repository.getThisMonthTotal())
        }
    }


}
