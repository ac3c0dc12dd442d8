/*
 * Shows a scrollable list of financial tools. The items come from the hosting parent fragment or
 * activity, followed by two fixed entries built from string and drawable resources. The host is
 * found in onCreate, asked for its items when the view is created, passed on to the adapter, and
 * finally handed the binding so it can adjust the view. The adapter reports expand requests
 * through onItemExpand, which collapses any other expanded row and scrolls the chosen one into
 * view. The binding exists only between onCreateView and onDestroyView.
 */
package com.ixtevik.libfinances.ui.know

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtevik.commons.ixtevik_ktx.exts.createVectorDrawable
import com.ixtevik.libfinances.R
import com.ixtevik.libfinances.data.models.FinancesKnowAboutItem
import com.ixtevik.libfinances.databinding.FragmentKnowAboutBinding
import com.ixtevik.libfinances.helpers.Links

/**
 * Fragmento que mostra informações sobre as demais opções de gerenciamento financeiro.
 * @see OnKnowAboutListener
 */
class FinancesKnowAboutFragment : Fragment(), OnKnowAboutItemChanged {
    private var _binding: FragmentKnowAboutBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!
    private var callback: OnKnowAboutListener? = null
    /**
     * Built once per fragment instance and kept across view recreations, so its list must be
     * refilled in every onViewCreated.
     */
    private val adapter by lazy {
        FinancesKnowAboutAdapter(mutableListOf(), this)
    }

    interface OnKnowAboutListener {
        fun onRecyclerViewAdapterReady(): MutableList<FinancesKnowAboutItem>

        fun onItemButtonClicked(item: FinancesKnowAboutItem)

        fun onFragmentViewCreated(binding: FragmentKnowAboutBinding)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A parent fragment takes precedence over the activity; if neither implements the
        // listener, creation fails here instead of at first use.
        callback = (parentFragment as? OnKnowAboutListener) ?:
                (context as? OnKnowAboutListener) ?:
                throw RuntimeException("$context must implement OnKnowAboutListener")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentKnowAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.knowAboutToolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        binding.knowAboutRecyclerView.run {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(requireContext())
        }
        // The two fixed entries are appended to the list the host returned, so they always come
        // after the host's items.
        val list = callback?.onRecyclerViewAdapterReady() ?: mutableListOf()
        // adicionar o mobills
        list.add(FinancesKnowAboutItem(getString(R.string.check_out_mobills),
                getString(R.string.how_it_works_mobills),
        getString(R.string.install_mobills), Links.mobillsLink, requireContext().createVectorDrawable(R.drawable.ic_mobills_small)))
        // adicionar o mobills educacional
        list.add(FinancesKnowAboutItem(getString(R.string.check_out_mobills_edu),
            getString(R.string.how_it_works_mobills_edu),
            getString(R.string.install_mobills), Links.mobillsEduLink, requireContext().createVectorDrawable(R.drawable.ic_mobills_edu)))
        // A view made again (back stack) finds the adapter still holding the previous list.
        adapter.dataSet.clear()
        adapter.dataSet.addAll(list)
        adapter.notifyDataSetChanged()
        binding.knowAboutRecyclerView.run {
            adapter = this@FinancesKnowAboutFragment.adapter.apply {
                // Gives the adapter the host listener as well as this fragment, which it holds as
                // its item-change callback.
                callback = this@FinancesKnowAboutFragment.callback
            }
        }
        // Called last, so the host receives a binding whose list is already filled and attached.
        callback?.onFragmentViewCreated(binding)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Every expanded row is collapsed first, including this one if it was already open, so at most
     * one row stays expanded; notifications are posted to run later on the view's queue instead of
     * inside the adapter's callback.
     */
    override fun onItemExpand(item: FinancesKnowAboutItem, position: Int, itemView: View) {
        adapter.dataSet.forEachIndexed { index, knowAboutItem ->
            if (knowAboutItem.expanded) {
                knowAboutItem.expanded = false
                binding.knowAboutRecyclerView.post {
                    adapter.notifyItemChanged(index)
                }
            }
        }
        item.expanded = true
        binding.knowAboutRecyclerView.post {
            adapter.notifyItemChanged(position)
        }
        (binding.knowAboutRecyclerView.layoutManager as LinearLayoutManager).apply {
            // The offset is twice the row height plus 50 px: with a 120 px row, the item's top
            // lands 290 px below the list's top edge.
            scrollToPositionWithOffset(position, itemView.height * 2 + 50)
        }
    }
}
