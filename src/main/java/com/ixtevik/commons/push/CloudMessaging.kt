/*
 * Turns each received Firebase Cloud Messaging message into one notification whose tap opens
 * PushInit.launcherActivity. The data map picks the route: a "link" or "app" entry is copied into
 * an extra with the same name, and any other payload gets a plain intent. Title and body come only
 * from the message's notification block, so a data-only message has neither. Every route creates
 * the "GENERAL" channel on API 26 and later, then calls the shared showNotification.
 */
package com.ixtevik.commons.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class CloudMessaging : FirebaseMessagingService() {
    private val tag = "FirebaseMessaging"
    private val channelId = "GENERAL"

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val payload = remoteMessage.data

        return handleOnlyDataPayload(payload, remoteMessage.notification?.title, remoteMessage.notification?.body)
    }

    private fun handleOnlyDataPayload(payload: Map<String, String>, title: String?, body: String?) {

        when {
            // "link" is checked before "app", so a payload that carries both follows the noticia
            // route.
            payload.containsKey(NOTICIA_KEY) -> openNoticia(payload[NOTICIA_KEY], title, body)
            payload.containsKey(INDICACAO_LINK_KEY) -> openIndicacaoLink(payload[INDICACAO_LINK_KEY], title, body)
            else -> openNormalNotification(title, body)
        }
    }

    /**
     * Creating a channel that already exists only updates its name and description, so calling
     * this before every notification does not add duplicate channels.
     */
    private fun createNotificationChannel() {

        val name = "Geral"
        val descriptionText = "Notificações gerais do app"
        val importance = NotificationManager.IMPORTANCE_DEFAULT

        val mChannel = NotificationChannel(channelId, name, importance)

        mChannel.description = descriptionText

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(mChannel)
    }

    private fun openNoticia(link: String?, title: String?, body: String?) {

        val intentNoticia = Intent(this, PushInit.launcherActivity).apply {

            putExtra(NOTICIA_KEY, link)
        }

        // Extras are ignored when PendingIntents are matched. With request code 0 and
        // FLAG_UPDATE_CURRENT, an existing matching PendingIntent for the launcher activity gets
        // this link as its extra.
        val pendingIntent = PendingIntent.getActivity(this, 0, intentNoticia, PendingIntent.FLAG_UPDATE_CURRENT or immutableFlag())

        // Notification channels exist only from API 26 (O).
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createNotificationChannel()
        }

        showNotification(title, body, pendingIntent)
    }

    private fun showNotification(title: String?, body: String?, pendingIntent: PendingIntent) {


        val defaultSoundUri: Uri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)


        val notificationBuilder = NotificationCompat.Builder(this, channelId).apply {
            setContentTitle(title)
            setContentText(body)
            setAutoCancel(true)
            setSound(defaultSoundUri)
            setContentIntent(pendingIntent)
            setStyle(NotificationCompat.BigTextStyle().bigText(body))

            // The small icon comes only from PushInit.notificationIcon, and no icon is set here
            // when it is null.
            PushInit.notificationIcon?.let { setSmallIcon(it) }
        }


        val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The fixed id 0 means each new notification replaces the previous one in the tray.
        notificationManager.notify(0, notificationBuilder.build())
    }

    private fun openIndicacaoLink(link: String?, title: String?, body: String?) {

        val intentIndicacao = Intent(this, PushInit.launcherActivity).apply {

            putExtra(INDICACAO_LINK_KEY, link)
        }


        val pendingIntent = PendingIntent.getActivity(this, 0, intentIndicacao, PendingIntent.FLAG_UPDATE_CURRENT or immutableFlag())

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createNotificationChannel()
        }

        showNotification(title, body, pendingIntent)
    }

    private fun openNormalNotification(title: String?, body: String?) {

        val intent = Intent(this, PushInit.launcherActivity).apply {

            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or immutableFlag())

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createNotificationChannel()
        }

        showNotification(title, body, pendingIntent)
    }

    private fun immutableFlag(): Int {
        // FLAG_IMMUTABLE is used from API 23 (M). Returning 0 below that leaves the OR-ed flags
        // unchanged.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            0
        }
    }

    companion object {
        /**
         * These values match the extra names that BaseCloudMessagingActivity reads, "link" and
         * "app".
         */
        const val NOTICIA_KEY = "link"
        const val INDICACAO_LINK_KEY = "app"
    }
}
