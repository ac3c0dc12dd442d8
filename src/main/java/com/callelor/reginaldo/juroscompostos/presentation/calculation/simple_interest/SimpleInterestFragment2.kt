/*
 * Runs a simple-interest calculator screen. The user fills in currency, percentage and month
 * fields, and a main-thread handler reruns the calculation every 600 ms while the fragment is
 * started. Each valid result is shown on screen, then turned into a Calculation. That Calculation
 * is published to an activity-scoped CalculationViewModel only when it differs from the stored
 * one. The view model also holds which of three layouts is showing, and on observation the
 * fragment replays the matching transition, so a rebuilt view returns to the screen it left.
 */
package com.callelor.reginaldo.juroscompostos.presentation.calculation.simple_interest

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.data.model.Calculation
import com.callelor.reginaldo.juroscompostos.databinding.FragmentSimpleInterest2Binding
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

class SimpleInterestFragment2 : Fragment() {

    /**
     * Created lazily on the main looper, so checkFieldsRunnable always runs on the UI thread and
     * may touch views directly.
     */
    private val handler : Handler by lazy { Handler(Looper.getMainLooper()) }


    private var _binding: FragmentSimpleInterest2Binding? = null

    /**
     * Throws once _binding has been cleared in onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so the calculation, the saved flag and the layout id outlive
     * this fragment's view and are shared with anything else using the same activity's view model.
     */
    private val sharedCalculation by activityViewModels<CalculationViewModel>()
    /**
     * Held as fields so the same observer instances are registered on each view creation; each is
     * bound to viewLifecycleOwner and detaches when the view is destroyed.
     */
    private val calculationObserver = Observer<Calculation>(::onCalculationUpdated)
    private val calculationSavingObserver = Observer<Boolean>(::onCalculationSaved)
    private val layoutObserver = Observer<Int> (::recoverLayout)

