/*
 * Caches an article row's image and title views, found once at construction so each rebind of a
 * recycled row skips the view-tree search.
 */
package com.ixtevik.libfinances.ui.learn.vhs

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtevik.libfinances.R

class FinancesArticleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val image: AppCompatImageView = itemView.findViewById(R.id.learnImageArticle)
    val title: AppCompatTextView = itemView.findViewById(R.id.learnArticleTitle)
}
