/*
 * Hosts the legacy compound-interest screen. A bottom navigation bar swaps fragments into the
 * container, and the options menu handles sharing, theme, premium, privacy policy and profile.
 * onCreate first checks the launch intent for push links. It then wires the purchase service, the
 * navigation listener and the keyboard-driven hiding of the bar, and opens the compound-interest
 * fragment with the intent's bundle. onStart signs in anonymously when no Firebase user exists,
 * and that user is stored in Firestore. The toolbar title, not the back stack, decides what the
 * back button does.
 */
package com.callelor.reginaldo.juroscompostos.presentation.legacy

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.android.billingclient.api.BillingClient
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.data.model.User
import com.callelor.reginaldo.juroscompostos.network.FirebaseConfig
import com.callelor.reginaldo.juroscompostos.network.legacy.LegacyPurchaseService
import com.callelor.reginaldo.juroscompostos.presentation.main.calculations.SavedCalculationsFragmentLegacy
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.garbetec.irinterstitial.init.IRAds
import com.garbetec.irinterstitial.services.ProductsListListener
import com.garbetec.irinterstitial.views.PurchaseActivity
import com.ixtevik.commons.ixtevik_ktx.exts.shareApp
import com.ixtevik.commons.ixtevik_ktx.helpers.sendEvent
import com.ixtevik.commons.ui.helpers.IxteVikAlertDialog
import androidx.appcompat.widget.Toolbar

