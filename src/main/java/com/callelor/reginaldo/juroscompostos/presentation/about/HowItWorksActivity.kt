/*
 * Hosts the library's know-about fragment in a library container activity and acts as its
 * listener. The fragment asks this activity for its list items and reports button clicks back to
 * it. The list holds a single compound-interest-calculator entry. Clicks log an analytics event
 * for two specific titles and then open the item's URL.
 */
package com.callelor.reginaldo.juroscompostos.presentation.about

import android.os.Bundle
import com.callelor.reginaldo.juroscompostos.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.ixtevik.commons.ixtevik_ktx.exts.createVectorDrawable
import com.ixtevik.commons.ixtevik_ktx.exts.launchUrl
import com.ixtevik.libfinances.data.models.FinancesKnowAboutItem
import com.ixtevik.libfinances.databinding.FragmentKnowAboutBinding
import com.ixtevik.libfinances.ui.FinancesContainerActivity
import com.ixtevik.libfinances.ui.know.FinancesKnowAboutFragment

class HowItWorksActivity : FinancesContainerActivity(),
    FinancesKnowAboutFragment.OnKnowAboutListener {

    /**
     * Created on first use, so the Firebase instance is fetched only when a click needs logging.
     */
    private val analytics: FirebaseAnalytics by lazy {
        Firebase.analytics
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFragment(FinancesKnowAboutFragment())
    }

    /**
     * Required by the listener interface; this screen does no extra setup on the fragment's
     * binding.
     */
    override fun onFragmentViewCreated(binding: FragmentKnowAboutBinding) {}

    /**
     * Returns a new list on each call, with one item built from string resources and a vector
     * icon. The `!!` throws if the drawable cannot be created.
     */
    override fun onRecyclerViewAdapterReady(): MutableList<FinancesKnowAboutItem> {
        val calcJuros = getString(R.string.compound_interest_calculator)
        val calcJurosDesc = getString(R.string.compound_interest_calculator_description)

        return mutableListOf(
            FinancesKnowAboutItem(
                calcJuros,
                calcJurosDesc,
                "",
                "",
                createVectorDrawable(R.drawable.ic_saved_calculations_empty)!!
            )
        )
    }

    /**
     * The analytics event is logged only when the title equals one of the two string resources.
     * The item's URL is launched in every case.
     */
    override fun onItemButtonClicked(item: FinancesKnowAboutItem) {
        if (item.title == getString(R.string.check_out_mobills)) {
            analytics.logEvent("SUGGESTION_INSTALL_CLICKED") {
                param("MOBILLS", "MOBILLS_HOW_WORKS")
            }
        } else if (item.title == getString(R.string.check_out_mobills_edu)) {
            analytics.logEvent("SUGGESTION_INSTALL_CLICKED") {
                param("MOBILLSEDU", "MOBILLSEDU_HOW_WORKS")
            }
        }
        launchUrl(item.url)
    }
}
