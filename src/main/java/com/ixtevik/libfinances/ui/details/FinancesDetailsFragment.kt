/*
 * Shows a details screen for one finance partner, picked by the partner id that newInstance stores
 * in the arguments bundle. When the view is created, the id selects one populate method. That
 * method fills the shared layout binding with text, images and a button label from a
 * FinancesRemote built lazily over Firebase Remote Config. Pressing the button first reports the
 * partner id to the listener, then opens a RedirectDialogFragment with that partner's link
 * settings. The listener is resolved in onCreate, so it exists before onViewCreated and the click
 * handlers use it, and the binding is only valid between onCreateView and onDestroyView.
 */
package com.ixtevik.libfinances.ui.details

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.ixtevik.libfinances.R
import com.ixtevik.libfinances.databinding.FragmentFinancesDetailsBinding
import com.ixtevik.libfinances.helpers.FinancesRemote
import com.ixtevik.libfinances.helpers.PartnersIds
import com.ixtevik.libfinances.ui.partners.RedirectDialogFragment

class FinancesDetailsFragment : Fragment() {

    companion object {
        /**
         * Bundle key written by newInstance and read back both in onViewCreated and inside every
         * click handler, where it is looked up again at press time rather than captured.
         */
        const val ARG_PARTNER_ID = "partnerId"

        /**
         * Keeping the id in the arguments, not in a constructor parameter, lets it survive when
         * the system re-creates the fragment with the no-argument constructor and restores its
         * arguments.
         */
        fun newInstance(partnerId: String) = FinancesDetailsFragment().apply {
            arguments = bundleOf(
                ARG_PARTNER_ID to partnerId
            )
        }
    }

    /**
     * Backing field for the view binding, non-null only from onCreateView until onDestroyView.
     */
    private var _binding: FragmentFinancesDetailsBinding? = null
    /**
     * Throws if read outside that window, so code that may run after the view is gone must not
     * touch it.
     */
    private val binding get() = _binding!!

    /**
     * Assigned once in onCreate and not cleared here; the safe calls below skip it if it is null.
     */
    private var callback: OnFragmentDetailsListener? = null

    /**
     * Created on first access, which happens inside a populate method, so an id that matches no
     * branch never builds the Remote Config wrapper.
     */
    private val financesRemote by lazy { FinancesRemote(Firebase.remoteConfig) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Prefers a parent fragment implementing the listener, then the hosting context; if
        // neither implements it, creation fails at once instead of events being dropped later.
        callback = (parentFragment as? OnFragmentDetailsListener) ?:
                (context as? OnFragmentDetailsListener) ?:
                throw RuntimeException("$context must implement OnQuestionnaireFragmentListener")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        _binding = FragmentFinancesDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back navigation finishes the whole hosting activity rather than popping this fragment.
        binding.detailsToolbar.setNavigationOnClickListener { requireActivity().finish() }

        // A missing id, or one equal to none of the PartnersIds constants, runs no branch. This
        // leaves the inflated layout unfilled with no button listener, but the callback below is
        // still notified.
        arguments?.getString(ARG_PARTNER_ID).let {
            when (it) {
                PartnersIds.BOM_PRA_CREDITO -> populateBomPraCredito()
                PartnersIds.BANCO_PAN -> populateBancoPan()
                PartnersIds.IQ_TUDO_AZUL -> populateIqAzul()
                PartnersIds.ACORDO_CERTO -> populateAcordoCerto()
                PartnersIds.MELIUZ_CASHBACK -> populateMeliuzCashback()
                PartnersIds.TORO -> populateToro()
                PartnersIds.MELIUZ_CARTAO -> populateMeliuz()
                PartnersIds.CREDITAS -> populateCreditas()
                PartnersIds.IQ_CLICK -> populateIqClick()
            }
        }

        // Runs after population, so the listener receives a binding whose views already hold the
        // partner content and may adjust them further.
        callback?.onFragmentViewCreated(binding)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old views be collected while the fragment instance itself
        // stays alive, for example on the back stack.
        _binding = null
    }

