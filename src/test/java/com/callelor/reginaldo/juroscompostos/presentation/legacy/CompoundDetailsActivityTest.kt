/*
 * Tests the legacy compound-interest details screen, opened over LegacyMainActivity with R$
 * 1.000,00 initial and R$ 100,00 a month at 1% a month for 12 months. It checks the total, the
 * chart, the income table, the full chart screen and the save to stored user data. It also covers
 * a save with nobody signed in, and the edit action that returns to the form and asks for a
 * rating, including after the form is recreated.
 */
package com.callelor.reginaldo.juroscompostos.presentation.legacy

import android.app.Activity
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.presentation.calculation.graphs.CompoundChartActivity
import com.callelor.reginaldo.juroscompostos.presentation.calculation.graphs.IncomeTableActivity
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.github.mikephil.charting.charts.LineChart
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CompoundDetailsActivityTest {

    @get:Rule
    val host = AppHost()

    private fun openDetails() {
        // The main screen is started first because its anonymous sign-in is what supplies the uid
        // a save is stored under.
        host.start(host.intentFor("LegacyMainActivity"))
        host.start(Intent(host.app, CompoundDetailsActivity::class.java)
            .putExtra("initialValue", 1000.0).putExtra("monthlyValue", 100.0)
            .putExtra("interestMonthRate", 1.0).putExtra("monthlyPeriod", 12))
    }

    @Test
    fun theDetailsChartTheIncomeTableTheFullChartAndSave() {
        openDetails()
        // 1000 grown 12 months at 1% plus twelve deposits of 100 grown to month 12: 1126,83 +
        // 1268,25.
        assertEquals("R$ 2.395,08", host.text(R.id.totalWithInterestDetails))
        val points = (host.view(R.id.compound_chart) as LineChart).data.getDataSetByIndex(0)
        // One chart point per month; the last, index 11, ends at the total.
        assertEquals(12, points.entryCount)
        assertEquals(2395.08f, points.getEntryForIndex(11).y, 0.01f)

        host.click(R.id.incomeTableBt, 1000)
        assertTrue(host.top is IncomeTableActivity)
        val rows = host.view(R.id.recycler_view_income_table) as RecyclerView
        assertEquals(12, rows.adapter!!.itemCount)
        rows.scrollToPosition(11)
        host.run(300)
        val last = rows.findViewHolderForAdapterPosition(11)!!.itemView
        // The last row's interest is 195,08, the total 2395,08 less the 2200,00 paid in (1000 + 12
        // × 100).
        assertEquals("R$ 195,08", last.findViewById<android.widget.TextView>(R.id.interest_income).text.plain())
        // Each pushed screen is finished and given time to close so the next click finds the
        // details screen on top.
        host.top!!.finish()
        host.run(300)

        host.click(R.id.seeChart, 1000)
        assertTrue(host.top is CompoundChartActivity)
        host.top!!.finish()
        host.run(300)

        host.click(R.id.saveCalc)
        assertEquals("Cálculo salvo", ShadowToast.getTextOfLatestToast())
        // After a save the button is disabled and the stored list holds one calculation with the
        // four values, the period read back as 12.0.
        assertFalse(host.view(R.id.saveCalc).isEnabled)
        val saved = host.stored("users/${FirebaseAuth.getInstance().uid}/calculations") as List<*>
        val calculation = saved.single() as Map<*, *>
        assertEquals(listOf(1000.0, 100.0, 1.0, 12.0),
            listOf("initialValue", "monthlyValue", "interestMonthRate", "monthlyPeriod").map { calculation[it] })
    }

    @Test
    fun saveWithNoUserSignedInGivesTheButtonBack() {
        // offline, the main screen's anonymous sign-in fails
        shadowOf(host.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // The network is cut before anything starts, so the anonymous sign-in fails and the uid
        // below is null.
        openDetails()
        assertNull(FirebaseAuth.getInstance().uid)

        host.click(R.id.saveCalc)
        // Saving with no uid leaves the save button shown and the progress bar hidden.
        assertTrue(host.view(R.id.saveCalc).isShown)
        assertFalse(host.view(R.id.progressBar).isShown)
    }

    @Test
    fun editGoesBackToTheFormWithTheValuesAndAsksForARating() {
        openDetails()
        host.menu(R.id.edit_action)
        host.run(3000)

        assertTrue(host.top is LegacyMainActivity)
        assertEquals(listOf("R$ 1.000,00", "R$ 100,00", "1,00", "12", "R$ 2.395,08"),
            listOf(R.id.initial_value, R.id.monthly_value, R.id.interest_rate, R.id.period, R.id.result)
                .map { host.text(it).trim() })
        // the form opened with values asks for a rating, "Mais tarde" included
        val rate = openDialog() as AlertDialog
        assertEquals("Mais tarde", rate.getButton(DialogInterface.BUTTON_NEUTRAL).text.toString())

        // turned, the form asks again on the screen that is up now
        host.top!!.recreate()
        host.run(3000)
        assertTrue(host.top is LegacyMainActivity)
        // Unwraps the dialog's context through ContextWrapper base contexts to the first Activity,
        // which must be the recreated screen and not the one recreate() destroyed.
        assertSame(host.top, generateSequence(openDialog()!!.context) { (it as? ContextWrapper)?.baseContext }.first { it is Activity })
    }
}
