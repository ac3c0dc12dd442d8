/*
 * Clicks through the about and partner-apps pages of LegacyMainActivity and checks the links they
 * open, in click order.
 */
package com.callelor.reginaldo.juroscompostos.presentation.legacy

import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.start.AppHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** AboutFragmentLegacy and MobillsFragmentLegacy. */
@RunWith(RobolectricTestRunner::class)
class LegacyAboutPagesTest {

    @get:Rule
    val host = AppHost()

    @Test
    fun theAboutAndAppsButtonsOpenTheirLinks() {
        host.start(host.intentFor("LegacyMainActivity"))
        // Each tab click gets 1000 ms for its page to show. The six links come from knowMore, the
        // one app button on the about page and the four buttons on the apps page, in that order.
        host.click(R.id.how_it_works, 1000)
        host.click(R.id.knowMore)
        host.click(R.id.mobills_button)
        host.click(R.id.apps, 1000)
        listOf(R.id.go_to_mobills, R.id.go_to_semanas, R.id.go_to_controle, R.id.go_to_emprestimos).forEach { host.click(it) }

        assertEquals(listOf("calculadora-juros-compostos", "mobills", "mobills", "51-semanas", "controle-de-contas", "emprestimos")
            .map { "https://www.finance.example/$it" }, host.outside.map { it.dataString })
    }
}
