/*
 * Shows a bottom sheet dialog whose title and description come from one of three string pairs,
 * chosen by an integer passed in through the fragment arguments. newInstance stores that integer,
 * onCreateView reads it into typeOfBottomSheet and inflates the layout, and onViewCreated then
 * fills the texts and wires the two buttons, so the field is set before setupBottomSheet runs.
 * Both buttons close the sheet, and one first opens Links.mobillsLink from the host activity.
 */
package com.callelor.reginaldo.juroscompostos.presentation.indication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.callelor.reginaldo.juroscompostos.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.ixtevik.commons.ixtevik_ktx.exts.launchUrl
import com.ixtevik.libfinances.helpers.Links

class MobillsBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Holds FIRST_BOTTOM_SHEET only until onCreateView overwrites it with the value from the
     * arguments.
     */
    private var typeOfBottomSheet: Int = FIRST_BOTTOM_SHEET

    companion object {

        const val ARG_BOTTOM_SHEET_TYPE = "bottomSheetType"
        const val FIRST_BOTTOM_SHEET = 2
        const val SECOND_BOTTOM_SHEET = 5
        const val THIRD_BOTTOM_SHEET = 8

        fun newInstance(bottomSheetType: Int): MobillsBottomSheetFragment {
            val fragment = MobillsBottomSheetFragment()
            val args = Bundle()
            // The Int is boxed and stored as a serializable value, and onCreateView reads it back
            // with getInt, which returns the same number, for example 5 for SECOND_BOTTOM_SHEET.
            args.putSerializable(ARG_BOTTOM_SHEET_TYPE, bottomSheetType)
            fragment.arguments = args
            return fragment
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        typeOfBottomSheet = arguments?.getInt(ARG_BOTTOM_SHEET_TYPE) as Int
        return inflater.inflate(R.layout.bottom_sheet_recommendation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet()
    }

    private fun setupBottomSheet() {
        // There is no else branch, so a type other than 2, 5 or 8 leaves the title and description
        // as the layout defines them, while the buttons below are still wired.
        when (typeOfBottomSheet) {
            FIRST_BOTTOM_SHEET -> {
                requireView().findViewById<AppCompatTextView>(R.id.bottomSheetMobillsTitle)
                    .apply {
                        text = getString(R.string.bottom_sheet_mobills_title1)
                    }
                requireView().findViewById<AppCompatTextView>(R.id.bottomSheetMobillsDesc)
                    .apply {
                        text = getString(R.string.bottom_sheet_mobills_desc1)
                    }
            }

            SECOND_BOTTOM_SHEET -> {
                requireView().findViewById<AppCompatTextView>(R.id.bottomSheetMobillsTitle)
                    .apply {
                        text = getString(R.string.bottom_sheet_mobills_title2)
                    }
                requireView().findViewById<AppCompatTextView>(R.id.bottomSheetMobillsDesc)
                    .apply {
                        text = getString(R.string.bottom_sheet_mobills_desc2)
                    }
            }

            THIRD_BOTTOM_SHEET -> {
                requireView().findViewById<AppCompatTextView>(R.id.bottomSheetMobillsTitle)
                    .apply {
                        text = getString(R.string.bottom_sheet_mobills_title3)
                    }
                requireView().findViewById<AppCompatTextView>(R.id.bottomSheetMobillsDesc)
                    .apply {
                        text = getString(R.string.bottom_sheet_mobills_desc3)
                    }
            }
        }

        // The link is launched before dismiss so that the activity is requested while the fragment
        // is still attached.
        requireView().findViewById<MaterialButton>(R.id.bottomSheetMobillsButtonMobills)
            .setOnClickListener {
                requireActivity().launchUrl(Links.mobillsLink)
                dismiss()
            }

        requireView().findViewById<AppCompatTextView>(R.id.bottomSheetButtonNotNow)
            .setOnClickListener {
                dismiss()
            }
    }

    /**
     * Supplies the style that the dialog is built with, giving the sheet its app-specific look.
     */
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }
}
