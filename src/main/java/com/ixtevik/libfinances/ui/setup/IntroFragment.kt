/*
 * Shows an onboarding slider whose pages come from a host listener, plus register, anonymous and
 * login buttons that forward to that same listener. The listener is resolved in onAttach,
 * preferring a parent fragment over the hosting context. It is then read again in onViewCreated to
 * build the pager adapter, which turns each SliderArg into a BaseIntroFragment page. The view
 * binding exists only between onCreateView and onDestroyView. A bottom sheet can offer sign-up, or
 * show a loading overlay and enter anonymously after a delay.
 */
package com.ixtevik.libfinances.ui.setup

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.ixtevik.commons.ixtevik_ktx.exts.showView
import com.ixtevik.libfinances.R
import com.ixtevik.libfinances.databinding.FragmentIntroBinding
import kotlin.math.abs

class IntroFragment : Fragment() {

    private var _binding: FragmentIntroBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so only
     * view-lifecycle code may use it.
     */
    private val binding: FragmentIntroBinding get() = _binding!!

    private var callback: OnIntroFragmentListener? = null

    /**
     * Content for one slider page, handed unchanged to BaseIntroFragment.newInstance.
     */
    data class SliderArg(val title: String, val message: String, val drawableRes: Int)

    // region Lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        /**
         * A parent fragment that implements the listener wins over the context; if neither
         * implements it, attaching fails with a RuntimeException.
         */
        callback = (parentFragment as? OnIntroFragmentListener) ?: (context as? OnIntroFragmentListener)
                ?: throw RuntimeException("$context must implement OnMainFragmentListener")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment manager attaches the root itself, so it is not attached to container here.
        _binding = FragmentIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get slider args from host
        val sliderArgs = callback?.sendListOfSliderArgs() ?: listOf()

        // Create adapter for pageviewer
        val adapter = SliderPageAdapter(childFragmentManager, sliderArgs)

        // A null callback yields an empty list, so the pager then has zero pages.
        binding.apply {
            // Individualize pageviewer params
            introViewPager.apply {
                // False keeps the normal child drawing order, so pages are not drawn in reverse.
                setPageTransformer(false, DepthPageTransformer())
                this.adapter = adapter
            }
            // Add indicator to pageviewer
            introIndicator.setViewPager(introViewPager)

            // Setup buttons
            introRegister.setOnClickListener { callback?.register() }
            // Enters anonymously straight away, without the bottom sheet or loading delay.
            introAnonnymous.setOnClickListener { callback?.enterAnonymous() }
            introLogin.setOnClickListener { callback?.login() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

    // endregion

    // region Anonymous Sign-in Sheet

    private fun openAnonymousBottomSheet() {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        val bottomSheetView = LayoutInflater.from(requireContext()).inflate(
            R.layout.layout_finances_bottom_sheet,
            requireActivity().findViewById(R.id.bottomSheetContainer)
        )
        bottomSheetView.findViewById<MaterialButton>(R.id.bottomSheetButton).apply {
            setOnClickListener {
                bottomSheetDialog.dismiss()
                callback?.register()
            }
            text = getString(R.string.finances_sign_up)
        }
        bottomSheetView.findViewById<MaterialButton>(R.id.bottomSheetCancelText).apply {
            setOnClickListener {
                // The host is told 1000 ms after the loading overlay appears; the main looper
                // makes enterAnonymous run on the UI thread.
                val delayToEnterAnonymously = 1000L
                val handler = Handler(Looper.getMainLooper())

                // Dismiss bottomsheet, show loading
                bottomSheetDialog.dismiss()
                binding.layoutLoading.showView()
                binding.introProgressBar.showView()

                // After a short load time, enter anon
                handler.postDelayed({ callback?.enterAnonymous() }, delayToEnterAnonymously)
            }
            text = getString(R.string.keep_signed_out)
        }
        bottomSheetView.findViewById<AppCompatTextView>(R.id.bottomSheetHeadText).apply {
            text = getString(R.string.sign_up_suggestion_headline)
        }
        bottomSheetView.findViewById<AppCompatTextView>(R.id.bottomSheetText).apply {
            text = getString(R.string.sign_up_suggestion_description)
        }
        bottomSheetView.findViewById<FlexboxLayout>(R.id.bottomSheetFlexboxLayout).apply {
            visibility = View.VISIBLE
        }
        bottomSheetDialog.setContentView(bottomSheetView)
        // The host receives the fully configured view before the dialog is shown, so its changes
        // appear on first display.
        callback?.onBottomSheetShown(bottomSheetView)
        bottomSheetDialog.show()
    }

    // endregion

    // region adapter

    private inner class SliderPageAdapter(
        fragmentManager: FragmentManager,
        val sliderArgs: List<SliderArg>
    ) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Position indexes sliderArgs directly. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only
         * the visible page reaches the resumed state.
         */
        override fun getItem(position: Int): Fragment {
            val arg = sliderArgs[position]
            return BaseIntroFragment.newInstance(
                arg.title,
                arg.message,
                arg.drawableRes
            )
        }

        override fun getCount(): Int {
            return sliderArgs.size
        }
    }

    // endregion

    // region Effects

    // "DepthPageTransformer" interface; transform the viewpager page associated with the provided position
    private class DepthPageTransformer : ViewPager.PageTransformer {
        override fun transformPage(view: View, position: Float) {
            // Position is 0 for the centred page, -1 one page to the left and 1 one page to the
            // right.
            val pageWidth = view.width

            when {
                // Pages further than one width to the left are hidden.
                position < -1 -> {
                    view.alpha = 0f
                }
                position <= 0 -> {
                    // Use the default slide transition when moving to the left page
                    view.alpha = 1f
                    // Resets values that the right-hand branch may have changed, because page
                    // views are reused as their position changes.
                    view.translationX = 0f
                    view.scaleX = 1f
                    view.scaleY = 1f
                }
                // At position 0.5 the page has alpha 0.5 and translationX of minus half its width,
                // which holds it in place. Its scale is 0.75 + 0.5 × 0.25 = 0.875. At position 1
                // it is invisible at scale 0.75.
                position <= 1 -> {
                    // Fade page out
                    view.alpha = 1 - position

                    // Counteract default slide transition
                    view.translationX = pageWidth * -position

                    // Shrink the page down between 0.75 and 1
                    val scaleFactor = 0.75f +
                            (1 - abs(position)) * 0.25f
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                }
                else -> {
                    // Pages further than one width to the right are hidden.
                    view.alpha = 0f
                }
            }
        }
    }

    // endregion

    interface OnIntroFragmentListener {

        fun register()
        fun enterAnonymous()
        fun login()
        fun onBottomSheetShown(bottomSheetView: View)
        /**
         * Read once in each onViewCreated to build the pager's pages.
         */
        fun sendListOfSliderArgs(): List<SliderArg>
    }

}
