/*
 * Runs the options screen: it hosts the library's options fragment, fills the header with the
 * current user's details, decides which option rows appear and sends each tapped row to a screen,
 * a link, the share sheet or sign-out. onCreate attaches the fragment and builds the Google
 * sign-in client. onFragmentViewCreated stores the binding, and onAdapterReady reads it, so the
 * view callback must run before the adapter callback. Taps arrive through onOptionItemSelected,
 * and most handled options also log an analytics event. Firebase auth is read on each call, so
 * every callback sees the user as they are at that moment.
 */
package com.callelor.reginaldo.juroscompostos.presentation.options

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.presentation.about.HowItWorksActivity
import com.callelor.reginaldo.juroscompostos.presentation.init.IntroActivity
import com.callelor.reginaldo.juroscompostos.presentation.init.SignUpActivity
import com.callelor.reginaldo.juroscompostos.presentation.premium.PurchasePremiumActivity
import com.callelor.reginaldo.juroscompostos.presentation.profile.ProfileActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.garbetec.irinterstitial.init.IRAds
import com.ixtevik.commons.ixtevik_ktx.exts.createVectorDrawable
import com.ixtevik.commons.ixtevik_ktx.exts.launchGooglePlay
import com.ixtevik.commons.ixtevik_ktx.exts.launchUrl
import com.ixtevik.commons.ixtevik_ktx.exts.showView
import com.ixtevik.libfinances.data.models.FinancesOptionItem
import com.ixtevik.libfinances.databinding.FragmentFinancesOptionsBinding
import com.ixtevik.libfinances.helpers.Links
import com.ixtevik.libfinances.ui.FinancesContainerActivity
import com.ixtevik.libfinances.ui.options.FinancesOptionsAdapter
import com.ixtevik.libfinances.ui.options.FinancesOptionsFragment
import com.ixtevik.libfinances.ui.privacy.SecurityAndPrivacyActivity

class MoreOptionsActivity : FinancesContainerActivity(), FinancesOptionsFragment.OnOptionsItemSelectedListener {

