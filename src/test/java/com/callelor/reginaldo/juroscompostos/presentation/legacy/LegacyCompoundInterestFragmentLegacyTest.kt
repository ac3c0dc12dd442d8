/*
 * Exercises the legacy compound-interest form inside LegacyMainActivity: typed values and the
 * result they give, the rate and period unit spinners, the steppers and saving. It also covers
 * opening the details, and reopening saved calculations from the saved tab in
 * CompoundInterestActivity. Saves are checked in the stored data under the signed-in uid through
 * host.stored.
 */
package com.callelor.reginaldo.juroscompostos.presentation.legacy

import android.net.ConnectivityManager
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.presentation.calculation.CalculatorForm
import com.callelor.reginaldo.juroscompostos.presentation.calculation.compound_interest.CompoundInterestActivity
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LegacyCompoundInterestFragmentLegacyTest {

    @get:Rule
    val host = AppHost()

    /** R$ 1.000,00 and R$ 100,00 a month at 1% a month for 12 months. */
    private fun fillTheForm() {
        host.start(host.intentFor("LegacyMainActivity"))
        // Typed money and rate digits are hundredths: 100000 shows R$ 1.000,00, 10000 R$ 100,00
        // and 100 a rate of 1,00; the period is a plain month count.
        host.type(R.id.initial_value, "100000")
        host.type(R.id.monthly_value, "10000")
        host.type(R.id.interest_rate, "100")
        host.type(R.id.period, "12")
    }

    @Test
    fun theValuesGiveTheResultAndSaveWritesTheCalculation() {
        fillTheForm()
        assertEquals("R$ 1.000,00", host.text(R.id.initial_value))
        assertEquals("1,00", host.text(R.id.interest_rate).trim())
        // 1000 × 1,01^12 + 100 × (1,01^12 − 1) / 0,01 = 1126,83 + 1268,25
        assertEquals("R$ 2.395,08", host.text(R.id.result))

        host.click(R.id.save_calc_button)
        assertEquals("Cálculo salvo", ShadowToast.getTextOfLatestToast())
        // The save disables the button until a value changes: the new period typed below enables
        // it again.
        assertFalse(host.view(R.id.save_calc_button).isEnabled)
        val saved = host.stored("users/${FirebaseAuth.getInstance().uid}/calculations") as List<*>
        val calculation = saved.single() as Map<*, *>
        // Stored with simpleInterest false and the period as 12.0.
        assertEquals(listOf(1000.0, 100.0, 1.0, 12.0, false),
            listOf("initialValue", "monthlyValue", "interestMonthRate", "monthlyPeriod", "simpleInterest").map { calculation[it] })
        host.type(R.id.period, "24")
        assertTrue(host.view(R.id.save_calc_button).isEnabled)
    }

    @Test
    fun saveWithNoUserSignedInGivesTheButtonBack() {
        // offline, the main screen's anonymous sign-in fails
        shadowOf(host.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // Offline from the start, so no uid exists when save is clicked.
        fillTheForm()

        host.click(R.id.save_calc_button)
        // With no user the save gives the button back and hides the progress bar.
        assertTrue(host.view(R.id.save_calc_button).isShown)
        assertFalse(host.view(R.id.progress_bar).isShown)
    }

    @Test
    fun aYearlyRateAndAPeriodInYearsAreTurnedIntoMonths() {
        host.start(host.intentFor("LegacyMainActivity"))
        host.type(R.id.initial_value, "100000")
        // 1200 is a rate of 12,00; the rate spinner starts on ao mês and is switched to its second
        // item, yearly, and the period spinner to years, so a period of 1 is one year.
        host.type(R.id.interest_rate, "1200")
        host.type(R.id.period, "1")
        assertEquals("ao mês", (host.view(R.id.rate_period_spinner) as Spinner).selectedItem)
        (host.view(R.id.rate_period_spinner) as Spinner).setSelection(1)
        (host.view(R.id.period_spinner) as Spinner).setSelection(1)
        // A short run lets the spinner changes reach the result before it is read.
        host.run(300)
        assertEquals("Anos", (host.view(R.id.period_spinner) as Spinner).selectedItem)
        // 12% a year for one year: 1000 × 1,12
        assertEquals("R$ 1.120,00", host.text(R.id.result))
    }

    @Test
    fun theSteppersMoveTheRateByATenthAndThePeriodByOneNeverBelowZero() {
        host.start(host.intentFor("LegacyMainActivity"))
        // Each rate step is 0,10: two increments give 0,20, one decrement brings it back to 0,10.
        host.click(R.id.increment_interest)
        host.click(R.id.increment_interest)
        assertEquals("0,20", host.text(R.id.interest_rate).trim())
        host.click(R.id.decrement_interest)
        assertEquals("0,10", host.text(R.id.interest_rate).trim())
        // The period steps by 1 and stays at 0 when decremented there.
        host.click(R.id.increment_period)
        assertEquals("1", host.text(R.id.period))
        host.click(R.id.decrement_period)
        host.click(R.id.decrement_period)
        assertEquals("0", host.text(R.id.period))
    }

    @Test
    fun seeDetailsOpensTheDetailsOfTheFourValuesInPlaceOfTheForm() {
        fillTheForm()
        // The details screen replaces the form: only one activity remains.
        host.click(R.id.see_details_button, 1000)

        assertTrue(host.top is CompoundDetailsActivity)
        assertEquals(1, host.activities.size)
        // The total interest 195,08 is 2395,08 less the 2200,00 paid in.
        assertEquals(listOf("R$ 1.000,00", "R$ 100,00", "1", "12", "R$ 2.395,08", "R$ 195,08", "R$ 2.200,00"),
            listOf(R.id.initialValueDetails, R.id.monthlyValueDetails, R.id.interestRateDetails, R.id.periodDetails,
                R.id.totalWithInterestDetails, R.id.totalInterestDetails, R.id.totalWithoutInterestDetails).map { host.text(it) })
    }

    @Test
    fun calculationsSavedFromTheFormAndFromTheDetailsReopenWithTheirTypedRateAndPeriod() {
        host.start(host.intentFor("LegacyMainActivity"))
        // First calculation: R$ 1.800,00 at 1,20% a month for 24 months, saved from the form; 1800
        // × 1,012^24 = 2396,65.
        host.type(R.id.initial_value, "180000")
        host.type(R.id.interest_rate, "120")
        host.type(R.id.period, "24")
        host.click(R.id.save_calc_button)
        // Second: R$ 1.000,00 at 12% a year for 2 years, saved from the details screen; 1000 ×
        // 1,12^2 = 1254,40.
        host.type(R.id.initial_value, "100000")
        (host.view(R.id.rate_period_spinner) as Spinner).setSelection(1)
        (host.view(R.id.period_spinner) as Spinner).setSelection(1)
        host.type(R.id.interest_rate, "1200")
        host.type(R.id.period, "2")
        host.click(R.id.see_details_button, 1000)
        host.click(R.id.saveCalc)

        // A fresh main screen whose saved tab lists both calculations.
        host.start(host.intentFor("LegacyMainActivity"))
        host.click(R.id.saved_calcs, 1000)
        val form = CalculatorForm(host)
        val cards = (host.view(R.id.recycler_view_cardlist_saved_calcs) as RecyclerView).adapter!!.itemCount
        // Each position is scrolled into view, opened and closed with back; mapNotNull skips views
        // without a result text, so only calculation cards give rows.
        val reopened = (0 until cards).mapNotNull { position ->
            val list = host.view(R.id.recycler_view_cardlist_saved_calcs) as RecyclerView
            list.scrollToPosition(position)
            host.run(200)
            val card = list.findViewHolderForAdapterPosition(position)!!.itemView
            val cardTotal = card.findViewById<TextView>(R.id.result_result_card)?.text?.plain() ?: return@mapNotNull null
            card.findViewById<View>(R.id.see_details_result_card).performClick()
            host.run(1300)
            assertTrue(host.top is CompoundInterestActivity)
            // A row holds the card total, the reopened total, rate text and period text, then the
            // rate and period spinner positions as strings.
            val shown = listOf(cardTotal) +
                listOf(R.id.compoundInterestTotal, R.id.interestRateField, R.id.interestPeriodField).map { form.text(it) } +
                listOf(R.id.interestRateSpinner, R.id.periodSpinner).map { form.view<Spinner>(it).selectedItemPosition.toString() }
            host.top!!.onBackPressed()
            host.run(500)
            shown
        }
        // Sorted by card total so list order does not matter. The yearly calculation reopens with
        // both spinners at 1 and the monthly one at 0, each with rate and period as typed.
        assertEquals(listOf(listOf("R$ 1.254,40", "R$ 1.254,40", "12,00%", "2", "1", "1"),
            listOf("R$ 2.396,65", "R$ 2.396,65", "1,20%", "24", "0", "0")), reopened.sortedBy { it.first() })
    }
}
