/*
 * Tests the saved-calculations list of the main screen against Firestore documents under
 * users/uid/calculations. launchWithTwoCalculations signs in anonymously, writes one compound and
 * one simple calculation, and then starts the app, so the list loads them on start. The helpers
 * cards, text and storedIds read back what the list shows and what is stored. The tests cover the
 * card fields and their see-details intents, deletion down to the empty layout, the ad row between
 * cards, a change of user and no user at all.
 */
package com.callelor.reginaldo.juroscompostos.presentation.main.calculations

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.data.model.Calculation
import com.callelor.reginaldo.juroscompostos.presentation.calculation.compound_interest.CompoundInterestActivity
import com.callelor.reginaldo.juroscompostos.presentation.calculation.simple_interest.SimpleInterestActivity
import com.callelor.reginaldo.juroscompostos.presentation.main.MainActivity
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.garbetec.irinterstitial.preferences.MainPreference
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "+h800dp") // room for both cards
class SavedCalculationsFragmentLegacyTest {

    @get:Rule
    val host = AppHost()

    /**
     * Reads the uid at each call, so it fails before sign-in and points at a new user's collection
     * after a change of user.
     */
    private fun calculations() = FirebaseFirestore.getInstance().collection("users")
        .document(FirebaseAuth.getInstance().uid!!).collection("calculations")

    /** Signs in and saves a compound (annual rate) and a simple calculation, then starts the app. */
    private fun launchWithTwoCalculations(): MainActivity {
        FirebaseAuth.getInstance().signInAnonymously()
        // Idling the main looper lets the anonymous sign-in finish, so calculations() has a uid to
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // With a monthly rate of 1, the 12.68% annual is 1.01^12 − 1. The card's total is 1000 ×
        // 1.01^12 + 100 × (1.01^12 − 1) / 0.01 = 1126.83 + 1268.25 = 2395.08.
        calculations().document("a").set(Calculation(1000.0, 100.0, 1.0, 12, Date(1700000000000), false)
            .apply { interestRateType = 1; interestAnnualRate = 12.68 })
        // The simple card's 510,00 is 500 + 500 × 2% × 1 month; with no monthly deposit, its
        // monthly value view is hidden.
        calculations().document("b").set(Calculation(500.0, 0.0, 2.0, 1, Date(1710000000000), true))
        return host.start(host.launcherIntent(), 10000) as MainActivity
    }

    private fun Activity.recycler() = findViewById<RecyclerView>(R.id.recycler_view_cardlist_saved_calcs)

    /**
     * Keeping only views with a date view drops rows with no date, such as the ad row.
     */
    private fun Activity.cards() = recycler().let { r -> (0 until r.childCount).map { r.getChildAt(it) } }
        .filter { it.findViewById<View>(R.id.date) != null }

