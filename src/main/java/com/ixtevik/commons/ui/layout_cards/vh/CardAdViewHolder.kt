/*
 * Binds a card row that hosts a native ad: it finds the ad view and its surrounding card in the
 * row layout and passes both to IRBanner.loadNativeAd.
 */
package com.ixtevik.commons.ui.layout_cards.vh

import android.view.View

import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.material.card.MaterialCardView
import com.garbetec.irinterstitial.init.IRBanner
import com.ixtevik.commons.ui.R
import com.ixtevik.commons.ui.commons.OnRecyclerClickListener
import com.ixtevik.commons.ui.layout_cards.model.CardItem

class CardAdViewHolder(itemView: View) : BaseViewHolder<CardItem>(itemView) {

    override fun bindView(item: CardItem, listener: OnRecyclerClickListener?) {
        super.bindView(item, listener)
        val adView = itemView.findViewById<UnifiedNativeAdView>(R.id.adViewNative)
        val cardView = itemView.findViewById<MaterialCardView>(R.id.adCard)

        // Neither the item nor the listener is read here, and this call runs on every bind,
        // including when a recycled holder is rebound.
        IRBanner.loadNativeAd(adView, true, cardView)

    }
}
