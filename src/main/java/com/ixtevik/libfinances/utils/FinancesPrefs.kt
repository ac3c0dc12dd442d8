package com.ixtevik.libfinances.utils

import android.content.Context
import android.content.SharedPreferences

class FinancesPrefs(applicationContext: Context?) {

    companion object {
        internal const val ARTICLES_LAST_FETCH_TIME_MS = "articles_last_fetch_time_ms"
    }

    /**
     * A null context fails here with IllegalArgumentException. Every instance uses the same
     * app-private "libfinances" file.
     */
    val preferences: SharedPreferences = run {
        requireNotNull(applicationContext) { "Context may not be null" }
        applicationContext.getSharedPreferences("libfinances", Context.MODE_PRIVATE)
    }

    /**
     * Runs operations inside a transaction
     */
    fun edit(action: SharedPreferences.Editor.() -> Unit) =
        preferences.edit().apply(action).apply()

    /**
     * Removes every key in that file, including ARTICLES_LAST_FETCH_TIME_MS.
     */
    fun clearAll() = edit { clear() }

    fun remove(key: String) = preferences.edit().remove(key).apply()

    /**
     * Each put is its own apply(). Memory updates at once, while the disk write happens
     * asynchronously.
     */
    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    /**
     * retrieves a string associated with a given preference key
     * @param key the preference key to retrieve
     * @param defaultValue the default value to return if this key is not set
     * @return the string value associated with the [key] parameter if available,
     * or [defaultValue] if not available
     */
    fun getString(key: String?, defaultValue: String?) =
        if (key != null && defaultValue != null) {
            // This is reached only when both key and defaultValue are non-null. If either is null,
            // the result is "" rather than the default.
            preferences.getString(key, defaultValue) ?: defaultValue
        } else ""

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    /**
     * retrieves a boolean associated with a given preference key
     * @param key the preference key to retrieve
     * @param defaultValue the default value to return if this key is not set
     * @return the boolean value associated with the [key] parameter if available,
     * or [defaultValue] if not available
     */
    fun getBoolean(key: String, defaultValue: Boolean) = preferences.getBoolean(key, defaultValue)

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    /**
     * Reading and writing are separate steps, so two concurrent calls can lose an update. For
     * example, stored 3 with step 1 gives 4, and an absent key with default 0 gives 1.
     * Int.MAX_VALUE plus 1 wraps to Int.MIN_VALUE.
     */
    @Suppress("SameParameterValue")
    fun increment(key: String, defaultValue: Int, step: Int = 1) =
        putInt(key, getInt(key, defaultValue) + step)

    /**
     * retrieves a int associated with a given preference key
     * @param key the preference key to retrieve
     * @param defaultValue the default value to return if this key is not set
     * @return the int value associated with the [key] parameter if available,
     * or [defaultValue] if not available
     */
    fun getInt(key: String, defaultValue: Int) = preferences.getInt(key, defaultValue)

    fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    /**
     * retrieves a long associated with a given preference key
     * @param key the preference key to retrieve
     * @param defaultValue the default value to return if this key is not set
     * @return the long value associated with the [key] parameter if available,
     * or [defaultValue] if not available
     */
    fun getLong(key: String, defaultValue: Long) = preferences.getLong(key, defaultValue)
}
