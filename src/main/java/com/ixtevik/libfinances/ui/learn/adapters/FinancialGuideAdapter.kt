/*
 * Shows a fixed list of financial guides with a title and a center-cropped Glide image. It reuses
 * the banner model for each item. A tap reports the position to the optional listener and then
 * opens the item's link.
 */
package com.ixtevik.libfinances.ui.learn.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.ixtevik.commons.ixtevik_ktx.exts.launchUrl
import com.ixtevik.libfinances.R
import com.ixtevik.libfinances.data.models.FinancesBanner
import com.ixtevik.libfinances.ui.learn.vhs.FinancialGuideViewHolder
import com.ixtevik.libfinances.ui.main.FinancesMainFragment
import androidx.recyclerview.widget.RecyclerView

class FinancialGuideAdapter(
    private val data: List<FinancesBanner>,
    private val callback: FinancesMainFragment.OnMainFragmentListener?
) : RecyclerView.Adapter<FinancialGuideViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FinancialGuideViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_learn_financial_guide, parent, false)
        return FinancialGuideViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: FinancialGuideViewHolder, position: Int) {
        // The item is captured so the click handler opens this row's link.
        val banner = data[position]
        holder.title.text = data[position].title
        Glide.with(holder.image)
            .load(banner.imageUrl)
            .centerCrop()
            .into(holder.image)

        // The whole row is clickable, unlike the banner adapter, which listens only on the image.
        holder.itemView.setOnClickListener {
            callback?.onFinancialGuideClicked(position)
            it.context.launchUrl(banner.link)
        }
    }
}
