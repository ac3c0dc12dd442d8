/*
 * Checks that a saved calculation reopened from the main screen's saved list lands on the matching
 * calculator, showing its values with the save and new-calculation buttons hidden. The first test
 * saves one compound and one simple calculation through CalculatorForm as a signed-in user, then
 * opens each from the list by its type label. The second test passes a Calculation straight in the
 * starting intent and remakes the fragment's view before checking. back() and the host.run calls
 * after each action let the change of activity settle before the next read.
 */
package com.callelor.reginaldo.juroscompostos.presentation.calculation

import android.content.Intent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.data.model.Calculation
import com.callelor.reginaldo.juroscompostos.presentation.calculation.compound_interest.CompoundInterestActivity
import com.callelor.reginaldo.juroscompostos.presentation.calculation.simple_interest.SimpleInterestActivity
import com.callelor.reginaldo.juroscompostos.presentation.main.MainActivity
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ReopenCalculationTest {

    @get:Rule
    val host = AppHost()

    private val form = CalculatorForm(host)

    /**
     * Scrolls to each position in turn, because a RecyclerView only has view holders for rows that
     * are laid out; firstNotNullOf throws if no row shows the given type text.
     */
    private fun openSaved(type: String) {
        val list = form.view<RecyclerView>(R.id.recycler_view_cardlist_saved_calcs)
        val card = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            host.run(200)
            list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf {
                it.findViewById<TextView>(R.id.calculation_type_result_card)?.text == type
            }
        }
        card.findViewById<View>(R.id.see_details_result_card).performClick()
        host.run(1300)
    }

    private fun back() {
        form.activity.onBackPressed()
        host.run(500)
    }

    @Test
    fun savedCalculationsReopenOnTheirDetailsWithoutSaveAndNew() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@example.com", "segredo123")
        host.start(Intent(host.app, CompoundInterestActivity::class.java))
        form.type(R.id.initialValueField, "100000")
        form.type(R.id.interestMonthlyDepositField, "10000")
        // Row 1 of the rate spinner is an annual rate, and row 1 of the period spinner counts
        // years, so this saves 12% a year for 1 year.
        form.choose(R.id.interestRateSpinner, 1)
        form.type(R.id.interestRateField, "1200")
        form.choose(R.id.periodSpinner, 1)
        form.type(R.id.interestPeriodField, "1")
        form.tap(R.id.interestMoreDetails)
        form.tap(R.id.compoundInterestSaveCalc)
        back()
        host.start(Intent(host.app, SimpleInterestActivity::class.java))
        form.type(R.id.initialValueField, "100000")
        form.type(R.id.interestRateField, "100")
        form.type(R.id.interestPeriodField, "12")
        form.tap(R.id.interestMoreDetails)
        form.tap(R.id.simpleInterestSaveCalc)
        back()

        host.start(Intent(host.app, MainActivity::class.java))
        openSaved("Juros compostos")
        assertTrue(form.activity is CompoundInterestActivity)
        // Same as 12% a year over 12 months: the rate becomes 1,12^(1/12) − 1 a month, and the
        // income is 2384,65 minus the 2200,00 invested.
        assertEquals("R$ 2.384,65", form.text(R.id.compoundInterestTotal))
        assertEquals("R$ 184,65", form.text(R.id.compoundInterestIncome))
        // The rate, its annual spinner row and the period in years come back as they were entered,
        // not converted to months.
        assertEquals("12,00%", form.text(R.id.interestRateField))
        assertEquals(1, form.view<Spinner>(R.id.interestRateSpinner).selectedItemPosition)
        assertEquals("1", form.text(R.id.interestPeriodField))
        assertTrue(form.shown(R.id.interestMoreDetails))
        assertFalse(form.shown(R.id.compoundInterestSaveCalc))
        assertFalse(form.shown(R.id.interestNewCalc))
        back()

        openSaved("Juros simples")
        assertTrue(form.activity is SimpleInterestActivity)
        // This is 1000·(1 + 0,01·12), from the simple calculation saved above at 1,00% a month for
        // 12 months.
        assertEquals("R$ 1.120,00", form.text(R.id.simpleInterestTotal))
        assertEquals("R$ 120,00", form.text(R.id.simpleInterestIncome))
        assertFalse(form.shown(R.id.simpleInterestSaveCalc))
        assertFalse(form.shown(R.id.interestNewCalc))
    }

    @Test
    fun reopenedCalculationsStayOnTheirDetailsOnlyWhenTheViewIsRecreated() {
        // Its amounts reproduce the compound example that totals R$ 2.395,08; visualInterest and
        // visualPeriod are set to the rate and period the fields show.
        val compound = Calculation(1000.0, 100.0, 1.0, 12, Date(), false).apply { visualInterest = 1.0; visualPeriod = 12 }
        host.start(Intent(host.app, CompoundInterestActivity::class.java).putExtra("compoundInterestCalculation", compound))
        // The view is remade after the activity has opened from the extra, so the check is that
        // the details survive a new view and not only the first one.
        form.recreateView(R.id.compoundInterestFragmentContainer)
        assertTrue(form.shown(R.id.compoundInterestDetailsLayout))
        assertEquals("R$ 2.395,08", form.text(R.id.compoundInterestTotal))
        assertFalse(form.shown(R.id.compoundInterestSaveCalc))
        assertFalse(form.shown(R.id.interestNewCalc))
        back()

        host.start(Intent(host.app, SimpleInterestActivity::class.java)
            .putExtra("simpleInterestCalculation", Calculation(1000.0, 0.0, 1.0, 12, Date(), true)))
        form.recreateView(R.id.simpleInterestFragmentContainer)
        assertTrue(form.shown(R.id.simpleInterestDetailsLayout))
        assertEquals("R$ 1.120,00", form.text(R.id.simpleInterestTotal))
        assertFalse(form.shown(R.id.simpleInterestSaveCalc))
        assertFalse(form.shown(R.id.interestNewCalc))
    }
}
