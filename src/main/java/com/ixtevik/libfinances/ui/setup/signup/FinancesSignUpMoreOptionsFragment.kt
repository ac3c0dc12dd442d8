/*
 * Offers the full list of sign-up providers. Email moves on to email registration through a
 * navigation action, and Apple and Google are handed to the SignUpFragmentListener found in
 * onAttach. The binding lives only between onCreateView and onDestroyView.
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
import com.ixtevik.libfinances.databinding.FragmentMoreOptionsBinding

internal class FinancesSignUpMoreOptionsFragment : Fragment() {

    private var _binding: FragmentMoreOptionsBinding? = null

    private val binding
        get() = _binding!!

    private var callback: FinancesSignUpFragment.SignUpFragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Same lookup order as the other sign-up fragments: parent fragment first, then activity,
        // and failure if neither is a listener.
        callback = (parentFragment as? FinancesSignUpFragment.SignUpFragmentListener) ?: (context as? FinancesSignUpFragment.SignUpFragmentListener)
                ?: throw RuntimeException(context.toString() + " must implement OnSignUpItemClickedListener")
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

        binding.buttonEmail.setOnClickListener {
            // The action id must belong to this fragment's destination in the navigation graph.
            findNavController().navigate(R.id.action_financesMoreOptionsFragment2_to_financesRegisterEmailFragment)
        }
        binding.buttonApple.setOnClickListener {
            // Provider sign-in is not done here; the listener's owner runs it.
            callback?.registerWithApple()
        }
        binding.buttonGoogle.setOnClickListener {
            callback?.registerWithGoogle()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree, because the fragment instance may be kept while its view is
        // destroyed.
        _binding = null
    }
}
