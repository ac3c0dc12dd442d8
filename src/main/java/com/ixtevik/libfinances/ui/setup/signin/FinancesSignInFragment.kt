/*
 * Hosts the sign-in screen and passes its actions to an OnFragmentSignInListener, taken from the
 * parent fragment or else the hosting context. The back button uses the activity's back handling,
 * and the toolbar button asks the listener to switch to sign-up. Once the view exists, the
 * listener receives the whole binding so it can wire the remaining controls itself. The binding is
 * held only from onCreateView to onDestroyView.
 */
package com.ixtevik.libfinances.ui.setup.signin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixtevik.libfinances.databinding.FragmentSignInBinding

class FinancesSignInFragment : Fragment() {

    private var _binding: FragmentSignInBinding? = null
    private val binding get() = _binding!!
    private var callback: OnFragmentSignInListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = (parentFragment as? OnFragmentSignInListener)
            ?: (context as? OnFragmentSignInListener)
                    ?: throw RuntimeException("$context must implement OnFragmentSignInListener")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSignInBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.signInBack.setOnClickListener {
            this.requireActivity().onBackPressed()
        }
        binding.signUpToolbarButton.setOnClickListener {
            this.callback?.switchToSignUp()
        }
        // The binding is handed over last, after this fragment's own click handlers are set. Any
        // reference the listener keeps points at a view that this fragment drops in onDestroyView.
        this.callback?.onFragmentViewCreated(binding)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @Deprecated(
        "Use OnFragmentSignInListener instead",
        replaceWith = ReplaceWith("OnFragmentSignInListener")
    )
    /**
     * This older contract has argument-free login methods and no view-created hook. onAttach here
     * only casts to the newer interface below.
     */
    interface OnSignInItemClickedListener {
        fun loginWithEmail()
        fun loginWithGoogle()
        fun loginWithApple()
        fun switchToSignUp()
    }

    /**
     * The two option fragments resolve this same contract. Unlike the deprecated one,
     * loginWithEmail receives the credentials directly.
     */
    interface OnFragmentSignInListener {
        fun loginWithEmail(email: String, password: String)
        fun loginWithGoogle()
        fun loginWithApple()
        fun switchToSignUp()
        fun onFragmentViewCreated(binding: FragmentSignInBinding)
    }
}
