/*
 * Caches a service row's image, title and description views, found once at construction; because
 * each field is non-null, a layout lacking any of these ids fails here.
 */
package com.ixtevik.libfinances.ui.learn.vhs

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtevik.libfinances.R

class FinancesServiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val image: AppCompatImageView = itemView.findViewById(R.id.learnServiceImage)
    val title: AppCompatTextView = itemView.findViewById(R.id.learnServiceTitle)
    val description: AppCompatTextView = itemView.findViewById(R.id.learnServiceDescription)
}
