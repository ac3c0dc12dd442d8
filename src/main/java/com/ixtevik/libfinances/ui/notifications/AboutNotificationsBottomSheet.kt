/*
 * Presents a bottom sheet asking the user to act on notifications: one button opens the
 * notifications explanation screen, the other just closes the sheet. Each reports the choice to
 * the attached context when it implements the nested listener interface. One helper builds the
 * rounded, colored background, applied after the view is created and again whenever the sheet
 * expands.
 */
package com.ixtevik.libfinances.ui.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.ixtevik.libfinances.R
import com.ixtevik.libfinances.databinding.FragmentAboutNotificationsBottomSheetBinding

class AboutNotificationsBottomSheet : BottomSheetDialogFragment() {
    private var _binding: FragmentAboutNotificationsBottomSheetBinding? = null
    private val binding get() = _binding!!
    /**
     * Set in onAttach only when the attached context implements the listener interface; otherwise
     * it stays null and the button handlers skip notification through safe calls.
     */
    private var callback: AboutNotificationsBottomSheetListeners? = null

    interface AboutNotificationsBottomSheetListeners {
        /**
         * [AboutNotificationsBottomSheet] interface.
         *  Provide callback to listening component about
         *  [AboutNotificationsActivity] solve problem button clicked
         */
        fun onSolveProblemClicked()

        /**
         * [AboutNotificationsBottomSheet] interface.
         *  Provide callback to listening component about
         *  [AboutNotificationsActivity] not now button clicked
         */
        fun onNotNowClicked()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AboutNotificationsBottomSheetListeners) {
            callback = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with the fragment's own inflater and no parent; the returned root becomes the
        // sheet's content.
        _binding =
            FragmentAboutNotificationsBottomSheetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        (dialog as BottomSheetDialog).behavior.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            try {
                                // Reapplies the rounded background whenever the sheet reaches full
                                // expansion; the helper can return null, which clears the
                                // background, and any thrown error is swallowed so the sheet stays
                                // as it was.
                                ViewCompat.setBackground(bottomSheet, createMaterialShapeDrawable())
                            } catch (_: Throwable) {
                            }
                        }

                        else -> {
                            // Do nothing
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Do nothing
                }
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // Set material shape background
        binding.root.let { bs ->
            try {
                // Sets the initial background as soon as the view exists, before any state change;
                // a failure here does not stop the buttons from being wired.
                ViewCompat.setBackground(bs, createMaterialShapeDrawable())
            } catch (_: Throwable) {
            }
        }
        // Set on click listener on Solve Problem Button
        binding.solveProblem.setOnClickListener {
            // Notifies the host, opens the explanation screen while the context is still
            // available, then dismisses the sheet.
            callback?.onSolveProblemClicked()
            startActivity(Intent(this@AboutNotificationsBottomSheet.requireContext(), AboutNotificationsActivity::class.java))
            this@AboutNotificationsBottomSheet.dismiss()
        }

        binding.notNow.setOnClickListener {
            // Only notifies and closes; unlike the other button, no screen is opened.
            callback?.onNotNowClicked()
            this@AboutNotificationsBottomSheet.dismiss()
        }
    }

    /**
     * Builds a shape from the bottom sheet overlay style, passing 0 as the base appearance id,
     * then fills and tints it with the background color list; any failure, including
     * requireContext throwing on a detached fragment, yields null.
     */
    private fun createMaterialShapeDrawable(): MaterialShapeDrawable? =
        try {
            val shapeAppearanceModel =
                ShapeAppearanceModel.builder(
                    this@AboutNotificationsBottomSheet.requireContext(),
                    0,
                    R.style.BottomSheetShapeAppearanceOverlay,
                ).build()
            val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
            val color =
                ContextCompat.getColorStateList(
                    this@AboutNotificationsBottomSheet.requireContext(),
                    R.color.colorBackground,
                )
            // Initialize elevation overlay of context.
            shapeDrawable.initializeElevationOverlay(context)
            // Set fill color
            shapeDrawable.fillColor = color
            shapeDrawable.tintList = color
            shapeDrawable
        } catch (_: Throwable) {
            null
        }
}