    /**
     * Fills the layout for PartnersIds.IQ_CLICK. Every other populate method repeats these steps
     * with its own title string, top image and Remote Config fields.
     */
    private fun populateIqClick() {
        binding.detailsToolbar.title = getString(R.string.finances_credit_card)
        binding.detailsTopImage.setImageResource(R.drawable.imagery_iq)
        binding.detailsHeadText.text = financesRemote.cartaoIqClickHeadline
        binding.detailsMiddleText.text = financesRemote.cartaoIqClickDescription
        // Only the extra text is treated as HTML and rendered into styled text; headline,
        // description and button label are set as plain strings.
        binding.detailsBottomText.text = Html.fromHtml(financesRemote.cartaoIqClickExtraHTML)
        binding.detailsButton.also {
            it.text = financesRemote.cartaoIqClickCta
            it.setOnClickListener {
                // The listener hears about the press before the dialog is shown; a missing id
                // argument is sent as an empty string.
                callback?.onActionButtonClicked(arguments?.getString(ARG_PARTNER_ID).orEmpty())
                // Link, headline and redirect flags are read from financesRemote inside the
                // handler, at press time. The headline doubles as the name shown by the redirect
                // dialog.
                redirectToPartner(
                    financesRemote.cartaoIqClickLink.url,
                    financesRemote.cartaoIqClickHeadline,
                    financesRemote.cartaoIqClickRedirectInApp,
                    financesRemote.cartaoIqClickLink.isDynamicLink
                )
            }
        }
        binding.detailsMiddleImage.apply {
            // Glide.with(view) ties the logo request to the lifecycle of the view's host, so the
            // load is cancelled along with it.
            Glide.with(this).load(financesRemote.cartaoIqClickLogoUrl).into(this)
        }
    }

    private fun populateIqAzul() {
        // Shares the credit card title with the IQ_CLICK and MELIUZ_CARTAO screens; only the top
        // image and the remote fields differ.
        binding.detailsToolbar.title = getString(R.string.finances_credit_card)
        binding.detailsTopImage.setImageResource(R.drawable.imagery_iq_azul)
        binding.detailsHeadText.text = financesRemote.cartaoIqAzulHeadline
        binding.detailsMiddleText.text = financesRemote.cartaoIqAzulDescription
        binding.detailsBottomText.text = Html.fromHtml(financesRemote.cartaoIqAzulExtraHTML)
        binding.detailsButton.also {
            it.text = financesRemote.cartaoIqAzulCta
            it.setOnClickListener {
                callback?.onActionButtonClicked(arguments?.getString(ARG_PARTNER_ID).orEmpty())
                redirectToPartner(
                    financesRemote.cartaoIqAzulLink.url,
                    financesRemote.cartaoIqAzulHeadline,
                    financesRemote.cartaoIqAzulRedirectInApp,
                    financesRemote.cartaoIqAzulLink.isDynamicLink
                )
            }
        }
        binding.detailsMiddleImage.apply {
            Glide.with(this).load(financesRemote.cartaoIqAzulLogoUrl).into(this)
        }
    }

    /**
     * Handles PartnersIds.MELIUZ_CARTAO, which shares its top image with the cashback screen but
     * uses the card fields.
     */
    private fun populateMeliuz() {
        binding.detailsToolbar.title = getString(R.string.finances_credit_card)
        binding.detailsTopImage.setImageResource(R.drawable.imagery_meliuz)
        binding.detailsHeadText.text = financesRemote.cartaoMeliuzHeadline
        binding.detailsMiddleText.text = financesRemote.cartaoMeliuzDescription
        binding.detailsBottomText.text = Html.fromHtml(financesRemote.cartaoMeliuzExtraHTML)
        binding.detailsButton.also {
            it.text = financesRemote.cartaoMeliuzCta
            it.setOnClickListener {
                callback?.onActionButtonClicked(arguments?.getString(ARG_PARTNER_ID).orEmpty())
                redirectToPartner(
                    financesRemote.cartaoMeliuzLink.url,
                    financesRemote.cartaoMeliuzHeadline,
                    financesRemote.cartaoMeliuzRedirectInApp,
                    financesRemote.cartaoMeliuzLink.isDynamicLink
                )
            }
        }
        binding.detailsMiddleImage.apply {
            Glide.with(this).load(financesRemote.cartaoMeliuzLogoUrl).into(this)
        }
    }

