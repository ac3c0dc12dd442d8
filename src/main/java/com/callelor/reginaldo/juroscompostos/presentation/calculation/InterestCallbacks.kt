/*
 * Callbacks for save, more-details and show/hide-details actions on a calculation screen.
 */
package com.callelor.reginaldo.juroscompostos.presentation.calculation

interface InterestCallbacks {
    fun onSaveCalculationClicked()
    fun onMoreDetailsClicked()
    fun onHideDetails()
    fun onShowDetails()
}
