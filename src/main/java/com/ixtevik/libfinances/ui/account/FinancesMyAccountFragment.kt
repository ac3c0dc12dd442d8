/*
 * Shows a password-change form and passes its results to a listener resolved at attach time. While
 * resumed, a main-thread handler re-runs validation every 500 ms, setting field errors and
 * enabling the confirm button only when all three inputs pass. The confirm click sends the current
 * and new passwords to the listener, which also receives the binding once the view exists.
 */
package com.ixtevik.libfinances.ui.account

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ixtevik.libfinances.R
import com.ixtevik.libfinances.databinding.FragmentFinancesMyAccountBinding
import kotlinx.coroutines.launch

class FinancesMyAccountFragment : Fragment() {

    private var callback: OnMyAccountFragmentListener? = null

    private var _binding: FragmentFinancesMyAccountBinding? = null
    /**
     * Throws if read outside the view's lifetime, since _binding is null before onCreateView and
     * after onDestroyView.
     */
    private val binding get() = _binding!!

    // Handler and Runnable to stay checking the Password Layout
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var checkRunnable: Runnable

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A parent fragment implementing the listener takes precedence over the host context; if
        // neither does, attaching fails with an exception.
        callback = when {
            parentFragment is OnMyAccountFragmentListener -> parentFragment as OnMyAccountFragmentListener
            context is OnMyAccountFragmentListener -> context
            else -> throw RuntimeException("$context must implement OnMyAccountFragmentListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentFinancesMyAccountBinding.inflate(inflater, container, false).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before onResume posts checkRunnable, because the lateinit field is unset until
        // here.
        setUpRunnable()

        binding.buttonConfirmChanges.setOnClickListener {
            val currentPass = binding.textInputPassword.text.toString()
            val newPass = binding.textInputNewPassword.text.toString()
            callback?.changePassword(currentPass, newPass)
        }

        binding.myAccountToolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        callback?.onFragmentViewCreated(binding)
    }

    private fun setUpRunnable() {
        checkRunnable = object : Runnable {
            override fun run() {
                lifecycleScope.launch { validateInputs() }
                // Re-posting itself keeps the check looping until onPause removes it.
                handler.postDelayed(this, 500L)
            }
        }
    }

    /**
     * enableButton turns true only in the current-password check and later checks can only clear
     * it, so all three must pass; e.g. current 'abcdef', new 'secret1', repeat 'secret1' enables
     * the button, while an empty repeat keeps it disabled without an error.
     */
    private fun validateInputs() {
        var enableButton = false

        // Current Password
        val currentPass = binding.textInputPassword.text.toString()
        if (currentPass.isEmpty() || currentPass.length < 6) {
            binding.textInputLayoutPassword.error = getString(R.string.wrong_password_error)
        } else {
            enableButton = true
            binding.textInputLayoutPassword.error = null
        }

        // New Password
        val newPass = binding.textInputNewPassword.text.toString()
        // An empty new password disables the button but shows no error, so an untouched field is
        // not flagged.
        if (newPass.isEmpty()) {
            enableButton = false
            binding.textInputLayoutNewPassword.error = null
        } else if (newPass.length < 6) {
            enableButton = false
            binding.textInputLayoutNewPassword.error = getString(R.string.password_error_length)
        } else {
            binding.textInputLayoutNewPassword.error = null
        }

        // Repeat Password
        val repeatPass = binding.textInputPasswordRepeat.text.toString()
        if (repeatPass.isEmpty()) {
            enableButton = false
            binding.textInputLayoutPasswordRepeat.error = null
        } else if (repeatPass != newPass) {
            enableButton = false
            binding.textInputLayoutPasswordRepeat.error = getString(R.string.password_error_confirm)
        } else {
            binding.textInputLayoutPasswordRepeat.error = null
        }

        binding.buttonConfirmChanges.isEnabled = enableButton
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Removing first avoids queuing a second loop if one is still pending.
        handler.removeCallbacks(checkRunnable)
        handler.postDelayed(checkRunnable, 500)
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(checkRunnable)
    }

    interface OnMyAccountFragmentListener {
        fun onFragmentViewCreated(binding: FragmentFinancesMyAccountBinding)
        fun changePassword(currentPass: String, newPass: String)
    }
}
