/*
 * Hosts the sign-up screen's outer controls and defines SignUpFragmentListener, the contract this
 * fragment and the option fragments in this package use to report choices to their owner. The
 * listener is resolved in onAttach from the parent fragment or else the activity. In onViewCreated
 * the back and switch-to-sign-in buttons are wired first, and then the binding is handed to the
 * listener.
 */
package com.ixtevik.libfinances.ui.setup.signup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixtevik.libfinances.databinding.FragmentSignUpBinding

internal class FinancesSignUpFragment : Fragment() {

    private var _binding: FragmentSignUpBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding
        get() = _binding!!

    private var callback: SignUpFragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = (parentFragment as? SignUpFragmentListener) ?: (context as? SignUpFragmentListener)
                ?: throw RuntimeException(context.toString() + " must implement SignUpFragmentListener")
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentSignUpBinding.inflate(inflater, container, false)

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.signInBack.setOnClickListener {
            // Back is delegated to the activity, so the activity decides whether to pop a fragment
            // or close.
            requireActivity().onBackPressed()
        }
        binding.signUpToolbarButton.setOnClickListener {
            callback?.switchToSignIn()
        }
        // The click listeners are already set when the listener receives the binding. The binding
        // is nulled in onDestroyView, so views taken from it are stale after that.
        callback?.onFragmentViewCreated(binding)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Implemented by the parent fragment or activity. All three sign-up fragments look it up the
     * same way and call only the actions their own buttons offer.
     */
    interface SignUpFragmentListener {
        fun switchToSignIn()
        fun registerWithApple()
        fun registerWithEmail(userName: String, email: String, password: String)
        fun registerWithGoogle()
        fun onFragmentViewCreated(binding: FragmentSignUpBinding)
        fun onTermsOfUseClicked()
        fun onPrivacyPolicyClicked()

    }
}
