/*
 * Shows the finance details screen for the partner named by the launching intent's "partnerId"
 * extra and reports two Firebase Analytics events for it: one when the details fragment reports
 * its view is created, one when its action button is clicked. Both handlers map the same nine
 * partner ids to the same short labels, sent under different event names and parameter keys. An id
 * outside those nine logs nothing.
 */
package com.callelor.reginaldo.juroscompostos.presentation.legacy

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.ixtevik.libfinances.databinding.FragmentFinancesDetailsBinding
import com.ixtevik.libfinances.ui.FinancesContainerActivity
import com.ixtevik.libfinances.ui.details.FinancesDetailsFragment

class DetailsActivity : FinancesContainerActivity(), FinancesDetailsFragment.OnFragmentDetailsListener {

    /**
     * Resolved lazily, so the analytics instance is first fetched when one of the two logging
     * callbacks runs.
     */
    private val analytics: FirebaseAnalytics by lazy {
        Firebase.analytics
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without the "partnerId" extra, no details fragment is created or placed, and the
        // view-created logging below has no id to match either.
        val partnerId = intent.getStringExtra("partnerId")
        partnerId?.let {
            replaceFragment(FinancesDetailsFragment.newInstance(it))
        }
    }

    /**
     * Called through the fragment's listener interface, so the id comes from the fragment rather
     * than the intent. The event is "SERVICES_DETAIL_CLICKED" with key "PARTNERS_CTA"; for
     * example, "toro" logs PARTNERS_CTA = TORO_INVES. Because the when has no else branch, any id
     * not listed is ignored silently.
     */
    override fun onActionButtonClicked(partnerId: String) {
        when (partnerId) {
            "iqclick" -> {
                analytics.logEvent("SERVICES_DETAIL_CLICKED"){
                    param("PARTNERS_CTA", "IQ_CARD_ONE")
                }
            }
            "iqazul" -> {
                analytics.logEvent("SERVICES_DETAIL_CLICKED"){
                    param("PARTNERS_CTA", "IQ_CARD_TWO")
                }
            }
            "bompracredito" -> {
                analytics.logEvent("SERVICES_DETAIL_CLICKED"){
                    param("PARTNERS_CTA", "BPC_LOAN")
                }
            }
            "meliuzcashback" -> {
                analytics.logEvent("SERVICES_DETAIL_CLICKED"){
                    param("PARTNERS_CTA", "MELIUZ_CASH")
                }
            }
            "meliuzcartao" -> {
                analytics.logEvent("SERVICES_DETAIL_CLICKED"){
                    param("PARTNERS_CTA", "MELIUZ_CARD")
                }
            }
            "acordocerto" -> {
                analytics.logEvent("SERVICES_DETAIL_CLICKED"){
                    param("PARTNERS_CTA", "AC_DEBTS")
                }
            }
            "toro" -> {
                analytics.logEvent("SERVICES_DETAIL_CLICKED"){
                    param("PARTNERS_CTA", "TORO_INVES")
                }
            }
            "bancopan" -> {
                analytics.logEvent("SERVICES_DETAIL_CLICKED"){
                    param("PARTNERS_CTA", "PAN_ACCOUNT")
                }
            }
            "creditas" -> {
                analytics.logEvent("SERVICES_DETAIL_CLICKED"){
                    param("PARTNERS_CTA", "CREDITAS_LOAN")
                }
            }
        }
    }

    /**
     * Re-reads the id from the intent instead of taking it from the binding. It logs
     * "SERVICES_DETAIL_VIEWED" under key "PARTNERS" with the same label table as the click
     * handler, so a new partner must be added to both when blocks to be counted in both events.
     */
    override fun onFragmentViewCreated(binding: FragmentFinancesDetailsBinding) {
        val partnerId = intent.getStringExtra("partnerId")
        partnerId?.let {
            when(it) {
                "iqclick" -> {
                    analytics.logEvent("SERVICES_DETAIL_VIEWED"){
                        param("PARTNERS", "IQ_CARD_ONE")
                    }
                }
                "iqazul" -> {
                    analytics.logEvent("SERVICES_DETAIL_VIEWED"){
                        param("PARTNERS", "IQ_CARD_TWO")
                    }
                }
                "bompracredito" -> {
                    analytics.logEvent("SERVICES_DETAIL_VIEWED"){
                        param("PARTNERS", "BPC_LOAN")
                    }
                }
                "meliuzcashback" -> {
                    analytics.logEvent("SERVICES_DETAIL_VIEWED"){
                        param("PARTNERS", "MELIUZ_CASH")
                    }
                }
                "meliuzcartao" -> {
                    analytics.logEvent("SERVICES_DETAIL_VIEWED"){
                        param("PARTNERS", "MELIUZ_CARD")
                    }
                }
                "acordocerto" -> {
                    analytics.logEvent("SERVICES_DETAIL_VIEWED"){
                        param("PARTNERS", "AC_DEBTS")
                    }
                }
                "toro" -> {
                    analytics.logEvent("SERVICES_DETAIL_VIEWED"){
                        param("PARTNERS", "TORO_INVES")
                    }
                }
                "bancopan" -> {
                    analytics.logEvent("SERVICES_DETAIL_VIEWED"){
                        param("PARTNERS", "PAN_ACCOUNT")
                    }
                }
                "creditas" -> {
                    analytics.logEvent("SERVICES_DETAIL_VIEWED"){
                        param("PARTNERS", "CREDITAS_LOAN")
                    }
                }
            }
        }
    }
}
