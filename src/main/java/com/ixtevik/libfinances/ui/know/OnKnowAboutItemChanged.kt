/*
 * Callback through which a row reports an expand request to its fragment.
 */
package com.ixtevik.libfinances.ui.know

import android.view.View
import com.ixtevik.libfinances.data.models.FinancesKnowAboutItem

interface OnKnowAboutItemChanged {
    fun onItemExpand(item: FinancesKnowAboutItem, position: Int, itemView: View)
}
