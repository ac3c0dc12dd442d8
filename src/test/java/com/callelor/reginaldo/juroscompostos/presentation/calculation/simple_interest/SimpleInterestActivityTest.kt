/*
 * Covers the simple interest calculator through CalculatorForm. It checks the live result and when
 * details are enabled as the fields fill, the rate and period steppers, the totals and charts on
 * the details, and the reset. It also checks a signed-in save and details that survive a remade
 * fragment view. The total is the initial value times (1 + rate × months); with no deposits, the
 * pie splits only into the initial value and the interest.
 */
package com.callelor.reginaldo.juroscompostos.presentation.calculation.simple_interest

import android.content.Intent
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.presentation.calculation.CalculatorForm
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.callelor.reginaldo.juroscompostos.utils.PizzaChart
import com.github.mikephil.charting.charts.LineChart
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SimpleInterestActivityTest {

    @get:Rule
    val host = AppHost()

    private val form = CalculatorForm(host)

    @Test
    fun liveResultFormChecksSteppersDetailsAndNewCalculation() {
        host.start(Intent(host.app, SimpleInterestActivity::class.java))
        form.type(R.id.initialValueField, "100000")
        form.type(R.id.interestRateField, "100")
        // No period has been entered yet, so the result stays zero and details are disabled; a
        // period of 0 is treated the same way.
        assertEquals("R$ 0,00", form.text(R.id.interestResult))
        assertFalse(form.enabled(R.id.interestMoreDetails))
        form.type(R.id.interestPeriodField, "0")
        assertEquals("R$ 0,00", form.text(R.id.interestResult))
        assertFalse(form.enabled(R.id.interestMoreDetails))

        form.clear(R.id.interestPeriodField)
        form.type(R.id.interestPeriodField, "12")
        // 1000·(1 + 0,01·12)
        assertEquals("R$ 1.120,00", form.text(R.id.interestResult))
        assertTrue(form.enabled(R.id.interestMoreDetails))
        // At 1,10%, 1000·(1 + 0,011·12) = R$ 1.132,00; afterwards, 13 months at 1% give 1000·(1 +
        // 0,01·13) = R$ 1.130,00.
        form.tap(R.id.simpleInterestRateIncrement)
        assertEquals("1,10%", form.text(R.id.interestRateField))
        assertEquals("R$ 1.132,00", form.text(R.id.interestResult))
        form.tap(R.id.simpleInterestRateDecrement)
        form.tap(R.id.simpleInterestPeriodIncrement)
        assertEquals("R$ 1.130,00", form.text(R.id.interestResult))
        form.tap(R.id.simpleInterestPeriodDecrement)

        form.tap(R.id.interestMoreDetails)
        assertEquals("R$ 1.120,00", form.text(R.id.simpleInterestTotal))
        assertEquals("R$ 120,00", form.text(R.id.simpleInterestIncome))
        assertEquals("R$ 1.000,00", form.text(R.id.simpleInterestAmountInvested))
        // There is one balance point per month, each 10 higher than the last: 1010 after month 1
        // and 1120 after month 12.
        val balance = form.view<LineChart>(R.id.interestExponentialGraph).data.getDataSetByIndex(0)
        assertEquals(12, balance.entryCount)
        assertEquals(1010f, balance.getEntryForIndex(0).y, 0.01f)
        assertEquals(1120f, balance.getEntryForIndex(11).y, 0.01f)
        val pie = form.view<PizzaChart>(R.id.interestChart).data.dataSet
        assertEquals(1000f, pie.getEntryForIndex(0).y, 0.01f)
        assertEquals(120f, pie.getEntryForIndex(1).y, 0.01f)
        assertTrue(form.shown(R.id.simpleInterestSaveCalc))

        form.tap(R.id.interestNewCalc)
        // The reset clears the initial value and the result and returns to the input layout.
        assertEquals("", form.text(R.id.initialValueField))
        assertEquals("R$ 0,00", form.text(R.id.interestResult))
        assertTrue(form.shown(R.id.simpleInterestCalculationLayout))
        assertFalse(form.shown(R.id.simpleInterestDetailsLayout))
    }

    /** R$ 1.000,00 at 1% a month for 12 months, on its details. */
    private fun exampleDetails() {
        host.start(Intent(host.app, SimpleInterestActivity::class.java))
        form.type(R.id.initialValueField, "100000")
        form.type(R.id.interestRateField, "100")
        form.type(R.id.interestPeriodField, "12")
        form.tap(R.id.interestMoreDetails)
    }

    @Test
    fun signedInUsersFirstSaveIsWritten() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@example.com", "segredo123")
        exampleDetails()
        form.tap(R.id.simpleInterestSaveCalc)
        // The save is written at once for a signed-in user, and the save button stays enabled
        // afterwards.
        assertEquals(1120.0, form.savedCalculations().single().totalWithInterest, 0.005)
        assertTrue(form.enabled(R.id.simpleInterestSaveCalc))
    }

    @Test
    fun detailsComeBackWhenTheFormGetsANewViewAndNewCalculationStillWorks() {
        exampleDetails()
        form.recreateView(R.id.simpleInterestFragmentContainer)
        assertTrue(form.shown(R.id.simpleInterestDetailsLayout))
        assertEquals("R$ 1.120,00", form.text(R.id.simpleInterestTotal))
        assertTrue(form.shown(R.id.simpleInterestSaveCalc))

        form.tap(R.id.interestNewCalc)
        // New values after the reset show that the new view still recalculates: 2000·(1 + 0,01·12)
        // = R$ 2.240,00.
        form.type(R.id.initialValueField, "200000")
        form.type(R.id.interestRateField, "100")
        form.type(R.id.interestPeriodField, "12")
        assertEquals("R$ 2.240,00", form.text(R.id.interestResult))
    }
}
