/*
 * Computes compound interest from four text fields (initial amount, monthly deposit, rate and
 * period) and shows the total, the income and the amount invested. While the fragment is started,
 * a main-thread runnable runs every CHECK_DELAY_MS. On each run it enables or disables the details
 * button and, on the calculation layout, calls calculate. calculate parses the formatted texts,
 * turns an annual rate into a monthly one and years into months, fills the result views and
 * publishes a Calculation to the activity-scoped CalculationViewModel through updateCalculation.
 * Observers on that ViewModel's LiveData write the calculation, spinner positions and layout back
 * into a recreated view. The layout moves between calculation, more details and details only
 * through reset, showDetails and justShowDetails, and each of them publishes the new layout to the
 * ViewModel.
 */
package com.callelor.reginaldo.juroscompostos.presentation.calculation.compound_interest

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.data.model.Calculation
import com.callelor.reginaldo.juroscompostos.databinding.FragmentCompoundInterest2Binding
import com.callelor.reginaldo.juroscompostos.presentation.calculation.CalculationViewModel
import com.callelor.reginaldo.juroscompostos.presentation.calculation.CalculationViewPagerAdapter
import com.callelor.reginaldo.juroscompostos.presentation.calculation.InterestCallbacks
import com.callelor.reginaldo.juroscompostos.utils.watchers.CurrencyTextWatcher
import com.callelor.reginaldo.juroscompostos.utils.watchers.PercentageTextWatcher
import com.ixtevik.commons.ixtevik_ktx.exts.hideKeyboard
import com.ixtevik.commons.ixtevik_ktx.exts.hideView
import com.ixtevik.commons.ixtevik_ktx.exts.showView
import java.sql.Timestamp
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.pow

class CompoundInterestFragment2 : Fragment() {
    private var _binding: FragmentCompoundInterest2Binding? = null
    /**
     * Valid only between onCreateView and onDestroyView, where _binding is cleared.
     */
    private val binding get() = _binding!!

    /**
     * Bound to the main looper, so checkFieldsRunnable runs on the UI thread and can touch the
     * views directly.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    companion object {
        /**
         * Used both as the first delay after onStart and as the interval between later runs of
         * checkFieldsRunnable.
         */
        private const val CHECK_DELAY_MS = 600L

