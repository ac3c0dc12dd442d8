/*
 * Compound-interest form screen: four inputs (initial value, monthly deposit, rate and period) and
 * two unit spinners feed makeCalculationObject, and updateResult shows its total as currency after
 * every change. Money fields are typed as cents: each keystroke is reduced to digits and
 * reformatted by formatStringToCurrency, and the current* fields remember the text each watcher
 * last wrote so it can skip its own writes. The spinners set ratePeriodKey and periodKey, which
 * are read only when a calculation is built. The same Calculation goes to Firestore on save or to
 * CompoundDetailsActivity as extras, and arguments with those extra names refill the form in
 * fillForm.
 */
package com.callelor.reginaldo.juroscompostos.presentation.legacy;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.callelor.reginaldo.juroscompostos.R;
import com.callelor.reginaldo.juroscompostos.data.model.Calculation;
import com.callelor.reginaldo.juroscompostos.utils.MaterialRateApp;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.garbetec.irinterstitial.init.IRBanner;

import java.math.BigDecimal;
import java.math.MathContext;
import java.sql.Timestamp;
import java.text.NumberFormat;

public class LegacyCompoundInterestFragmentLegacy extends LegacyBaseFragment {

    /**
     * Log tag, used only for the converted period in makeCalculationObject.
     */
    private static final String TAG = "FireBase";
    private FirebaseFirestore firestore = FirebaseFirestore.getInstance();

    /**
     * Unit of the period field, "month" or "year"; "year" makes makeCalculationObject multiply the
     * period by 12.
     */
    private String periodKey = "month";
    /**
     * Unit of the rate field, "month" or "year"; "year" makes makeCalculationObject convert the
     * typed annual rate to an equivalent monthly rate.
     */
    private String ratePeriodKey = "month";
    /**
     * Last text the initial-value watcher wrote; when the field already equals it, onTextChanged
     * skips reformatting.
     */
    private String currentInitialValue = "";
    /**
     * Same role as currentInitialValue, for the monthly-deposit watcher.
     */
    private String currentMonthlyValue = "";
    /**
     * Same role as currentInitialValue, for the rate watcher.
     */
    private String currentInterestRate = "";

