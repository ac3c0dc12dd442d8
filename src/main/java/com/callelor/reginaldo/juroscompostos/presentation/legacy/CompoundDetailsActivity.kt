/*
 * Shows the result of a compound interest calculation that arrives through intent extras. onCreate
 * sets up the toolbar and back arrow, then getCalculation copies the extras into the calculation
 * field and fills the summary text views. After that, the result arrays are read from that same
 * object and used by the summary line chart and by the buttons that open the full chart and the
 * income table. The save button writes the calculation to Firestore under the signed-in user.
 * Leaving through the up arrow, the edit action or back restarts LegacyMainActivity, carrying the
 * four main inputs when any of them is positive.
 */
package com.callelor.reginaldo.juroscompostos.presentation.legacy

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.data.model.Calculation
import com.callelor.reginaldo.juroscompostos.presentation.calculation.graphs.CompoundChartActivity
import com.callelor.reginaldo.juroscompostos.presentation.calculation.graphs.IncomeTableActivity
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.garbetec.irinterstitial.init.IRAds
import com.garbetec.irinterstitial.init.IRBanner
import java.sql.Timestamp
import java.text.NumberFormat

class CompoundDetailsActivity : AppCompatActivity() {
    private lateinit var adsInstance: IRAds
    private var firestore: FirebaseFirestore = FirebaseFirestore.getInstance()
    /**
     * Filled by getCalculation from the intent extras and then read by every click handler and by
     * both navigation paths; saving stores this whole object, including fields that are never
     * displayed.
     */
    private var calculation = Calculation()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compound_details)
        // Must run before the arrow is tinted below, because supportActionBar is null until
        // setSupportActionBar has been called.
        configureToolbar()

        // Set tinted back toolbar indicator
        // getDrawable can return null, so tinting is applied only when the drawable loaded.
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back)
        // Check if drawable is not null and set tint if not
        if (drawable != null) {
            val color = ContextCompat.getColor(this, R.color.white)
            val wrapDrawable = DrawableCompat.wrap(drawable)
            DrawableCompat.setTint(wrapDrawable, color)
            // Use the tinted drawable
            supportActionBar?.setHomeAsUpIndicator(wrapDrawable)
        } else {
            // Fall back to the untinted resource
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }

        // Has to come before the two arrays are read, since they are taken from calculation, and
        // the click handlers below capture them as they are at this point.
        getCalculation()

        val arrayResult = calculation.arrayWithInterest
        val arrayInterestResult = calculation.arrayInterestResults

        configureChart(arrayResult)

        val seeChart = findViewById<AppCompatButton>(R.id.seeChart)
        seeChart.setOnClickListener { openChart(arrayResult) }

        val incomeTableButton = findViewById<AppCompatButton>(R.id.incomeTableBt)
        incomeTableButton.setOnClickListener { openIncomeTable(arrayResult, arrayInterestResult) }

        // Save calculation
        val saveButton = findViewById<AppCompatButton>(R.id.saveCalc)
        saveButton.setOnClickListener { saveCalculation() }

        adsInstance = IRAds.newInstance(this)
        val adViewNative: NativeAdView = findViewById(R.id.adViewNative)
        val content = findViewById<CardView>(R.id.contentAd)
        IRBanner.loadNativeAd(adViewNative, true, content)

    }

    /**
     * Hides the save button behind the progress bar; they are swapped back in both branches, and
     * with no one signed in nothing is saved.
     */
    private fun saveCalculation() {
        // Show progress bar while saving
        val saveButton = findViewById<AppCompatButton>(R.id.saveCalc)
        saveButton.visibility = View.GONE
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        progressBar.visibility = View.VISIBLE

        // Handle verify authentication
        if (FirebaseAuth.getInstance().uid != null) {
            // Set date
            calculation.date = Timestamp(System.currentTimeMillis())

            // Store under a new auto-generated document ID
            firestore.collection("users")
                .document(FirebaseAuth.getInstance().uid.toString())
                .collection("calculations")
                .document()
                .set(calculation)

            Toast.makeText(this, getString(R.string.saved_calculation), Toast.LENGTH_SHORT).show()
            // Disable button and grey out its text
            saveButton.isEnabled = false
            // After one save the button stays disabled for the rest of this activity's life, so
            // the same result cannot be stored twice from this screen.
            saveButton.setTextColor(resources.getColor(R.color.notEnabledButtonText))
            saveButton.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        } else {
            // Signed-out path: the button comes back enabled and no message is shown.
            saveButton.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        }

    }

    //Open income table
    private fun openIncomeTable(arrayResult: DoubleArray, arrayInterestResult: DoubleArray) {
        // The extras are keyed by these string names, so renaming one changes the key the income
        // table screen receives. The two arrays are the ones captured in onCreate, while the
        // scalar inputs are read from calculation at click time.
        val intent = Intent(applicationContext, IncomeTableActivity::class.java)
        val params = Bundle()
        params.putDoubleArray("results", arrayResult)
        params.putDoubleArray("arrayInterestResult", arrayInterestResult)
        params.putDouble("initialValue", calculation.initialValue)
        params.putDouble("monthlyValue", calculation.monthlyValue)
        params.putDouble("interestMonthRate", calculation.interestMonthRate)
        params.putInt("monthlyPeriod", calculation.monthlyPeriod)
        intent.putExtras(params)
        startActivity(intent)
    }

    //Open chart
    private fun openChart(arrayResult: DoubleArray) {
        val intent = Intent(applicationContext, CompoundChartActivity::class.java)
        //Criar bundle
        val params = Bundle()
        // Only the running totals are passed; the chart screen receives none of the inputs.
        params.putDoubleArray("results", arrayResult)
        intent.putExtras(params)
        startActivity(intent)
    }

    private fun getCalculation() {
        // A missing extra falls back to 0 or 0.0, so an intent without extras shows zeros. The
        // last four values are not displayed, but they are kept in calculation and therefore go
        // into the saved document.
        calculation.initialValue = intent.getDoubleExtra("initialValue", 0.00)
        calculation.monthlyValue = intent.getDoubleExtra("monthlyValue", 0.00)
        calculation.interestMonthRate = intent.getDoubleExtra("interestMonthRate", 0.00)
        calculation.monthlyPeriod = intent.getIntExtra("monthlyPeriod", 0)
        calculation.visualInterest = intent.getDoubleExtra("visualInterest", 0.00)
        calculation.visualPeriod = intent.getIntExtra("visualPeriod", 0)
        calculation.interestRateType = intent.getIntExtra("interestRateType", 0)
        calculation.interestAnnualRate = intent.getDoubleExtra("interestAnnualRate", 0.00)

        val textViewInitialValue = findViewById<AppCompatTextView>(R.id.initialValueDetails)
        // getCurrencyInstance follows the device's default locale, so the currency symbol and
        // separators change with the user's settings.
        textViewInitialValue.text =
            NumberFormat.getCurrencyInstance().format(calculation.initialValue)

        val textViewMonthlyValue = findViewById<AppCompatTextView>(R.id.monthlyValueDetails)
        textViewMonthlyValue.text =
            NumberFormat.getCurrencyInstance().format(calculation.monthlyValue)

        val textViewInterestRate = findViewById<AppCompatTextView>(R.id.interestRateDetails)
        // The monthly rate is formatted as a plain number with no percent sign, so 1.5 is shown as
        // "1.5" in an English locale.
        textViewInterestRate.text =
            NumberFormat.getNumberInstance().format(calculation.interestMonthRate)

        val textViewPeriod = findViewById<AppCompatTextView>(R.id.periodDetails)
        // The period is shown as the raw integer number of months, with no formatting.
        textViewPeriod.text = calculation.monthlyPeriod.toString()

        val textViewTotalWithInterest =
            findViewById<AppCompatTextView>(R.id.totalWithInterestDetails)
        // The three totals are read from calculation itself rather than from any intent extra.
        textViewTotalWithInterest.text =
            NumberFormat.getCurrencyInstance().format(calculation.totalWithInterest)

        val textViewTotalInterest = findViewById<AppCompatTextView>(R.id.totalInterestDetails)
        textViewTotalInterest.text =
            NumberFormat.getCurrencyInstance().format(calculation.totalInterest)

        val textViewTotalWithoutInterest =
            findViewById<AppCompatTextView>(R.id.totalWithoutInterestDetails)
        textViewTotalWithoutInterest.text =
            NumberFormat.getCurrencyInstance().format(calculation.totalWithoutInterest)
    }

    private fun configureChart(arrayResult: DoubleArray) {
        // Configure summary chart
        val lineChart = findViewById<LineChart>(R.id.compound_chart)
        val legend = lineChart.legend
        val leftAxis = lineChart.axisLeft
        val rightAxis = lineChart.axisRight
        val xAxis = lineChart.xAxis
        val description = lineChart.description
        val context = applicationContext

        // Dark mode
        val uiMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Masking keeps only the night bits. Only UI_MODE_NIGHT_YES selects the white styling;
        // UNDEFINED and any other value use black.
        val isDarkMode = when (uiMode) {
            Configuration.UI_MODE_NIGHT_YES -> true
            Configuration.UI_MODE_NIGHT_NO -> false
            Configuration.UI_MODE_NIGHT_UNDEFINED -> false
            else -> false
        }

        // List of ArrayList<Entry>
        val entries: MutableList<Entry> = ArrayList()
        for (i in arrayResult.indices) {
            // X values start at 1, so index i is plotted as month i+1. For example, [1000.0,
            // 1010.0] gives the points (1, 1000) and (2, 1010).
            entries.add(Entry((i + 1).toFloat(), arrayResult[i].toFloat()))
        }

        // Set colors and data
        val lineDataSet = LineDataSet(entries, getString(R.string.income))
        lineDataSet.color = R.color.colorPrimary
        val data = LineData(lineDataSet)

        if (isDarkMode) {
            legend.textColor = Color.WHITE
            leftAxis.textColor = Color.WHITE
            rightAxis.textColor = Color.WHITE
            xAxis.textColor = Color.WHITE
            description.textColor = Color.WHITE
            data.setValueTextColor(Color.WHITE)
            lineDataSet.color = Color.WHITE
        } else {
            legend.textColor = Color.BLACK
            leftAxis.textColor = Color.BLACK
            rightAxis.textColor = Color.BLACK
            xAxis.textColor = Color.BLACK
            description.textColor = Color.BLACK
            data.setValueTextColor(Color.BLACK)
            lineDataSet.color = Color.BLACK
        }
        // Show data in the chart
        lineChart.data = data
        // Forces a redraw so the chart shows the data and colors just assigned.
        lineChart.invalidate()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_details, menu)
        return super.onCreateOptionsMenu(menu)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.itemId
        // The up arrow and the edit action do the same thing. The main activity is started, this
        // activity finishes, and the result from super is still returned.
        if (id == android.R.id.home || id == R.id.edit_action) {
            val intent = Intent(this, LegacyMainActivity::class.java)
            // Move between fragments
            if (calculation.initialValue > 0 || calculation.monthlyValue > 0 || calculation.interestMonthRate > 0 || calculation.monthlyPeriod > 0) {
                // The bundle is only attached when at least one of the four inputs is positive.
                // For example, values of 0, 0, 0 and 12 months still send it, while all zeros send
                // a plain intent with no "bundle" extra.
                val bundle = Bundle()
                bundle.putDouble("initialValue", calculation.initialValue)
                bundle.putDouble("monthlyValue", calculation.monthlyValue)
                bundle.putDouble("interestMonthRate", calculation.interestMonthRate)
                bundle.putInt("monthlyPeriod", calculation.monthlyPeriod)
                val compoundInterestFragment = LegacyCompoundInterestFragmentLegacy()
                compoundInterestFragment.arguments = bundle
                intent.putExtra("bundle", bundle)
            }
            startActivity(intent)
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Repeats the navigation from onOptionsItemSelected, but only after the default back
        // handling has run.
        super.onBackPressed()
        val intent = Intent(this, LegacyMainActivity::class.java)
        // Move between fragments
        if (calculation.initialValue > 0 || calculation.monthlyValue > 0 || calculation.interestMonthRate > 0 || calculation.monthlyPeriod > 0) {
            val bundle = Bundle()
            bundle.putDouble("initialValue", calculation.initialValue)
            bundle.putDouble("monthlyValue", calculation.monthlyValue)
            bundle.putDouble("interestMonthRate", calculation.interestMonthRate)
            bundle.putInt("monthlyPeriod", calculation.monthlyPeriod)
            val compoundInterestFragment = LegacyCompoundInterestFragmentLegacy()
            compoundInterestFragment.arguments = bundle
            intent.putExtra("bundle", bundle)
        }
        startActivity(intent)
        finish()
    }

    private fun configureToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // Making the toolbar the action bar routes the home arrow and the menu_details items to
        // onOptionsItemSelected.
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
