/*
 * Shows the premium purchase screen. It hosts a remove-ads fragment and registers itself with a
 * purchase service for product-list and purchase-completed callbacks. The fragment hands over its
 * binding in onFragmentViewCreated, and onProductList then writes the matching product's price and
 * arms the purchase button, so the binding must be set before products arrive. A finished
 * purchase, or premium status found on resume, closes the screen.
 */
package com.callelor.reginaldo.juroscompostos.presentation.premium

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.callelor.reginaldo.juroscompostos.R
import com.android.billingclient.api.SkuDetails
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.garbetec.irinterstitial.init.IRAds
import com.garbetec.irinterstitial.services.ProductPurchasedListener
import com.garbetec.irinterstitial.services.ProductsListListener
import com.garbetec.irinterstitial.services.PurchaseService
import com.garbetec.irinterstitial.views.PurchaseActivity
import com.ixtevik.commons.ixtevik_ktx.helpers.sendEvent
import com.ixtevik.libfinances.databinding.FragmentRemoveAdsBinding
import com.ixtevik.libfinances.ui.removeads.FinancesRemoveAdsFragment
import com.ixtevik.libfinances.ui.removeads.FinancesRemoveAdsFragment.OnRemoveAdsListener
import java.lang.ref.WeakReference

class PurchasePremiumActivity : PurchaseActivity(), OnRemoveAdsListener, ProductsListListener,
    ProductPurchasedListener {

    private lateinit var binding: FragmentRemoveAdsBinding
    private val analytics by lazy { Firebase.analytics }
    /**
     * The service receives the activity through a WeakReference, so it does not keep the activity
     * reachable after it is destroyed.
     */
    private val purchaseService by lazy { PurchaseService(WeakReference(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase_premium)
        purchaseService.productsListListener = this
        purchaseService.productPurchasedListener = this
        loadFragment()
    }

    private fun loadFragment() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.removeAdsContainer, FinancesRemoveAdsFragment())
            commitAllowingStateLoss()
        }.run {
            supportFragmentManager.run {
                // popBackStack is called only while state is not saved, since FragmentManager
                // throws IllegalStateException for it after onSaveInstanceState; the commit above
                // tolerates state loss for the same reason.
                if (!isStateSaved) popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a user who is already premium, or becomes premium while
        // away, never stays on this screen.
        if (IRAds.isPremium(this)) {
            finish()
        }
    }

    override fun onFragmentViewCreated(binding: FragmentRemoveAdsBinding) {
        this.binding = binding
        purchaseService.productsListListener = this
        binding.run {
            financesRemoveAdsAppIcon.setImageResource(R.drawable.ic_launcher)
        }
    }

    override fun onInstallMobillsClicked() {
        analytics.logEvent("CHOOSE_PREMIUM_CLICKED", Bundle().apply { putString("SCREEN_PREMIUM", "INSTALL_MOBILLS") })
    }

    override fun onProductList(list: List<SkuDetails>?) {
        // Only the product with this exact SKU is used; a null list or no match leaves the price
        // text and button untouched.
        list?.find { it.sku == "juros_compostos_premium" }?.let { skuDetails ->
            binding.financesRemoveAdsPriceText.text = skuDetails.price
            binding.financesRemoveAdsPremiumButton.isEnabled = true
            binding.financesRemoveAdsPremiumButton.setOnClickListener {
                purchaseService.startPurchaseFlowResult(skuDetails)
                sendEvent("CHOOSE_PREMIUM_CLICKED") {
                    putString("SCREEN_PREMIUM", "PURCHASE")
                }
            }
        }
    }

    override fun onProductsPurchased() {
        analytics.logEvent("PURCHASE_SUCCESSFUL", null)
        finish()
    }
}
