/*
 * Hosts the list of finance options: it inflates a view binding, fills a RecyclerView with every
 * FinancesOptionItem value through FinancesOptionsAdapter, and gives the list a surface background
 * with rounded top corners. A listener resolved in onAttach receives option clicks through the
 * adapter. After setup it also receives the finished binding and then the adapter, so the host can
 * adjust both. The binding exists only between onCreateView and onDestroyView.
 */
package com.ixtevik.libfinances.ui.options

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.ixtevik.commons.ixtevik_ktx.exts.dpToPx
import com.ixtevik.libfinances.R
import com.ixtevik.libfinances.data.models.FinancesOptionItem
import com.ixtevik.libfinances.databinding.FragmentFinancesOptionsBinding

class FinancesOptionsFragment : Fragment() {

    /**
     * Option clicks arrive through the adapter, while the other two calls come once each time the
     * view is created.
     */
    interface OnOptionsItemSelectedListener {
        fun onOptionItemSelected(option: FinancesOptionItem)
        fun onFragmentViewCreated(binding: FragmentFinancesOptionsBinding)
        fun onAdapterReady(adapter: FinancesOptionsAdapter)
    }

    private var _binding: FragmentFinancesOptionsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    private var callback: OnOptionsItemSelectedListener? = null

    /**
     * With no listener on either the parent fragment or the context, attaching fails with
     * RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment takes precedence over the hosting context
        callback = parentFragment as? OnOptionsItemSelectedListener
            ?: context as? OnOptionsItemSelectedListener
                    ?: throw RuntimeException("$context must implement OnOptionsItemSelectedListener")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFinancesOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBackgroundShape()

        // The adapter gets its own mutable list of all option values and shares this fragment's
        // listener for clicks.
        val adapter = FinancesOptionsAdapter(FinancesOptionItem.values().toMutableList()).apply {
            callback = this@FinancesOptionsFragment.callback
        }

        binding.optionsRecyclerView.apply {
            // Tells RecyclerView that its own size does not depend on the adapter's contents.
            setHasFixedSize(true)
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                )
            )
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }

        // The toolbar's navigation button finishes the whole activity rather than just removing
        // this fragment.
        binding.optionsToolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        // Called after the list is fully configured, so the host sees a finished binding and can
        // then replace the adapter's data.
        callback?.onFragmentViewCreated(binding)
        callback?.onAdapterReady(adapter)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the reference lets the view hierarchy be released while the fragment instance
        // stays alive.
        _binding = null
    }

    /**
     * Rounds only the top two corners by 24 dp converted to pixels, fills with colorSurface, and
     * sets an elevation of 16 pixels on the list.
     */
    private fun setBackgroundShape() {
        val shape = ShapeAppearanceModel.builder()
            .setTopLeftCorner(CornerFamily.ROUNDED, 24.dpToPx())
            .setTopRightCorner(CornerFamily.ROUNDED, 24.dpToPx())
            .build()

        val shapeDrawable = MaterialShapeDrawable(shape)

        shapeDrawable.apply {
            fillColor = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.colorSurface)
            )
        }

        binding.optionsRecyclerView.apply {
            background = shapeDrawable
            ViewCompat.setElevation(this, 16f)
        }
    }
}
