package com.ixtevik.libfinances.ui.learn

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixtevik.libfinances.databinding.FragmentFinancesLearn2Binding

/**

A subclass of Fragment that shows content about personal finances.

The parent fragment or activity must implement OnItemClickedListener; it is
handed the view binding once the view has been created.
@see OnItemClickedListener
@see LearnFragment
*/
@Suppress("KotlinConstantConditions")
class LearnFragment2 : Fragment() {

    private var _binding: FragmentFinancesLearn2Binding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private var callback: OnItemClickedListener? = null

    interface OnItemClickedListener {
        fun onFragmentViewCreated(binding: FragmentFinancesLearn2Binding)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the activity. Attaching to a host that
        // implements neither throws.
        callback = parentFragment as? OnItemClickedListener ?:
                context as? OnItemClickedListener ?:
                throw RuntimeException("$context must implement OnItemClickedListener")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentFinancesLearn2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called each time the view is created, with a new binding every time.
        callback?.onFragmentViewCreated(binding)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that the destroyed view is not held while the fragment lives on.
        _binding = null
    }
}
