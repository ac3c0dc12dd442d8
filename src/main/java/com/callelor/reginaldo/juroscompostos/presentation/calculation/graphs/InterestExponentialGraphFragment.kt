/*
 * Plots the balance of each period as a line chart, fed by the Calculation that an activity-scoped
 * CalculationViewModel shares with other screens. onViewCreated registers the observer and then
 * setupChart picks text and line colours from the night-mode setting. Each emitted Calculation
 * either clears the chart back to a progress indicator, when its total is 0.0, or plots its
 * arrayWithInterest. The button then opens CompoundChartActivity with the last plotted array.
 * Binding is valid only between onCreateView and onDestroyView, and the observer is bound to
 * viewLifecycleOwner so it stops with the view.
 */
package com.callelor.reginaldo.juroscompostos.presentation.calculation.graphs

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer

import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.data.model.Calculation
import com.callelor.reginaldo.juroscompostos.databinding.FragmentExponentialGraphBinding
import com.callelor.reginaldo.juroscompostos.presentation.calculation.CalculationViewModel
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.ixtevik.commons.ixtevik_ktx.exts.hideView
import com.ixtevik.commons.ixtevik_ktx.exts.showView

class InterestExponentialGraphFragment : Fragment() {

    private val sharedCalculation: CalculationViewModel by activityViewModels()
    /**
     * Holds the last Calculation given to updateChartData, which the button click reads.
     */
    private var calculation: Calculation? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private var _binding: FragmentExponentialGraphBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Set by setupChart and used for the line and value text. It stays 0 until setupChart runs.
     */
    private var dataColor = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentExponentialGraphBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData delivers only once the view lifecycle is started, after onViewCreated returns.
        // So setupChart has already set dataColor by the first delivery.
        sharedCalculation.calculation.observe(viewLifecycleOwner, calculationObserver)
        setupChart()
        setupViews()
    }

    private fun setupChart() {

        with(binding.interestExponentialGraph) {
            val axisLeft = axisLeft
            val axisRight = axisRight
            val xAxis = xAxis
            val legend = legend
            val description = description

            // With no attached activity the theme cannot be read, so the light colours are used.
            getActivity()?.run {
                if (isDarkTheme(this)) {
                    legend.textColor = Color.WHITE
                    axisLeft.textColor = Color.WHITE
                    axisRight.textColor = Color.WHITE
                    xAxis.textColor = Color.WHITE
                    description.textColor = Color.WHITE
                    dataColor = Color.WHITE
                } else {
                    legend.textColor = Color.BLACK
                    axisLeft.textColor = Color.BLACK
                    axisRight.textColor = Color.BLACK
                    xAxis.textColor = Color.BLACK
                    description.textColor = Color.BLACK
                    dataColor = Color.BLACK
                }
            } ?: run {
                legend.textColor = Color.BLACK
                axisLeft.textColor = Color.BLACK
                axisRight.textColor = Color.BLACK
                xAxis.textColor = Color.BLACK
                description.textColor = Color.BLACK
                dataColor = Color.BLACK
            }
        }
    }

    private val calculationObserver = Observer<Calculation> { calc ->
        if (calc.totalWithInterest == 0.0) {
            resetChartData()
        } else {
            updateChartData(calc)
        }
    }

    private fun updateChartData(calc: Calculation?) {
        calculation = calc
        calc?.let { calculation ->
            with(binding) {
                exponentialProgress.hideView()
                val income = calculation.arrayWithInterest
                val entries = ArrayList<Entry>().apply {
                    income.indices.forEach {
                        // Periods are numbered from 1. For a 12-value array, index 0 plots at x =
                        // 1 and index 11 at x = 12.
                        val entry = Entry(it.plus(1).toFloat(), income[it].toFloat())
                        add(entry)
                    }
                }

                val dataSet = LineDataSet(entries, getString(R.string.income)).apply {
                    color = dataColor
                    // Only the point markers use the primary colour. The line itself uses
                    // dataColor.
                    setCircleColor(
                        ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                    )
                    setDrawCircleHole(false)
                }

                LineData(dataSet).also {
                    it.setValueTextColor(dataColor)
                    interestExponentialGraph.data = it
                }

                // This forces a redraw so the newly assigned data appears.
                interestExponentialGraph.invalidate()

                interestExponentialGraph.showView()
                exponentialSeeChartButton.showView()
            }
        }
    }

    private fun resetChartData() {
        with(binding) {
            interestExponentialGraph.clear()
            interestExponentialGraph.hideView()
            exponentialSeeChartButton.hideView()
            exponentialProgress.showView()
        }
    }

    private fun setupViews() {
        binding.exponentialSeeChartButton.setOnClickListener {
            // If nothing has been plotted yet, an empty array is sent.
            val arrayResults = calculation?.arrayWithInterest ?: doubleArrayOf()
            Intent(getActivity()?.applicationContext, CompoundChartActivity::class.java)
                .run {
                    putExtra("results", arrayResults)
                    startActivity(this)
                }
        }
    }

    private fun isDarkTheme(context: Activity): Boolean {
        // Masking keeps only the night bits of uiMode, so an undefined night setting counts as
        // light. The infix and binds tighter than ==.
        return context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

}
