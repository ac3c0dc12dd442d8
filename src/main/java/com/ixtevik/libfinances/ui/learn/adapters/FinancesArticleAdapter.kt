/*
 * Shows a replaceable list of articles in a RecyclerView. Each row gets the headline and a
 * center-cropped image loaded with Glide. A tap first reports the row position to the optional
 * listener, then opens the article's URL. updateList swaps the whole list and redraws every row.
 */
package com.ixtevik.libfinances.ui.learn.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.ixtevik.commons.ixtevik_ktx.exts.launchUrl
import com.ixtevik.libfinances.R
import com.ixtevik.libfinances.data.models.FinancesArticle
import com.ixtevik.libfinances.ui.learn.vhs.FinancesArticleViewHolder
import com.ixtevik.libfinances.ui.main.FinancesMainFragment
import androidx.recyclerview.widget.RecyclerView

class FinancesArticleAdapter(
    private val callback: FinancesMainFragment.OnMainFragmentListener?
) : RecyclerView.Adapter<FinancesArticleViewHolder>() {

    /**
     * The adapter owns this copy, so later changes to the caller's list stay hidden until
     * updateList is called again.
     */
    private val data = mutableListOf<FinancesArticle>()

    fun updateList(newList: List<FinancesArticle>) {
        data.clear()
        data.addAll(newList)

        // Every row is rebound, because no finer change events are sent for the swap.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FinancesArticleViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_learn_article, parent, false)
        return FinancesArticleViewHolder(view)
    }

    override fun onBindViewHolder(holder: FinancesArticleViewHolder, position: Int) {
        // The article is captured here so the click handler below uses the item bound to this row.
        val article = data[position]
        holder.title.text = data[position].headline
        Glide.with(holder.image)
            .load(article.imageUrl)
            .centerCrop()
            .into(holder.image)

        holder.itemView.setOnClickListener {
            // The position is the one captured at bind time, and the listener runs before the URL
            // is launched.
            callback?.onArticleClicked(position)
            // A null url is turned into an empty string before launchUrl is called.
            it.context.launchUrl(article.url ?: "")
        }
    }
}
