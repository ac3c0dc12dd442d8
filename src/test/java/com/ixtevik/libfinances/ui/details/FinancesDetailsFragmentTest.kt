/*
 * Robolectric tests of the finances details screen, opened through AppHost by the activity name
 * "DetailsActivity" with a partnerId extra. For three known ids they check the toolbar title and
 * button label each one yields. For an unknown id they check the button's text and that a click
 * neither shows a dialog nor logs any FA message containing SERVICES_DETAIL.
 */
package com.ixtevik.libfinances.ui.details

import android.widget.Button
import androidx.appcompat.widget.Toolbar
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.ixtevik.libfinances.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class FinancesDetailsFragmentTest {

    @get:Rule
    val host = AppHost()

    private fun open(partnerId: String) =
        host.start(host.intentFor("DetailsActivity", mapOf("partnerId" to partnerId)))!!

    @Test
    fun eachPartnerShowsItsProductAndCallToAction() {
        mapOf(
            "creditas" to ("Empréstimo online" to "VER MELHOR OFERTA"),
            "iqclick" to ("Cartão de crédito" to "SOLICITAR CARTÃO"),
            "toro" to ("Investimentos" to "VER MELHOR OFERTA"),
        ).forEach { (partnerId, expected) ->
            val activity = open(partnerId)
            // The partnerId is the assertion message, so a failure names the partner whose case
            // broke.
            assertEquals(partnerId, expected.first, activity.findViewById<Toolbar>(R.id.detailsToolbar).title)
            assertEquals(partnerId, expected.second, activity.findViewById<Button>(R.id.detailsButton).text)
            activity.finish()
            host.run(100)
        }
    }

    @Test
    fun anUnknownPartnerKeepsTheLayoutAndItsButtonDoesNothing() {
        val activity = open("desconhecido")
        // The check is for null, not empty text: the toolbar title is left unset for an unknown
        // id.
        assertNull(activity.findViewById<Toolbar>(R.id.detailsToolbar).title)
        val button = activity.findViewById<Button>(R.id.detailsButton)
        assertEquals("Saiba mais", button.text)

        button.performClick()
        host.run(500)

        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(ShadowLog.getLogsForTag("FA").none { "SERVICES_DETAIL" in it.msg })
    }
}
