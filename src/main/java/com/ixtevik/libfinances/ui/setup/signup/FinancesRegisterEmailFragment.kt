/*
 * Collects a name, email and password for registration. The submit button is enabled only while
 * the email matches the platform email pattern and the password has at least six characters.
 * Validation works by polling: a Runnable built in onViewCreated reposts itself on a main-thread
 * Handler every CHECK_INTERVAL_MS, starting in onResume and stopping in onPause. Submit, privacy
 * and terms clicks go to a SignUpFragmentListener taken from the parent fragment or else the
 * hosting context.
 */
package com.ixtevik.libfinances.ui.setup.signup

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ixtevik.libfinances.R
import com.ixtevik.libfinances.databinding.FragmentRegisterWithEmailBinding
import kotlinx.coroutines.launch

class FinancesRegisterEmailFragment : Fragment() {

    private var _binding: FragmentRegisterWithEmailBinding? = null
    private val binding get() = _binding!!
    private var callback: FinancesSignUpFragment.SignUpFragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = (parentFragment as? FinancesSignUpFragment.SignUpFragmentListener)
            ?: (context as? FinancesSignUpFragment.SignUpFragmentListener)
                    ?: throw RuntimeException(
                        "$context must implement SignUpFragmentListener"
                    )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegisterWithEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Runnable has to exist before onResume posts it. onViewCreated runs earlier in the
        // lifecycle, so the lateinit is set in time.
        this.setUpRunnable()
        binding.signUpButtom.setOnClickListener {
            val name = binding.signUpNameInput.text.toString()
            val email = binding.signUpEmailInput.text.toString()
            val password = binding.signUpPasswordInput.text.toString()
            // Values are read at click time and passed on untrimmed. No validation is repeated
            // here, so the enabled state left by the last polling pass decides whether this can
            // fire.
            this.callback?.registerWithEmail(name, email, password)
        }
        binding.signInEmailPrivacyTextView.setOnClickListener {
            this.callback?.onPrivacyPolicyClicked()
        }
        binding.signInEmailTermsText.setOnClickListener {
            this.callback?.onTermsOfUseClicked()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Removing the callback before posting leaves at most one pending check if onResume runs
        // again. This keeps the loop from doubling up.
        handler.removeCallbacks(checkRunnable)
        handler.postDelayed(checkRunnable, CHECK_INTERVAL_MS)
    }

    override fun onPause() {
        super.onPause()
        // Pausing ends the loop before onDestroyView clears the binding. Otherwise a later pass
        // would reach the throwing getter.
        handler.removeCallbacks(checkRunnable)
   }

    // Manual inputs check
    private val handler = Handler(Looper.getMainLooper())
    companion object {
        const val CHECK_INTERVAL_MS = 500L
    }
    private lateinit var checkRunnable: Runnable

    /**
     * An empty field shows no error but still counts as invalid, so a blank form keeps the button
     * off without warnings. For example, a 5-character password shows the length error and
     * disables the button, while 6 characters clear the error.
     */
    internal fun validateInputs() {
        var isValid = true

        val email = binding.signUpEmailInput.text.toString()
        if (email.isNotEmpty()) {
            if (isValidEmail(email)) {
                binding.signUpEditTextEmail.error = null
            } else {
                binding.signUpEditTextEmail.error = getString(R.string.wrong_email_error)
                isValid = false
            }
        } else {
            binding.signUpEditTextEmail.error = null
            isValid = false
        }

        val password = binding.signUpPasswordInput.text.toString()
        if (password.isNotEmpty()) {
            if (password.length >= 6) {
                binding.signUpEditTextPassword.error = null
            } else {
                binding.signUpEditTextPassword.error =
                    getString(R.string.password_error_length)
                isValid = false
            }
        } else {
            binding.signUpEditTextPassword.error = null
            isValid = false
        }

        // The button state is recomputed from scratch on every pass. It turns back on in the first
        // pass after both fields are valid.
        binding.signUpButtom.isEnabled = isValid
    }

    private fun setUpRunnable() {
        this.checkRunnable = object : Runnable {
            override fun run() {
                // lifecycleScope dispatches on the main thread, so validateInputs can touch the
                // views. The repost below keeps the cycle going until onPause removes it.
                this@FinancesRegisterEmailFragment.lifecycleScope.launch {
                    validateInputs()
                }
                handler.postDelayed(this, CHECK_INTERVAL_MS)
            }
        }
    }

    private fun isValidEmail(email: String): Boolean {
        // matches() requires the whole string to fit Patterns.EMAIL_ADDRESS, so an address with a
        // trailing space fails.
        return email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
