package com.callelor.reginaldo.juroscompostos.utils

import com.callelor.reginaldo.juroscompostos.data.model.Calculation

/**
 * A tap on a calculation of the saved list (see details, or exclude).
 */
fun interface OnItemClickListener {
    fun onItemClick(calculation: Calculation)
}
