/*
 * Holds one security row and fills its image and text from a SecurityItem.
 */
package com.ixtevik.commons.ui.security.vh

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.ixtevik.commons.ui.R
import com.ixtevik.commons.ui.security.model.SecurityItem

class SecurityItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Both child views are looked up again on every bind rather than kept in fields.
     */
    fun bindView(item: SecurityItem) {
        itemView.findViewById<AppCompatImageView>(R.id.ivImg).setImageResource(item.icon)
        itemView.findViewById<AppCompatTextView>(R.id.tvTitle).text = item.text
    }

}
