package com.ixtevik.libfinances.utils

import android.graphics.drawable.Drawable
import com.ixtevik.commons.ixtevik_ktx.exts.dpToPx

/**
 * Represents one of the menu options in a radial FAB menu
 *
 */
data class FabOption(
    /**
     * The optional label to display next to the item
     */
    var title: String? = null,
    /**
     * The icon to represent this FabOption
     */
    var icon: Drawable? = null,
    /**
     * The intended background color of a [title]
     */
    var backgroundTint: Int = 0xff888888.toInt(),
    /**
     * The intended text color of a [title]
     */
    var foregroundTint: Int = 0xffffffff.toInt(),
    /**
     * The size of this FabOption
     */
    var size: Float = 54.dpToPx(),
    /**
     * The angle of this [FabOption] relative to the other members of the menu
     */
    var arcAngle: Float = ARC_ANGLE_AUTO
) {
    companion object {
        /**
         * Float.MIN_VALUE is the smallest positive float, not a negative one. It marks the angle
         * as not explicitly set, so that exact value cannot be requested as a real angle.
         */
        const val ARC_ANGLE_AUTO = Float.MIN_VALUE
    }

    class Builder {
        private val _options: MutableList<FabOption> = mutableListOf()
        /**
         * Returns a copy, so later addOption calls do not change a list that was already read.
         */
        val options: List<FabOption> get() = _options.toList()

        /**
         * Adds another option to this radial menu
         * @param option the [FabOption] to add
         * @return a reference to this builder
         */
        fun addOption(option: FabOption): Builder {
            // There is no duplicate check, so the same option can be added more than once.
            _options += option
            return this
        }
    }
}
