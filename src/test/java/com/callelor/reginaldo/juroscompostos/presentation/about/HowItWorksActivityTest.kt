/*
 * Drives the about screen's expandable card list under Robolectric through the AppHost rule. Each
 * test starts the activity by its class name and reads the cards through the RecyclerView's view
 * holders, by adapter position. The tap helper clicks a view inside a card and then runs the host,
 * so every later check sees the state that click settled into. The tests cover the rule that only
 * one card is open at a time, the links and log events of the card buttons, the measured height of
 * an open card that is bound again, and the item count after the fragment's view is remade.
 */
package com.callelor.reginaldo.juroscompostos.presentation.about

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.ixtevik.libfinances.R
import com.ixtevik.libfinances.helpers.Links
import com.ixtevik.libfinances.ui.know.FinancesKnowAboutAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class HowItWorksActivityTest {

    @get:Rule
    val host = AppHost()

    /**
     * Looked up again on every read from the top activity, so it always follows whichever activity
     * is on top at that moment.
     */
    private val cards get() = host.top!!.findViewById<RecyclerView>(R.id.knowAboutRecyclerView)

    private fun card(position: Int): View = cards.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Returns the positions whose expandable section is visible; an empty list means every card is
     * closed.
     */
    private fun openCards() = (0 until cards.adapter!!.itemCount).filter {
        card(it).findViewById<View>(R.id.expandableLayout).visibility == View.VISIBLE
    }

    /**
     * Defaults to the card's fixed header, the row that toggles the card; other ids click a child
     * inside it, such as the arrow or the button.
     */
    private fun tap(position: Int, id: Int = R.id.fixedLayout) {
        card(position).findViewById<View>(id).performClick()
        host.run(1000)
    }

    @Test
    fun cardsOpenOneAtATimeAndTheirButtonsOpenTheirLinks() {
        host.start(host.intentFor(HowItWorksActivity::class.java.name))
        assertEquals(
            listOf("Calculadora de juros compostos", "Conheça o Mobills", "Conheça o Mobills Edu"),
            (0 until cards.adapter!!.itemCount).map { card(it).findViewById<TextView>(R.id.cardItemTextView).text.toString() }
        )
        assertEquals(emptyList<Int>(), openCards())

        tap(0)
        assertEquals(listOf(0), openCards())
        // the app's own card has no button
        assertEquals(View.GONE, card(0).findViewById<View>(R.id.cardItemButton).visibility)
        tap(1)
        assertEquals(listOf(1), openCards())
        // The arrow toggles a card just as its header does, and opening card 2 closes card 1.
        tap(2, R.id.arrowCardImageView)
        assertEquals(listOf(2), openCards())
        // Tapping the card that is already open closes it, so no card is left open.
        tap(2)
        assertEquals(emptyList<Int>(), openCards())

        // No card is open at this point, so each card is opened before its button is clicked.
        tap(1)
        tap(1, R.id.cardItemButton)
        tap(2)
        tap(2, R.id.cardItemButton)
        // host.outside is compared as an ordered list, so the two links must appear in the order
        // their buttons were clicked.
        assertEquals(listOf(Links.mobillsLink, Links.mobillsEduLink), host.outside.map { it.dataString })
        // Events are read from the log under the FA tag; each button click must log an
        // install-suggestion event that names its own card's source.
        val events = ShadowLog.getLogsForTag("FA").map { it.msg }
        assertTrue(events.toString(), events.any { "SUGGESTION_INSTALL_CLICKED" in it && "MOBILLS_HOW_WORKS" in it })
        assertTrue(events.toString(), events.any { "SUGGESTION_INSTALL_CLICKED" in it && "MOBILLSEDU_HOW_WORKS" in it })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text, which wraps in the card
    fun anOpenCardBoundAgainIsMeasuredToTheHeightItHas() {
        host.start(host.intentFor(HowItWorksActivity::class.java.name))
        tap(0)
        val holder = cards.findViewHolderForAdapterPosition(0) as FinancesKnowAboutAdapter.CardViewHolder
        val section = holder.itemView.findViewById<View>(R.id.expandableLayout)
        // The height the section has once opened, compared below with what a fresh bind measures.
        val height = section.height

        // as the list binds it again, the height its opening grows to is measured
        (cards.adapter as FinancesKnowAboutAdapter).bindViewHolder(holder, 0)
        assertEquals(height, section.measuredHeight)
    }

    @Test
    fun theCardsAreListedOnceWhenTheirViewIsMadeAgain() {
        val activity = host.start(host.intentFor(HowItWorksActivity::class.java.name)) as AppCompatActivity
        val fragments = activity.supportFragmentManager
        val fragment = fragments.fragments.single()

        // the view goes and comes back, as from the back stack, while the fragment stays
        fragments.beginTransaction().detach(fragment).commitNow()
        fragments.beginTransaction().attach(fragment).commitNow()
        host.run()
        assertEquals(3, cards.adapter!!.itemCount)
    }
}