        /**
         * These layout ids are what the ViewModel's currentLayout holds, and recoverLayout maps
         * each of them back to reset, showDetails or justShowDetails.
         */
        const val CALCULATION_LAYOUT = 0
        const val MORE_DETAILS_LAYOUT = 1
        const val JUST_DETAILS_LAYOUT = 2
    }

    /**
     * Local copy of the shown layout. recoverLayout compares it with the published value, so
     * echoes of this fragment's own setCurrentLayout calls do nothing.
     */
    private var currentLayout: Int = CALCULATION_LAYOUT
    /**
     * Stays null unless the host context implements InterestCallbacks. Every use goes through ?.,
     * so without a host the buttons simply do nothing beyond their local view changes.
     */
    internal var interestCallbacks: InterestCallbacks? = null
    /**
     * Scoped to the activity, so the calculation, layout and spinner positions survive this
     * fragment's view being destroyed and recreated.
     */
    private val sharedCalculation: CalculationViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is InterestCallbacks) {
            interestCallbacks = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without a parent container, from the fragment's own layoutInflater rather than
        // the inflater passed in.
        _binding = FragmentCompoundInterest2Binding.inflate(layoutInflater)
        // A new view starts on the calculation layout, so recoverLayout restores the kept one.
        currentLayout = CALCULATION_LAYOUT

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // A single post starts the polling loop, because the runnable reposts itself on every run.
        handler.postDelayed(checkFieldsRunnable, CHECK_DELAY_MS)
    }

    override fun onStop() {
        super.onStop()

        // Removing the pending run here stops the loop before onDestroyView clears the binding,
        // which the runnable reads through binding!!.
        handler.removeCallbacks(checkFieldsRunnable)
    }

    override fun onDestroyView() {
        // The binding is cleared before super, so later binding access fails rather than keeping
        // the old view hierarchy alive.
        _binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and spinner adapters are set up before the observers are registered, so
        // onInterestSpinnerUpdated and onPeriodSpinnerUpdated always find a spinner with an
        // adapter. Observers tied to viewLifecycleOwner are removed with the view.
        setupViews()
        setupViewPager()
        sharedCalculation.calculation.observe(viewLifecycleOwner, calculationObserver)
        sharedCalculation.isCalculationSaved.observe(viewLifecycleOwner, calculationSavingObserver)
        sharedCalculation.currentLayout.observe(viewLifecycleOwner, layoutObserver)
        sharedCalculation.interestSpinnerPosition.observe(
            viewLifecycleOwner,
            interestSpinnerObserver
        )
        sharedCalculation.periodSpinnerPosition.observe(viewLifecycleOwner, periodSpinnerObserver)
    }

    private fun setupInitialTexts() {
        binding.apply {
            // Hints and the zero result use the default locale's currency format, so they match
            // the parsing in calculate, which strips that locale's symbol and separators.
            initialValueField.hint = NumberFormat.getCurrencyInstance().format(0L)
            interestMonthlyDepositField.hint = NumberFormat.getCurrencyInstance().format(0L)
            interestRateField.hint = PercentageTextWatcher.getPercentage(0.0)
            interestPeriodField.hint = "0"
            interestResult.text = NumberFormat.getCurrencyInstance().format(0L)
        }
    }

    private fun setupViews() {
        binding.apply {
            initialValueField.addTextChangedListener(CurrencyTextWatcher(initialValueField))
            interestMonthlyDepositField.addTextChangedListener(
                CurrencyTextWatcher(
                    interestMonthlyDepositField
                )
            )
            interestRateField.addTextChangedListener(PercentageTextWatcher(interestRateField))

            setupInitialTexts()

            // This is the listener for the first layout; showDetails replaces it and reset
            // restores an equivalent one.
            interestMoreDetails.setOnClickListener {
                hideKeyboard()
                showDetails()
            }

            // The adapter variable is reused for the period spinner below.
            var adapter = ArrayAdapter.createFromResource(
                requireContext(), R.array.rate_options,
                R.layout.rate_spinner_item
            )

            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
            interestRateSpinner.adapter = adapter

            // Each pick goes to the ViewModel. The observer then calls setSelection only when the
            // position differs, so the pick does not loop back.
            interestRateSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    sharedCalculation.setInterestSpinnerPosition(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            adapter = ArrayAdapter.createFromResource(
                requireContext(), R.array.period_options,
                R.layout.rate_spinner_item
            )
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
            periodSpinner.adapter = adapter
            periodSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    sharedCalculation.setPeriodSpinnerPosition(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

            // The rate steps in tenths: incrementAction strips non-digits, so "5.5" becomes 55,
            // and 55 - 10 = 45 is shown as 4.5. Below 10, for example "0.5" read as 5, the value
            // stays unchanged.
            compoundInterestRateDecrement.setOnClickListener {
                with(interestRateField) {
                    setText(
                        (incrementAction(interestRateField, false, 10.0)!! / 10.0).toString()
                    )
                    // setText moves the cursor, so it is put back at the end of the new text.
                    text?.let {
                        setSelection(it.length)
                    }
                }
            }

            // Same tenths arithmetic upward: "5.5" becomes 55 + 10 = 65, shown as 6.5. An empty
            // field gives 10 / 10 = 1.0.
            compoundInterestRateIncrement.setOnClickListener {
                with(interestRateField) {
                    setText((incrementAction(interestRateField, true, 10.0)!! / 10.0).toString())
                    text?.let {
                        setSelection(it.length)
                    }
                }
            }

            // The period steps by whole units: "12" becomes 11. At "0" the value stays 0, and an
            // empty field gives "0".
            compoundInterestPeriodDecrement.setOnClickListener {
                with(interestPeriodField) {
                    setText(incrementAction(interestPeriodField, false, 1.0)!!.toInt().toString())
                    text?.let {
                        setSelection(it.length)
                    }
                }
            }

            // Increment adds one, so "12" becomes "13", and an empty field becomes "1".
            compoundInterestPeriodIncrement.setOnClickListener {
                with(interestPeriodField) {
                    setText(incrementAction(interestPeriodField, true, 1.0)!!.toInt().toString())
                    text?.let {
                        setSelection(it.length)
                    }
                }
            }
        }
    }

    /**
     * Each observer is kept as one field instance and only forwards the emitted value to its
     * handler method below.
     */
    private val calculationObserver = Observer<Calculation> {
        onCalculationUpdated(it)
    }

    private val calculationSavingObserver = Observer<Boolean> {
        onCalculationSaved(it)
    }

    private val layoutObserver = Observer<Int> {
        recoverLayout(it)
    }

    private val interestSpinnerObserver = Observer<Int> {
        onInterestSpinnerUpdated(it)
    }

    private val periodSpinnerObserver = Observer<Int> {
        onPeriodSpinnerUpdated(it)
    }

    private fun setupViewPager() {
        binding.apply {
            // childFragmentManager makes the pager's pages children of this fragment, and the dots
            // indicator follows the same pager.
            val pagerAdapter = CalculationViewPagerAdapter(childFragmentManager)
            compoundInterestViewPager.adapter = pagerAdapter
            compoundInterestViewPagerDots.setViewPager(compoundInterestViewPager)
        }
    }

    /**
     * Runs for every currentLayout emission. For the more-details layout, calculate runs first so
     * the detail texts hold values before the details layout is shown.
     */
    private fun recoverLayout(nLayout: Int) {
        if (currentLayout != nLayout) {
            when (nLayout) {
                CALCULATION_LAYOUT -> reset()
                MORE_DETAILS_LAYOUT -> {
                    calculate()
                    showDetails()
                }
                JUST_DETAILS_LAYOUT -> justShowDetails()
            }
        }
    }

    /**
     * While true, onCalculationUpdated overwrites the four input fields from the ViewModel.
     * calculate sets it to false before publishing, so the calculations the fragment publishes
     * itself do not rewrite the text being typed.
     */
    private var updateTexts = true

    /**
     * Parse failures thrown by calculate, such as a non-numeric period in makeCalculationObject,
     * are swallowed by runCatching so the loop keeps rescheduling. On the details layouts only the
     * button state is refreshed, and the shown results stay as they were.
     */
    private val checkFieldsRunnable = object : Runnable {
        override fun run() {
            with(binding) {
                interestMoreDetails.isEnabled = checkFields()

                if (currentLayout == CALCULATION_LAYOUT) {
                    runCatching { calculate() }
                }
            }

            handler.postDelayed(this, CHECK_DELAY_MS)
        }
    }

    internal fun incrementAction(edit: EditText, sum: Boolean, incrementer: Double): Double? {
        if (edit.text.toString() != "") {
            val result = Regex("[\\D]")
                .replace(input = edit.text.toString(), replacement = "")
                .toDouble()

            return if (sum) {
                result + incrementer
            } else {
                if (result >= incrementer) result - incrementer else result
            }
        } else {
            if (sum)
                return incrementer
        }
        return 0.0
    }

    private fun calculate() {
        // The currency symbol and separators come from the default locale, matching the formats
        // used for hints and results.
        val currency = Currency.getInstance(Locale.getDefault()).symbol
        val decimalFormat = DecimalFormat.getInstance() as DecimalFormat
        val decimalSeparator = decimalFormat.decimalFormatSymbols.decimalSeparator.toString()
        val groupingSeparator = decimalFormat.decimalFormatSymbols.groupingSeparator.toString()

        var initialValue: Double
        var monthlyValue: Double
        var rateValue: Double
        var periodValue: Int

        with(binding) {
            // Grouping separators are removed before the decimal separator becomes ".". In locales
            // where the decimal separator is "," and grouping is ".", the reverse order would
            // delete the decimal point. Example: "$1,234.56" becomes "1,234.56", then "1234.56",
            // then 1234.56. Any failure yields 0.0.
            initialValue = runCatching {
                initialValueField.text.toString()
                    .removePrefix(currency)
                    .removeSuffix(currency)
                    .replace(groupingSeparator, "")
                    .trim()
                    .replace(decimalSeparator, ".")
                    .toDouble()
            }.getOrDefault(0.0)

            monthlyValue = runCatching {
                interestMonthlyDepositField.text
                    .toString()
                    .removePrefix(currency)
                    .removeSuffix(currency)
                    .replace(groupingSeparator, "")
                    .trim()
                    .replace(decimalSeparator, ".")
                    .toDouble()
            }.getOrDefault(0.0)

            rateValue = runCatching {
                val rateValue = interestRateField.text.toString()
                    .removeSuffix("%")
                    .replace(groupingSeparator, "")
                    .trim()
                    .replace(decimalSeparator, ".")
                    .toDouble()

                // Position 0 takes the rate as monthly. Any other position treats it as annual and
                // converts it to the equivalent monthly rate, for example 12% gives 1.12^(1/12) -
                // 1, which is about 0.9489%.
                if (interestRateSpinner.selectedItemPosition == 0)
                    rateValue
                else ((rateValue / 100 + 1).pow((1 / 12.toDouble())) - 1) * 100
            }.getOrDefault(0.0)

            periodValue = runCatching {
                with(interestPeriodField) {
                    val value = text.toString().toInt()

                    // Position 0 reads the period as months, and otherwise as years times 12, so 2
                    // becomes 24. Text that is not an int yields 0.
                    if (periodSpinner.selectedItemPosition == 0)
                        value
                    else value.times(12)
                }
            }.getOrDefault(0)

        }

        val currencyFormat = NumberFormat.getCurrencyInstance()

        val result = getTotalWithInterest(initialValue, monthlyValue, rateValue, periodValue)
        // The period check is needed because getTotalWithInterest returns the initial value when n
        // is 0, which would otherwise show a non-zero result for a zero period.
        if (result != 0.0 && !binding.interestPeriodField.text.isNullOrEmpty() &&
            binding.interestPeriodField.text.toString() != "0"
        ) {
            val interest = getTotalInterest(initialValue, monthlyValue, rateValue, periodValue)
            val withoutInterest =
                getTotalWithoutInterest(initialValue, monthlyValue, rateValue, periodValue)

            binding.apply {
                interestResult.text = currencyFormat.format(result)
                interestResult.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                compoundInterestTotal.text = currencyFormat.format(result)
                compoundInterestIncome.text = currencyFormat.format(interest)
                compoundInterestAmountInvested.text = currencyFormat.format(withoutInterest)
                compoundInterestInitialAmountInvested.text =
                    "${resources.getText(R.string.initial_amount_invested)} ${
                        currencyFormat.format(
                            initialValue
                        )
                    }"
                // Total deposits are withoutInterest minus the initial value, that is the monthly
                // deposit times the number of months.
                compoundInterestTotalDeposits.text = "${resources.getText(R.string.total_deposits)} ${
                    currencyFormat.format(
                        (withoutInterest - initialValue)
                    )
                }"
            }

            // Cleared before publishing, so the emission that setCalculation triggers does not
            // reformat the fields the user is editing.
            updateTexts = false
            updateCalculation()
        } else {
            binding.apply {
                interestResult.text = currencyFormat.format(0L)
                interestMoreDetails.isEnabled = false
            }
        }
    }

    /**
     * Valor futuro do valor inicial mais os depósitos mensais, com taxa i (em %) por n meses.
     * Sem períodos, devolve o próprio valor inicial.
     */
    private fun getTotalWithInterest(pv: Double, pmt: Double, i: Double, n: Int): Double {
        // The condition below is true only when n != 0, so n == 0 returns pv. With i == 0 the
        // growth is linear. Otherwise fv = pv*(1+i)^n + pmt*((1+i)^n - 1)/i, with i as a fraction,
        // because tax - 1 equals i/100. Example: pv 1000, pmt 100, i 1, n 12 gives 1126.83 +
        // 1268.25 = 2395.08.
        var fv = pv

        if (!((i == 0.0 && n == 0) || (i != 0.0 && n == 0))) {
            if (i == 0.0 && n != 0) {
                fv = pv + pmt.times(n)
            } else if (i != 0.0 && n != 0) {
                i.div(100).plus(1).let { tax ->
                    val toTheN = tax.pow(n)

                    fv = pv.times(toTheN)
                        .plus(pmt.times((toTheN - 1)).div(tax - 1))

                    if (fv.isNaN()) fv = 0.0
                }
            }
        }

        return fv
    }

    /**
     * Income is the difference of the two totals, so it is 0 for a zero rate. In the example
     * above, 2395.08 - 2200 = 195.08.
     */
    private fun getTotalInterest(pv: Double, pmt: Double, i: Double, n: Int): Double {
        val withInterest = getTotalWithInterest(pv, pmt, i, n)
        val withoutInterest = getTotalWithoutInterest(pv, pmt, i, n)

        return (withInterest - withoutInterest).let {
            if (it.isNaN()) 0.0 else it
        }
    }

    /**
     * Plain sum of the money put in, for example 1000 + 100 * 12 = 2200. The rate is ignored.
     */
    private fun getTotalWithoutInterest(pv: Double, pmt: Double, i: Double, n: Int): Double {
        return (pv + pmt.times(n)).let { if (it.isNaN()) 0.0 else it }
    }

    /**
     * Besides swapping the layouts and publishing MORE_DETAILS_LAYOUT, it turns the same button
     * into the income-table opener. Save is disabled on click and is enabled again only when the
     * ViewModel reports true through onCalculationSaved.
     */
    private fun showDetails() {
        showView(binding.compoundInterestDetailsLayout)
        hideView(binding.compoundInterestCalculationLayout)

        currentLayout = MORE_DETAILS_LAYOUT
        sharedCalculation.setCurrentLayout(currentLayout)

        interestCallbacks?.onShowDetails()

        binding.interestMoreDetails.apply {
            setText(R.string.income_table)
            setOnClickListener {
                interestCallbacks?.onMoreDetailsClicked()
            }
        }

        binding.interestNewCalc.apply {
            showView(this)
            setOnClickListener {
                reset()
            }
        }

        binding.compoundInterestSaveCalc.run {
            visibility = View.VISIBLE

            setOnClickListener {
                isEnabled = false
                interestCallbacks?.onSaveCalculationClicked()
            }
        }
    }

    /**
     * A false emission leaves the save button as it is.
     */
    private fun onCalculationSaved(isCalculationSaved: Boolean) {
        if (isCalculationSaved) {
            binding.compoundInterestSaveCalc.isEnabled = true
        }
    }

    /**
     * Publishes only when something changed. If the compared fields, the withInterest array
     * contents and both spinner positions all match the ViewModel, it returns early, so the 600 ms
     * polling does not emit the same calculation on every tick.
     */
    private fun updateCalculation() {
        val lastCalc = sharedCalculation.calculation.value
        val newCalc = makeCalculationObject()

        if (lastCalc != null &&
            (lastCalc.initialValue == newCalc.initialValue &&
                    (lastCalc.monthlyPeriod == newCalc.monthlyPeriod) &&
                    (lastCalc.interestMonthRate == newCalc.interestMonthRate) &&
                    lastCalc.arrayWithInterest.contentEquals(newCalc.arrayWithInterest)) &&
            (binding.interestRateSpinner.selectedItemPosition == sharedCalculation.interestSpinnerPosition.value) &&
            (binding.periodSpinner.selectedItemPosition == sharedCalculation.periodSpinnerPosition.value)
        ) return

        sharedCalculation.setCalculation(newCalc)
    }

    /**
     * Each field keeps its cursor position across the rewrite, and the position is restored only
     * when that field has focus.
     */
    private fun onCalculationUpdated(calculation: Calculation) {
        binding.run {
            initialValueField.apply {
                val selection = this.selectionStart

                if (updateTexts) setText(NumberFormat.getCurrencyInstance().format(calculation.initialValue))

                if (isFocused) setSelection(selection)
            }

            interestMonthlyDepositField.apply {
                val position = selectionStart
                if (updateTexts) {
                    setText(
                        NumberFormat.getCurrencyInstance().format(calculation.monthlyValue)
                    )
                }

                if (isFocused) {
                    setSelection(position)
                }
            }

            interestRateField.apply {
                val selection = this.selectionStart
                if (updateTexts) {
                    setText(
                        NumberFormat.getNumberInstance()
                            .format(calculation.visualInterest * 100)
                    )
                }

                if (isFocused) {
                    setSelection(selection)
                }
            }

            interestPeriodField.apply {
                val position = selectionStart
                if (updateTexts) {
                    setText(calculation.visualPeriod.toString())
                }

                if (isFocused) {
                    setSelection(position)
                }
            }
        }
    }

    /**
     * The guard stops the listener, ViewModel and observer cycle: a position that is already
     * selected is not set again.
     */
    private fun onInterestSpinnerUpdated(interestSpinnerPosition: Int) {
        with(binding.interestRateSpinner) {
            if (selectedItemPosition != interestSpinnerPosition) {
                binding.interestRateSpinner.setSelection(interestSpinnerPosition)
            }
        }
    }

    private fun onPeriodSpinnerUpdated(periodSpinnerPosition: Int) {
        with(binding.periodSpinner) {
            if (selectedItemPosition != periodSpinnerPosition) {
                binding.periodSpinner.setSelection(periodSpinnerPosition)
            }
        }
    }

    /**
     * Clears the inputs and publishes CALCULATION_LAYOUT, so a recreated view returns to the input
     * layout instead of reopening the details.
     */
    private fun reset() {
        with(binding) {
            initialValueField.setText(null)
            interestMonthlyDepositField.setText(null)
            interestRateField.setText(null)
            interestPeriodField.setText(null)

            interestResult.text = NumberFormat.getCurrencyInstance().format(0L)
        }

        currentLayout = CALCULATION_LAYOUT
        sharedCalculation.setCurrentLayout(currentLayout)
        hideView(binding.compoundInterestDetailsLayout)
        showView(binding.compoundInterestCalculationLayout)

        interestCallbacks?.onHideDetails()

        binding.interestMoreDetails.apply {
            setText(R.string.more_details)
            setOnClickListener {
                this@CompoundInterestFragment2.hideKeyboard()
                showDetails()
            }
        }

        binding.interestNewCalc.visibility = View.GONE
        binding.compoundInterestSaveCalc.visibility = View.GONE
    }

    private fun justShowDetails() {
        // The spinners follow the reopened calculation, so calculate reads its rate and period
        // as they were saved (annual rate, period in years).
        sharedCalculation.calculation.value?.let {
            binding.interestRateSpinner.setSelection(it.interestRateType)
            binding.periodSpinner.setSelection(if (it.visualPeriod != it.monthlyPeriod) 1 else 0)
        }
        calculate()
        showDetails()
        // showDetails published the more-details layout; the details-only one replaces it.
        currentLayout = JUST_DETAILS_LAYOUT
        sharedCalculation.setCurrentLayout(currentLayout)

        binding.run {
            // Save and new calculation are hidden, so the reopened calculation can only be viewed
            // and its income table opened.
            compoundInterestSaveCalc.visibility = View.GONE
            interestNewCalc.visibility = View.GONE

            interestMoreDetails.setOnClickListener {
                interestCallbacks?.onMoreDetailsClicked()
            }
        }
    }

    /**
     * Builds the Calculation that updateCalculation compares and publishes. The digit-stripping
     * below treats the last two digits as the fraction, so "$1,234.56" becomes 123456 / 100 =
     * 1234.56.
     */
    private fun makeCalculationObject(): Calculation {
        var initialValue = binding.initialValueField.text.toString()
        var monthlyDeposit = binding.interestMonthlyDepositField.text.toString()
        var interestRate = binding.interestRateField.text.toString()
        var period = binding.interestPeriodField.text.toString()

        // Empty or lone-separator text is replaced by "0.0", which strips to "00" and parses as
        // 0.0.
        if (initialValue == "" || initialValue == ".") initialValue = 0.00.toString()
        if (monthlyDeposit == "" || monthlyDeposit == ".") monthlyDeposit =
            0.00.toString()
        // A rate of blank, ".", " " or "%" would strip to an empty string, so it is replaced first
        // with "0".
        if (interestRate == "" || interestRate == "." || interestRate == " " || interestRate == "%") interestRate =
            0.toString()
        if (period == "") period = 0.toString()

        var fInitialValue =
            Regex("[\\D]").replace(input = initialValue, replacement = "").toDouble()
        fInitialValue /= 100

        var fMonthlyDeposit =
            Regex("[\\D]").replace(input = monthlyDeposit, replacement = "").toDouble()
        fMonthlyDeposit /= 100

        var fInterestRate = Regex("[\\D]").replace(input = interestRate, replacement = "").toDouble()
        fInterestRate /= 100

        var visualInterest = fInterestRate

        // parseInt throws on any text that is not an integer. When this runs from the polling
        // loop, runCatching there absorbs it.
        val iPeriod = Integer.parseInt(period)

        var interestRateType = 0
        // The value -1.0 stays in place unless the rate spinner is on the annual position, and
        // only then are interestRateType and interestAnnualRate set on the object.
        var lastAnnualInterestRate = -1.0

        if (binding.interestRateSpinner.selectedItemPosition == 1) {
            interestRateType = 1
            lastAnnualInterestRate = fInterestRate
            // Same annual-to-monthly conversion as in calculate, so the published monthly rate
            // agrees with the one used for the shown result.
            fInterestRate = ((1 + fInterestRate / 100).pow((1 / 12.toDouble())) - 1) * 100
        }

        var fPeriod = iPeriod

        if (binding.periodSpinner.selectedItemPosition == 1)
            fPeriod *= 12

        fInitialValue = if (fInitialValue.isNaN()) 0.0 else fInitialValue
        fMonthlyDeposit = if (fMonthlyDeposit.isNaN()) 0.0 else fMonthlyDeposit
        fInterestRate = if (fInterestRate.isNaN()) 0.0 else fInterestRate

        return Calculation(
            fInitialValue,
            fMonthlyDeposit,
            fInterestRate,
            fPeriod,
            Timestamp(System.currentTimeMillis()),
            false
        ).apply {
            if (interestRateType == 1) {
                this.interestRateType = interestRateType
                this.interestAnnualRate = lastAnnualInterestRate
            }

            // visualInterest and visualPeriod keep the values before conversion, so the fields can
            // be shown as typed while the monthly figures drive the math.
            this.visualInterest = visualInterest
            this.visualPeriod = iPeriod
        }
    }

    /**
     * Only the initial value and a period other than the text "0" are required; an empty deposit
     * or rate still enables the button. Text such as "00" passes this check.
     */
    private fun checkFields(): Boolean {
        with(binding) {
            if (initialValueField.text.toString().isEmpty()) return false
            if (interestPeriodField.text.toString().isEmpty()) return false
            if (interestPeriodField.text.toString() == "0") return false
        }

        return true
    }

}
