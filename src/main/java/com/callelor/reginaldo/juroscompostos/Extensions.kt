/*
 * Small extension helpers: date formatting that falls back instead of throwing, drawable tinting
 * through compat color filters, percentage math over any numeric types, email checks and
 * density-based size conversion.
 */
package com.callelor.reginaldo.juroscompostos

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.Patterns
import androidx.annotation.ColorInt
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Any failure, such as an invalid pattern, returns an empty string instead of throwing.
 */
fun Date.format(
    pattern: String = "dd/MM/yyyy"
): String = try {
    SimpleDateFormat(pattern, Locale.getDefault()).format(this)
} catch (e: Throwable) {
    ""
}

fun Long.formatDateMillis(
    pattern: String = "dd/MM/yyyy"
): String = Date(this).format(pattern)

fun Drawable.setTintCompat(
    @ColorInt color: Int,
    blendModeCompat: BlendModeCompat = BlendModeCompat.SRC_ATOP
) = setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, blendModeCompat))

/**
 * Works in doubles, so 25.isWhatPercentOf(200) gives 12.5, and a zero divisor gives infinity or
 * NaN rather than an exception.
 */
fun <N1 : Number, N2 : Number> N1.isWhatPercentOf(other: N2): Double {
    return ((this.toDouble() / other.toDouble()) * 100)
}

/**
 * For example, 10.percentOf(50) gives 5.0.
 */
fun <N1 : Number, N2 : Number> N1.percentOf(other: N2): Double {
    return ((this.toDouble() / 100.0) * other.toDouble())
}

fun String.isValidEmail(): Boolean =
    this.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Divides by screen density and truncates, so with density 2.0, 11 becomes 5.
 */
val Int.dp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
