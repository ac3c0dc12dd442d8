/*
 * Settings set by the host app, read by CloudMessaging for notification icons and tap targets.
 */
package com.ixtevik.commons.push

object PushInit {
    var launcherActivity: Class<out BaseCloudMessagingActivity>? = null
    var notificationIcon: Int? = null
}
