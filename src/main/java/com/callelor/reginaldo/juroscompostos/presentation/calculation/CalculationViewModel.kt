/*
 * Holds the calculation screen's UI state in LiveData, which survives configuration changes. Each
 * private MutableLiveData is exposed only as read-only LiveData, so state changes go through the
 * setters. The setters assign `.value`, so they must be called on the main thread, and each call
 * notifies active observers.
 */
package com.callelor.reginaldo.juroscompostos.presentation.calculation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.callelor.reginaldo.juroscompostos.data.model.Calculation

class CalculationViewModel : ViewModel() {

    private val _calculation = MutableLiveData<Calculation>()
    val calculation: LiveData<Calculation>
        get() = _calculation

    private val _isCalculationSaved = MutableLiveData<Boolean>()
    val isCalculationSaved: LiveData<Boolean>
        get() = _isCalculationSaved


    /**
     * The Int is stored as given, with no range check.
     */
    private val _currentLayout = MutableLiveData<Int>()
    val currentLayout: LiveData<Int>
        get() = _currentLayout

    private val _interestSpinnerPosition = MutableLiveData<Int>()
    val interestSpinnerPosition: LiveData<Int>
        get() = _interestSpinnerPosition

    private val _periodSpinnerPosition = MutableLiveData<Int>()
    val periodSpinnerPosition: LiveData<Int>
        get() = _periodSpinnerPosition

    /**
     * Replaces the current calculation; observers receive the new object.
     */
    fun setCalculation(calculation: Calculation) {
        _calculation.value = calculation
    }

    fun setCalculationSavingStatus(finish: Boolean) {
        _isCalculationSaved.value = finish
    }

    fun setCurrentLayout(layout: Int) {
        _currentLayout.value = layout
    }

    fun setInterestSpinnerPosition(position: Int) {
        _interestSpinnerPosition.value = position
    }

    fun setPeriodSpinnerPosition(position: Int) {
        _periodSpinnerPosition.value = position
    }
}
