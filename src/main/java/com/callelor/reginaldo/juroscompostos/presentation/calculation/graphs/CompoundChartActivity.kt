/*
 * Plots the series of values passed in the intent as a line chart. onCreate inflates the view
 * binding, wires the back button, and then builds the chart. setupChart turns each array element
 * into a chart point and styles text and line white or black by night mode. It then assigns the
 * data and forces a redraw. The binding is cleared in onDestroy, so accessing it after that
 * throws.
 */
package com.callelor.reginaldo.juroscompostos.presentation.calculation.graphs

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.databinding.ActivityCompoundChartBinding
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

class CompoundChartActivity : AppCompatActivity() {

    private var _binding: ActivityCompoundChartBinding? = null
    /**
     * Non-null accessor valid only between onCreate and onDestroy.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityCompoundChartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupChart()
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    private fun setupToolbar() {
        binding.backButton.setOnClickListener {
            finish()
        }
    }

    private fun setupChart() {
        // The caller must put a "results" double array in the intent; without it, the `!!` throws
        // and the screen crashes.
        val results: DoubleArray = intent.getDoubleArrayExtra("results")!!

        with(binding.compoundChart) {
            val legend = this.legend
            val leftAxis = this.axisLeft
            val rightAxis = this.axisRight
            val xAxis = this.xAxis
            val description = this.description

            // Masking uiMode isolates the night-mode bits from the other configuration flags.
            val nightModeFlags =
                applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

            // Only an explicit night mode gives the dark styling; undefined or any other value
            // falls back to light.
            val darkTheme = when (nightModeFlags) {
                Configuration.UI_MODE_NIGHT_YES -> true
                Configuration.UI_MODE_NIGHT_NO -> false
                Configuration.UI_MODE_NIGHT_UNDEFINED -> false
                else -> false
            }

            val entries: MutableList<Entry> = mutableListOf()
            // X values start at 1, so results [100.0, 110.0] plot as points (1, 100) and (2, 110).
            for (i in results.indices) {
                entries.add(Entry((i + 1).toFloat(), results[i].toFloat()))
            }

            // "Label" is the dataset name shown in the chart legend.
            val compareResults = LineDataSet(entries, "Label")
            // The point circles keep the primary color in both themes; only the line color changes
            // below.
            compareResults.setCircleColor(ContextCompat.getColor(this@CompoundChartActivity, R.color.colorPrimary))
            compareResults.setDrawCircleHole(false)

            val data = LineData(compareResults)

            if (darkTheme) {
                legend.textColor = Color.WHITE
                leftAxis.textColor = Color.WHITE
                rightAxis.textColor = Color.WHITE
                xAxis.textColor = Color.WHITE
                description.textColor = Color.WHITE
                data.setValueTextColor(Color.WHITE)
                compareResults.color = Color.WHITE
            } else {
                legend.textColor = Color.BLACK
                leftAxis.textColor = Color.BLACK
                rightAxis.textColor = Color.BLACK
                xAxis.textColor = Color.BLACK
                description.textColor = Color.BLACK
                data.setValueTextColor(Color.BLACK)
                compareResults.color = Color.BLACK
            }

            this.data = data
            // Redraws the chart so the newly assigned data and colors are shown.
            this.invalidate()
        }
    }
}
