/*
 * Screen that explains ad removal, fills its texts with the app name taken from the theme and
 * offers a button that opens an external link. A listener taken from the parent fragment or else
 * the host is required. It is resolved in onCreate, before any view exists, is told when the
 * button is tapped, and receives the binding at the end of onViewCreated.
 */
package com.ixtevik.libfinances.ui.removeads

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixtevik.commons.ixtevik_ktx.exts.launchUrl
import com.ixtevik.libfinances.R
import com.ixtevik.libfinances.databinding.FragmentRemoveAdsBinding
import com.ixtevik.libfinances.helpers.Links

class FinancesRemoveAdsFragment : Fragment() {

    private var _binding: FragmentRemoveAdsBinding? = null
    /**
     * Throws IllegalStateException when read before onCreateView has set the binding.
     */
    private val binding get() = checkNotNull(_binding)

    interface OnRemoveAdsListener {
        fun onFragmentViewCreated(binding: FragmentRemoveAdsBinding)
        fun onInstallMobillsClicked()
    }

    private var callback: OnRemoveAdsListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A parent fragment implementing the listener wins over the host context; if neither does,
        // creation fails with an exception.
        callback = parentFragment as? OnRemoveAdsListener
            ?: context as? OnRemoveAdsListener
            ?: throw RuntimeException("$context must implement OnRemoveAdsListener")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRemoveAdsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.financesRemoveAdsToolbar.setNavigationOnClickListener { requireActivity().finish() }

        val typedValue = TypedValue()
        val styledAttributes = requireActivity().obtainStyledAttributes(
            typedValue.data,
            intArrayOf(R.attr.financesAppName)
        )
        // A theme without financesAppName yields null here, which becomes an empty string so the
        // formats below still get an argument.
        val financesAppName = styledAttributes.getString(0).orEmpty()
        styledAttributes.recycle()

        binding.cardPremiumAdsTextView.text = getString(
            R.string.finances_premium_description_format,
            financesAppName
        )

        binding.financesRemoveAdsDescription.text = getString(
            R.string.finances_remove_ads_description_format,
            financesAppName
        )

        binding.cardInstallAdsTextView.text = getString(
            R.string.finances_install_mobills_ads_format,
            financesAppName
        )

        binding.financesRemoveAdsMobillsButton.setOnClickListener {
            requireContext().launchUrl(Links.mobillsLink)
            callback?.onInstallMobillsClicked()
        }

        // Called after all texts are set, so the listener sees a filled-in layout and may override
        // any of it.
        callback?.onFragmentViewCreated(binding)
    }

}