    private val analytics by lazy { Firebase.analytics }
    private val auth by lazy { Firebase.auth }
    /**
     * Set only in onFragmentViewCreated; reading it before then throws, because the property is
     * lateinit.
     */
    private lateinit var binding: FragmentFinancesOptionsBinding
    private lateinit var googleSignInOptions: GoogleSignInOptions
    private lateinit var googleSignInClient: GoogleSignInClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        replaceFragment(FinancesOptionsFragment())
        configureGoogleSignIn()
    }

    override fun onFragmentViewCreated(binding: FragmentFinancesOptionsBinding) {
        this.binding = binding

        // Anonymous users get the sign-in button and no name or email. Everyone else goes to the
        // else branch, and that includes the case where there is no current user at all.
        if (isAnonymous()) {
            binding.optionsSignInButton.setOnClickListener {
                startActivity(Intent(this, SignUpActivity::class.java))
            }
            binding.optionsEmail.isVisible = false
            binding.optionsUserName.isVisible = false
        } else {
            with(binding.optionsUserName) {
                text = auth.currentUser?.displayName
                showView()
            }
            with(binding.optionsEmail) {
                text = auth.currentUser?.email
                showView()
            }
            binding.optionsSignInButton.isVisible = false
            // The photo loads only when a user exists; if the URL fails, the launcher icon is
            // shown instead, cropped to a circle like the photo would be.
            auth.currentUser?.let {
                Glide.with(this)
                    .load(it.photoUrl)
                    .error(ContextCompat.getDrawable(this, R.drawable.ic_launcher))
                    .apply(RequestOptions().circleCrop())
                    .into(binding.optionsUserProfile)
            }
        }


        // View elevation exists only from API 21, so older devices skip this line and keep the
        // toolbar's default look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.optionsToolbar.elevation = 0f
        }
        binding.optionsToolbar.run {
            navigationIcon = this@MoreOptionsActivity.createVectorDrawable(R.drawable.ic_arrow_back_colored)
            title = getString(R.string.profile_title)
        }
    }

    override fun onOptionItemSelected(option: FinancesOptionItem) {
        with(option) {
            // Each option is matched by its id; any id not listed here falls to the empty else
            // branch and does nothing.
            when (id) {
                FinancesOptionItem.MY_ACCOUNT.id -> {
                    // Anonymous users have no profile to open, so they get a short toast asking
                    // them to sign in or sign up.
                    if (isAnonymous()){
                        val message = getString(R.string.do_signIn_or_signUp)
                        Toast.makeText(this@MoreOptionsActivity, message, Toast.LENGTH_SHORT).show()
                    }else{
                        startActivity(Intent(this@MoreOptionsActivity, ProfileActivity::class.java))
                    }
                }

                FinancesOptionItem.MOBILLS.id -> {
                    // Every tracked option logs the same OPTIONS_CLICKED event, and the value
                    // under the SCREEN_MORE_OPTIONS key tells the options apart.
                    val params = ParametersBuilder()
                    params.param("SCREEN_MORE_OPTIONS", "MOBILLS")
                    analytics.logEvent("OPTIONS_CLICKED", params.bundle)

                    launchUrl(Links.mobillsLink)
                }

                FinancesOptionItem.PRIVACY_POLICY.id -> startActivity(Intent(this@MoreOptionsActivity, SecurityAndPrivacyActivity::class.java))

                FinancesOptionItem.HOW_IT_WORKS.id -> {
                    val params = ParametersBuilder()
                    params.param("SCREEN_MORE_OPTIONS", "HOW_WORKS")
                    analytics.logEvent("OPTIONS_CLICKED", params.bundle)

                    startActivity(Intent(this@MoreOptionsActivity, HowItWorksActivity::class.java))
                }

                FinancesOptionItem.SIGN_OUT.id -> {
                    // Signs out of both Firebase and the Google client, so neither keeps the old
                    // session.
                    auth.signOut()
                    googleSignInClient.signOut()
                    val intent = Intent(this@MoreOptionsActivity, IntroActivity::class.java)
                    intent.apply {
                        // CLEAR_TASK with NEW_TASK empties the back stack and makes the intro
                        // screen its root, so Back cannot return to screens from the signed-in
                        // session; finish() also closes this one.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra(IntroActivity.EXTRA_OPEN_SPLASH, false)
                    }
                    startActivity(intent)
                    finish()
                }

                FinancesOptionItem.SHARE.id -> {
                    val params = ParametersBuilder()
                    params.param("SCREEN_MORE_OPTIONS", "SHARE")
                    analytics.logEvent("OPTIONS_CLICKED", params.bundle)

                    val share = Intent(Intent.ACTION_SEND)
                    share.type = "text/plain"
                    share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                    val content = getString(R.string.share_content)
                    share.putExtra(Intent.EXTRA_TEXT, content)
                    // runCatching swallows any failure to launch the chooser, so a failed share
                    // leaves the screen as it was instead of crashing.
                    runCatching {
                        startActivity(Intent.createChooser(share, getString(R.string.share)))
                    }
                }
                FinancesOptionItem.RATE_US.id -> {
                    val params = ParametersBuilder()
                    params.param("SCREEN_MORE_OPTIONS", "RATE")
                    analytics.logEvent("OPTIONS_CLICKED", params.bundle)

                    launchGooglePlay()
                }
                FinancesOptionItem.FOLLOW_US.id -> {
                    val params = ParametersBuilder()
                    params.param("SCREEN_MORE_OPTIONS", "FOLLOW_MOBILLS")
                    analytics.logEvent("OPTIONS_CLICKED", params.bundle)

                    launchUrl("https://www.instagram.com/exampleapp")
                }
                FinancesOptionItem.REMOVE_ADS.id -> {
                    val params = ParametersBuilder()
                    params.param("SCREEN_MORE_OPTIONS", "PREMIUM")
                    analytics.logEvent("OPTIONS_CLICKED", params.bundle)

                    startActivity(Intent(this@MoreOptionsActivity, PurchasePremiumActivity::class.java))
                }
                else -> {}
            }
        }
    }

    override fun onAdapterReady(adapter: FinancesOptionsAdapter) {
        val user = auth.currentUser
        // Starts from every enum entry except ABOUT_NOTIFICATIONS, kept in enum order, so the
        // removals by index below depend on that order.
        val optionsList = FinancesOptionItem.values().filter {
            when (it.id) {
                FinancesOptionItem.ABOUT_NOTIFICATIONS.id -> false
                else -> true
            }
        }.toMutableList()

        // Users who are anonymous or signed in with Google lose the row at index 2, and anonymous
        // users also lose the last row. The last row is removed first so that index 2 still points
        // at the same entry. With rows A to F, an anonymous user gets A,B,D,E, and a Google user
        // gets A,B,D,E,F.
        if (user != null && (user.isAnonymous || GoogleSignIn.getLastSignedInAccount(this) != null)) {
            if (user.isAnonymous) optionsList.removeAt(optionsList.lastIndex)
            optionsList.removeAt(2)
        }
        // Premium users also lose index 1. Earlier removals only touched position 2 and later, so
        // index 1 is still the second enum entry here; for example, A,B,D,E becomes A,D,E.
        if (IRAds.isPremium(this)){
            optionsList.removeAt(1)
        }

        // Fills the adapter first, then attaches it to the RecyclerView from the binding stored by
        // onFragmentViewCreated.
        adapter.updateDataSet(optionsList)
        binding.optionsRecyclerView.adapter = adapter
    }

    private fun configureGoogleSignIn() {
        // Google sign-in client, used to sign out
        googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        // The client is created in onCreate, before any option can be tapped, so the SIGN_OUT
        // branch always finds this field initialized.
        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions)
    }

    /**
     * A missing current user counts as not anonymous, so callers treat the signed-out state the
     * same way as a regular account.
     */
    private fun isAnonymous(): Boolean = auth.currentUser != null && auth.currentUser?.isAnonymous == true
}
