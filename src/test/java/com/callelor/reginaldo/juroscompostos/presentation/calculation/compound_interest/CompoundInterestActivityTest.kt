/*
 * Exercises the compound interest calculator end to end through CalculatorForm: typed digits, the
 * stepper buttons, the details with their line and pie charts, and the new-calculation reset.
 * Every result is read back as the pt-BR text the screen shows. Further tests cover the annual
 * rate and year spinners, and a zero result while a required field is empty or zero. They also
 * cover details that come back after the fragment's view is remade, a save by an anonymous user
 * that goes through the intro, and the saves after which the recommendation sheet appears.
 */
package com.callelor.reginaldo.juroscompostos.presentation.calculation.compound_interest

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.presentation.calculation.CalculatorForm
import com.callelor.reginaldo.juroscompostos.presentation.indication.MobillsBottomSheetFragment
import com.callelor.reginaldo.juroscompostos.presentation.init.IntroActivity
import com.callelor.reginaldo.juroscompostos.presentation.main.MainActivity
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.callelor.reginaldo.juroscompostos.utils.PizzaChart
import com.github.mikephil.charting.charts.LineChart
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CompoundInterestActivityTest {

    @get:Rule
    val host = AppHost()

    private val form = CalculatorForm(host)

    /** The calculator as the main screen's button opens it, with R$ 1.000,00, R$ 100,00 a month, 1% a month. */
    private fun openWithExample(period: String = "12") {
        host.start(Intent(host.app, CompoundInterestActivity::class.java))
        // Digits fill the field from the right with two decimals, so 100000 shows R$ 1.000,00 and
        // 100 shows 1,00%, as the first test checks.
        form.type(R.id.initialValueField, "100000")
        form.type(R.id.interestMonthlyDepositField, "10000")
        form.type(R.id.interestRateField, "100")
        form.type(R.id.interestPeriodField, period)
    }

    @Test
    fun liveResultSteppersDetailsAndNewCalculation() {
        openWithExample()
        assertEquals("R$ 1.000,00", form.text(R.id.initialValueField))
        assertEquals("1,00%", form.text(R.id.interestRateField))
        // 1000·1,01¹² + 100·(1,01¹² − 1)/0,01 = 1126,83 + 1268,25
        assertEquals("R$ 2.395,08", form.text(R.id.interestResult))

        // The stepper moves the rate by 0,10 point: 1,10% a month gives 1000·1,011¹² +
        // 100·(1,011¹² − 1)/0,011, which is R$ 2.415,62.
        form.tap(R.id.compoundInterestRateIncrement)
        assertEquals("1,10%", form.text(R.id.interestRateField))
        assertEquals("R$ 2.415,62", form.text(R.id.interestResult))
        // Each decrement undoes its increment, so the details below use the 1%, 12-month example
        // again.
        form.tap(R.id.compoundInterestRateDecrement)
        // One more month: 1000·1,01¹³ + 100·(1,01¹³ − 1)/0,01, which is R$ 2.519,03.
        form.tap(R.id.compoundInterestPeriodIncrement)
        assertEquals("13", form.text(R.id.interestPeriodField))
        assertEquals("R$ 2.519,03", form.text(R.id.interestResult))
        form.tap(R.id.compoundInterestPeriodDecrement)

        form.tap(R.id.interestMoreDetails)
        assertEquals("R$ 2.395,08", form.text(R.id.compoundInterestTotal))
        assertEquals("R$ 195,08", form.text(R.id.compoundInterestIncome))
        // The amount invested is the initial value plus twelve deposits, 1000 + 12·100 = 2200, and
        // the income is 2395,08 − 2200.
        assertEquals("R$ 2.200,00", form.text(R.id.compoundInterestAmountInvested))
        assertEquals("Valor inicial: R$ 1.000,00", form.text(R.id.compoundInterestInitialAmountInvested))
        assertEquals("Total depositado: R$ 1.200,00", form.text(R.id.compoundInterestTotalDeposits))
        // There is one balance point per month; the first is 1000·1,01 + 100 = 1110, and the last
        // equals the total.
        val balance = form.view<LineChart>(R.id.interestExponentialGraph).data.getDataSetByIndex(0)
        assertEquals(12, balance.entryCount)
        assertEquals(1110f, balance.getEntryForIndex(0).y, 0.01f)
        assertEquals(2395.08f, balance.getEntryForIndex(11).y, 0.01f)
        val pie = form.view<PizzaChart>(R.id.interestChart).data.dataSet
        assertEquals(2200f, pie.getEntryForIndex(0).y, 0.01f)
        assertEquals(195.08f, pie.getEntryForIndex(1).y, 0.01f)

        // The reset empties the fields, sets the result to zero, returns to the input layout and
        // disables details.
        form.tap(R.id.interestNewCalc)
        assertEquals("", form.text(R.id.initialValueField))
        assertEquals("", form.text(R.id.interestPeriodField))
        assertEquals("R$ 0,00", form.text(R.id.interestResult))
        assertTrue(form.shown(R.id.compoundInterestCalculationLayout))
        assertFalse(form.shown(R.id.compoundInterestDetailsLayout))
        assertFalse(form.enabled(R.id.interestMoreDetails))
    }

    @Test
    fun annualRateIsTheEquivalentMonthlyRateAndYearsAreTwelveMonths() {
        host.start(Intent(host.app, CompoundInterestActivity::class.java))
        form.type(R.id.initialValueField, "100000")
        form.type(R.id.interestMonthlyDepositField, "10000")
        form.choose(R.id.interestRateSpinner, 1)
        form.type(R.id.interestRateField, "1200")
        form.type(R.id.interestPeriodField, "12")
        // 1,12^(1/12) − 1 = 0,9489% a month: 1000·1,12 + 100·0,12/0,009489 (12%/12 would give R$ 2.395,08)
        assertEquals("R$ 2.384,65", form.text(R.id.interestResult))

        // Switching to years and entering 1 gives the same total, so one year counts as twelve
        // months at the equivalent monthly rate.
        form.choose(R.id.periodSpinner, 1)
        form.clear(R.id.interestPeriodField)
        form.type(R.id.interestPeriodField, "1")
        assertEquals("R$ 2.384,65", form.text(R.id.interestResult))
    }

    @Test
    fun withoutInitialValueOrPeriodTheResultStaysZero() {
        host.start(Intent(host.app, CompoundInterestActivity::class.java))
        // The initial value is missing, so even with rate and period filled in, the result stays
        // zero and details stay disabled.
        form.type(R.id.interestRateField, "100")
        form.type(R.id.interestPeriodField, "12")
        assertEquals("R$ 0,00", form.text(R.id.interestResult))
        assertFalse(form.enabled(R.id.interestMoreDetails))

        form.type(R.id.initialValueField, "100000")
        // Without deposits the total is 1000·1,01¹², which is R$ 1.126,83.
        assertEquals("R$ 1.126,83", form.text(R.id.interestResult))
        assertTrue(form.enabled(R.id.interestMoreDetails))

        form.clear(R.id.interestPeriodField)
        assertEquals("R$ 0,00", form.text(R.id.interestResult))
        assertFalse(form.enabled(R.id.interestMoreDetails))
        // A period of 0 acts like an empty one: the result is zero and details are disabled.
        form.type(R.id.interestPeriodField, "0")
        assertEquals("R$ 0,00", form.text(R.id.interestResult))
        assertFalse(form.enabled(R.id.interestMoreDetails))
    }

    @Test
    fun detailsComeBackWhenTheFormGetsANewViewAndNewCalculationStillWorks() {
        openWithExample()
        form.tap(R.id.interestMoreDetails)
        // After the view is remade, the details and the save button must still show, and the reset
        // must still work on the new view.
        form.recreateView(R.id.compoundInterestFragmentContainer)
        assertTrue(form.shown(R.id.compoundInterestDetailsLayout))
        assertEquals("R$ 2.395,08", form.text(R.id.compoundInterestTotal))
        assertTrue(form.shown(R.id.compoundInterestSaveCalc))

        form.tap(R.id.interestNewCalc)
        form.type(R.id.initialValueField, "100000")
        form.type(R.id.interestRateField, "100")
        form.type(R.id.interestPeriodField, "12")
        assertEquals("R$ 1.126,83", form.text(R.id.interestResult))
    }

    @Test
    fun anonymousFirstSaveGoesThroughTheIntroAndShowsInTheSavedList() {
        FirebaseAuth.getInstance().signInAnonymously() // as the launcher does
        openWithExample()
        form.tap(R.id.interestMoreDetails)
        form.tap(R.id.compoundInterestSaveCalc)
        // For an anonymous user, the first save opens the intro instead of writing, so nothing is
        // stored yet.
        assertTrue(host.top is IntroActivity)
        assertTrue(form.savedCalculations().isEmpty())

        // Going on anonymously from the intro completes the pending save.
        form.tap(R.id.introAnonnymous)
        assertNull(host.top) // saved, then the calculator closes
        assertEquals("Cálculo salvo", ShadowToast.getTextOfLatestToast())
        val saved = form.savedCalculations().single()
        assertEquals(12, saved.monthlyPeriod)
        assertEquals(2395.08, saved.totalWithInterest, 0.005)

        host.start(Intent(host.app, MainActivity::class.java))
        // The main screen's saved list shows the new calculation's total.
        assertEquals("R$ 2.395,08", form.text(R.id.result_result_card))
    }

    @Test
    fun recommendationSheetAfterTheSecondFifthAndEighthSaveThenEveryFifth() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@example.com", "segredo123")
        openWithExample()
        form.tap(R.id.interestMoreDetails)
        // Each of 13 saves is followed by a check for a sheet tagged dialog; a save without one
        // maps to null and drops out, and Not now is clicked so the next save starts with no sheet
        // showing.
        val sheets = (1..13).mapNotNull { save ->
            form.tap(R.id.compoundInterestSaveCalc)
            val sheet = (form.activity as FragmentActivity).supportFragmentManager
                .findFragmentByTag("dialog") as MobillsBottomSheetFragment? ?: return@mapNotNull null
            val title = sheet.requireView().findViewById<android.widget.TextView>(R.id.bottomSheetMobillsTitle).text
            sheet.requireView().findViewById<View>(R.id.bottomSheetButtonNotNow).performClick()
            host.run(500)
            "$save: $title"
        }
        // Sheets follow saves 2, 5 and 8, then 13, five saves after 8; the title changes each time
        // up to save 8 and repeats at 13.
        assertEquals(
            listOf(
                "2: Organize suas finanças", "5: Alcance seus objetivos",
                "8: Controle seus cartões", "13: Controle seus cartões"
            ), sheets
        )
        // A signed-in user's first save is written straight away too.
        assertEquals(13, form.savedCalculations().size)
    }
}
