/*
 * Draws a two-slice pie chart that splits a calculation's total into the amount invested and the
 * income earned, and shows a center label for whichever slice is tapped. The fragment observes the
 * calculation held by the activity-scoped CalculationViewModel. A total with interest of 0.0
 * clears and hides the chart and shows the progress view; any other value rebuilds the chart data.
 * updateChartData keeps both amounts in fields, because onValueSelected reads them later to build
 * the center text. The binding exists only between onCreateView and onDestroyView.
 */
package com.callelor.reginaldo.juroscompostos.presentation.calculation.graphs

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.data.model.Calculation
import com.callelor.reginaldo.juroscompostos.databinding.FragmentPizzaGraphBinding
import com.callelor.reginaldo.juroscompostos.presentation.calculation.CalculationViewModel
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.ixtevik.commons.ixtevik_ktx.exts.hideView
import com.ixtevik.commons.ixtevik_ktx.exts.showView
import java.text.NumberFormat

class InterestPizzaGraphFragment : Fragment(), OnChartValueSelectedListener {

    /**
     * Scoped to the activity, so calculations set elsewhere in that activity reach this chart.
     */
    private val sharedCalculation: CalculationViewModel by activityViewModels()
    private var _binding: FragmentPizzaGraphBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * The last amounts drawn, kept for the center label; both stay 0.0 until the first nonzero
     * calculation arrives.
     */
    private var invested = 0.0
    private var income = 0.0

    private val calculationObserver = Observer<Calculation> { calculation ->
        if (calculation.totalWithInterest == 0.0) {
            resetChartData()
        } else {
            updateChartData(
                invested = calculation.totalWithoutInterest,
                income = calculation.totalInterest
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentPizzaGraphBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so the
        // observer never touches the nulled binding.
        sharedCalculation.calculation.observe(viewLifecycleOwner, calculationObserver)
        setupChart()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    private fun setupChart() {
        with(binding.interestChart) {
            setDrawEntryLabels(false)
            description.isEnabled = false
            // The hole is where the center text appears when a slice is selected.
            holeRadius = 60f
            setHoleColor(ContextCompat.getColor(requireContext(), R.color.colorBackground))
            setCenterTextSize(12f)
            setCenterTextTypeface(ResourcesCompat.getFont(requireContext(), R.font.maven_pro_medium))
            // Routes slice taps to onValueSelected and deselection to onNothingSelected.
            setOnChartValueSelectedListener(this@InterestPizzaGraphFragment)
            animateY(600, Easing.EaseInOutQuad)
            isRotationEnabled = false
        }

        with(binding.interestChart.legend) {
            textSize = 14f
            xEntrySpace = 16f
            formToTextSpace = 12f
            typeface = ResourcesCompat.getFont(requireContext(), R.font.maven_pro)
            textColor = ContextCompat.getColor(requireContext(), R.color.colorOnBackground)
        }
    }

    private fun updateChartData(invested: Double, income: Double) {
        this.invested = invested
        this.income = income
        binding.pizzaProgress.hideView()

        // The order of the entries fixes their indexes: 0 is invested and 1 is income, and
        // onValueSelected depends on that.
        val topChartData = arrayListOf(
            PieEntry(invested.toFloat(), getString(R.string.amount_invested)),
            PieEntry(income.toFloat(), getString(R.string.income)),
        )
        val chartDataSet = PieDataSet(topChartData, "")
        // Colors are applied to the slices by position, and onValueSelected reuses the same two
        // colors for the matching center text.
        chartDataSet.setColors(*intArrayOf(
            ContextCompat.getColor(requireContext(), R.color.colorPrimary),
            ContextCompat.getColor(requireContext(), R.color.colorPrimaryLight))
        )
        val pieData = PieData(chartDataSet)
        // Amounts are not drawn on the slices; they appear only in the center text after a
        // selection.
        pieData.setDrawValues(false)
        pieData.setValueTextColor(Color.WHITE)
        binding.interestChart.data = pieData
        binding.interestChart.invalidate()
        binding.interestChart.showView()
    }

    private fun resetChartData() {
        // Clearing the center text keeps a label from an earlier selection from showing up with
        // the next data.
        binding.interestChart.centerText = ""
        binding.interestChart.clear()
        binding.pizzaProgress.showView()
        binding.interestChart.hideView()
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {

        val dataSet: IPieDataSet =
            binding.interestChart.data.getDataSetForEntry(e)
        // The cast assumes that every selected entry is a PieEntry from the single data set built
        // in updateChartData.
        val index: Int = dataSet.getEntryIndex(e as PieEntry)


        val currency: NumberFormat = NumberFormat.getCurrencyInstance()
        val percent = NumberFormat.getPercentInstance()
        percent.maximumFractionDigits = 2

        // For example, with invested 1000 and income 250, the invested share is 1000 / 1250 = 0.8,
        // which the percent format shows as 80% in the device's locale.
        if (index == 0) {
            val investedText = SpannableString(currency.format(this.invested))
            val chartCenterText =
                SpannableStringBuilder(currency.format(this.invested))
                    .append("\n " + percent.format(this.invested / (this.income + this.invested)) + " " + getString(R.string.total_compound_percent))
            // The span runs from 0 to the length of the formatted amount, so only the amount line
            // is enlarged 1.33 times and the percentage line keeps the base size; investedText is
            // used only for that length.
            chartCenterText.setSpan(RelativeSizeSpan(1.33f), 0, investedText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            binding.interestChart.centerText = chartCenterText
            binding.interestChart.setCenterTextColor(ContextCompat.getColor(requireContext(),
                R.color.colorPrimary))
        } else if (index == 1){
            val incomeText = SpannableString(currency.format(this.income))
            val chartCenterText =
                SpannableStringBuilder(currency.format(this.income))
                    .append("\n " + percent.format(this.income / (this.invested + this.income)) + " " + getString(R.string.total_compound_percent))
            // Mirrors the invested branch, using the income share and the lighter primary color.
            chartCenterText.setSpan(RelativeSizeSpan(1.33f), 0, incomeText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            binding.interestChart.centerText = chartCenterText
            binding.interestChart.setCenterTextColor(ContextCompat.getColor(requireContext(),
                R.color.colorPrimaryLight))
        }
    }

    override fun onNothingSelected() {
        // Clears the label when the selection is removed.
        binding.interestChart.centerText = ""
    }

}
