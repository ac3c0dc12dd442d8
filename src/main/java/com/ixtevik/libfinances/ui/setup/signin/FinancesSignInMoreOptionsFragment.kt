/*
 * Shows the extended list of sign-in methods. Email navigates to the email login screen, while
 * Google and Apple are forwarded to the same OnFragmentSignInListener that the other sign-in
 * fragments use. The listener is resolved in onAttach from the parent fragment, then the context,
 * and a missing implementation throws there.
 */
package com.ixtevik.libfinances.ui.setup.signin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ixtevik.libfinances.R
import com.ixtevik.libfinances.databinding.FragmentMoreOptionsBinding

class FinancesSignInMoreOptionsFragment : Fragment() {

    private var _binding: FragmentMoreOptionsBinding? = null
    private val binding get() = _binding!!
    private var callback: FinancesSignInFragment.OnFragmentSignInListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach either assigns a listener or throws. This means the ?. calls below act on a set
        // callback while the fragment is attached.
        callback = (parentFragment as? FinancesSignInFragment.OnFragmentSignInListener)
            ?: (context as? FinancesSignInFragment.OnFragmentSignInListener)
                    ?: throw RuntimeException("$context must implement OnFragmentSignInListener")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMoreOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Email is the one choice here that stays in the navigation graph. It leads to the same
        // destination that the email button on the first options screen reaches.
        binding.buttonEmail.setOnClickListener {
            this.findNavController()
                .navigate(R.id.action_financesMoreOptionsFragment_to_financesLoginEmailFragment)
        }
        binding.buttonGoogle.setOnClickListener {
            this.callback?.loginWithGoogle()
        }
        binding.buttonApple.setOnClickListener {
            this.callback?.loginWithApple()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
