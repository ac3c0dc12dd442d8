/*
 * Shows a table of period-by-period results that the opening screen passes in as intent extras.
 * onCreate sets up the toolbar, then getCalculation reads the extras into two result arrays and a
 * Calculation, then setupRecycler hands all three to an IncomeRecyclerViewAdapter. The order
 * matters because setupRecycler reads lateinit fields that only getCalculation assigns.
 */
package com.callelor.reginaldo.juroscompostos.presentation.calculation.graphs

import android.graphics.Color
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.data.model.Calculation
import com.callelor.reginaldo.juroscompostos.setTintCompat
import com.garbetec.irinterstitial.init.IRAds
import com.ixtevik.commons.ixtevik_ktx.exts.createVectorDrawable

import java.sql.Timestamp

class IncomeTableActivity : AppCompatActivity() {

    private lateinit var adapter: IncomeRecyclerViewAdapter
    private lateinit var arrayResult: DoubleArray
    private lateinit var arrayInterestResult: DoubleArray
    private var adsInstance: IRAds? = null

    private lateinit var calculation: Calculation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_income_table)
        configureToolbar()
        // This must run before setupRecycler. Otherwise reading the lateinit arrays or calculation
        // there throws UninitializedPropertyAccessException.
        getCalculation()
        setupRecycler()
    }

    private fun getCalculation() {
        intent.run {
            // The !! throws a NullPointerException if the caller omits "results" or
            // "arrayInterestResult". The numeric extras below fall back to 0 or 0.0 when absent.
            arrayResult = getDoubleArrayExtra("results")!!
            arrayInterestResult = getDoubleArrayExtra("arrayInterestResult")!!
            val initialValue = getDoubleExtra("initialValue", 0.0)
            val monthlyValue = getDoubleExtra("monthlyValue", 0.0)
            val interestRate = getDoubleExtra("interestMonthRate", 0.0)
            val monthlyPeriod = getIntExtra("monthlyPeriod", 0)
            // The date is when this screen is built, not a value sent by the caller.
            val calculationDate = Timestamp(System.currentTimeMillis())
            val isSimpleInterest = intent.getBooleanExtra("isSimpleInterest", false)

            calculation = Calculation(
                initialValue,
                monthlyValue,
                interestRate,
                monthlyPeriod,
                calculationDate,
                isSimpleInterest
            )
        }
    }

    private fun configureToolbar() {
        findViewById<Toolbar>(R.id.toolbar2).run {
            setSupportActionBar(this)
            supportActionBar?.run {
                setDisplayHomeAsUpEnabled(true)
                // createVectorDrawable may yield null, so tinting is skipped and a null indicator
                // is passed on.
                val drawable = createVectorDrawable(R.drawable.ic_finances_arrow_back)
                drawable?.setTintCompat(Color.WHITE)
                setHomeAsUpIndicator(drawable)
            }
            // No parent activity is declared (either calculator opens this screen): up goes back.
            setNavigationOnClickListener { onBackPressed() }
        }
    }

    private fun setupRecycler() {
        findViewById<RecyclerView>(R.id.recycler_view_income_table).run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@IncomeTableActivity)
            // The qualifier targets the activity's field. Inside run, a bare adapter refers to the
            // RecyclerView's own adapter property, as the next assignment uses it.
            this@IncomeTableActivity.adapter = IncomeRecyclerViewAdapter(
                applicationContext,
                arrayResult,
                arrayInterestResult
            )
            // The calculation is handed over before the adapter is attached to the list.
            this@IncomeTableActivity.adapter.setCalculation(calculation)
            adapter = this@IncomeTableActivity.adapter
        }
    }
}
