/*
 * Shows the signed-in Firebase user's account details inside an account fragment and changes their
 * password. onCreate installs the fragment and builds a Google sign-in client. The fragment then
 * passes its binding to onFragmentViewCreated, which fills in name, photo and email and keeps the
 * binding for the progress overlay. changePassword shows that overlay, reauthenticates with the
 * current password and only then updates it. Every outcome hides the overlay and shows a toast,
 * and success also closes the screen.
 */
package com.callelor.reginaldo.juroscompostos.presentation.profile

import android.os.Bundle
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.callelor.reginaldo.juroscompostos.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.ixtevik.commons.ixtevik_ktx.exts.hideView
import com.ixtevik.commons.ixtevik_ktx.exts.showView
import com.ixtevik.libfinances.databinding.FragmentFinancesMyAccountBinding
import com.ixtevik.libfinances.ui.FinancesContainerActivity
import com.ixtevik.libfinances.ui.account.FinancesMyAccountFragment
import com.ixtevik.libfinances.ui.account.FinancesMyAccountFragment.OnMyAccountFragmentListener
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ProfileActivity : FinancesContainerActivity(), OnMyAccountFragmentListener {

    /**
     * Set in onFragmentViewCreated; showProgress and hideProgress read it, so a password change
     * must not start before the fragment view exists.
     */
    private lateinit var binding: FragmentFinancesMyAccountBinding
    private lateinit var googleSignInClient: GoogleSignInClient
    private lateinit var googleSignInOptions: GoogleSignInOptions
    private val auth by lazy { Firebase.auth }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFragment(FinancesMyAccountFragment())
        configureGoogleSignIn()
    }

    override fun onFragmentViewCreated(binding: FragmentFinancesMyAccountBinding) {
        this.binding = binding
        // currentUser may be null; the safe calls then set null texts, and Glide, given a null
        // model, shows the error drawable, the launcher icon.
        val user = auth.currentUser
        try {
            binding.NamePersonTextView.text = user?.displayName
            Glide.with(this)
                .load(user?.photoUrl)
                .error(ContextCompat.getDrawable(this, R.drawable.ic_launcher))
                .apply(RequestOptions().circleCrop())
                .into(binding.imageViewMyAccount)
            binding.optionsEmail.text = user?.email
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun changePassword(currentPass: String, newPass: String) {
        // lifecycleScope runs on the main thread, so showProgress can touch views; reauthenticate
        // only attaches listeners and returns at once, leaving the overlay up until a Firebase
        // callback hides it.
        lifecycleScope.launch {
            showProgress()
            reauthenticate(currentPass, newPass)
        }
    }

    private fun reauthenticate(currentPass: String, newPass: String) {
        val user: FirebaseUser? = auth.currentUser
        val credential: AuthCredential =
            EmailAuthProvider.getCredential(user?.email.toString(), currentPass)

        // The password update runs only after reauthentication with the current password succeeds,
        // and a failed reauthentication is reported as a wrong current password. With no signed-in
        // user the safe-call chain does nothing and no callback fires.
        user?.reauthenticate(credential)?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                user.updatePassword(newPass).addOnCompleteListener { updateTask ->
                    if (updateTask.isSuccessful) {
                        hideProgress()
                        Toast
                            .makeText(
                                applicationContext,
                                getString(R.string.update_password_success),
                                Toast.LENGTH_SHORT
                            )
                            .show()
                        // Closes the screen only on success; on failure it stays open so the user
                        // can retry.
                        finish()
                    } else {
                        hideProgress()
                        Toast
                            .makeText(
                                applicationContext,
                                getString(R.string.update_password_fail),
                                Toast.LENGTH_SHORT
                            )
                            .show()
                    }
                }
            } else {
                hideProgress()
                Toast
                    .makeText(
                        applicationContext,
                        getString(R.string.wrong_current_password),
                        Toast.LENGTH_SHORT
                    ).show()
            }
        }
    }

    private fun showProgress() {
        binding.run {
            myAccountLoadingLayout.showView()
            progressBar.showView()
        }
    }

    private fun hideProgress() {
        binding.run {
            myAccountLoadingLayout.hideView()
            progressBar.hideView()
        }
    }

    private fun configureGoogleSignIn() {
        // Requests an ID token for the app's default web client ID and the user's email on top of
        // the default sign-in scopes.
        googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions)
    }
}