    private fun populateMeliuzCashback() {
        // Cashback title and cashback fields, with the same top image as populateMeliuz.
        binding.detailsToolbar.title = getString(R.string.cashback)
        binding.detailsTopImage.setImageResource(R.drawable.imagery_meliuz)
        binding.detailsHeadText.text = financesRemote.cashBackMeliuzHeadline
        binding.detailsMiddleText.text = financesRemote.cashBackMeliuzDescription
        binding.detailsBottomText.text = Html.fromHtml(financesRemote.cashBackMeliuzExtraHTML)
        binding.detailsButton.also {
            it.text = financesRemote.cashBackMeliuzCta
            it.setOnClickListener {
                callback?.onActionButtonClicked(arguments?.getString(ARG_PARTNER_ID).orEmpty())
                redirectToPartner(
                    financesRemote.cashBackMeliuzLink.url,
                    financesRemote.cashBackMeliuzHeadline,
                    financesRemote.cashBackMeliuzRedirectInApp,
                    financesRemote.cashBackMeliuzLink.isDynamicLink
                )
            }
        }
        binding.detailsMiddleImage.apply {
            Glide.with(this).load(financesRemote.cashBackMeliuzLogoUrl).into(this)
        }
    }

    private fun populateBancoPan() {
        // Digital account screen; the flow matches the other populate methods field for field.
        binding.detailsToolbar.title = getString(R.string.digital_account)
        binding.detailsTopImage.setImageResource(R.drawable.imagery_banco_pan)
        binding.detailsHeadText.text = financesRemote.bancoPanHeadline
        binding.detailsMiddleText.text = financesRemote.bancoPanDescription
        binding.detailsBottomText.text = Html.fromHtml(financesRemote.bancoPanExtraHTML)
        binding.detailsButton.also {
            it.text = financesRemote.bancoPanCta
            it.setOnClickListener {
                callback?.onActionButtonClicked(arguments?.getString(ARG_PARTNER_ID).orEmpty())
                redirectToPartner(
                    financesRemote.bancoPanLink.url,
                    financesRemote.bancoPanHeadline,
                    financesRemote.bancoPanRedirectInApp,
                    financesRemote.bancoPanLink.isDynamicLink
                )
            }
        }
        binding.detailsMiddleImage.apply {
            Glide.with(this).load(financesRemote.bancoPanLogoUrl).into(this)
        }
    }

    private fun populateBomPraCredito() {
        // Uses the same online loan title as populateCreditas.
        binding.detailsToolbar.title = getString(R.string.online_loan)
        binding.detailsTopImage.setImageResource(R.drawable.imagery_bom_pra_credito)
        binding.detailsHeadText.text = financesRemote.bomPraCreditoHeadline
        binding.detailsMiddleText.text = financesRemote.bomPraCreditoDescription
        binding.detailsBottomText.text = Html.fromHtml(financesRemote.bomPraCreditoExtraHTML)
        binding.detailsButton.also {
            it.text = financesRemote.bomPraCreditoCta
            it.setOnClickListener {
                callback?.onActionButtonClicked(arguments?.getString(ARG_PARTNER_ID).orEmpty())
                redirectToPartner(
                    financesRemote.bomPraCreditoLink.url,
                    financesRemote.bomPraCreditoHeadline,
                    financesRemote.bomPraCreditoRedirectInApp,
                    financesRemote.bomPraCreditoLink.isDynamicLink
                )
            }
        }
        binding.detailsMiddleImage.apply {
            Glide.with(this).load(financesRemote.bomPraCreditoLogoUrl).into(this)
        }
    }

