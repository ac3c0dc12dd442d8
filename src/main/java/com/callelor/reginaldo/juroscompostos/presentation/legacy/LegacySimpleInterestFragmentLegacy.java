/*
 * Simple-interest calculator screen. Two text watchers rewrite the principal and rate fields on
 * every change into a currency-style number built from the typed digits. The calculate button
 * reads those digits back, computes the total and the interest, and shows both in a dialog. The
 * fields currentMainValue and currentInterestRate hold the last text each watcher wrote, so a
 * watcher can tell its own setText from user input. The delete menu action empties the form.
 * Tapping OK in the result dialog requests a rating prompt.
 */
package com.callelor.reginaldo.juroscompostos.presentation.legacy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.callelor.reginaldo.juroscompostos.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.garbetec.irinterstitial.init.IRBanner;
import com.ixtevik.commons.rate.helpers.RateExtKt;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.NumberFormat;

public class LegacySimpleInterestFragmentLegacy extends LegacyBaseFragment {

    @BindView(R.id.main_value)
    EditText editMainValue;
    @BindView(R.id.simple_interest_rate)
    EditText editInterestRate;
    @BindView(R.id.simple_period)
    EditText editPeriod;

    @BindView(R.id.btn_calcular_simples)
    Button buttonCalculate;

    /**
     * Last principal text written by the watcher. If the next callback carries the same text, the
     * change came from the watcher itself and is skipped.
     */
    private String currentMainValue = "";
    private String currentInterestRate = "";

    public LegacySimpleInterestFragmentLegacy() {
    }

    public static LegacySimpleInterestFragmentLegacy newInstance() {
        return new LegacySimpleInterestFragmentLegacy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this call onCreateOptionsMenu is never invoked, and the delete action would not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null)
            getActivity().setTitle(getString(R.string.juros_simples));
        mapping();
        NativeAdView nativeAdView = view.findViewById(com.ixtevik.libfinances.R.id.adViewNative);
        IRBanner.INSTANCE.loadNativeAd(nativeAdView, true, view.findViewById(R.id.adFrameNative));
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_calculation_form, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Clears the form and still returns the superclass result, so the item is not reported as
        // consumed here.
        if (item.getItemId() == R.id.action_delete)
            clearFields();

