package com.ixtevik.commons.ixtevik_ktx.exts

import android.content.res.Resources
import android.view.View
import androidx.fragment.app.Fragment

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.hideView() {
    visibility = View.GONE
}

fun View.setVisible(visible: Boolean) {
    if (visible) showView() else hideView()
}

fun Fragment.showView(view: View) = view.showView()

fun Fragment.hideView(view: View) = view.hideView()

/**
 * Uses the system display density, as ExtensionsKt's Int.px does in the app.
 */
fun Int.dpToPx(): Float = this * Resources.getSystem().displayMetrics.density
