/*
 * Wraps PropertyValuesHolder.ofFloat for a view's alpha and translation properties. Each vararg is
 * the value sequence to animate through, so alpha(0f, 1f) fades a view in.
 */
package com.ixtevik.libfinances.utils

import android.animation.PropertyValuesHolder
import android.view.View

/**
 * Property animations of a view, to combine in one ObjectAnimator.ofPropertyValuesHolder.
 */
object AnimatorUtils {

    fun alpha(vararg values: Float): PropertyValuesHolder =
        PropertyValuesHolder.ofFloat(View.ALPHA, *values)

    fun translationX(vararg values: Float): PropertyValuesHolder =
        PropertyValuesHolder.ofFloat(View.TRANSLATION_X, *values)

    fun translationY(vararg values: Float): PropertyValuesHolder =
        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, *values)
}
