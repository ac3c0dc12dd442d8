/*
 * Shows a fixed list of banners, each as a center-cropped Glide image. A tap on the image reports
 * the banner's position to the optional listener and then opens the banner's link.
 */
package com.ixtevik.libfinances.ui.learn.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.ixtevik.commons.ixtevik_ktx.exts.launchUrl
import com.ixtevik.libfinances.R
import com.ixtevik.libfinances.data.models.FinancesBanner
import com.ixtevik.libfinances.ui.learn.vhs.FinancesBannerViewHolder
import com.ixtevik.libfinances.ui.main.FinancesMainFragment
import androidx.recyclerview.widget.RecyclerView

class FinancesBannerAdapter(
    private val data: List<FinancesBanner>,
    private val callback: FinancesMainFragment.OnMainFragmentListener?
) : RecyclerView.Adapter<FinancesBannerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FinancesBannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_learn_banner_card, parent, false)
        return FinancesBannerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: FinancesBannerViewHolder, position: Int) {
        val banner = data[position]
        Glide.with(holder.image)
            .load(banner.imageUrl)
            .centerCrop()
            .into(holder.image)

        // The listener is set on the image rather than the whole row, so only taps on the image
        // count.
        holder.image.setOnClickListener {
            callback?.onBannerClicked(position)
            // The link is opened from the image's own context after the listener has been told.
            holder.image.context.launchUrl(banner.link)
        }
    }
}
