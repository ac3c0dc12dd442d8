/*
 * Shows a list of SecurityItem rows. Every position inflates the same layout into a
 * SecurityItemViewHolder, and binding hands it the item at that position without a click listener.
 */
package com.ixtevik.commons.ui.security.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixtevik.commons.ui.R
import com.ixtevik.commons.ui.security.model.SecurityItem
import com.ixtevik.commons.ui.security.vh.SecurityItemViewHolder

class SecurityRecyclerAdapter(
    private val context: Context?,
    private val data: List<SecurityItem>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent is passed so the row gets its layout params, and attachToRoot is false
        // because RecyclerView attaches rows itself.
        val layout = LayoutInflater.from(context)
            .inflate(R.layout.common_ui_security_item, viewGroup, false)

        return SecurityItemViewHolder(layout)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        // onCreateViewHolder only returns SecurityItemViewHolder, so this check passes for every
        // row created here.
        if (holder is SecurityItemViewHolder) {
            holder.bindView(item)
        }
    }

    override fun getItemCount(): Int = data.size

}
