/*
 * Runs a premium screen. It shows the premium layout and a toolbar with a white-tinted back arrow.
 * It creates a LegacyPurchaseService that reports product lists to this activity, and builds a
 * billing client whose purchase updates also come back here. The terms text gets link movement so
 * any links in its text respond to taps.
 */
package com.callelor.reginaldo.juroscompostos.presentation.legacy

import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.network.legacy.LegacyPurchaseService
import com.garbetec.irinterstitial.services.ProductPurchasedListener
import com.garbetec.irinterstitial.services.ProductsListListener
import com.garbetec.irinterstitial.views.PurchaseActivity

@Suppress("unused")
class LegacyPremiumActivity : PurchaseActivity(), ProductsListListener, ProductPurchasedListener,
    PurchasesUpdatedListener {

    private lateinit var purchaseService: LegacyPurchaseService
    private lateinit var billingClient: BillingClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_premium)
        // The toolbar must be installed first, because supportActionBar stays null until
        // setSupportActionBar runs.
        configureToolbar()
        // Wrapping before tinting puts the tint on the compat wrapper. The elvis branch runs when
        // the drawable can't be loaded, and also when there is no action bar, since the let block
        // then yields null.
        ContextCompat.getDrawable(this, R.drawable.ic_arrow_back)?.let { drawable ->
            val color = ContextCompat.getColor(this, R.color.white)
            val wrappedDrawable = DrawableCompat.wrap(drawable)
            DrawableCompat.setTint(wrappedDrawable, color)
            supportActionBar?.setHomeAsUpIndicator(wrappedDrawable)
        } ?: supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)

        // The service is built with this activity as its context, and only its products-list
        // callback is pointed back here.
        purchaseService = LegacyPurchaseService(this)
        purchaseService.productsListListener = this

        // The builder's listener is this activity, so purchase updates arrive through its
        // PurchasesUpdatedListener side.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build()
        val privacy = findViewById<AppCompatTextView>(R.id.termos)
        privacy.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun configureToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * A completed purchase triggers nothing on this screen.
     */
    override fun onProductsPurchased() = Unit

    private fun handlePurchasesResult(responseCode: Int, purchases: List<Purchase>) {

    }
}
