package com.ixtevik.commons.ui.layout_cards.vh

import android.graphics.Color
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.google.android.material.button.MaterialButton
import com.ixtevik.commons.ui.R
import com.ixtevik.commons.ui.commons.OnRecyclerClickListener
import com.ixtevik.commons.ui.layout_cards.adapter.CardsRecyclerAdapter
import com.ixtevik.commons.ui.layout_cards.model.CardItem

class CardItemRemoteViewHolder(itemView: View) : BaseViewHolder<CardItem>(itemView) {

    override fun bindView(item: CardItem, listener: OnRecyclerClickListener?) {
        super.bindView(item, listener)

        // parseColor throws on a malformed or empty string. It runs before
        // any view is touched, and a bad color returns here, so it leaves the row unchanged.
        val cardColor = runCatching { Color.parseColor(item.remoteColor) }.getOrElse { return }

        (itemView.findViewById<AppCompatTextView>(R.id.tvTitle)).text = item.title
        (itemView.findViewById<AppCompatTextView>(R.id.tvDescription)).text = item.description

        itemView.findViewById<MaterialButton>(R.id.btnAction).apply {
            text = item.buttonTitle
            setTextColor(cardColor)
        }

        // Only an OnCardClickListener receives clicks; with null or another listener the button
        // does nothing.
        itemView.findViewById<MaterialButton>(R.id.btnAction).setOnClickListener {
            if (listener is CardsRecyclerAdapter.OnCardClickListener) {
                listener.onCardItemClick(item)
            }
        }
    }
}
