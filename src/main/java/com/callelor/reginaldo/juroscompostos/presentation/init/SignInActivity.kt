/*
 * Hosts the shared sign-in fragment and signs the user in to Firebase Auth with either a Google
 * account or an email and password. onCreate installs the fragment and builds the Google client,
 * and the fragment then calls back through the listener methods. The Google path goes from
 * loginWithGoogle through onActivityResult to authWithGoogle, while the email path runs in
 * signInWithEmail. On success both paths log a SIGN_IN event, then either finish back to the
 * caller or start MainActivity in a fresh task. The fragment's binding may still be null at any
 * point, so every UI update goes through null-safe calls.
 */
package com.callelor.reginaldo.juroscompostos.presentation.init

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.presentation.main.MainActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.ixtevik.commons.ixtevik_ktx.exts.hideKeyboard
import com.ixtevik.commons.ixtevik_ktx.exts.hideView
import com.ixtevik.commons.ixtevik_ktx.exts.showView
import com.ixtevik.libfinances.databinding.BottomSheetSenhaBinding
import com.ixtevik.libfinances.databinding.FragmentSignInBinding
import com.ixtevik.libfinances.ui.FinancesContainerActivity
import com.ixtevik.libfinances.ui.setup.signin.ChangePasswordFragment
import com.ixtevik.libfinances.ui.setup.signin.FinancesSignInFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await

