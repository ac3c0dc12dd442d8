/*
 * Opens the details of the compound example, then follows its buttons to the income table and to
 * the full-screen chart and back. Both screens are checked against the example that totals R$
 * 2.395,08.
 */
package com.callelor.reginaldo.juroscompostos.presentation.calculation.graphs

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.presentation.calculation.CalculatorForm
import com.callelor.reginaldo.juroscompostos.presentation.calculation.compound_interest.CompoundInterestActivity
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.github.mikephil.charting.charts.LineChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the rows are measured with real text, so the whole table is laid out
class IncomeTableActivityTest {

    @get:Rule
    val host = AppHost()

    private val form = CalculatorForm(host)

    /**
     * Returns the month, accumulated interest and balance texts of one row, with no-break spaces
     * turned into plain spaces, as CalculatorForm.text does.
     */
    private fun row(position: Int): List<String> {
        val item = form.view<RecyclerView>(R.id.recycler_view_income_table)
            .findViewHolderForAdapterPosition(position)!!.itemView
        return listOf(R.id.month_income, R.id.interest_income, R.id.balance_income)
            .map { item.findViewById<android.widget.TextView>(it).text.toString().replace('\u00a0', ' ') }
    }

    @Test
    fun incomeTableAndFullScreenChartOfTheDetails() {
        host.start(Intent(host.app, CompoundInterestActivity::class.java))
        form.type(R.id.initialValueField, "100000")
        form.type(R.id.interestMonthlyDepositField, "10000")
        form.type(R.id.interestRateField, "100")
        form.type(R.id.interestPeriodField, "12")
        form.tap(R.id.interestMoreDetails)

        form.tap(R.id.interestMoreDetails) // now "Tabela de rendimentos"
        assertTrue(form.activity is IncomeTableActivity)
        assertEquals(12, form.view<RecyclerView>(R.id.recycler_view_income_table).adapter!!.itemCount)
        // Interest accumulates: month 1 earns 10,00 (1% of 1000), and month 2 adds 11,10 (1% of
        // 1110) for 21,10; the balance also adds the deposit, so 1110·1,01 + 100 = 1221,10.
        assertEquals(listOf("1", "R$ 10,00", "R$ 1.110,00"), row(0))
        assertEquals(listOf("2", "R$ 21,10", "R$ 1.221,10"), row(1))
        assertEquals(listOf("12", "R$ 195,08", "R$ 2.395,08"), row(11))
        // The toolbar's up arrow returns to the calculator, as the chart's back button does below.
        form.up(R.id.toolbar2)
        assertTrue(form.activity is CompoundInterestActivity)

        form.tap(R.id.exponentialSeeChartButton)
        assertTrue(form.activity is CompoundChartActivity)
        val balance = form.view<LineChart>(R.id.compound_chart).data.getDataSetByIndex(0)
        assertEquals(12, balance.entryCount)
        assertEquals(2395.08f, balance.getEntryForIndex(11).y, 0.01f)
        form.tap(R.id.backButton)
        assertTrue(form.activity is CompoundInterestActivity)
    }
}
