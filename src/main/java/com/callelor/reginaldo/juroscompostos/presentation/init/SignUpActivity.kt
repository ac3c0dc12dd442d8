/*
 * Hosts the sign-up fragment and creates the Firebase account it asks for, either through Google
 * sign-in or with an email and password. The fragment calls into this activity through the
 * listener methods, and hands over its view binding in onFragmentViewCreated; the progress and
 * loading views are driven through that binding. Google sign-in launches the picker with
 * startActivityForResult, and the result comes back in onActivityResult, which passes the account
 * to authWithGoogle. Both paths link the new credential to an anonymous current user when there is
 * one. On success they log a SIGN_UP event and then either finish or restart the task at
 * MainActivity, depending on an intent extra.
 */
package com.callelor.reginaldo.juroscompostos.presentation.init

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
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
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.ixtevik.commons.ixtevik_ktx.exts.hideKeyboard
import com.ixtevik.commons.ixtevik_ktx.exts.hideView
import com.ixtevik.commons.ixtevik_ktx.exts.showView
import com.ixtevik.commons.ui.security.ui.activity.PrivacyPolicyActivity
import com.ixtevik.libfinances.databinding.FragmentSignUpBinding
import com.ixtevik.libfinances.ui.FinancesContainerActivity
import com.ixtevik.libfinances.ui.setup.signup.FinancesSignUpFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class SignUpActivity : FinancesContainerActivity(),
    FinancesSignUpFragment.SignUpFragmentListener {

    /**
     * Created on first access, so Firebase is not touched until a sign-up path or an analytics
     * call needs it.
     */
    private val auth: FirebaseAuth by lazy { Firebase.auth }
    private val analytics: FirebaseAnalytics by lazy { Firebase.analytics }
    /**
     * Stays null until the fragment reports its view, so every binding?. call before that does
     * nothing.
     */
    private var binding: FragmentSignUpBinding? = null
    /**
     * Both lateinit fields are set in configureGoogleSignIn from onCreate, and must be set before
     * registerWithGoogle reads the client.
     */
    private lateinit var googleSignInClient: GoogleSignInClient
    private lateinit var googleSignInOptions: GoogleSignInOptions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sign-up fragment is placed here, and the Google client is configured right after it.
        replaceFragment(FinancesSignUpFragment())
        configureGoogleSignIn()
    }

    /**
     * Plays the slide-out animation on every finish, including after a successful sign-up and when
     * switching to sign-in.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    companion object {
        /**
         * Used both to launch the Google picker and to pick out its result in onActivityResult.
         */
        private const val RC_GOOGLE_SIGN_IN = 1
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            RC_GOOGLE_SIGN_IN -> {
                lifecycleScope.launch {
                    // A cancelled or failed picker gives a failed task, and await rethrows that
                    // failure; the catch turns it into a null account.
                    val account = runCatching {
                        GoogleSignIn
                            .getSignedInAccountFromIntent(data)
                            .await()
                    }
                        .onFailure {
                            withContext(Dispatchers.Main) {
                                binding?.signUpProgress?.hideView()
                            }
                            it.printStackTrace()
                            // Skips the toast and the Firebase call once the activity is already
                            // closing.
                            if (!isFinishing) {
                                Toast.makeText(
                                    this@SignUpActivity,
                                    R.string.finances_sign_in_failure,
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                        }.getOrNull()
                    account?.let { acc ->
                        if (!isFinishing) {
                            authWithGoogle(acc)
                        }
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

    private suspend fun authWithGoogle(account: GoogleSignInAccount) {
        // The ID token exists because configureGoogleSignIn requested it with the web client id;
        // no access token is passed.
        val credential = GoogleAuthProvider.getCredential(account.idToken, null)
        val authResult = runCatching {
            // Any failure of the first attempt, whether a link or a plain sign-in, leads to a
            // second signInWithCredential. When an anonymous user's link fails, the session moves
            // to the Google account and the anonymous uid is not kept.
            runCatching {
                val currentUser = auth.currentUser
                when {
                    currentUser != null && currentUser.isAnonymous ->
                        currentUser.linkWithCredential(credential)
                    else -> auth.signInWithCredential(credential)
                }.await()
            }.getOrElse {
                // Fall back to a plain sign-in when linking fails
                auth.signInWithCredential(credential).await()
            }
        }.onFailure {
            // Reached only when the fallback sign-in also fails.
            binding?.signUpProgress?.hideView()
            Toast.makeText(this, R.string.finances_sign_in_failure, Toast.LENGTH_SHORT).show()
        }.getOrNull()
        authResult?.let {
            it.user
            analytics.logEvent("SIGN_UP", null)
            // With the extra set, finishing returns to the activity that opened this one.
            // Otherwise MainActivity starts in a cleared task, so Back cannot return to sign-up.
            if (intent.getBooleanExtra(IntroActivity.EXTRA_IS_FIRST_CALC, false)) {
                finish()
            } else {
                startActivity(Intent(this, MainActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            }
        }
    }

    override fun registerWithGoogle() {
        try {
            val intent = googleSignInClient.signInIntent
            startActivityForResult(intent, RC_GOOGLE_SIGN_IN)
            // The progress view is shown only once the picker has launched. On a picker failure,
            // onActivityResult hides it again.
            binding?.signUpProgress?.showView()
        } catch (e: Exception) {
            binding?.signUpProgress?.hideView()
            Toast.makeText(this, R.string.finances_sign_in_failure, Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    override fun registerWithApple() {
    }

    override fun registerWithEmail(userName: String, email: String, password: String) {
        // The keyboard is hidden before the coroutine starts, so it is gone before the loading
        // overlay appears.
        hideKeyboard(this)
        lifecycleScope.launch {
            signInWithEmail(userName, email, password)
        }
    }

    override fun switchToSignIn() {
        // This activity finishes after starting SignInActivity, so the two screens do not stack.
        startActivity(Intent(this, SignInActivity::class.java))
        finish()
    }

    override fun onFragmentViewCreated(binding: FragmentSignUpBinding) {
        this.binding = binding
    }

    override fun onPrivacyPolicyClicked() {
        startActivity(Intent(this, PrivacyPolicyActivity::class.java))
    }

    override fun onTermsOfUseClicked() {
        startActivity(Intent(this, PrivacyPolicyActivity::class.java))
    }

    private suspend fun signInWithEmail(name: String, email: String, password: String) {
        // The work runs on the IO dispatcher, and every view or window change hops back to Main.
        withContext(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                binding?.signUpLayoutLoading?.showView()
                binding?.signUpProgress?.showView()
                // Blocks all touches while the request runs. It is cleared again only in the
                // failure branch; on success, the code navigates away.
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
            val authResult = runCatching {
                // Waits 500 ms before any Firebase call is made.
                delay(500)
                val currentUser = auth.currentUser
                // With no user, or a non-anonymous one, a new email account is created. An anonymous
                // user gets the email credential linked instead, so it keeps the same uid.
                when (currentUser) {
                    null -> {
                        auth.createUserWithEmailAndPassword(
                            email,
                            password
                        ).await()
                    }
                    else -> {
                        when {
                            currentUser.isAnonymous -> {
                                val credential =
                                    EmailAuthProvider.getCredential(
                                        email,
                                        password
                                    )
                                currentUser.linkWithCredential(credential).await()
                            }
                            else -> auth.createUserWithEmailAndPassword(email, password).await()
                        }
                    }
                }.also {
                    val user = auth.currentUser
                    val updates = UserProfileChangeRequest.Builder()
                        .setDisplayName(name)
                        .build()
                    user?.updateProfile(updates)
                }
            }.onFailure {
                it.printStackTrace()
                // A null message becomes empty and falls through to the generic sign-up error.
                val error = it.message.orEmpty()
                val alertMessage = when {
                    // Errors are classified by their message text. Only a message containing
                    // "already in use" maps to the dedicated string; any other wording gets
                    // sign_up_error.
                    error.contains("already in use") -> {
                        getString(R.string.email_already_in_use)
                    }
                    else -> getString(R.string.sign_up_error)
                }
                withContext(Dispatchers.Main) {
                    // With no binding, no snackbar is shown and the touch-blocking flag is not
                    // cleared.
                    binding?.let { b ->
                        val snack = Snackbar.make(
                            b.signInBack, alertMessage,
                            Snackbar.LENGTH_LONG
                        )
                        snack.show()
                        b.signUpProgress.visibility = View.INVISIBLE
                        b.signUpLayoutLoading.hideView()
                        b.signUpProgress.hideView()
                        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    }
                }
            }.getOrNull()
            // Runs only when the account was created or linked. It repeats the Google path's
            // navigation, but first checks isFinishing.
            authResult?.let {
                if (!isFinishing) {
                    analytics.logEvent("SIGN_UP", null)
                    if (intent.getBooleanExtra(IntroActivity.EXTRA_IS_FIRST_CALC, false)) {
                        finish()
                    } else {
                        startActivity(
                            Intent(this@SignUpActivity, MainActivity::class.java).apply {
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                        )
                    }
                }
            }
        }
    }
}
