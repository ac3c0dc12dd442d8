/*
 * Shows a fixed list of service cards, each with a title, a description and a Glide image. A tap
 * hands the whole service item to the optional listener. Unlike the other adapters, it opens no
 * URL itself.
 */
package com.ixtevik.libfinances.ui.learn.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.ixtevik.libfinances.R
import com.ixtevik.libfinances.data.models.FinancesServiceItem
import com.ixtevik.libfinances.ui.learn.vhs.FinancesServiceViewHolder
import com.ixtevik.libfinances.ui.main.FinancesMainFragment
import androidx.recyclerview.widget.RecyclerView

class FinancesServiceAdapter(
    private val data: List<FinancesServiceItem>,
    private val callback: FinancesMainFragment.OnMainFragmentListener?
) : RecyclerView.Adapter<FinancesServiceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FinancesServiceViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_learn_service, parent, false)
        return FinancesServiceViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: FinancesServiceViewHolder, position: Int) {
        holder.description.text = data[position].description
        holder.title.text = data[position].title
        // Tapping anywhere on the row counts, not just the image.
        holder.itemView.setOnClickListener {
            // The item is looked up again at click time, using the position captured at bind time.
            callback?.onServicesCardClicked(data[position])
        }

        val item = data[position]
        // No centerCrop is requested here, so the image is not cropped the way the other adapters
        // crop theirs.
        Glide.with(holder.image)
            .load(item.imageUrl)
            .into(holder.image)
    }
}
