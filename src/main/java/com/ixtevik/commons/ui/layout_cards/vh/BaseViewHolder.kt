/*
 * Generic RecyclerView row holder that caches the row's context and resources so subclasses can
 * resolve colors and strings.
 */
package com.ixtevik.commons.ui.layout_cards.vh

import android.content.Context
import android.content.res.Resources
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ixtevik.commons.ui.commons.OnRecyclerClickListener

open class BaseViewHolder<T>(itemView: View) :  RecyclerView.ViewHolder(itemView) {
    val context: Context = itemView.context
    val res: Resources = context.resources

    /**
     * Does nothing here; each row type overrides it to fill its own views.
     */
    open fun bindView(item: T, listener: OnRecyclerClickListener? = null) {

    }
}
