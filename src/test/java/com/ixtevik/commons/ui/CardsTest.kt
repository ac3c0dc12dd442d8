/*
 * Tests Cards.list, which picks the cards to show, and CardsRecyclerAdapter, which binds them and
 * reports taps. Which cards appear depends on remote config defaults and the premium flag. The
 * remote card is left out by default, and the ad card is dropped for premium users. Two tests bind
 * the list in a real RecyclerView set as the screen's content.
 */
package com.ixtevik.commons.ui

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.garbetec.irinterstitial.preferences.MainPreference
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixtevik.commons.ui.layout_cards.Cards
import com.ixtevik.commons.ui.layout_cards.adapter.CardsRecyclerAdapter
import com.ixtevik.commons.ui.layout_cards.model.CardItem
import com.ixtevik.commons.ui.security.ui.activity.PrivacyPolicyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardsTest {

    @get:Rule
    val host = AppHost()

    @Test
    fun theCardsListShowsItsCardsAndReportsTheTappedOne() {
        val activity = host.start(host.intentFor(PrivacyPolicyActivity::class.java.name))!!
        val cards = Cards.list(activity)
        // the remote card is off in the defaults; the ad card is there for a user who isn't premium
        assertEquals(Cards.CardItemEnum.values().toList() - Cards.CardItemEnum.REMOTE, cards.map { it.enum })

        val adapter = CardsRecyclerAdapter(activity, cards)
        var tapped: CardItem? = null
        adapter.setListener(object : CardsRecyclerAdapter.OnCardClickListener {
            override fun onCardItemClick(cardItem: CardItem) {
                tapped = cardItem
            }
        })
        // The RecyclerView needs a layout manager and a layout pass, the run below, before
        // getChildAt returns rows.
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        host.run(100)

        val first = list.getChildAt(0)
        assertEquals("Situação cadastral CPF", first.findViewById<TextView>(R.id.tvTitle).text)
        // Tapping a card's action button hands that card's item to the listener; here it is the
        // first card, CPF.
        first.findViewById<TextView>(R.id.btnAction).performClick()
        assertEquals(Cards.CardItemEnum.CPF, tapped?.enum)
    }

    @Test
    fun premiumUsersGetNoAdCard() {
        val activity = host.start(host.intentFor(PrivacyPolicyActivity::class.java.name))!!
        assertTrue(Cards.list(activity).any { it.enum == Cards.CardItemEnum.ADS })
        // Setting premium between two calls shows the list is worked out again on each call.
        MainPreference.setPremium(activity)
        assertFalse(Cards.list(activity).any { it.enum == Cards.CardItemEnum.ADS })
    }

    @Test
    fun aRemoteCardWithAMalformedColorIsLeftUnboundAndTheOthersShow() {
        val activity = host.start(host.intentFor(PrivacyPolicyActivity::class.java.name))!!
        // Enables the remote card through defaults, with a text color written without a leading
        // '#'.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("card_enabled" to true, "card_bt_text_color" to "2196F3"))
        val cards = Cards.list(activity)
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = CardsRecyclerAdapter(activity, cards)
        }
        activity.setContentView(list)
        host.run(100)

        // indexOfFirst gives -1 when no remote card is in the list, and the null view would then
        // fail on !!. With the card enabled, it is expected to be present.
        val remote = list.layoutManager!!.findViewByPosition(cards.indexOfFirst { it.enum == Cards.CardItemEnum.REMOTE })!!
        // The remote card is left without a title, yet the first card still shows.
        assertEquals("", remote.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Situação cadastral CPF", list.getChildAt(0).findViewById<TextView>(R.id.tvTitle).text)
    }
}
