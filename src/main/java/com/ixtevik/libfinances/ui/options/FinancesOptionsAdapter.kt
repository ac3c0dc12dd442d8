/*
 * Shows FinancesOptionItem entries in a RecyclerView, one text row per entry with its title and a
 * leading icon. The adapter renders a mutable list by position, and updateDataSet replaces that
 * list's contents in place and redraws every row. Taps go to the callback property, so a click
 * made while it is null is dropped.
 */
package com.ixtevik.libfinances.ui.options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtevik.commons.ixtevik_ktx.exts.createVectorDrawable
import com.ixtevik.libfinances.R
import com.ixtevik.libfinances.data.models.FinancesOptionItem

class FinancesOptionsAdapter(private val dataSet: MutableList<FinancesOptionItem>) :
    RecyclerView.Adapter<FinancesOptionsAdapter.CardViewHolder>() {

    var callback: FinancesOptionsFragment.OnOptionsItemSelectedListener? = null

    class CardViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var item: AppCompatTextView

        init {
            item = v.findViewById(R.id.optionItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_option, parent, false)
        return CardViewHolder(adapterLayout)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val item = dataSet[position]

        holder.item.apply {
            val iconDrawable =
                context.createVectorDrawable(item.iconRes)

            setText(item.titleRes)
            setCompoundDrawablesWithIntrinsicBounds(
                iconDrawable,
                null,
                null,
                null
            )

            // The lambda reads callback when the click happens, so a callback set after binding
            // still receives it.
            setOnClickListener {
                callback?.onOptionItemSelected(item)
            }
        }
    }

    override fun getItemCount() = dataSet.size

    /**
     * Clears and refills the list given to the constructor instead of swapping it, so any other
     * holder of that list sees the new contents too.
     */
    fun updateDataSet(list: List<FinancesOptionItem>) {
        this.dataSet.clear()
        this.dataSet.addAll(list)
        notifyDataSetChanged()
    }
}
