/*
 * Feeds the messaging service a RemoteMessage built from a Bundle and reads the notification it
 * posts from the shadow NotificationManager. The tests check that tapping it targets IntroActivity
 * and which extras it carries. Starting that tap through AppHost should end on MainActivity with
 * the link opened outside the app.
 */
package com.callelor.reginaldo.juroscompostos.network.services

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.callelor.reginaldo.juroscompostos.presentation.init.IntroActivity
import com.callelor.reginaldo.juroscompostos.presentation.main.MainActivity
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CloudMessagingTest {

    @get:Rule
    val host = AppHost()

    /** Delivers a message with [data] (and a title and body, as the console sends them); the notification it posts. */
    private fun push(vararg data: Pair<String, String>): Notification {
        val message = Bundle().apply {
            data.forEach { (key, value) -> putString(key, value) }
            // The gcm.n keys are how RemoteMessage reads a notification part, with its title and
            // body, from the bundle.
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Novidade")
            putString("gcm.n.body", "Confira")
        }
        // Creates the service and calls onMessageReceived directly, without going through Firebase
        // delivery.
        Robolectric.buildService(CloudMessaging::class.java).create().get().onMessageReceived(RemoteMessage(message))
        val manager = host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Reads the notification posted under id 0.
        return shadowOf(manager).getNotification(0).also {
            assertEquals("GENERAL", it.channelId)
            assertEquals("Novidade", it.extras.getString(NotificationCompat.EXTRA_TITLE))
            assertEquals("Confira", it.extras.getString(NotificationCompat.EXTRA_TEXT))
        }
    }

    /**
     * The Intent that the PendingIntent wraps, that is, what a tap would start.
     */
    private val Notification.tap: Intent get() = shadowOf(contentIntent).savedIntent

    @Test
    fun aNewsPushOpensTheIntroWhichOpensTheLinkAfterTheSplash() {
        val tap = push("link" to "https://noticias.example/juros").tap
        assertEquals(IntroActivity::class.java.name, tap.component!!.className)

        host.start(tap, 10000)

        assertTrue(host.top is MainActivity)
        // Exactly one intent left the app: the view of the pushed link.
        assertEquals("https://noticias.example/juros", host.outside.single().dataString)
    }

    @Test
    fun anAppPushCarriesItsLinkAndAPlainOneOnlyOpensTheIntro() {
        val app = push("app" to "parceiro.example/oferta").tap
        assertEquals(IntroActivity::class.java.name, app.component!!.className)
        assertEquals("parceiro.example/oferta", app.getStringExtra("app"))
        assertNull(app.getStringExtra("link"))

        val plain = push("outro" to "valor").tap
        assertEquals(IntroActivity::class.java.name, plain.component!!.className)
        // A key the service does not know is not copied, so the plain tap has no extras but keeps
        // FLAG_ACTIVITY_CLEAR_TOP.
        assertNull(plain.extras)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, plain.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}