    @BindView(R.id.srollView)
    NestedScrollView scrollView;
    @BindView(R.id.initial_value)
    EditText editInitialValue;
    @BindView(R.id.monthly_value)
    EditText editMonthlyValue;
    @BindView(R.id.interest_rate)
    EditText editInterestRate;
    @BindView(R.id.period)
    EditText editPeriod;
    @BindView(R.id.result)
    TextView resultTextView;
    @BindView(R.id.save_calc_button)
    Button saveCalcButton;
    @BindView(R.id.see_details_button)
    Button seeDetailsButton;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.decrement_interest)
    ImageView decrementInterest;
    @BindView(R.id.increment_interest)
    ImageView incrementInterest;
    @BindView(R.id.decrement_period)
    ImageView decrementPeriod;
    @BindView(R.id.increment_period)
    ImageView incrementPeriod;

    @BindView(R.id.rate_period_spinner)
    Spinner spinner_rate_period;
    @BindView(R.id.period_spinner)
    Spinner spinner_period;

    /**
     * The id comes from the ads library's R class; onViewCreated loads the native ad into the view
     * with this id.
     */
    @BindView(com.ixtevik.libfinances.R.id.adViewNative)
    NativeAdView adViewNative;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_compound_interest;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the delete action that clears the
        // form never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            getActivity().setTitle(R.string.app_name);
        }
        // mapping must run before fillForm so the watchers are attached when fillForm sets the
        // argument values; those values are then reformatted and produce a result.
        mapping();
        fillForm();

        IRBanner.INSTANCE.loadNativeAd(view.findViewById(com.ixtevik.libfinances.R.id.adViewNative), true,
                view.findViewById(com.ixtevik.libfinances.R.id.content_ad));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_calculation_form, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the delete action is handled here; every item is still passed to super.
        if (item.getItemId() == R.id.action_delete) {
            clearFields();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates the fragment without arguments, so fillForm leaves the form empty.
     */
    public static LegacyCompoundInterestFragmentLegacy newInstance() {
        return new LegacyCompoundInterestFragmentLegacy();
    }


    /**
     * Sets the enabled state and the text colour together; every input and spinner listener
     * enables the button, and the signed-in branch of saveCalcToFireStore disables it until the
     * next change.
     */
    private void setSaveCalcButtonEnabled(boolean enabled) {
        if (enabled) {
            saveCalcButton.setEnabled(true);
            saveCalcButton.setTextColor(getResources().getColor(R.color.enabledButtonText));
        } else {
            saveCalcButton.setEnabled(false);
            saveCalcButton.setTextColor(getResources().getColor(R.color.notEnabledButtonText));
        }
    }

    private void adjustScrollToSeeResult() {
        // Posted so the scroll runs after the pending layout pass, when resultTextView has its
        // final position; the target offset puts the result's bottom 50 px past the scroll view's
        // bottom edge.
        scrollView.post(() -> scrollView.smoothScrollTo(0, resultTextView.getBottom() - scrollView.getBottom() + 50));
    }

    /**
     * Treats typed digits as cents: non-digits are dropped, the number is divided by 100 and
     * formatted as default-locale currency. For example "R$ 1,234" becomes 1234, then 12.34, so
     * each new digit shifts the amount left. Input with no digits gives "".
     */
    private String formatStringToCurrency(String s) {
        String cleanString = s.replaceAll("[\\D]", "");
        if (!cleanString.isEmpty()) {
            double parsed = Double.parseDouble(cleanString);
            BigDecimal bigDecimal = BigDecimal.valueOf(parsed);
            NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();
            return currencyFormat.format(bigDecimal.divide(BigDecimal.valueOf(100), MathContext.DECIMAL128));
        }
        return "";
    }

    /**
     * Uses the same extra names that fillForm reads from arguments for the four inputs, and also
     * passes the typed rate, typed period and rate type.
     */
    private void startCompoundDetailsActivity(Calculation calculation) {
        Intent intent = new Intent(getContext(), CompoundDetailsActivity.class);
        intent.putExtra("initialValue", calculation.getInitialValue());
        intent.putExtra("monthlyValue", calculation.getMonthlyValue());
        intent.putExtra("interestMonthRate", calculation.getInterestMonthRate());
        intent.putExtra("monthlyPeriod", calculation.getMonthlyPeriod());
        intent.putExtra("visualInterest", calculation.getVisualInterest());
        intent.putExtra("visualPeriod", calculation.getVisualPeriod());
        intent.putExtra("interestRateType", calculation.getInterestRateType());
        intent.putExtra("interestAnnualRate", calculation.getInterestAnnualRate());
        startActivity(intent);
    }

    /**
     * Returns the field's digit-only number plus or minus value; a decrement that would go below
     * zero leaves the number unchanged. An empty field gives value on increment and 0 on
     * decrement. For the rate, "5,25" gives 525, +10 = 535, /10 = 53.5, and the watcher reformats
     * "53.5" as 5.35, a step of 0.10.
     */
    private Double incrementAction(EditText editText, boolean increment, double value) {

        if (!editText.getText().toString().equals("")) {
            // Separators and symbols are dropped, so the number is in the field's smallest unit,
            // e.g. hundredths for the rate.
            String amountString = editText.getText().toString().replaceAll("[\\D]", "");
            double amount = Double.parseDouble(amountString);
            if (increment) {
                amount = amount + value;
            } else {
                if (amount >= value) {
                    amount = amount - value;
                }
            }
            return amount;
        } else {
            if (increment) {
                return value;
            } else {
                return 0.0;
            }
        }
    }

    /**
     * Attaches every listener; each input or spinner change ends in updateResult and re-enables
     * the save button.
     */
    private void mapping() {
        saveCalcButton.setOnClickListener(view -> {
            // The progress bar replaces the save button until saveCalcToFireStore restores it.
            progressBar.setVisibility(View.VISIBLE);
            saveCalcButton.setVisibility(View.GONE);
            saveCalcToFireStore(makeCalculationObject());
        });
        seeDetailsButton.setOnClickListener(view -> {
            // The host activity is finished right after the details screen is started.
            startCompoundDetailsActivity(makeCalculationObject());
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        editInitialValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Equal text is the watcher's own earlier write and is left alone; any other text
                // is reformatted.
                if (!charSequence.toString().equals(currentInitialValue)) {
                    try {
                        // Detaching before setText stops that setText from re-entering this
                        // method; the watcher is reattached afterwards.
                        editInitialValue.removeTextChangedListener(this);
                        String result = formatStringToCurrency(charSequence.toString());
                        currentInitialValue = result;
                        editInitialValue.setText(result);
                        // Keeps the cursor at the end so the next typed digit is appended.
                        editInitialValue.setSelection(result.length());
                        editInitialValue.addTextChangedListener(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recalculates the shown total from all fields and enables save, since the inputs
                // have changed.
                updateResult();
                setSaveCalcButtonEnabled(true);
            }
        });
        editMonthlyValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!charSequence.toString().equals(currentMonthlyValue)) {
                    try {
                        editMonthlyValue.removeTextChangedListener(this);
                        String result = formatStringToCurrency(charSequence.toString());
                        currentMonthlyValue = result;
                        editMonthlyValue.setText(result);
                        editMonthlyValue.setSelection(result.length());
                        editMonthlyValue.addTextChangedListener(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateResult();
                setSaveCalcButtonEnabled(true);
            }
        });
        // Focusing or tapping the rate field scrolls so the result stays visible.
        editInterestRate.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                adjustScrollToSeeResult();
            }
        });
        editInterestRate.setOnClickListener(view -> adjustScrollToSeeResult());

        editInterestRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                adjustScrollToSeeResult();
                if (!charSequence.toString().equals(currentInterestRate)) {
                    editInterestRate.removeTextChangedListener(this);
                    // Reuses cents formatting to get a two-decimal rate, then removes the listed
                    // symbol characters, so typing 5, 2, 5 shows 5.25 with the locale's separator;
                    // other currency symbols are not removed.
                    String result = formatStringToCurrency(charSequence.toString())
                            .replace("R", "")
                            .replace("$", "")
                            .replace("€", "")
                            .replace("£", "");
                    currentInterestRate = result;
                    editInterestRate.setText(result);
                    editInterestRate.setSelection(result.length());
                    editInterestRate.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateResult();
                setSaveCalcButtonEnabled(true);
            }
        });
        editPeriod.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                adjustScrollToSeeResult();
            }
        });
        editPeriod.setOnClickListener(view -> adjustScrollToSeeResult());
        editPeriod.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The period field is not reformatted; it must stay a plain integer because
                // makeCalculationObject parses it with Integer.parseInt.
                adjustScrollToSeeResult();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateResult();
                setSaveCalcButtonEnabled(true);
            }
        });

        // The spinner adapters are set only when a context is available.
        if ((getContext() != null)) {
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                    R.array.ratePeriod, R.layout.spinner_item);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_rate_period.setAdapter(adapter);

            ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(getContext(),
                    R.array.periods, R.layout.spinner_item);
            adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_period.setAdapter(adapter2);
        }
        spinner_rate_period.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // ArrayAdapter ids equal positions: id 1 selects "year", id 0 "month", and any
                // other id leaves the key unchanged.
                if (parent.getSelectedItemId() == 1) {
                    ratePeriodKey = "year";
                }
                if (parent.getSelectedItemId() == 0) {
                    ratePeriodKey = "month";
                }
                updateResult();
                setSaveCalcButtonEnabled(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_period.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Same id-to-key mapping as the rate spinner, for the period unit.
                if (parent.getSelectedItemId() == 1) {
                    periodKey = "year";
                }
                if (parent.getSelectedItemId() == 0) {
                    periodKey = "month";
                }
                updateResult();
                setSaveCalcButtonEnabled(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        decrementInterest.setOnClickListener(view -> {
            // Steps the rate by 0.10 as traced at incrementAction; the rate watcher then reformats
            // the written string.
            editInterestRate.setText(String.valueOf(incrementAction(editInterestRate, false, 10.0) / 10));
        });
        incrementInterest.setOnClickListener(view -> {
            editInterestRate.setText(String.valueOf(incrementAction(editInterestRate, true, 10.0) / 10));
        });
        decrementPeriod.setOnClickListener(view -> {
            // Steps the period by one; the int cast drops the ".0" so the text stays an integer
            // that Integer.parseInt accepts.
            editPeriod.setText(String.valueOf((int) (double) incrementAction(editPeriod, false, 1.0)));
        });
        incrementPeriod.setOnClickListener(view -> {
            editPeriod.setText(String.valueOf((int) (double) incrementAction(editPeriod, true, 1.0)));
        });

    }

    /**
     * Builds a fresh Calculation from the current fields and shows its total in the default
     * locale's currency.
     */
    private void updateResult() {
        Calculation calculation = makeCalculationObject();

        String formattedResult = NumberFormat.getCurrencyInstance().format(calculation.getTotalWithInterest());
        resultTextView.setText(formattedResult);
    }

    /**
     * Reads all four fields, turns them into numbers and converts the rate and period to monthly
     * units before building the Calculation.
     */
    private Calculation makeCalculationObject() {
        String valorInicialInput = editInitialValue.getText().toString();
        String aporteMensalInput = editMonthlyValue.getText().toString();
        String taxaPeriodoInput = editInterestRate.getText().toString();
        String prazoPeriodoInput = editPeriod.getText().toString();

        // "" or "." becomes "0.00" so the digit-only parse below has digits to read.
        valorInicialInput = valorInicialInput.equals("") | valorInicialInput.equals(".") ? "0.00" : valorInicialInput;
        aporteMensalInput = aporteMensalInput.equals("") | aporteMensalInput.equals(".") ? "0.00" : aporteMensalInput;
        // The rate field can also hold only a space or "%"; those, like "" and ".", become "0".
        taxaPeriodoInput = taxaPeriodoInput.equals("")
                | taxaPeriodoInput.equals(".")
                | taxaPeriodoInput.equals(" ")
                | taxaPeriodoInput.equals("%")
                ? "0" : taxaPeriodoInput;
        prazoPeriodoInput = prazoPeriodoInput.equals("") ? "0" : prazoPeriodoInput;

        // Digits only, divided by 100: "R$ 1.234,56" gives 123456, then 1234.56. The rate is
        // parsed the same way, so "5,25" gives 5.25 percent.
        double initialValue = Double.parseDouble(valorInicialInput.replaceAll("[\\D]", "")) / 100.0;
        double monthlyValue = Double.parseDouble(aporteMensalInput.replaceAll("[\\D]", "")) / 100.0;
        double interestMonthRate = Double.parseDouble(taxaPeriodoInput.replaceAll("[\\D]", "")) / 100.0;
        // The period is parsed directly, with no digit stripping.
        int period = Integer.parseInt(prazoPeriodoInput);
        // The rate and period as typed, kept so a reopened calculation shows them back.
        double typedRate = interestMonthRate;
        int typedPeriod = period;

        switch (ratePeriodKey) {
            case "year":
                // Compound conversion: monthly = ((1 + annual)^(1/12) - 1) × 100. A typed 12 gives
                // 0.12, 1.12^(1/12) ≈ 1.009489, so about 0.9489 percent a month, not 1.
                double yearRate = (interestMonthRate / 100);
                //converter para mensal
                interestMonthRate = (Math.pow((1 + yearRate), (1 / 12.0)) - 1) * 100;
                break;
            case "month":
            default:
                break;
        }

        switch (periodKey) {
            case "year":
                // Years to months: 2 becomes 24.
                period = (period * 12);
                Log.d(TAG, String.valueOf(period));
                break;
            case "month":
            default:
                break;
        }
        // Guards keep any NaN out of the Calculation by replacing it with zero.
        if (Double.isNaN(initialValue)) {
            initialValue = 0;
        }
        if (Double.isNaN(monthlyValue)) {
            monthlyValue = 0;
        }
        if (Double.isNaN(interestMonthRate)) {
            interestMonthRate = 0;
        }
        // Creation time, stored with the calculation.
        Timestamp timestamp = new Timestamp(System.currentTimeMillis());

        Calculation calculation = new Calculation(initialValue, monthlyValue, interestMonthRate, period, timestamp, false);
        calculation.setVisualInterest(typedRate);
        calculation.setVisualPeriod(typedPeriod);
        // Rate type 1 and the annual rate are set only for yearly rates; for monthly rates both
        // keep whatever Calculation holds by default.
        if (ratePeriodKey.equals("year")) {
            calculation.setInterestRateType(1);
            calculation.setInterestAnnualRate(typedRate);
        }
        return calculation;
    }


    private void clearFields() {
        // Resetting the caches keeps the watchers' comparison in step with the emptied fields.
        currentInitialValue = "";
        currentMonthlyValue = "";
        currentInterestRate = "";
        editInitialValue.setText("");
        editMonthlyValue.setText("");
        editPeriod.setText("");
        editInterestRate.setText("");
    }

    private void saveCalcToFireStore(Calculation calculation) {
        if (FirebaseAuth.getInstance().getUid() != null) {
            firestore.collection("users").document(FirebaseAuth.getInstance().getUid())
                    .collection("calculations").document().set(calculation);
            Toast.makeText(getContext(), getString(R.string.saved_calculation), Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
            saveCalcButton.setVisibility(View.VISIBLE);
            // Stays disabled until the next change re-enables it.
            setSaveCalcButtonEnabled(false);
        } else {
            progressBar.setVisibility(View.GONE);
            saveCalcButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refills the form from arguments using the extra names set by startCompoundDetailsActivity.
     * The rate is formatted as currency and the rate watcher then strips the symbols. The
     * rate-the-app prompt is shown only when arguments are present.
     */
    private void fillForm() {
        Bundle args = getArguments();
        if (args != null) {
            NumberFormat formatCurrency = NumberFormat.getCurrencyInstance();
            editInitialValue.setText(formatCurrency.format(args.getDouble("initialValue")));
            editMonthlyValue.setText(formatCurrency.format(args.getDouble("monthlyValue")));
            editInterestRate.setText(formatCurrency.format(args.getDouble("interestMonthRate")));
            editPeriod.setText(String.valueOf(args.getInt("monthlyPeriod")));

            MaterialRateApp materialRateApp = MaterialRateApp.Companion
                    .getInstance(requireContext())
                    .setAppName(getString(R.string.app_name))
                    .setPositiveButton(getString(R.string.yes))
                    .setNegativeButton(getString(R.string.no))
                    .setNeutralButton(getString(R.string.maybe_later), null);
            materialRateApp.rateApp();

        }
    }

}