    private fun populateAcordoCerto() {
        // Debt negotiation screen, reached through PartnersIds.ACORDO_CERTO.
        binding.detailsToolbar.title = getString(R.string.negotiate_debts)
        binding.detailsTopImage.setImageResource(R.drawable.imagery_acordo_certo)
        binding.detailsHeadText.text = financesRemote.acordoCertoHeadline
        binding.detailsMiddleText.text = financesRemote.acordoCertoDescription
        binding.detailsBottomText.text = Html.fromHtml(financesRemote.acordoCertoExtraHTML)
        binding.detailsButton.also {
            it.text = financesRemote.acordoCertoCta
            it.setOnClickListener {
                callback?.onActionButtonClicked(arguments?.getString(ARG_PARTNER_ID).orEmpty())
                redirectToPartner(
                    financesRemote.acordoCertoLink.url,
                    financesRemote.acordoCertoHeadline,
                    financesRemote.acordoCertoRedirectInApp,
                    financesRemote.acordoCertoLink.isDynamicLink
                )
            }
        }
        binding.detailsMiddleImage.apply {
            Glide.with(this).load(financesRemote.acordoCertoLogoUrl).into(this)
        }
    }

    private fun populateCreditas() {
        // Second screen with the online loan title; only images and remote fields tell it apart
        // from populateBomPraCredito.
        binding.detailsToolbar.title = getString(R.string.online_loan)
        binding.detailsTopImage.setImageResource(R.drawable.imagery_creditas)
        binding.detailsHeadText.text = financesRemote.creditasHeadline
        binding.detailsMiddleText.text = financesRemote.creditasDescription
        binding.detailsBottomText.text = Html.fromHtml(financesRemote.creditasExtraHTML)
        binding.detailsButton.also {
            it.text = financesRemote.creditasCta
            it.setOnClickListener {
                callback?.onActionButtonClicked(arguments?.getString(ARG_PARTNER_ID).orEmpty())
                redirectToPartner(
                    financesRemote.creditasLink.url,
                    financesRemote.creditasHeadline,
                    financesRemote.creditasRedirectInApp,
                    financesRemote.creditasLink.isDynamicLink
                )
            }
        }
        binding.detailsMiddleImage.apply {
            Glide.with(this).load(financesRemote.creditasLogoUrl).into(this)
        }
    }

    private fun populateToro() {
        binding.detailsToolbar.title = getString(R.string.investments_title)
        // The top image here is an ic_ drawable, whereas the other partners use imagery_
        // drawables.
        binding.detailsTopImage.setImageResource(R.drawable.ic_imagery_toro)
        binding.detailsHeadText.text = financesRemote.toroHeadline
        binding.detailsMiddleText.text = financesRemote.toroDescription
        binding.detailsBottomText.text = Html.fromHtml(financesRemote.toroExtraHTML)
        binding.detailsButton.also {
            it.text = financesRemote.toroCta
            it.setOnClickListener {
                callback?.onActionButtonClicked(arguments?.getString(ARG_PARTNER_ID).orEmpty())
                redirectToPartner(
                    financesRemote.toroLink.url,
                    financesRemote.toroHeadline,
                    financesRemote.toroRedirectInApp,
                    financesRemote.toroLink.isDynamicLink
                )
            }
        }
        binding.detailsMiddleImage.apply {
            Glide.with(this).load(financesRemote.toroLogoUrl).into(this)
        }
    }

    /**
     * Builds the redirect dialog from one partner's settings. It is shown through
     * childFragmentManager, so it belongs to this fragment and is restored with it, and the tag
     * names the dialog within that manager.
     */
    private fun redirectToPartner(url: String, name: String, isInApp: Boolean, isDynamicLink: Boolean) {
        RedirectDialogFragment
            .Builder()
            .setUrl(url)
            .setName(name)
            .setInAppRedirect(isInApp)
            .setIsDynamicLink(isDynamicLink)
            .build().show(
                childFragmentManager, "dialog_fragment_redirect"
            )
    }

    /**
     * Host contract resolved in onCreate: one call per button press with the partner id, and one
     * per view creation with the already filled binding.
     */
    interface OnFragmentDetailsListener {
        fun onActionButtonClicked(partnerId: String)
        fun onFragmentViewCreated(binding: FragmentFinancesDetailsBinding)
    }
}