        return super.onOptionsItemSelected(item);
    }

    private void mapping() {

        editMainValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The setText below triggers this callback again with the text just stored in
                // currentMainValue, so that pass falls through without work.
                if (!charSequence.toString().equals(currentMainValue)) {
                    // The listener is detached while the text is rewritten, so setText cannot
                    // re-enter this method; it is reattached at the end.
                    editMainValue.removeTextChangedListener(this);

                    // Every change is reduced to its digits and read as cents: typing 1, 2, 3, 4,
                    // 5 gives "12345", and 12345 / 100 = 123.45 is shown in the default locale's
                    // currency format.
                    String cleanString = charSequence.toString().replaceAll("[\\D]", "");

                    String formatted = "";

                    // Deleting every digit leaves the field empty rather than showing a zero
                    // amount.
                    if (!cleanString.isEmpty()) {
                        double parsed = Double.parseDouble(cleanString);

                        BigDecimal bigDecimal = BigDecimal.valueOf(parsed);
                        formatted = NumberFormat.getCurrencyInstance().format(bigDecimal.divide(BigDecimal.valueOf(100), MathContext.DECIMAL128));
                    }

                    currentMainValue = formatted;

                    editMainValue.setText(formatted);
                    // The cursor moves to the end so the next typed digit is appended to the
                    // number.
                    editMainValue.setSelection(formatted.length());

                    // Reattach the listener
                    editMainValue.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        editInterestRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!charSequence.toString().equals(currentInterestRate)) {
                    editInterestRate.removeTextChangedListener(this);

                    // This uses the same cents-style reading as the principal: digits "150" become
                    // 1.50, are formatted as currency, and then the characters R, $, € and £ are
                    // stripped so only the number remains.
                    String cleanString = charSequence.toString().replaceAll("[\\D]", "");

                    String formatted = "";

                    if (!cleanString.isEmpty()) {
                        double parsed = Double.parseDouble(cleanString);

                        BigDecimal bigDecimal = BigDecimal.valueOf(parsed);
                        formatted = NumberFormat.getCurrencyInstance().format(bigDecimal.divide(BigDecimal.valueOf(100), MathContext.DECIMAL128));
                        formatted = formatted.replace("R", "").replace("$", "").replace("€", "").replace("£", "");
                    }

                    currentInterestRate = formatted;

                    editInterestRate.setText(formatted);
                    editInterestRate.setSelection(formatted.length());

                    // Reattach the listener
                    editInterestRate.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        buttonCalculate.setOnClickListener(view -> {
            // Empty fields are filled with zero first so the parses below always find digits. The
            // "0.00" written into the principal and rate fields is reformatted by their watchers.
            avoidCalculationErrors();

            // The formatted principal's digits are cents, so text whose digits are 12345 yields
            // 123.45.
            BigDecimal mainValueBigDec = BigDecimal.valueOf(Double.parseDouble(editMainValue.getText().toString().replaceAll("\\D", "")) / 100);
            BigDecimal rateDigits = BigDecimal.valueOf(Double.parseDouble(editInterestRate.getText().toString().replaceAll("[\\D]", "")));
            // The rate digits carry two decimals of a percentage, so dividing by 10000 gives the
            // fraction: a displayed 1.50 has digits 150, and 150 / 10000 = 0.015.
            BigDecimal interestRate = rateDigits.divide(BigDecimal.valueOf(10000), MathContext.DECIMAL32);

            // The period field must hold plain integer text. It has no watcher, and its value
            // multiplies the rate directly.
            BigDecimal period = BigDecimal.valueOf(Integer.parseInt(editPeriod.getText().toString()));

            // This is simple interest, where total = P × (1 + i × n) and interest = P × i × n.
            // With P = 123.45, i = 0.015 and n = 12, i × n = 0.18, so the interest is 22.221 and
            // the total 145.671; both are rounded by the currency format when displayed.
            showResult(mainValueBigDec.multiply(BigDecimal.valueOf(1).add(interestRate.multiply(period))), mainValueBigDec.multiply(interestRate.multiply(period)));
        });

    }

    /**
     * The message puts the interest and the total on lines separated by a blank line, each in the
     * default currency format.
     */
    private void showResult(BigDecimal totalSimpleResultBigDec, BigDecimal totalSimpleInterestBigDec) {

        String messageToRender = getResources().getString(R.string.total_juros) + " " + NumberFormat.getCurrencyInstance().format(totalSimpleInterestBigDec)
                + "\n\n" + getResources().getString(R.string.total) + " " + NumberFormat.getCurrencyInstance().format(totalSimpleResultBigDec);

        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.title_activity_juros_simples)
                .setMessage(messageToRender)
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton(R.string.ok, (dialogInterface, i) -> RateExtKt.askIfLiked((AppCompatActivity) requireActivity(), false))
                .create();

        alertDialog.show();

        // The positive button is fetched and restyled after show(), once the dialog has built its
        // buttons.
        Button buttonOk = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        buttonOk.setBackgroundColor(Color.TRANSPARENT);
        buttonOk.setTextColor(getResources().getColor(R.color.colorAccent));

    }

    /**
     * An empty or "." principal or rate becomes "0.00", and an empty period becomes "0". The
     * single | evaluates both comparisons but gives the same result as ||.
     */
    private void avoidCalculationErrors() {

        String mainValue = editMainValue.getText().toString();
        boolean isEmpty = mainValue.equals("");

        if (mainValue.equals(".") | isEmpty) {
            editMainValue.setText("0.00");
        }

        String rate = editInterestRate.getText().toString();
        boolean rateIsEmpty = rate.equals("");

        if (rate.equals(".") | rateIsEmpty) {
            editInterestRate.setText("0.00");
        }

        String period = editPeriod.getText().toString();
        if (period.equals("")) {
            editPeriod.setText("0");
        }

    }

    /**
     * currentMainValue is reset before setText, so the principal watcher sees equal text and does
     * nothing. The rate watcher still runs and records the empty text as its current value.
     */
    private void clearFields() {
        currentMainValue = "";
        editMainValue.setText("");
        editPeriod.setText("");
        editInterestRate.setText("");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_simple_interest;
    }
}
