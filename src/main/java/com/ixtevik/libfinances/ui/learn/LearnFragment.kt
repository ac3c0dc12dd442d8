/*
 * Shows personal-finance content and hands its view binding to the host once the view exists, so
 * the host can fill or wire the views. Both listeners are resolved in onAttach, parent fragment
 * first, then the activity. The binding lives only from onCreateView to onDestroyView.
 */
package com.ixtevik.libfinances.ui.learn

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixtevik.libfinances.databinding.FragmentFinancesLearnBinding
import com.ixtevik.libfinances.ui.main.FinancesMainFragment

/**
 * Fragmento que mostra o conteúdo a respeito de finanças pessoais.
 * @see OnItemClickedListener
 */
class LearnFragment : Fragment() {

    private var callback: FinancesMainFragment.OnMainFragmentListener? = null
    private var callbackLearn: OnItemClickedListener? = null
    private var _binding: FragmentFinancesLearnBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    interface OnItemClickedListener {
        fun onFragmentViewCreated(binding: FragmentFinancesLearnBinding)
    }

    /**
     * If either listener is missing, attachment throws, so the host must implement both
     * interfaces.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = parentFragment as? FinancesMainFragment.OnMainFragmentListener ?:
            context as? FinancesMainFragment.OnMainFragmentListener ?:
            throw RuntimeException("$context must implement OnMainFragmentListener")
        callbackLearn = parentFragment as? OnItemClickedListener ?:
                context as? OnItemClickedListener ?:
                throw RuntimeException("$context must implement OnItemClickedListener")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentFinancesLearnBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host gets the same binding object that is dropped in onDestroyView, so it must not
        // use it past that point.
        callbackLearn?.onFragmentViewCreated(binding)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
