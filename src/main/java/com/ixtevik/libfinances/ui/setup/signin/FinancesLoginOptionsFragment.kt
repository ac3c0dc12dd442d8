/*
 * Presents the first set of sign-in choices. The more-options and email buttons move through the
 * navigation graph, while the Google button passes the request to a listener that is found when
 * the fragment attaches. The view binding exists only between onCreateView and onDestroyView.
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
import com.ixtevik.libfinances.databinding.FragmentLoginOptionsBinding

class FinancesLoginOptionsFragment : Fragment() {

    private var _binding: FragmentLoginOptionsBinding? = null
    private val binding get() = _binding!!
    private var callback: FinancesSignInFragment.OnFragmentSignInListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked before the hosting context, so an enclosing sign-in
        // fragment receives the calls ahead of the activity. The throw makes a host without the
        // listener fail at attach time, not on a later click.
        callback = (parentFragment as? FinancesSignInFragment.OnFragmentSignInListener)
            ?: (context as? FinancesSignInFragment.OnFragmentSignInListener)
                    ?: throw RuntimeException("$context must implement OnFragmentSignInListener")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These two routes stay inside the navigation graph, so the listener is never told about
        // them. Only Google login leaves this screen through the callback.
        binding.registerButtonMoreOptions.setOnClickListener {
            this.findNavController()
                .navigate(R.id.action_financesLoginOptionsFragment_to_financesMoreOptionsFragment)
        }
        binding.registerButtonEmail.setOnClickListener {
            this.findNavController()
                .navigate(R.id.action_financesLoginOptionsFragment_to_financesLoginEmailFragment)
        }
        binding.registerButtonGoogle.setOnClickListener {
            this.callback?.loginWithGoogle()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the reference to the destroyed view. Any later use of binding
        // throws through the !! getter.
        _binding = null
    }

}