    /**
     * Returns null for a hidden view, which is how a missing field on a card shows up in the lists
     * below.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).takeIf { it.isShown }?.text?.toString()?.replace('\u00A0', ' ')

    private fun storedIds(): List<String> {
        val ids = ArrayList<String>()
        // The listener fires while the looper idles and is removed right away, so ids holds a
        // single snapshot.
        calculations().addSnapshotListener { value, _ -> ids.addAll(value!!.documents.map { it.id }) }.also {
            shadowOf(Looper.getMainLooper()).idle()
            it.remove()
        }
        return ids
    }

    @Test
    fun savedCalculationsShowAsCardsAndSeeDetailsOpensTheirCalculator() {
        val main = launchWithTwoCalculations()
        assertTrue(main.findViewById<View>(R.id.not_empty_layout).isShown)
        assertFalse(main.findViewById<View>(R.id.progress_bar).isShown)

        // Destructuring takes the first two cards in order: document a's compound card, then b's
        // simple card.
        val (compound, simple) = main.cards()
        assertEquals(listOf("Juros compostos", "14, nov. 2023", "R$ 1.000,00", "R$ 100,00", "Taxa de juros anual", "12,68% ", "12  meses", "R$ 2.395,08"),
            listOf(R.id.calculation_type_result_card, R.id.date, R.id.initial_value_result_card, R.id.month_value_result_card,
                R.id.interest_rate_type, R.id.interest_rate_result_card, R.id.period_result_card, R.id.result_result_card).map { compound.text(it) })
        assertEquals(listOf("Juros simples", "09, mar. 2024", "R$ 500,00", null, "Taxa de juros mensal", "2,00% ", "1  mês", "R$ 510,00"),
            listOf(R.id.calculation_type_result_card, R.id.date, R.id.initial_value_result_card, R.id.month_value_result_card,
                R.id.interest_rate_type, R.id.interest_rate_result_card, R.id.period_result_card, R.id.result_result_card).map { simple.text(it) })

        compound.findViewById<View>(R.id.see_details_result_card).performClick()
        // Each see-details click starts the matching calculator, with the card's Calculation, id
        // included, as a serializable extra.
        var started = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(CompoundInterestActivity::class.java.name, started.component!!.className)
        (started.getSerializableExtra("compoundInterestCalculation") as Calculation).run {
            assertEquals("a", id)
            assertEquals(1000.0, initialValue, 0.0)
            assertEquals(12.68, interestAnnualRate, 0.0)
        }
        simple.findViewById<View>(R.id.see_details_result_card).performClick()
        started = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(SimpleInterestActivity::class.java.name, started.component!!.className)
        assertEquals("b", (started.getSerializableExtra("simpleInterestCalculation") as Calculation).id)
    }

    @Test
    fun excludeDeletesTheDocumentAndItsCardUntilTheListIsEmpty() {
        val main = launchWithTwoCalculations()

        // Card 0 is the compound one, document a, so only b is left; the second click then removes
        // b.
        main.cards()[0].findViewById<View>(R.id.exclude_calc_result_card).performClick()
        host.run()
        assertEquals(listOf("b"), storedIds())
        assertEquals(listOf("Juros simples"), main.cards().map { it.text(R.id.calculation_type_result_card) })

        main.cards()[0].findViewById<View>(R.id.exclude_calc_result_card).performClick()
        host.run()
        assertEquals(emptyList<String>(), storedIds())
        assertEquals(0, main.recycler().adapter!!.itemCount)
        assertTrue(main.findViewById<View>(R.id.empty_layout).isShown)
        assertFalse(main.findViewById<View>(R.id.not_empty_layout).isShown)
    }

    @Test
    fun adRowFollowsTheFirstCalculationAndStaysHiddenForPremium() {
        MainPreference.setPremium(host.app) // a purchase, as billing would report it
        val main = launchWithTwoCalculations()

        // Views are looked up by adapter position, so all three rows are counted even though
        // cards() sees only two.
        val rows = main.recycler().let { r -> (0 until r.adapter!!.itemCount).map { r.findViewHolderForAdapterPosition(it) } }
        assertEquals(listOf(CalculationResultHolder::class.java, AdViewHolder::class.java, CalculationResultHolder::class.java),
            rows.map { it!!.javaClass })
        // The ad row keeps its place after the first card, but its content is hidden for the
        // premium user.
        assertFalse(rows[1]!!.itemView.findViewById<View>(R.id.contentAdList).isShown)
        assertEquals(2, main.cards().size)
    }

    @Test
    fun anotherUserSignedInSeesNoneOfThePreviousUsersCalculations() {
        val main = launchWithTwoCalculations()
        // Captured before the user changes, because calculations() would afterwards point at the
        // new user's collection.
        val previous = calculations()
        FirebaseAuth.getInstance().signOut()
        FirebaseAuth.getInstance().signInAnonymously()
        host.run()
        assertTrue(main.findViewById<View>(R.id.empty_layout).isShown)

        // A write to the old user's collection must not reach the list, which now follows the new
        // user only.
        previous.document("c").set(Calculation(700.0, 0.0, 1.0, 6, Date(1720000000000), false))
        host.run()
        assertTrue(main.findViewById<View>(R.id.empty_layout).isShown)
        assertEquals(0, main.recycler().adapter!!.itemCount)
    }

    @Test
    fun withNoUserTheEmptyLayoutShows() {
        // No one signs in before this start, unlike in launchWithTwoCalculations.
        val main = host.start(host.intentFor(MainActivity::class.java.name)) as MainActivity

        assertTrue(main.findViewById<View>(R.id.empty_layout).isShown)
        assertFalse(main.findViewById<View>(R.id.not_empty_layout).isShown)
        assertFalse(main.findViewById<View>(R.id.progress_bar).isShown)
    }
}
