/*
 * Turns a fixed list of CardItem values into RecyclerView rows of three kinds: ad cards, remote
 * cards and plain cards. getItemViewType maps each item's enum to a view type, onCreateViewHolder
 * picks the holder and layout for that type, and onBindViewHolder hands the item and the current
 * listener to that holder. The single listener set through setListener is shared by every row.
 */
package com.ixtevik.commons.ui.layout_cards.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixtevik.commons.ui.R
import com.ixtevik.commons.ui.commons.OnRecyclerClickListener
import com.ixtevik.commons.ui.layout_cards.Cards
import com.ixtevik.commons.ui.layout_cards.model.CardItem
import com.ixtevik.commons.ui.layout_cards.vh.CardAdViewHolder
import com.ixtevik.commons.ui.layout_cards.vh.CardItemRemoteViewHolder
import com.ixtevik.commons.ui.layout_cards.vh.CardItemViewHolder

class CardsRecyclerAdapter(
    private val context: Context?,
    private val data: List<CardItem>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setListener is called; until then, row clicks do nothing.
     */
    private var listener: OnCardClickListener? = null

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(context)

        // Remote and plain cards inflate the same layout and differ only in holder class; any view
        // type other than -1 or 1 falls through to the plain card holder.
        return when (viewType) {
            VIEW_TYPE_AD -> CardAdViewHolder(
                layoutInflater.inflate(
                    R.layout.common_ui_item_ad_card,
                    viewGroup,
                    false
                )
            )

            VIEW_TYPE_ITEM_REMOTE -> CardItemRemoteViewHolder(
                layoutInflater.inflate(
                    R.layout.common_ui_item_card,
                    viewGroup,
                    false
                )
            )

            else -> CardItemViewHolder(
                layoutInflater.inflate(
                    R.layout.common_ui_item_card,
                    viewGroup,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = data[position]

        when {
            // At most one branch runs per holder; a holder of another class is left unbound but
            // still gets the row click handler below.
            holder is CardItemViewHolder -> {
                holder.bindView(item, listener)
            }

            holder is CardAdViewHolder -> {
                holder.bindView(item, listener)
            }

            holder is CardItemRemoteViewHolder -> {
                holder.bindView(item, listener)
            }
        }

        // The lambda reads listener at click time, so a listener set after binding still receives
        // row clicks, while bindView only got the value present when the row was bound.
        holder.itemView.setOnClickListener {
            listener?.onCardItemClick(item)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = data[position]
        // A null enum or any value other than ADS and REMOTE gives VIEW_TYPE_ITEM; for example, an
        // item built with all default arguments is drawn as a plain card.
        return when (item.enum) {
            Cards.CardItemEnum.ADS -> VIEW_TYPE_AD
            Cards.CardItemEnum.REMOTE -> VIEW_TYPE_ITEM_REMOTE
            else -> VIEW_TYPE_ITEM
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setListener(listener: OnCardClickListener?) {
        this.listener = listener
    }

    interface OnCardClickListener : OnRecyclerClickListener {
        fun onCardItemClick(cardItem: CardItem)
    }

    companion object {

        private const val VIEW_TYPE_ITEM_REMOTE = 1
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_AD = -1
    }
}
