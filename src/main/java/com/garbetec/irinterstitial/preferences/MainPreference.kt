package com.garbetec.irinterstitial.preferences

import android.content.Context
import android.content.SharedPreferences
import com.garbetec.irinterstitial.init.ConfigUtil
import java.util.concurrent.TimeUnit

/**
 * The user's premium state. Premium holds while the product is bought, a subscription is active,
 * or the premium days granted by a rewarded video have not run out.
 */
object MainPreference {
    private const val PREMIUM = "premium"
    private const val PREMIUM_SUB = "premium_sub"
    private const val PREMIUM_UNTIL = "premium_until"
    private const val WAS_REWARDED = "was_rewarded"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("${ConfigUtil.APP_PREFIX}irinterstitial_preferences", Context.MODE_PRIVATE)

    fun isPremium(context: Context): Boolean {
        val prefs = prefs(context)
        return prefs.getBoolean(PREMIUM, false) || prefs.getBoolean(PREMIUM_SUB, false) ||
            prefs.getLong(PREMIUM_UNTIL, 0L) > System.currentTimeMillis()
    }

    fun setPremium(context: Context) = prefs(context).edit().putBoolean(PREMIUM, true).apply()

    fun removePremium(context: Context) = prefs(context).edit().remove(PREMIUM).apply()

    fun setPremiumSub(context: Context) = prefs(context).edit().putBoolean(PREMIUM_SUB, true).apply()

    fun removePremiumSub(context: Context) = prefs(context).edit().remove(PREMIUM_SUB).apply()

    fun setWasRewarded(context: Context, wasRewarded: Boolean) =
        prefs(context).edit().putBoolean(WAS_REWARDED, wasRewarded).apply()

    /**
     * Premium for the given number of days from now.
     */
    fun setDaysPremium(context: Context, days: Int) = prefs(context).edit()
        .putLong(PREMIUM_UNTIL, System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days.toLong()))
        .apply()
}
