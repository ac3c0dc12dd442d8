/*
 * Mutable state for one expandable info card. Expanded defaults to false, so cards start
 * collapsed.
 */
package com.ixtevik.libfinances.data.models

import android.graphics.drawable.Drawable

data class FinancesKnowAboutItem(
    var title: String = "",
    var description: String = "",
    var cta: String = "",
    var url: String = "",
    var icon: Drawable? = null,
    var expanded: Boolean = false
)
