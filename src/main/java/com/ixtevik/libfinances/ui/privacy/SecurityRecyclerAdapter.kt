/*
 * Binds a list of SecurityItem values, one per row, to SecurityItemViewHolder rows inflated from
 * layout_security_item.
 */
package com.ixtevik.libfinances.ui.privacy

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtevik.commons.ui.security.model.SecurityItem
import com.ixtevik.commons.ui.security.vh.SecurityItemViewHolder
import com.ixtevik.libfinances.R

class SecurityRecyclerAdapter(private val context: Context?, private val data: List<SecurityItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * There is only one view type, so viewType is ignored.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.layout_security_item, viewGroup, false)
        return SecurityItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        // The item is read before the type check; with the single holder type built above, the
        // check always passes and every row gets bound.
        val item = data[index]
        if (holder is SecurityItemViewHolder) {
            holder.bindView(item)
        }
    }

    override fun getItemCount(): Int {
        // An empty list shows no rows.
        return data.size
    }

}
