/*
 * Tests the legacy simple-interest form opened from the legacy main screen. It covers the currency
 * and rate masks, the result dialog and the rating prompt that follows it, the clear action of the
 * toolbar menu, and how empty fields are read.
 */
package com.callelor.reginaldo.juroscompostos.presentation.legacy

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.TextView
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.start.AppHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LegacySimpleInterestFragmentLegacyTest {

    @get:Rule
    val host = AppHost()

    private fun openTheForm() {
        host.start(host.intentFor("LegacyMainActivity"))
        host.click(R.id.simple_interest, 1000)
    }

    /**
     * Reads the message of the showing dialog with no-break spaces made plain, so amounts compare
     * as "R$ 180,00".
     */
    private fun result() = openDialog()!!.findViewById<TextView>(android.R.id.message).text.plain()

    @Test
    fun calculateShowsTheInterestAndTheTotalThenAsksForARatingAndTheMenuClearsTheForm() {
        openTheForm()
        host.type(R.id.main_value, "100000")
        host.type(R.id.simple_interest_rate, "150")
        host.type(R.id.simple_period, "12")
        // The masks read typed digits as hundredths: 100000 becomes 1.000,00 and 150 becomes 1,50.
        assertEquals("R$ 1.000,00", host.text(R.id.main_value))
        assertEquals("1,50", host.text(R.id.simple_interest_rate).trim())

        host.click(R.id.btn_calcular_simples)
        // 1000 × 1,5% × 12 = 180
        assertEquals("Total de juros: R$ 180,00\n\nValor total: R$ 1.180,00", result())
        (openDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.run(500)
        assertEquals("Você gostou do Juros Compostos?",
            openDialog()!!.findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString())
        openDialog()!!.dismiss()

        host.menu(R.id.action_delete)
        assertEquals(listOf("", "", ""), listOf(R.id.main_value, R.id.simple_interest_rate, R.id.simple_period).map { host.text(it) })
    }

    @Test
    fun emptyFieldsCountAsZero() {
        openTheForm()
        host.type(R.id.main_value, "50000")
        host.click(R.id.btn_calcular_simples)
        assertEquals("Total de juros: R$ 0,00\n\nValor total: R$ 500,00", result())
        // Only the principal is typed, so rate and period count as zero. The interest is 0,00, the
        // total is the 500,00 principal, and the empty period field is filled with 0.
        assertEquals("0", host.text(R.id.simple_period))
    }
}
