/*
 * Binds a standard card row from a CardItem. It resolves the item's color resource once and uses
 * it to tint both the icon and the button text. Clicks on the button reach the listener only when
 * it is a CardsRecyclerAdapter.OnCardClickListener.
 */
package com.ixtevik.commons.ui.layout_cards.vh

import android.graphics.PorterDuff
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.google.android.material.button.MaterialButton
import com.ixtevik.commons.ui.R
import com.ixtevik.commons.ui.commons.OnRecyclerClickListener
import com.ixtevik.commons.ui.layout_cards.adapter.CardsRecyclerAdapter
import com.ixtevik.commons.ui.layout_cards.model.CardItem

class CardItemViewHolder(itemView: View) : BaseViewHolder<CardItem>(itemView) {

    override fun bindView(item: CardItem, listener: OnRecyclerClickListener?) {
        super.bindView(item, listener)
        // Destructuring is positional and skips CardItem's first component, so reordering
        // CardItem's constructor properties would silently shift which values land here.
        val (_, itemIcon, itemColorId, title, description, buttonTitle ) = item
        // itemColorId must be a color resource id; an unknown id makes getColor throw before any
        // view is updated.
        val cardColor = ContextCompat.getColor(context, itemColorId)

        itemView.findViewById<AppCompatImageView>(R.id.ivIcon).apply {
            setImageResource(itemIcon)
            // SRC_IN keeps the icon's shape and alpha but replaces its own colors with cardColor.
            setColorFilter(cardColor, PorterDuff.Mode.SRC_IN)
        }
        (itemView.findViewById<AppCompatTextView>(R.id.tvTitle)).text = title
        (itemView.findViewById<AppCompatTextView>(R.id.tvDescription)).text = description

        itemView.findViewById<MaterialButton>(R.id.btnAction).apply {
            text = buttonTitle
            setTextColor(cardColor)
        }

        // Each bind replaces the previous click handler with one for the current item; any other
        // listener type gets no callback.
        itemView.findViewById<MaterialButton>(R.id.btnAction).setOnClickListener {
            if (listener is CardsRecyclerAdapter.OnCardClickListener) {
                listener.onCardItemClick(item)
            }
        }
    }



}