    /**
     * Stays null when the host does not implement InterestCallbacks; every call goes through ?.
     * and is then skipped.
     */
    private var interestCallbacks : InterestCallbacks? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is InterestCallbacks) {
            interestCallbacks = context
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentSimpleInterest2Binding.inflate(inflater)
        // A new view starts on the calculation layout, so recoverLayout restores the kept one.
        currentLayout = CALCULATION_LAYOUT


        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Starts the 600 ms polling loop; the runnable reposts itself, so this single post keeps
        // it running until onStop removes it.
        handler.postDelayed(checkFieldsRunnable, CHECK_DELAY_MS)
    }

    override fun onStop() {
        super.onStop()
        // Removing the callback here stops polling before onDestroyView clears _binding, so the
        // runnable never reads a null binding.
        handler.removeCallbacks(checkFieldsRunnable)
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupViewPager()
        // LiveData delivers its current value on observe, so a recreated view at once gets the
        // stored calculation and layout and can rebuild its state.
        sharedCalculation.calculation.observe(viewLifecycleOwner, calculationObserver)
        sharedCalculation.isCalculationSaved.observe(viewLifecycleOwner, calculationSavingObserver)
        sharedCalculation.currentLayout.observe(viewLifecycleOwner, layoutObserver)
    }

    private fun setupInitialTexts() {
        val currencyFormat = NumberFormat.getCurrencyInstance()
        // Hints show zero in the default locale's formats, matching what the text watchers produce
        // once the user types.
        binding.initialValueField.hint = currencyFormat.format(0)
        binding.interestRateField.hint = PercentageTextWatcher.getPercentage(0.0)
        binding.interestPeriodField.hint = 0.toString()
        binding.interestResult.text = currencyFormat.format(0)

    }


    private fun setupViews() {
        binding.initialValueField.addTextChangedListener(CurrencyTextWatcher(binding.initialValueField))
        binding.interestRateField.addTextChangedListener(PercentageTextWatcher(binding.interestRateField))
        setupInitialTexts()
        binding.interestResult.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        // The rate step is 10 because incrementAction reads the rate as bare digits and the click
        // handlers divide by 10 again; for example "2.5" reads as 25, plus 10 gives 35, shown as
        // "3.5". So each tap moves the rate by one unit.
        var rateIncrementer = 10.0
        var periodIncrementer = 1.0

        binding.interestMoreDetails.setOnClickListener {
            hideKeyboard()

           showDetails()

        }

        binding.simpleInterestRateDecrement.setOnClickListener {
            val result = incrementAction(binding.interestRateField, false, rateIncrementer)
            // result is never null here: incrementAction returns either the incrementer or a
            // computed Double.
            binding.interestRateField.setText((result!!.div(10)).toString())
            binding.interestRateField.text?.let { text ->
                binding.interestRateField.setSelection(text.length)
            }
        }

        binding.simpleInterestRateIncrement.setOnClickListener {
            val result = incrementAction(binding.interestRateField, true, rateIncrementer)
            binding.interestRateField.setText((result!!.div(10)).toString())
            binding.interestRateField.text?.let {
                binding.interestRateField.setSelection(it.length)
            }

        }

        binding.simpleInterestPeriodDecrement.setOnClickListener {
            val result = incrementAction(binding.interestPeriodField, false, periodIncrementer)
            // Periods are whole months, so the result is truncated to an Int before display; for
            // example "3" plus 1 becomes "4".
            binding.interestPeriodField.setText(result!!.toInt().toString())
            binding.interestPeriodField.text?.let {
                binding.interestPeriodField.setSelection(it.length)
            }
        }

        binding.simpleInterestPeriodIncrement.setOnClickListener {
            val result = incrementAction(binding.interestPeriodField, true, periodIncrementer)
            binding.interestPeriodField.setText(result!!.toInt().toString())
            binding.interestPeriodField.text?.let {
                binding.interestPeriodField.setSelection(it.length)
            }
        }

    }

    private fun setupViewPager() {
        // childFragmentManager is used because the pager's pages are nested inside this fragment.
        val adapter = CalculationViewPagerAdapter(childFragmentManager)
        binding.simpleInterestViewPager.adapter = adapter
        binding.simpleInterestViewPagerDots.setViewPager(binding.simpleInterestViewPager)
    }

    /**
     * Mirrors the layout id held in the view model; recoverLayout compares against it to decide
     * whether a transition needs replaying.
     */
    private var currentLayout : Int = CALCULATION_LAYOUT

    /**
     * Acts only when the published layout differs from the local one. For example, after view
     * recreation the local id is CALCULATION_LAYOUT, so a stored MORE_DETAILS_LAYOUT reruns
     * calculate and then showDetails. An identical value, such as the echo of this fragment's own
     * setCurrentLayout, does nothing.
     */
    private fun recoverLayout(layout : Int) {
        if (currentLayout != layout) {
            when(layout) {
                CALCULATION_LAYOUT -> {
                    reset()
                }
                MORE_DETAILS_LAYOUT -> {
                    calculate()
                    showDetails()
                }

                JUST_DETAILS_LAYOUT -> {
                    justShowDetails()
                }
            }
        }
    }

    /**
     * Reads the field as bare digits, with every non-digit stripped. An empty field with sum
     * returns the incrementer itself, while an empty field without sum counts as 0.0. A decrement
     * only subtracts when the value is at least the incrementer, so it never goes below zero; for
     * example 5 minus 10 stays 5.
     */
    fun incrementAction(edit: EditText, sum : Boolean, incrementer : Double) : Double? {
        var result : Double? = null
        val formatted = if (edit.text.toString() != "") {
            edit.text.toString().replace("[\\D]".toRegex(), "").toDouble()
        }else {
            if (sum) {
                return incrementer
            }
            0.0
        }
        result = if (sum) {
            formatted + incrementer
        } else {
            when {
                formatted >= incrementer -> formatted - incrementer
                else -> formatted
            }
        }
        return result

    }


    /**
     * The more-details button is allowed only when an initial value is present and the period is
     * neither empty nor "0"; the rate may be empty.
     */
    private fun checkFields() : Boolean {
        if (binding.initialValueField.text.toString().isEmpty()) return false
        if (binding.interestPeriodField.text.toString().isEmpty() || binding.interestPeriodField.text.toString() == 0.toString()) return false
        return true
    }

    /**
     * Starts true so the first published calculation can fill the fields. The first successful
     * calculate sets it to false, and nothing in this class sets it back, so later updates keep
     * the user's text.
     */
    private var updateTexts : Boolean = true

    private fun calculate() {




            // Symbol and separators come from the default locale, so parsing only matches text
            // formatted in that same locale. That is what CurrencyTextWatcher and
            // NumberFormat.getCurrencyInstance produce here.
            val currencySymbol = Currency.getInstance(Locale.getDefault()).symbol


            val format = DecimalFormat.getInstance() as DecimalFormat
            val decimalSeparator = format.decimalFormatSymbols.decimalSeparator
            val decimalMark = decimalSeparator.toString()
            val groupingSeparator = format.decimalFormatSymbols.groupingSeparator
            val groupingMark = groupingSeparator.toString()

            //Initial Value treatment
            var initialValueFormatted = try {
                // Strips the currency symbol at either end, drops grouping marks and turns the
                // decimal mark into "."; for example "R$ 1.234,56" in a Brazilian locale becomes
                // 1234.56. Any parse failure counts as 0.0.
                binding.initialValueField.text.toString().removePrefix(currencySymbol)
                    .removeSuffix(currencySymbol).replace(groupingMark, "").trim().replace(decimalMark, ".")
                    .toDouble()
            } catch (e: Throwable) {
                0.0
            }

            //interest Rate treatment
            var interestRateFormatted = try {
                val interestRate = binding.interestRateField.text.toString().removeSuffix("%")
                    .replace(groupingMark, "").trim().replace(decimalMark, ".")
                // The percent text becomes a fraction, so "2" or "2%" gives 0.02.
                interestRate.toDouble() / 100
            } catch (e: Throwable) {
                0.0
            }
            // No fallback here, so non-integer text throws. The periodic caller wraps calculate in
            // runCatching, which drops such a failure.
            var interestPeriodFormatted = binding.interestPeriodField.text.toString().toInt().toDouble()




            // Simple interest is rate times principal times months; for example 1000 at 0.02 for
            // 12 months gives 240, shown as a total of 1240.
            val interestResult = interestRateFormatted * initialValueFormatted * interestPeriodFormatted

        val currencyFormat = NumberFormat.getCurrencyInstance()
        fun showResult() {

            val total = initialValueFormatted + interestResult
            binding.interestResult.setText(currencyFormat.format(total))
            binding.simpleInterestTotal.setText(currencyFormat.format(total))
            binding.simpleInterestIncome.setText(currencyFormat.format(interestResult))
            binding.simpleInterestAmountInvested.setText(currencyFormat.format(initialValueFormatted))
        }
        // The result is accepted only when the total is non-zero and the period text is present
        // and not "0". Any other case falls through to a zero result and a disabled details
        // button, which overrides what checkFields enabled on the same tick.
        if (initialValueFormatted + interestResult !=  0.0) {
            binding.interestPeriodField.text?.let {
                if (it.isNotEmpty()) {

                        if (binding.interestPeriodField.text.toString() != "0") {
                            showResult()
                            // The flag is cleared before publishing, so the observer triggered by
                            // updateCalculation does not rewrite the fields the user is typing in.
                            updateTexts = false
                            updateCalculation()
                            return
                        }

                }
            }
        }
        binding.interestResult.setText(currencyFormat.format(0))
        binding.interestMoreDetails.isEnabled = false



    }

    /**
     * Swaps to the details layout and publishes MORE_DETAILS_LAYOUT. It then rebinds the shared
     * button to open the income table and shows the new-calculation and save buttons.
     */
    private fun showDetails() {
        showView(binding.simpleInterestDetailsLayout)
        hideView(binding.simpleInterestCalculationLayout)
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

        binding.simpleInterestSaveCalc.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                // Save disables itself until the view model reports the save finished through
                // onCalculationSaved, which blocks repeat taps in the meantime.
                isEnabled = false
                interestCallbacks?.onSaveCalculationClicked()
            }
        }
    }

    private fun onCalculationSaved(isFinished : Boolean) {
        if (isFinished) {
            binding.simpleInterestSaveCalc.isEnabled = true
        }
    }

    /**
     * Skips publishing when the rebuilt calculation matches the stored one field by field,
     * including the interest array contents. Without this check, every 600 ms tick would republish
     * the same data and fire onCalculationUpdated again.
     */
    private fun updateCalculation() {
        val currentCalculation = sharedCalculation.calculation.value
        val newCalculation = makeCalculationObject()

        if (currentCalculation != null) {
            if (currentCalculation.initialValue == newCalculation.initialValue &&
                currentCalculation.monthlyPeriod == newCalculation.monthlyPeriod &&
                currentCalculation.interestMonthRate == newCalculation.interestMonthRate &&
                currentCalculation.arrayWithInterest.contentEquals(newCalculation.arrayWithInterest)
            ) return
        }
        sharedCalculation.setCalculation(newCalculation)
    }

    /**
     * Each field's cursor position is saved before any setText and restored only on the focused
     * field, because replacing the text moves the cursor. The rate is stored as a fraction and
     * shown multiplied by 100, so 0.02 appears as "2".
     */
    private fun onCalculationUpdated(calculation: Calculation) {
        binding.initialValueField.apply {
            val startSelection = selectionStart
            if (updateTexts) {
                setText(NumberFormat.getCurrencyInstance().format(calculation.initialValue))
            }
            if (isFocused) {
                setSelection(startSelection)
            }
        }

        binding.interestRateField.apply {
            val startSelection = selectionStart

            if (updateTexts) {
                val numberFormat = NumberFormat.getNumberInstance()

                setText(numberFormat.format(calculation.interestMonthRate * 100))
            }

            if (isFocused) {
                setSelection(startSelection)
            }
        }

        binding.interestPeriodField.apply {
            val startSelection = selectionStart
            if (updateTexts) {
                setText(calculation.monthlyPeriod.toString())
            }
            if (isFocused) {
                setSelection(startSelection)
            }
        }
    }

    /**
     * Clears the inputs and result, publishes CALCULATION_LAYOUT, swaps the layouts back and
     * restores the original more-details click handler that showDetails replaced.
     */
    private fun reset() {
        binding.apply {
            initialValueField.setText("")
            interestRateField.setText("")
            interestPeriodField.setText("")

        }
        binding.interestResult.text = NumberFormat.getCurrencyInstance().format(0)

        currentLayout = CALCULATION_LAYOUT
        sharedCalculation.setCurrentLayout(currentLayout)

        hideView(binding.simpleInterestDetailsLayout)
        showView(binding.simpleInterestCalculationLayout)
        interestCallbacks?.onHideDetails()
        binding.interestMoreDetails.apply {
            setText(R.string.more_details)
            setOnClickListener {
                hideKeyboard()
                showDetails()
            }
        }

        binding.interestNewCalc.visibility = View.GONE
        binding.simpleInterestSaveCalc.visibility = View.GONE
    }

    /**
     * Parsing keeps only the digits and divides by 100, so "R$ 1.234,56" gives 1234.56 and "2%"
     * gives 0.02. Empty-looking inputs are first swapped for zero strings so the parse does not
     * fail. The monthly contribution is fixed at 0.0, the timestamp is the current time and the
     * last argument is always true.
     */
    private fun makeCalculationObject() : Calculation {
        val initialValueText = binding.initialValueField.text.toString()
        val monthlyInterest = binding.interestRateField.text.toString()
        val months = binding.interestPeriodField.text.toString()
        val initialValue = if (initialValueText == "" || initialValueText == ".") "0.00" else initialValueText
        val monthlyValue = "0.00"
        val interestMonthRate = when {
            monthlyInterest == "" || monthlyInterest == "." || monthlyInterest == " " || monthlyInterest == "%"
                    -> "0"
            else -> monthlyInterest
        }
        val monthlyPeriod = if (months == "") "0" else months

        val parsedInitialValue = initialValue.replace("[\\D]".toRegex(), "").toDouble() / 100
        val parsedMonthlyValue = monthlyValue.replace("[\\D]".toRegex(), "").toDouble() / 100
        val interestRate = interestMonthRate.replace("[\\D]".toRegex(), "")
            .toDouble() / 100
        val parsedMonthlyPeriod = monthlyPeriod.toInt()

        return Calculation(
            if (!parsedInitialValue.isNaN()) parsedInitialValue else 0.0,
            if (!parsedMonthlyValue.isNaN()) parsedMonthlyValue else 0.0,
            if (!interestRate.isNaN()) interestRate else 0.0,
            parsedMonthlyPeriod,
            Timestamp(System.currentTimeMillis()),
            true
        )
    }

    /**
     * Runs the same steps as the more-details transition, then replaces its layout id. The save
     * and new-calculation buttons are hidden, so only the details and the income table link
     * remain.
     */
    private fun justShowDetails() {
        calculate()
        showDetails()
        // showDetails published the more-details layout; the details-only one replaces it.
        currentLayout = JUST_DETAILS_LAYOUT
        sharedCalculation.setCurrentLayout(currentLayout)
        binding.simpleInterestSaveCalc.visibility = View.GONE
        binding.interestNewCalc.visibility = View.GONE
        binding.interestMoreDetails.setOnClickListener {
                interestCallbacks?.onMoreDetailsClicked()
        }
    }

    private val checkFieldsRunnable = object : Runnable {
        override fun run() {
            // The button state is set every tick from checkFields; calculate may then disable it
            // again if the result is zero.
            binding.interestMoreDetails.isEnabled = checkFields()
            if (currentLayout == CALCULATION_LAYOUT) {
                // Recalculates only on the calculation layout, so the details screens keep the
                // result they were opened with even if field text changes.
                runCatching { calculate() }
            }
            handler.postDelayed(this, CHECK_DELAY_MS)
        }
    }

    companion object {
        private const val CHECK_DELAY_MS = 600L

        /**
         * These layout ids are stored in the view model, and recoverLayout switches on them when
         * the view is rebuilt.
         */
        const val CALCULATION_LAYOUT = 0
        const val MORE_DETAILS_LAYOUT = 1
        const val JUST_DETAILS_LAYOUT = 2
    }
}
