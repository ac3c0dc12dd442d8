/*
 * Binds a mutable list of items into expandable cards, one row per item. Each bind fills the
 * title, description, icon and button text, hides the button on the first row, and restores the
 * open or closed state from the item's expanded flag. A tap on the arrow or the fixed header
 * collapses an open card in place. A tap on a closed card is passed to callbackItemChanged with
 * the item, its position and the row view, and never expands the card directly. expand and
 * collapse animate the height of the expandable layout over 125 ms, swap the arrow icon, and write
 * the new state back to the item.
 */
package com.ixtevik.libfinances.ui.know

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.ixtevik.commons.ixtevik_ktx.exts.createVectorDrawable
import com.ixtevik.commons.ixtevik_ktx.exts.hideView
import com.ixtevik.commons.ixtevik_ktx.exts.showView
import com.ixtevik.libfinances.R
import com.ixtevik.libfinances.data.models.FinancesKnowAboutItem

/**
 * The list is held by reference and getItemCount reads its size, so any change to it needs a
 * matching notify call on the adapter.
 */
class FinancesKnowAboutAdapter(val dataSet: MutableList<FinancesKnowAboutItem>,
                               var callbackItemChanged: OnKnowAboutItemChanged) :
    RecyclerView.Adapter<FinancesKnowAboutAdapter.CardViewHolder>() {

    /**
     * Stays null until set from outside; button clicks are ignored while it is null.
     */
    var callback: FinancesKnowAboutFragment.OnKnowAboutListener? = null

    /**
     * Looks up every view once per inflated row, so rebinding a recycled row does no further
     * findViewById calls.
     */
    class CardViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var title: AppCompatTextView = v.findViewById(R.id.cardItemTextView)
        var description: AppCompatTextView = v.findViewById(R.id.cardItemDescription)
        var button: MaterialButton = v.findViewById(R.id.cardItemButton)
        var image: AppCompatImageView = v.findViewById(R.id.cardItemImageView)
        var expandIcon: AppCompatImageView = v.findViewById(R.id.arrowCardImageView)
        var expandableLayout: LinearLayout = v.findViewById(R.id.expandableLayout)
        var fixedLayout: ConstraintLayout = v.findViewById(R.id.fixedLayout)
    }

    /**
     * attachToRoot is false because the RecyclerView adds the row to its parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_know_about, parent, false)
        return CardViewHolder(adapterLayout)
    }

    /**
     * The listeners set below replace those from earlier binds, and each one captures this bind's
     * item and position.
     */
    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val aboutItem = dataSet[position]
        holder.title.text = aboutItem.title
        holder.description.text = aboutItem.description
        holder.image.setImageDrawable(aboutItem.icon)
        holder.button.text = aboutItem.cta

        holder.button.apply {
            visibility = if (position == 0) View.GONE else View.VISIBLE
            setOnClickListener {
                callback?.onItemButtonClicked(aboutItem)
            }
        }

        // Rebinding a closed item still runs collapse, which animates from the last measured
        // height to 0 and then hides the layout.
        if (aboutItem.expanded) expand(aboutItem, holder, true) else collapse(aboutItem, holder, true)

        // Opening is left to callbackItemChanged, which decides whether and how the card expands.
        holder.expandIcon.setOnClickListener {
            if (aboutItem.expanded) {
                collapse(aboutItem, holder, true)
            } else {
                aboutItem.apply {
                    callbackItemChanged.onItemExpand(this, position, holder.itemView)
                }
            }
        }

        holder.fixedLayout.setOnClickListener {
            if (aboutItem.expanded) {
                collapse(aboutItem, holder, true)
            } else {
                aboutItem.apply {
                    callbackItemChanged.onItemExpand(this, position, holder.itemView)
                }
            }
        }
    }

    /**
     * Expand card to show description
     *
     * @param holder [FinancesKnowAboutAdapter.CardViewHolder]
     * @param fast Boolean determines type of icon to show
     */
    private fun expand(aboutItem: FinancesKnowAboutItem, holder: CardViewHolder, fast: Boolean) {

        //Measure height to get the amount to which animate the views, at the row's width. A row
        // made for this bind has no width yet, and is measured unbounded.
        val width = holder.itemView.width
        // A row 1080 px wide measures with EXACTLY 1080, so the text wraps as it will on screen. A
        // width of 0 measures UNSPECIFIED, so the text is laid out unwrapped and the height can
        // come out smaller. The unspecified height spec yields the content's natural height.
        holder.expandableLayout.measure(
            View.MeasureSpec.makeMeasureSpec(width, if (width > 0) View.MeasureSpec.EXACTLY else View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = holder.expandableLayout.measuredHeight

        // Starting at height 0 before the layout is shown keeps it from appearing at full height
        // for one frame before the animation starts.
        holder.expandableLayout.layoutParams.height = 0
        holder.expandableLayout.showView()

        // Expansion animation value
        // Declare a ValueAnimator object
        val valueAnimator = ValueAnimator.ofInt(0, targetHeight)

        // Listen when value changes
        valueAnimator.addUpdateListener { animation ->
            // Update Height
            val value = animation.animatedValue as Int
            holder.expandableLayout.run {
                layoutParams.height = value
                // Assigning the params back makes the view request a new layout; changing height
                // alone would not redraw the row.
                layoutParams = layoutParams
            }
        }
        // When animation ends
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // Going back to wrap content lets the card resize later instead of staying at the
            // measured pixel height.
            override fun onAnimationEnd(animation: Animator) {
                //set wrap content again to expand
                holder.expandableLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
        valueAnimator.duration = 125
        valueAnimator.start()

        val arrowUpVector = holder.image.context.createVectorDrawable(R.drawable.ic_arrow_up_alt)
        if (fast) {
            holder.expandIcon.setImageDrawable(arrowUpVector)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val arrowUpDownAvd = ContextCompat.getDrawable(
                    holder.expandIcon.context,
                    R.drawable.avd_arrow_down_up
                )

                holder.expandIcon.setImageDrawable(arrowUpDownAvd)

                if (arrowUpDownAvd is AnimatedVectorDrawable) arrowUpDownAvd.start()
            } else {
                holder.expandIcon.setImageDrawable(arrowUpVector)
            }
        }

        // The flag is set when the animation starts, not when it ends, so a quick second tap
        // already sees the card as open.
        aboutItem.expanded = true
    }

    /**
     * Collapse card to hide description
     *
     * @param holder [FinancesKnowAboutAdapter.CardViewHolder]
     * @param fast Boolean determines type of icon to show
     */
    private fun collapse(aboutItem: FinancesKnowAboutItem, holder: CardViewHolder, fast: Boolean) {
        // The animation starts from the last measured height, e.g. 240 px runs 240 to 0. A layout
        // that was never measured gives 0 and ends at once.
        val valueAnimator = ValueAnimator.ofInt(holder.expandableLayout.measuredHeight, 0)

        // Listen when value changes
        valueAnimator.addUpdateListener { animation ->
            // Update Height
            val value = animation.animatedValue as Int
            holder.expandableLayout.run {
                layoutParams.height = value
                layoutParams = layoutParams
            }
        }

        // When animation ends
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                // Hiding the layout at the end leaves expand to measure it again from scratch next
                // time.
                holder.expandableLayout.hideView()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }

        })

        valueAnimator.duration = 125
        valueAnimator.start()

        val arrowDownVector = holder.image.context.createVectorDrawable(R.drawable.ic_arrow_down_alt)
        if (fast) {
            holder.expandIcon.setImageDrawable(arrowDownVector)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val arrowDownUpAvd = ContextCompat.getDrawable(
                    holder.expandIcon.context,
                    R.drawable.avd_arrow_up_down
                )

                holder.expandIcon.setImageDrawable(arrowDownUpAvd)

                if (arrowDownUpAvd is AnimatedVectorDrawable) arrowDownUpAvd.start()
            } else {
                holder.expandIcon.setImageDrawable(arrowDownVector)
            }
        }


        // The flag is cleared at once, like in expand, so the next tap or rebind treats the card
        // as closed.
        aboutItem.expanded = false
    }

    override fun getItemCount(): Int = dataSet.size
}