class SignInActivity : FinancesContainerActivity(), FinancesSignInFragment.OnFragmentSignInListener,
    ChangePasswordFragment.OnPasswordChangeListener {

    /**
     * Set by configureGoogleSignIn from onCreate; reading either of these lateinit fields before
     * that throws, which loginWithGoogle's catch turns into a failure toast.
     */
    private lateinit var googleSignInOptions: GoogleSignInOptions
    private lateinit var googleSignInClient: GoogleSignInClient
    private val auth: FirebaseAuth by lazy { Firebase.auth }
    private val analytics: FirebaseAnalytics by lazy { Firebase.analytics }
    /**
     * Null until the fragment reports its view in onFragmentViewCreated, so the spinner, loading
     * layout and snackbar calls are skipped before then.
     */
    var binding: FragmentSignInBinding? = null

    /**
     * Every finish, including the ones after sign-in and from switchToSignUp, plays the slide-out
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, so a recreated activity also gets a new fragment instance.
        replaceFragment(FinancesSignInFragment())

        configureGoogleSignIn()
    }

    override fun onFragmentViewCreated(binding: FragmentSignInBinding) {
        this.binding = binding
    }

    override fun loginWithGoogle() {
        try {
            // The spinner is shown only after the intent launched without throwing; on failure it
            // is hidden again and a toast is shown.
            startActivityForResult(googleSignInClient.signInIntent, RC_GOOGLE_SIGN_IN)
            binding?.signInProgress?.showView()
        } catch (e: Exception) {
            binding?.signInProgress?.hideView()
            Toast.makeText(this, R.string.finances_sign_in_failure, Toast.LENGTH_SHORT)
                .show()
            e.printStackTrace()
        }
    }

    override fun loginWithApple() {
    }

    override fun loginWithEmail(email: String, password: String) {
        hideKeyboard()
        // Launched in lifecycleScope, so the sign-in is cancelled if the activity is destroyed
        // mid-request.
        lifecycleScope.launch {
            signInWithEmail(email, password)
        }
    }

    override fun onBottomSheetShow(binding: BottomSheetSenhaBinding) {
        binding.run {
            bottomSheetLoginImage.setImageResource(R.drawable.imagery_padlock)
            emailInput.hint = getString(R.string.email2)
        }
    }

    /**
     * Finishing here means the sign-in screen is not left beneath SignUpActivity.
     */
    override fun switchToSignUp() {
        startActivity(Intent(this, SignUpActivity::class.java))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RC_GOOGLE_SIGN_IN is handled; results with any other request code are ignored.
        when (requestCode) {
            RC_GOOGLE_SIGN_IN -> {
                lifecycleScope.launch {
                    // await throws when the Google result carries an error, such as a cancelled
                    // picker; getOrElse hides the spinner, shows a toast and yields null.
                    val googleSignInAccount = kotlin.runCatching {
                        GoogleSignIn.getSignedInAccountFromIntent(data)
                            .await()
                    }.getOrElse {
                        it.printStackTrace()
                        if (!isFinishing) {
                            withContext(Dispatchers.Main) {
                                binding?.signInProgress?.hideView()
                                Toast.makeText(
                                    this@SignInActivity,
                                    R.string.finances_sign_in_failure,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        null
                    }
                    // A null account or a finishing activity ends the flow without calling
                    // Firebase.
                    if(googleSignInAccount != null && !isFinishing) {
                        authWithGoogle(googleSignInAccount)
                    }
                }
            }
        }
    }

    private fun configureGoogleSignIn() {
        googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions)
    }

    suspend fun authWithGoogle(account: GoogleSignInAccount) {
        // Only the account's ID token goes into the credential, and the access token is null.
        val credential = GoogleAuthProvider.getCredential(account.idToken, null)
        // Anonymous users get the Google account linked; on any failure fall back to a plain sign-in
        val authResult = kotlin.runCatching {
            val currentUser = auth.currentUser
            if (currentUser != null && currentUser.isAnonymous) {
                currentUser.linkWithCredential(credential).await()
            } else {
                auth.signInWithCredential(credential).await()
            }
        }.getOrElse {
            kotlin.runCatching {
                auth.signInWithCredential(credential).await()
            }.getOrNull()
        }
        // Null only when the fallback sign-in also failed.
        if (authResult == null) {
            Toast.makeText(this, R.string.finances_sign_in_failure, Toast.LENGTH_SHORT)
                .show()
        } else {
            authResult.user
            analytics.logEvent("SIGN_IN", null)
            // With EXTRA_IS_FIRST_CALC true the activity just finishes back to its caller.
            // Otherwise MainActivity becomes the root of a new task, and CLEAR_TASK removes this
            // activity too.
            if (intent.getBooleanExtra(IntroActivity.EXTRA_IS_FIRST_CALC, false)) {
                finish()
            } else {
                val intent = Intent(this, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
    }

    /**
     * Switches to Main to show the loading state and block touches with FLAG_NOT_TOUCHABLE. It
     * then waits 500 ms and awaits the Firebase sign-in off the main thread. On failure the UI is
     * restored; on success the block stays while the activity leaves.
     */
    suspend fun signInWithEmail(email: String, password: String) {
        withContext(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                binding?.run {
                    signInLayoutLoading.showView()
                    signInProgress.showView()
                }
                window.addFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
            val authResult = kotlin.runCatching {
                delay(500L)
                auth.signInWithEmailAndPassword(email, password).await()
            }.getOrElse {
                it.printStackTrace()
                // An unknown email maps to user_not_registered, a wrong password to
                // wrong_password_error, and any other error to sign_in_error.
                val string = when (it) {
                    is FirebaseAuthInvalidUserException -> getString(R.string.user_not_registered)
                    is FirebaseAuthInvalidCredentialsException -> getString(R.string.wrong_password_error)
                    else -> getString(R.string.sign_in_error)
                }
                withContext(Dispatchers.Main) {
                    binding?.run {
                        Snackbar.make(signInBack, string, Snackbar.LENGTH_LONG).show()
                        signInLayoutLoading.hideView()
                        signInProgress.hideView()
                    }
                    window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                }
                null
            }

            // Returns on failure, because the UI was already restored in getOrElse, or when the
            // activity is finishing, so nothing navigates twice.
            if (authResult == null || isFinishing) {
                return@withContext
            }

            analytics.logEvent("SIGN_IN", null)
            if (intent.getBooleanExtra(IntroActivity.EXTRA_IS_FIRST_CALC, false)) {
                finish()
            } else {
                val intent = Intent(this@SignInActivity, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
    }

    companion object {
        /**
         * Identifies the Google picker result in onActivityResult.
         */
        private const val RC_GOOGLE_SIGN_IN = 1
    }
}
