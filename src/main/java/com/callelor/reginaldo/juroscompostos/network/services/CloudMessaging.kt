/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a system notification that
 * opens IntroActivity. onMessageReceived passes the data map, plus the title and body of any
 * notification part, to handleOnlyDataPayload. That method picks a branch by the first matching
 * data key. Each branch builds a PendingIntent to IntroActivity, ensures the notification channel
 * exists on API 26+, and hands off to showNotification. Every notification uses notify id 0 and
 * PendingIntent request code 0, so a newer notification replaces the one already shown.
 */
package com.callelor.reginaldo.juroscompostos.network.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.presentation.init.IntroActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class CloudMessaging : FirebaseMessagingService() {

    private val tag = "FirebaseMessaging"
    /**
     * Shared by the channel created in createNotificationChannel and the builder in
     * showNotification; both must use the same id or, on API 26+, the notification has no valid
     * channel.
     */
    private val channelId = "GENERAL"

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        val notification = remoteMessage.notification

        // The notification part is null for data-only messages, so title and body can both be null
        // here and are posted as such.
        handleOnlyDataPayload(data, notification?.title, notification?.body)
    }

    private fun handleOnlyDataPayload(
        data: Map<String, String>,
        title: String?,
        body: String?
    ) {
        Log.d(tag, "handleOnlyDataPayload $data")

        // Keys are checked in this order and only the first match counts, so a payload with both
        // "link" and "app" takes the "link" branch.
        when {
            // containsKey guarantees that the lookup is non-null, because the map's values are
            // non-nullable Strings.
            data.containsKey("link") -> openLink(data["link"]!!, title, body)

            data.containsKey("app") -> openAppLink(data["app"]!!, title, body)

            // Both spellings of the external key go through openAppLink, so IntroActivity receives
            // their value under the "app" extra.
            data.containsKey("externalLink") -> openAppLink(data["externalLink"]!!, title, body)

            data.containsKey("external_link") -> openAppLink(data["external_link"]!!, title, body)

            else -> openNormalNotification(title, body)
        }
    }

    /**
     * Called before every post. Registering a channel id that already exists does not change its
     * importance, so repeated calls are harmless.
     */
    private fun createNotificationChannel() {
        val name = "Geral"
        val description = "Notificações gerais do app"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(channelId, name, importance)
        channel.description = description
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    private fun openLink(
        link: String,
        title: String?,
        body: String?
    ) {
        val intent = Intent(this, IntroActivity::class.java)
        intent.putExtra("link", link)
        // With request code 0 and FLAG_UPDATE_CURRENT, a matching pending intent to IntroActivity
        // gets its extras replaced by this one's link.
        val pendingIntent = PendingIntent.getActivity(
            this, 0,
            intent, PendingIntent.FLAG_UPDATE_CURRENT
        )

        // NotificationChannel exists only from API 26, so older devices skip channel creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }
        showNotification(title, body, pendingIntent)
    }

    private fun openAppLink(
        link: String,
        title: String?,
        body: String?
    ) {
        val intent = Intent(this, IntroActivity::class.java)
        intent.putExtra("app", link)
        val pendingIntent = PendingIntent.getActivity(
            this, 0,
            intent, PendingIntent.FLAG_UPDATE_CURRENT
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }
        showNotification(title, body, pendingIntent)
    }

    private fun showNotification(
        title: String?,
        body: String?,
        pendingIntent: PendingIntent,
    ) {
        // On API 26+ the channel's settings decide sound, so this call takes effect only on older
        // versions.
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The fixed id 0 means each call replaces the notification currently shown instead of
        // adding another.
        notificationManager.notify(0, notificationBuilder.build())
    }

    private fun openNormalNotification(
        title: String?,
        body: String?
    ) {
        val intent = Intent(this, IntroActivity::class.java)
        // If IntroActivity is already in the task, the activities above it are cleared instead of
        // stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        val pendingIntent = PendingIntent.getActivity(
            this, 0,
            intent, PendingIntent.FLAG_ONE_SHOT
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }

        showNotification(title, body, pendingIntent)
    }
}
