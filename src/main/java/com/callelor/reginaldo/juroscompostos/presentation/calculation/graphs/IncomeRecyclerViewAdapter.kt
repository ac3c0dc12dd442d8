/*
 * Shows one row per element of `array`, binding IncomeHolder views. Row i shows month i + 1,
 * arrayInterest[i] and array[i], with both amounts formatted as currency. arrayInterest must be at
 * least as long as `array`, or binding a later row throws. setCalculation only stores the
 * calculation.
 */
package com.callelor.reginaldo.juroscompostos.presentation.calculation.graphs

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.data.model.Calculation
import java.text.NumberFormat

class IncomeRecyclerViewAdapter(
    val context: Context,
    private val array: DoubleArray,
    private val arrayInterest: DoubleArray
) : RecyclerView.Adapter<IncomeHolder>() {

    private var calculation: Calculation? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncomeHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_income_month, parent, false)
        return IncomeHolder(view)
    }

    override fun getItemCount(): Int {
        // The row count comes from the balance array alone.
        return array.size
    }

    override fun onBindViewHolder(holder: IncomeHolder, position: Int) {
        // Positions are 0-based, so the first row shows month "1".
        holder.month.text = (position + 1).toString()
        // Uses the device's default locale for the currency symbol and separators.
        holder.interest.text =
            NumberFormat.getCurrencyInstance().format(arrayInterest[position])
        holder.balance.text = NumberFormat.getCurrencyInstance().format(array[position])
    }

    fun setCalculation(calculation: Calculation) {
        this.calculation = calculation
    }

}
