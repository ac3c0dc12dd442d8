package com.callelor.reginaldo.juroscompostos.presentation.init

import android.content.Intent
import com.callelor.reginaldo.juroscompostos.start.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {

    @get:Rule
    val host = AppHost()

    @Test
    fun anAppLinkIsOpenedAtOnceWithASchemeAndTheIntroCloses() {
        host.start(host.intentFor("IntroActivity", mapOf("app" to "parceiro.example/oferta")), 5000)

        assertNull(host.top)
        val opened = host.outside.single()
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("http://parceiro.example/oferta", opened.dataString)
    }
}
