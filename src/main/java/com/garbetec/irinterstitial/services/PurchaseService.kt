/*
 * Wraps the Play Billing client for one weakly held activity: on construction it connects, then
 * loads owned purchases and the details of the configured product. Purchase results, whether from
 * the store's update callback or from a purchase query, go through handlePurchasesResult. It
 * clears the local cache, writes premium and subscription flags into MainPreference, then on the
 * activity's lifecycle scope acknowledges purchased items, refills the cache and notifies
 * listeners. Requests that need a connection go through executeServiceRequest, which runs them at
 * once while serverConnected is true and otherwise reconnects first.
 */
package com.garbetec.irinterstitial.services

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.Purchase.PurchaseState
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.querySkuDetails
import com.garbetec.irinterstitial.R
import com.garbetec.irinterstitial.init.ConfigUtil
import com.garbetec.irinterstitial.init.IRAds
import com.garbetec.irinterstitial.preferences.MainPreference
import com.garbetec.irinterstitial.utils.Logger
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Purchase Service for in-app products and Subscriptions
 * - onProductsPurchased: new Purchase(s) are in-place
 * - onProductsPurchasedList: list of valid, available Product Purchase(s). Can be empty
 */
class PurchaseService(
    private val activityRef: WeakReference<AppCompatActivity>
) : PurchasesUpdatedListener {

    /**
     * Gets the connection outcome on the UI thread; a failed setup reaches it twice, as
     * onBillingSetupFinished and then as onBillingServiceDisconnected.
     */
    var billingClientStateListener: BillingClientStateListener? = null

    /**
     * Every listener is called through ?., so a null listener just skips that notification.
     */
    var productsListListener: ProductsListListener? = null
    var productPurchasedListener: ProductPurchasedListener? = null
    var productPurchasedListListener: ProductPurchasedListListener? = null
    var purchaseErrorListener: PurchaseErrorListener? = null
    var purchaseCanceledListener: PurchaseCanceledListener? = null

    /**
     * Entry for ConfigUtil.PRODUCT_SKU, filled by the query started in init; purchase() returns
     * ERROR while it is null.
     */
    private var productDetails: SkuDetails? = null

    /**
     * The Billing Client, instantiated
     * on first access.
     */
    internal val billingClient: BillingClient by lazy {
        // Built on first access from the activity, so the activity must still be alive then; this
        // service is the PurchasesUpdatedListener, so launched billing flows report back through
        // onPurchasesUpdated.
        BillingClient
            .newBuilder(getActivity())
            .setListener(this)
            .enablePendingPurchases()
            .build()
    }

    /**
     * Local cache of all purchases
     */
    private val purchases: MutableList<Purchase> = mutableListOf()

    /**
     * Set true only on an OK setup result and false on disconnect; querySkuDetails,
     * startPurchaseFlowResult and executeServiceRequest all read it.
     */
    private var serverConnected = false

    init {
        // onSuccess runs after serverConnected is already true, so both requests below run
        // immediately instead of reconnecting again.
        startServiceConnection {
            queryPurchases()

            // If details is null or has no entry whose sku equals ConfigUtil.PRODUCT_SKU,
            // productDetails stays null and only a warning is logged.
            querySkuDetailsAsync(listener = { result, details ->
                Logger.logInfo(TAG, "querySkuDetailsAsync result: $result")
                Logger.logInfo(TAG, "querySkuDetailsAsync details: $details")

                getMaybeActivity()?.runOnUiThread {
                    // Skipped silently when the activity has already been collected.
                    productsListListener?.onProductList(details)
                }

                productDetails = details?.find { it.sku == ConfigUtil.PRODUCT_SKU }

                if (productDetails == null)
                    Logger.logWarning(TAG, "Warning: no SKU details found pro specified SKU")
            })
        }
    }

    /**
     * Reached both from launched flows and from onQueryPurchasesFinished; a null list goes to the
     * error path.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        handlePurchasesResult(result.responseCode, purchases)
    }

    suspend fun querySkuDetails(
        skuList: List<String> = listOf(ConfigUtil.PRODUCT_SKU),
        type: String = BillingClient.SkuType.INAPP
    ): List<SkuDetails> {
        Logger.logInfo(TAG, "querySkuDetails")

        // Unlike querySkuDetailsAsync, this does not reconnect; while disconnected it returns an
        // empty list without querying.
        if (!serverConnected) return listOf()

        val params = SkuDetailsParams.newBuilder().apply {
            setSkusList(skuList)
            setType(type)
        }

        return withContext(Dispatchers.IO) {
            // A null skuDetailsList becomes an empty list.
            billingClient.querySkuDetails(params.build()).skuDetailsList ?: listOf()
        }
    }

    fun querySkuDetailsAsync(
        skuList: List<String> = listOf(ConfigUtil.PRODUCT_SKU),
        type: String = BillingClient.SkuType.INAPP,
        listener: SkuDetailsResponseListener
    ) {
        // When disconnected, the whole block waits for a new connection and runs only after an OK
        // setup; if setup fails the listener is never called.
        executeServiceRequest {
            Logger.logInfo(TAG, "querySkuDetailsAsync")

            val params = SkuDetailsParams.newBuilder().apply {
                setSkusList(skuList)
                setType(type)
            }

            billingClient.querySkuDetailsAsync(params.build(), listener)
        }
    }

    /**
     * Returns the code from launchBillingFlow, or -1 when not connected; the final purchase
     * outcome arrives separately through onPurchasesUpdated.
     */
    fun startPurchaseFlowResult(skuDetails: SkuDetails): Int {
        Logger.log(TAG, "Launching purchase flow...")

        if (serverConnected) {
            val flowParams = BillingFlowParams
                .newBuilder()
                .setSkuDetails(skuDetails)
                .build()

            val result = billingClient
                .launchBillingFlow(getActivity(), flowParams)
                .responseCode

            Logger.log(TAG, "Purchase flow result: $result")

            return result
        } else {
            Logger.logError(TAG, "Failed to launch purchase flow: service disconnected")
            return -1
        }
    }

    /**
     * Called before the init query has found the product, this returns BillingResponseCode.ERROR
     * without launching anything.
     */
    fun purchase(): Int {
        return productDetails?.let {
            startPurchaseFlowResult(it)
        } ?: BillingResponseCode.ERROR.also {
            Logger.logError(TAG, "Failed to purchase: $it (invalid skuDetails)")
        }
    }

    @Deprecated(
        message = "This method can fail to launch purchase flow SILENTLY. Use purchase() (which returns a result) or startPurchaseFlowResult(skuDetails)",
        replaceWith = ReplaceWith(
            "purchase().also { println(\"Purchase result code: \$it\") }"
        )
    )
    /**
     * The code returned by purchase() is dropped in the positive button handler.
     */
    fun showDialogPremium() {
        val dialog = AlertDialog.Builder(getActivity())
        dialog.setTitle(R.string.buy_premium)
        dialog.setMessage(R.string.message_buy_premium)
            .setPositiveButton(R.string.purchase) { _, _ -> purchase() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    fun destroy() {
        // endConnection is skipped when the client is not ready.
        if (billingClient.isReady) {
            Logger.log(TAG, "Ending billing client connection")
            billingClient.endConnection()
        }
    }

    fun onResume() {
        Logger.log(TAG, "onResume()")

        // Premium users skip the refresh; getActivity throws if the activity has been collected.
        if (!IRAds.isPremium(getActivity())) {
            Logger.logInfo(TAG, "billingClient.isInitialized")
            queryPurchases()
        }
    }

    private fun queryPurchases() {
        executeServiceRequest {
            Logger.log(TAG, "Querying purchases")

            // The SUBS query is nested inside the INAPP callback so both lists are merged before a
            // single call to onQueryPurchasesFinished; only the INAPP result code is passed on.
            billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { results, purchaseList ->
                Logger.logInfo(TAG, "queryPurchases result: ${results.responseCode}")
                Logger.logInfo(TAG, "queryPurchases details: $purchaseList")

                // Subscriptions are queried only when the device supports them and ConfigUtil
                // enables them.
                if (areSubscriptionsSupported() && ConfigUtil.SUBSCRIPTIONS_ENABLED) {
                    billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { _, subsList ->
                        purchaseList.addAll(subsList)
                        onQueryPurchasesFinished(results, purchaseList)
                    }
                } else {
                    onQueryPurchasesFinished(results, purchaseList)
                }
            }
        }
    }

    /**
     * Any code other than OK counts as unsupported.
     */
    private fun areSubscriptionsSupported(): Boolean =
        billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).responseCode == BillingResponseCode.OK

    private fun startServiceConnection(onSuccess: () -> Unit) {
        Logger.log(TAG, "Starting billing service")

        // Each call registers a fresh state listener and starts a new connection attempt.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResponse: BillingResult) {
                getMaybeActivity()?.runOnUiThread {
                    billingClientStateListener?.onBillingSetupFinished(billingResponse)
                }

                Logger.log(TAG, "onBillingSetupFinished. Result: ${billingResponse.responseCode}")

                if (billingResponse.responseCode == BillingResponseCode.OK) {
                    Logger.logWarning(TAG, "Billing service connected")

                    serverConnected = true

                    // onSuccess is posted to the UI thread and dropped if the activity is gone.
                    getMaybeActivity()?.runOnUiThread {
                        onSuccess()
                    }
                } else {
                    getMaybeActivity()?.runOnUiThread {
                        billingClientStateListener?.onBillingServiceDisconnected()
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                Logger.logWarning(TAG, "Billing service disconnected")
                // No reconnect happens here; the next executeServiceRequest call starts one.
                serverConnected = false

                getMaybeActivity()?.runOnUiThread {
                    billingClientStateListener?.onBillingServiceDisconnected()
                }
            }
        })
    }

    private fun executeServiceRequest(block: () -> Unit) {
        if (serverConnected) block.invoke()
        else {
            Logger.logInfo(TAG, "Service disconnected. Retrying...")
            startServiceConnection(block)
        }
    }

    private fun onPurchasesError(result: Int, purchases: List<Purchase>?) {
        purchaseErrorListener?.onError(result)
        Logger.logError(TAG, "error handlePurchasesResult $result")
        Logger.logError(TAG, "purchases: $purchases")
    }

    /**
     * Example: one PURCHASED but unacknowledged product and no subscription gives subscribed
     * false, since isValidated needs acknowledgement, and productOwned true, so premium is set
     * and, with subscriptions enabled, the subscription flag removed; the coroutine then
     * acknowledges and caches the purchase.
     */
    private fun handlePurchasesResult(result: Int, purchaseList: List<Purchase>?) {
        // Cleared first so each result replaces the cache instead of adding to it.
        purchases.clear()

        if (purchaseList == null) onPurchasesError(result, purchaseList)
        else if (result == BillingResponseCode.OK || result == BillingResponseCode.ITEM_ALREADY_OWNED) {
            Logger.log(TAG, "handlePurchasesResult BillingClient.BillingResponse.OK (or OWNED)")

            // A subscription must be PURCHASED and acknowledged to count, while the product below
            // needs only PURCHASED.
            val subscribed = purchaseList.firstNotNullOfOrNull {
                if (it.skus.contains(ConfigUtil.SUBSCRIPTION_SKU) && isValidated(it)) {
                    it
                } else null
            } != null

            // With subscriptions disabled the stored subscription flag is left as it is.
            if (ConfigUtil.SUBSCRIPTIONS_ENABLED) {
                if (subscribed) MainPreference.setPremiumSub(getActivity())
                else MainPreference.removePremiumSub(getActivity())
            }

            val productOwned = purchaseList.firstNotNullOfOrNull {
                if (it.skus.contains(ConfigUtil.PRODUCT_SKU) && it.purchaseState == PurchaseState.PURCHASED) it
                else null
            } != null

            if (productOwned) MainPreference.setPremium(getActivity())
            else MainPreference.removePremium(getActivity())

            // The listeners hear of the purchases once handlePurchase has filled the cache.
            getMaybeActivity()?.lifecycleScope?.launch(Dispatchers.Main) {
                // Purchases are handled one after another; if the activity is already collected
                // nothing launches, so nothing is acknowledged and the cache stays empty.
                purchaseList.forEach { handlePurchase(it) }

                // && binds tighter than ||, so this reads productOwned || (subscribed &&
                // SUBSCRIPTIONS_ENABLED).
                if (productOwned || subscribed && ConfigUtil.SUBSCRIPTIONS_ENABLED) {
                    productPurchasedListListener?.onProductsPurchasedList(purchases)

                    // Loops all Purchases for Interface
                    purchases.forEach { purchase ->
                        productPurchasedListener?.onProductsPurchased()
                        // onProductsPurchased takes no argument and fires once per cached
                        // purchase, e.g. twice for two cached purchases.
                        Logger.log(TAG, "onProductPurchased $purchase")
                    }
                }
            }
        } else if (result == BillingResponseCode.USER_CANCELED) {
            // Cancellation is not logged; without a listener the method just returns.
            purchaseCanceledListener?.onCanceled() ?: return
        } else onPurchasesError(result, purchaseList)
    }

    /**
     * Handles new PURCHASED Purchase object. [PurchaseState.PENDING] are not handled.
     * @param purchase New or already existent Purchase object.
     */
    internal suspend fun handlePurchase(purchase: Purchase) {
        // PENDING and other non-PURCHASED states are never acknowledged or cached.
        if (purchase.purchaseState != PurchaseState.PURCHASED) return

        if (!purchase.isAcknowledged) {
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams
                    .newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()

            // The purchase is cached after the acknowledge call returns, whatever its result.
            withContext(Dispatchers.IO) {
                billingClient.acknowledgePurchase(acknowledgePurchaseParams)

                purchases.add(purchase)
            }
        } else purchases.add(purchase)
    }

    /**
     * Only an OK query reaches handlePurchasesResult; a failed query leaves the cache and
     * preferences unchanged.
     */
    private fun onQueryPurchasesFinished(result: BillingResult, purchases: List<Purchase>) {
        // Bad result code: quit.
        if (result.responseCode != BillingResponseCode.OK)
            Logger.logWTF(TAG, "Bad result code (${result.responseCode})")
        else {
            this.purchases.clear()

            onPurchasesUpdated(result, purchases.toMutableList())
        }
    }

    // ------------------------------------------------------------------
    // Internal utilities
    // ------------------------------------------------------------------

    private fun isValidated(purchase: Purchase) =
        purchase.isAcknowledged && purchase.purchaseState == PurchaseState.PURCHASED

    /**
     * requireNotNull throws IllegalArgumentException once the activity has been collected.
     */
    private fun getActivity() = requireNotNull(activityRef.get())

    /**
     * Used in callbacks that may arrive after the activity is gone, where the work is then
     * skipped.
     */
    private fun getMaybeActivity(): AppCompatActivity? = activityRef.get()

    private companion object {
        private const val TAG = "IRAds_Billing"
    }

}
