/*
 * Caches a banner row's single image view, found once at construction so recycled rows rebind
 * without a fresh lookup.
 */
package com.ixtevik.libfinances.ui.learn.vhs

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixtevik.libfinances.R

class FinancesBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var image: AppCompatImageView = itemView.findViewById(R.id.learnBanner)
}