@Suppress("DEPRECATION")
class LegacyMainActivity : PurchaseActivity(),
    BottomNavigationView.OnNavigationItemSelectedListener,
    ProductsListListener {

    /**
     * These are filled from the launch intent's extras in openCompoundInterest, and each defaults
     * to zero when its extra is absent.
     */
    private var initialValue = 0.0
    private var interestRate = 0.0
    private var monthlyValue = 0.0
    private var period = 0
    private lateinit var priceString: String
    private lateinit var purchaseService: LegacyPurchaseService
    private var firestore: FirebaseFirestore = FirebaseFirestore.getInstance()
    private var auth: FirebaseAuth = FirebaseConfig.getFirebaseAuth()
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val bottomNavigation by lazy { findViewById<BottomNavigationView>(R.id.bottomNavigation) }
    private val activityRoot by lazy { findViewById<View>(R.id.activityRoot) }
    private val TAG = "FireBase"

    companion object {
        private const val INDICACAO_LINK_KEY = "app"
        private const val NOTICIA_KEY = "link"
    }

    private val adsInstance: IRAds by lazy { IRAds.newInstance(this) }
    /**
     * The flags and links are lazy, so the extras are read on first use in onCreate. Each flag is
     * true exactly when its key holds a string extra.
     */
    private val isNoticiaLink: Boolean by lazy { pushNoticiaLink != null }
    private val isIndicacaoLink: Boolean by lazy { pushIndicacaoLink != null }
    private val pushNoticiaLink: String? by lazy { intent.getStringExtra(NOTICIA_KEY) }
    private val pushIndicacaoLink: String? by lazy { intent.getStringExtra(INDICACAO_LINK_KEY) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Check if the intent has a push link
        if (isIndicacaoLink) {
            // A referral link opens its target elsewhere and this activity finishes. The rest of
            // onCreate still runs, because finish only schedules the close.
            pushIndicacaoLink?.let { resolveActivity(it) }
            finish()
        } else if (isNoticiaLink) {
            // If so, open the link
            pushNoticiaLink?.let { resolveActivity(it) }
            // Unlike a referral link, a news link leaves this activity open, and the splash screen
            // is shown as on a normal launch.
            adsInstance.openSplashScreen()
        } else {
            adsInstance.openSplashScreen()
        }

        // This is the label for the premium dialog button. It is lateinit, so showPremiumDialog
        // relies on this line having run.
        priceString = getString(R.string.to_continue)
        purchaseService = LegacyPurchaseService(this)
        purchaseService.productPurchasedListener = this
        purchaseService.productsListListener = this

        setSupportActionBar(toolbar)
        // The listener is attached before selectBottomItem, so that the selection made there
        // reaches onNavigationItemSelected.
        bottomNavigation.setOnNavigationItemSelectedListener(this)
        // This runs only on a fresh start. After recreation, the view restores its own selection
        // and the fragment manager restores its fragments.
        if (savedInstanceState == null) {
            selectBottomItem()
        }

        // To hide the bottom navigation bar on keyboard opening
        val contentView = findViewById<View>(R.id.activityRoot)
        // This runs on every layout pass, so the bar's visibility follows the keyboard as it opens
        // and closes.
        contentView.viewTreeObserver.addOnGlobalLayoutListener { manageBottomNavigationVisibility() }

        if (savedInstanceState == null && intent != null) {
            // This is committed after the tab selection above, so this fragment and its bundle end
            // up on top. On recreation the restored fragment stays.
            openCompoundInterest()
        }

        printFirebaseInstanceId()
    }

    private fun openCompoundInterest() {
        // A missing extra leaves 0.0 or 0. The fragment itself receives only the bundle extra read
        // below.
        initialValue = intent.getDoubleExtra("initialValue", 0.0)
        monthlyValue = intent.getDoubleExtra("monthlyValue", 0.0)
        interestRate = intent.getDoubleExtra("interestMonthRate", 0.0)
        period = intent.getIntExtra("monthlyPeriod", 0)

        val bundle = intent.getBundleExtra("bundle")

        // A null bundle leaves the fragment without arguments.
        val compound = LegacyCompoundInterestFragmentLegacy().apply {
            arguments = bundle
        }
        openFragment(compound)
    }

    private fun manageBottomNavigationVisibility() {
        val rootView = activityRoot.rootView
        // The gap between the window's root view and the layout root is taken as the keyboard
        // height. For example, 2000 px and 1400 px give 600.
        val heightDiff = rootView.height - activityRoot.height
        // The threshold is 200 dp, which is 400 px at density 2.0, so the 600 px gap above hides
        // the bar.
        val estimatedKeyboardHeight = dpToPx(applicationContext, 200f)
        when {
            heightDiff > estimatedKeyboardHeight -> bottomNavigation.visibility = View.GONE
            else -> activityRoot.postDelayed({
                bottomNavigation.visibility = View.VISIBLE
            }, 200)
        }
    }

    override fun onStart() {
        super.onStart()
        // Sign-in happens only when no Firebase user is signed in, so a returning user keeps the
        // same uid.
        if (auth.currentUser == null)
            signInAnonymously()
    }

    override fun onResume() {
        super.onResume()
        // An EXIT extra set to true closes the activity whenever it resumes with this intent.
        if (intent.getBooleanExtra("EXIT", false)) {
            finish()
        }
    }

    private fun dpToPx(context: Context, valueInDp: Float): Float {
        val metrics = context.resources.displayMetrics
        // The conversion uses the display density, so 200 dp at density 2.625 gives 525 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.apps -> {
                // Every tab except compound interest is handed to IRAds along with the container
                // id and this activity. Compound interest opens directly through openFragment.
                adsInstance.showInterstitialBeforeFragment(
                    MobillsFragmentLegacy(),
                    R.id.container,
                    this
                )
            }
            R.id.compound_interest -> openFragment(LegacyCompoundInterestFragmentLegacy.newInstance())
            R.id.how_it_works -> {
                adsInstance.showInterstitialBeforeFragment(
                    AboutFragmentLegacy(),
                    R.id.container,
                    this
                )
            }
            R.id.saved_calcs -> {
                adsInstance.showInterstitialBeforeFragment(
                    SavedCalculationsFragmentLegacy(),
                    R.id.container,
                    this
                )
            }
            R.id.simple_interest -> {
                adsInstance.showInterstitialBeforeFragment(
                    LegacySimpleInterestFragmentLegacy(),
                    R.id.container,
                    this
                )
            }
        }
        // Returning true marks the tapped item as selected for every id, including ids that are
        // not handled above.
        return true
    }

    override fun onBackPressed() {
        // The screen titled with the app name closes the activity. Any other title goes back to
        // the compound-interest tab.
        if (title != getString(R.string.app_name)) {
            selectBottomItem()
            // This pushes a new compound-interest fragment onto the back stack, on top of whatever
            // the tab selection opened.
            openFragment(LegacyCompoundInterestFragmentLegacy.newInstance())
        } else if (title == getString(R.string.app_name)) {
            finish()
        } else
            super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_start, menu)
        // Premium users do not see the premium menu entry.
        if (IRAds.isPremium(this)) {
            if (menu != null) {
                menu.findItem(R.id.premium)?.isVisible = false
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_share -> {
                sendEvent("SHARE_APP")
                shareApp(
                    null, "${getString(R.string.share_app_message)} " +
                            getString(R.string.app_url)
                )
            }
            R.id.dark_mode -> {
                sendEvent("CHANGE_THEME")
                IxteVikAlertDialog(this).dialogTheme()
            }
            R.id.premium -> {
                showPremiumDialog()
            }
            R.id.privacy_policy -> {
                openPrivacyPolicy()
            }
            R.id.profile -> {
                val signUpIntent = Intent(applicationContext, LegacySignUpActivity::class.java)
                startActivity(signUpIntent)
            }
        }
        // Every item falls through to the superclass, so its return value decides whether the
        // selection counts as handled.
        return super.onOptionsItemSelected(item)
    }


    private fun showPremiumDialog() {
        val dialogView = layoutInflater.inflate(R.layout.dialog_premium, null)
        val buttonPay: AppCompatButton = dialogView.findViewById(R.id.buttonPay)
        // The button text is the to_continue string set in onCreate.
        buttonPay.text = priceString
        val dialogBuilder = AlertDialog.Builder(this)
            .setView(dialogView)
        BillingClient.newBuilder(this)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        val tvTermos = dialogView.findViewById<AppCompatTextView>(R.id.termos)
        // This lets links inside the terms text respond to taps.
        tvTermos.movementMethod = LinkMovementMethod.getInstance()
        dialogBuilder.show()
    }

    private fun openPrivacyPolicy() {
        val url = getString(R.string.privacy_policy_url)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    private fun openFragment(fragment: Fragment) {
        // Each call replaces the container content and adds a back-stack entry, so repeated tab
        // taps keep growing the stack.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * JvmOverloads lets Java callers use this without an argument to return to the
     * compound-interest tab.
     */
    @JvmOverloads
    fun selectBottomItem(selected: Int = R.id.compound_interest) {
        bottomNavigation.selectedItemId = selected
    }

    private fun printFirebaseInstanceId() {
    }

    //Logged anonymously. FireBase.
    private fun signInAnonymously() {
        // On success, a User marked anonymous with the new uid is written to Firestore. On
        // failure, the error is only logged, and because currentUser stays null, onStart tries
        // again on the next start.
        auth.signInAnonymously()
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    Log.d(TAG, "signInAnonymously:success")
                    val user = User().apply {
                        this.isAnonymous = true
                        uid = it.result?.user?.uid
                    }
                    saveUserToFirestore(user)
                } else {
                    Log.d(TAG, "signInAnonymously:failure")
                }
            }
    }

    private fun saveUserToFirestore(user: User) {
        // The document id is the uid that is currently signed in, so each user has one document
        // under users, and each set overwrites it.
        firestore.collection("users")
            .document("${FirebaseAuth.getInstance().uid}")
            .set(user)
    }

    private fun resolveActivity(link: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        println("push - url $link")
        val urlVerified = if (!checkIfUrlHasProtocol(link))
            "http://$link"
        else
            link
        println("push - urlVerified $urlVerified")
        intent.data = Uri.parse(urlVerified)

        // The viewer starts only when some app can handle the intent, so a link that nothing can
        // open is dropped instead of throwing.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * The prefix check is case-sensitive and recognises only these two schemes.
     */
    private fun checkIfUrlHasProtocol(link: String): Boolean =
        link.startsWith("https://") || link.startsWith("http://")

}
