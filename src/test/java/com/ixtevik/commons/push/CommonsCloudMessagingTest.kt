/*
 * Checks that a push holding only an unrelated data entry and a notification title still posts a
 * notification, and that tapping it opens the launcher set in PushInit.
 */
package com.ixtevik.commons.push

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A launcher that only finishes, so the tap resolves to a known class without opening a real
 * splash.
 */
class PushLauncher : BaseCloudMessagingActivity() {
    override fun openSplashScreen() = finish()
}

@RunWith(RobolectricTestRunner::class)
class CommonsCloudMessagingTest {

    @get:Rule
    val host = AppHost()

    @Test
    fun aPushWithNeitherKeyOpensTheLauncherWhenTapped() {
        PushInit.launcherActivity = PushLauncher::class.java
        val message = Bundle().apply {
            putString("outro", "valor")
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Novidade")
        }
        // Robolectric builds and creates the service, and the test hands it the message directly
        // instead of going through Firebase.
        Robolectric.buildService(CloudMessaging::class.java).create().get().onMessageReceived(RemoteMessage(message))

        val manager = host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Reads the notification with id 0; its PendingIntent's saved intent names the activity a
        // tap would open.
        val tap = shadowOf(shadowOf(manager).getNotification(0).contentIntent).savedIntent
        assertEquals(PushLauncher::class.java.name, tap.component?.className)
    }
}
