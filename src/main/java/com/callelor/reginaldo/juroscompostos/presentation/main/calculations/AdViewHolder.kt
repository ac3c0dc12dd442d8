/*
 * Holds the container view of one ad row in a RecyclerView list, looked up once when the holder is
 * created.
 */
package com.callelor.reginaldo.juroscompostos.presentation.main.calculations

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callelor.reginaldo.juroscompostos.R

class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    internal var cardView: ViewGroup = itemView.findViewById(R.id.contentAdList)
}
