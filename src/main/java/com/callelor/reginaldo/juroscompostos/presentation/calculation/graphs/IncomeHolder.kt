/*
 * Looks up the month, interest and balance text views of one income row once, so the adapter can
 * fill them directly on each bind.
 */
package com.callelor.reginaldo.juroscompostos.presentation.calculation.graphs

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.callelor.reginaldo.juroscompostos.R

class IncomeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val month: AppCompatTextView = itemView.findViewById(R.id.month_income)
    val interest: AppCompatTextView = itemView.findViewById(R.id.interest_income)
    val balance: AppCompatTextView = itemView.findViewById(R.id.balance_income)

}
