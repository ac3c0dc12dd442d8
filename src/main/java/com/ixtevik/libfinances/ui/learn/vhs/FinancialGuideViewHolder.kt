/*
 * Caches a guide row's image and title views at construction; the non-null field types make a
 * layout missing either id fail when built.
 */
package com.ixtevik.libfinances.ui.learn.vhs

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtevik.libfinances.R

class FinancialGuideViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val image: AppCompatImageView = itemView.findViewById(R.id.learnFinancialGuideImage)
    val title: AppCompatTextView = itemView.findViewById(R.id.learnFinancialGuideTitle)
}
