/*
 * Presents the first set of sign-up choices and routes each tap to where it is handled. Email and
 * more-options taps move through the navigation graph, while Google, privacy-policy and terms taps
 * go to a SignUpFragmentListener. That listener is looked up once in onAttach, from the parent
 * fragment or else the host activity. The view binding exists only from onCreateView until
 * onDestroyView, and the click listeners are set in onViewCreated, inside that window.
 */
package com.ixtevik.libfinances.ui.setup.signup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ixtevik.libfinances.R
import com.ixtevik.libfinances.databinding.FragmentRegisterOptionsBinding

internal class FinancesRegisterOptionsFragment : Fragment() {

    /**
     * Holds the inflated layout only while the view exists; it is null before onCreateView and
     * after onDestroyView.
     */
    private var _binding: FragmentRegisterOptionsBinding? = null

    /**
     * Throws a NullPointerException if read outside the view's lifetime, so only view callbacks
     * may use it.
     */
    private val binding
        get() = _binding!!

    private var callback : FinancesSignUpFragment.SignUpFragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked before the activity, so a listener parent wins over a
        // listener activity; if neither implements the interface, attaching fails at once instead
        // of taps being ignored later.
        callback = (parentFragment as? FinancesSignUpFragment.SignUpFragmentListener) ?: (context as? FinancesSignUpFragment.SignUpFragmentListener)
                ?: throw RuntimeException(context.toString() + " must implement SignUpFragmentListener")
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentRegisterOptionsBinding.inflate(inflater, container, false)

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.registerButtonMoreOptions.setOnClickListener {
            // These action ids must be defined for this fragment's destination in the navigation
            // graph, or navigate throws.
            findNavController().navigate(R.id.action_financesRegisterOptionsFragment_to_financesMoreOptionsFragment2)
        }
        binding.registerButtonEmail.setOnClickListener {
            findNavController().navigate(R.id.action_financesRegisterOptionsFragment_to_financesRegisterEmailFragment)
        }
        binding.registerButtonGoogle.setOnClickListener {
            callback?.registerWithGoogle()
        }
        binding.signInEmailPrivacyTextView.setOnClickListener {
            callback?.onPrivacyPolicyClicked()
        }
        binding.signInEmailTermsText.setOnClickListener {
            callback?.onTermsOfUseClicked()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding releases the old view tree.
        _binding = null
    }
}
