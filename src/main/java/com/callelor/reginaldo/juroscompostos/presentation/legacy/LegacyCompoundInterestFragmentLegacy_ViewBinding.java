/*
 * Connects each view field of LegacyCompoundInterestFragmentLegacy to its view in the inflated
 * layout and clears those fields again. The constructor looks up every id under source with a type
 * check and assigns the result to the fragment's field. unbind nulls all the same fields so the
 * fragment holds no views afterwards. An instance supports one bind and one unbind; a second
 * unbind throws.
 */
package com.callelor.reginaldo.juroscompostos.presentation.legacy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelor.reginaldo.juroscompostos.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public class LegacyCompoundInterestFragmentLegacy_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    private LegacyCompoundInterestFragmentLegacy target;

    public LegacyCompoundInterestFragmentLegacy_ViewBinding(LegacyCompoundInterestFragmentLegacy target,
                                                            View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name in its message when the id is
        // missing or the view has the wrong type, so a layout mismatch shows up at bind time.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.srollView, "field 'scrollView'", NestedScrollView.class);
        target.editInitialValue = Utils.findRequiredViewAsType(source, R.id.initial_value, "field 'editInitialValue'", EditText.class);
        target.editMonthlyValue = Utils.findRequiredViewAsType(source, R.id.monthly_value, "field 'editMonthlyValue'", EditText.class);
        target.editInterestRate = Utils.findRequiredViewAsType(source, R.id.interest_rate, "field 'editInterestRate'", EditText.class);
        target.editPeriod = Utils.findRequiredViewAsType(source, R.id.period, "field 'editPeriod'", EditText.class);
        target.resultTextView = Utils.findRequiredViewAsType(source, R.id.result, "field 'resultTextView'", TextView.class);
        target.saveCalcButton = Utils.findRequiredViewAsType(source, R.id.save_calc_button, "field 'saveCalcButton'", Button.class);
        target.seeDetailsButton = Utils.findRequiredViewAsType(source, R.id.see_details_button, "field 'seeDetailsButton'", Button.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.decrementInterest = Utils.findRequiredViewAsType(source, R.id.decrement_interest, "field 'decrementInterest'", ImageView.class);
        target.incrementInterest = Utils.findRequiredViewAsType(source, R.id.increment_interest, "field 'incrementInterest'", ImageView.class);
        target.decrementPeriod = Utils.findRequiredViewAsType(source, R.id.decrement_period, "field 'decrementPeriod'", ImageView.class);
        target.incrementPeriod = Utils.findRequiredViewAsType(source, R.id.increment_period, "field 'incrementPeriod'", ImageView.class);
        target.spinner_rate_period = Utils.findRequiredViewAsType(source, R.id.rate_period_spinner, "field 'spinner_rate_period'", Spinner.class);
        target.spinner_period = Utils.findRequiredViewAsType(source, R.id.period_spinner, "field 'spinner_period'", Spinner.class);
        // The ad view id comes from the ads library's R class, matching the fragment's annotation.
        target.adViewNative = Utils.findRequiredViewAsType(source, com.ixtevik.libfinances.R.id.adViewNative, "field 'adViewNative'", NativeAdView.class);
    }

    @Override
    public void unbind() {
        LegacyCompoundInterestFragmentLegacy target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any repeat call is caught by the check above.
        this.target = null;

        // Must null the same set of fields the constructor assigns; a field added there needs a
        // matching line here.
        target.scrollView = null;
        target.editInitialValue = null;
        target.editMonthlyValue = null;
        target.editInterestRate = null;
        target.editPeriod = null;
        target.resultTextView = null;
        target.saveCalcButton = null;
        target.seeDetailsButton = null;
        target.progressBar = null;
        target.decrementInterest = null;
        target.incrementInterest = null;
        target.decrementPeriod = null;
        target.incrementPeriod = null;
        target.spinner_rate_period = null;
        target.spinner_period = null;
        target.adViewNative = null;
    }
}
