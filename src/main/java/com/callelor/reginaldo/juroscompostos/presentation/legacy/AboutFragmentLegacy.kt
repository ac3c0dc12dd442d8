/*
 * Shows the about screen and wires its actions. onCreateView inflates the layout, sets the
 * activity title and gives each of two buttons a click handler that opens a URL taken from a
 * string resource. onViewCreated then passes the native ad view and its card container to
 * IRBanner.loadNativeAd. The layout inflated here is the same one getLayoutResource reports to
 * LegacyBaseFragment.
 */
package com.callelor.reginaldo.juroscompostos.presentation.legacy

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import com.callelor.reginaldo.juroscompostos.R
import com.google.android.gms.ads.nativead.NativeAdView
import com.garbetec.irinterstitial.init.IRBanner

class AboutFragmentLegacy : LegacyBaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opts this fragment into options menu callbacks from its host activity.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val rootView: View = inflater.inflate(R.layout.fragment_about, container, false)

        // Set activity title
        activity?.setTitle(getString(R.string.sobre))

        // get and configure Know more button
        val knowMoreButton = rootView.findViewById<AppCompatButton>(R.id.knowMore)
        knowMoreButton.setOnClickListener {
            val url = getString(R.string.mobills_calculator)
            openUrl(url)
        }

        // get and configure Mobills button
        val mobillsButton = rootView.findViewById<AppCompatButton>(R.id.mobills_button)
        mobillsButton.setOnClickListener {
            val url = getString(R.string.mobills_app_url)
            openUrl(url)
        }

        return rootView
    }

    /**
     * Builds an implicit ACTION_VIEW intent from the parsed URI, so the system chooses which app
     * opens the link instead of this fragment naming one.
     */
    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_about
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView() returns the view built by onCreateView, which has already run by this
        // point, so both ids must exist in fragment_about.
        val adViewNative: NativeAdView = requireView().findViewById(R.id.adViewNative)
        val content = requireView().findViewById<CardView>(R.id.contentAd)
        IRBanner.loadNativeAd(adViewNative, true, content)
    }
}
