/*
 * Helpers for showing a short toast and for batching SharedPreferences edits.
 */
package com.callelor.reginaldo.juroscompostos.utils

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast

/**
 * The toast lambda can adjust the Toast before show(); by default it does nothing.
 */
fun Context.toast(
    message: String,
    duration: Int = Toast.LENGTH_SHORT,
    toast: (Toast) -> Unit = { _ -> }
) = Toast
    .makeText(this, message, duration)
    .also { toast(it) }
    .show()

/**
 * Inside, edit() with no arguments resolves to the member method rather than this extension, so
 * there is no recursion.
 */
fun SharedPreferences.edit(operation: SharedPreferences.Editor.() -> Unit) {
    val editor = this.edit()
    operation(editor)
    editor.apply()
}
