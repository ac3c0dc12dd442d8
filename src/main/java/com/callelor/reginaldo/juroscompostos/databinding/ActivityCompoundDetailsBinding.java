/*
 * Binds the calculation details layout to typed fields for its toolbar, labels, value texts,
 * buttons, progress bar, chart and one library view. inflate inflates activity_compound_details
 * and passes the root to bind. bind looks up each of the 23 views by id in field order and only
 * then calls the private constructor, so a built instance never holds a null field. The root view
 * must be a CoordinatorLayout.
 */
package com.callelor.reginaldo.juroscompostos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.callelor.reginaldo.juroscompostos.R;
import com.github.mikephil.charting.charts.LineChart;

public final class ActivityCompoundDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as plain View, so any widget class under that id passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View adViewNative;

  /**
   * buttonSave is a RelativeLayout, not a button; it and saveCalc are separate views found under
   * different ids.
   */
  @NonNull
  public final RelativeLayout buttonSave;

  @NonNull
  public final LineChart compoundChart;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatButton incomeTableBt;

  @NonNull
  public final AppCompatTextView initialValueDetails;

  @NonNull
  public final AppCompatTextView interestRateDetails;

  @NonNull
  public final AppCompatTextView monthlyValueDetails;

  @NonNull
  public final AppCompatTextView periodDetails;

  /**
   * A platform android.widget.ProgressBar, so the layout must use that class or a subclass of it.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton saveCalc;

  @NonNull
  public final AppCompatButton seeChart;

  /**
   * The textViewN fields have bare numeric names; bind checks them in constructor order, not by
   * number, so textView7 and textView9 come after textView23.
   */
  @NonNull
  public final AppCompatTextView textView14;

  @NonNull
  public final AppCompatTextView textView17;

  @NonNull
  public final AppCompatTextView textView19;

  @NonNull
  public final AppCompatTextView textView21;

  @NonNull
  public final AppCompatTextView textView23;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView textView9;

  /**
   * Must be androidx.appcompat's Toolbar; a platform Toolbar under this id would fail the cast in
   * bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView totalInterestDetails;

  @NonNull
  public final AppCompatTextView totalWithInterestDetails;

  @NonNull
  public final AppCompatTextView totalWithoutInterestDetails;

  /**
   * Private: instances come only from bind, after all 23 lookups have succeeded.
   */
  private ActivityCompoundDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View adViewNative, @NonNull RelativeLayout buttonSave,
      @NonNull LineChart compoundChart, @NonNull AppCompatImageView imageView2,
      @NonNull AppCompatButton incomeTableBt, @NonNull AppCompatTextView initialValueDetails,
      @NonNull AppCompatTextView interestRateDetails,
      @NonNull AppCompatTextView monthlyValueDetails, @NonNull AppCompatTextView periodDetails,
      @NonNull ProgressBar progressBar, @NonNull AppCompatButton saveCalc,
      @NonNull AppCompatButton seeChart, @NonNull AppCompatTextView textView14,
      @NonNull AppCompatTextView textView17, @NonNull AppCompatTextView textView19,
      @NonNull AppCompatTextView textView21, @NonNull AppCompatTextView textView23,
      @NonNull AppCompatTextView textView7, @NonNull AppCompatTextView textView9,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView totalInterestDetails,
      @NonNull AppCompatTextView totalWithInterestDetails,
      @NonNull AppCompatTextView totalWithoutInterestDetails) {
    this.rootView = rootView;
    this.adViewNative = adViewNative;
    this.buttonSave = buttonSave;
    this.compoundChart = compoundChart;
    this.imageView2 = imageView2;
    this.incomeTableBt = incomeTableBt;
    this.initialValueDetails = initialValueDetails;
    this.interestRateDetails = interestRateDetails;
    this.monthlyValueDetails = monthlyValueDetails;
    this.periodDetails = periodDetails;
    this.progressBar = progressBar;
    this.saveCalc = saveCalc;
    this.seeChart = seeChart;
    this.textView14 = textView14;
    this.textView17 = textView17;
    this.textView19 = textView19;
    this.textView21 = textView21;
    this.textView23 = textView23;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.toolbar = toolbar;
    this.totalInterestDetails = totalInterestDetails;
    this.totalWithInterestDetails = totalWithInterestDetails;
    this.totalWithoutInterestDetails = totalWithoutInterestDetails;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompoundDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes have nothing to resolve against, and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompoundDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root, but attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_compound_details, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompoundDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // This id comes from com.ixtevik.libfinances.R, not the app's R, so the layout must contain
      // that library's view under this id. Renaming it in the library breaks this lookup.
      id = com.ixtevik.libfinances.R.id.adViewNative;
      // findViewById searches the whole tree under rootView, rootView included, and returns the
      // first match, so a duplicate id elsewhere in the layout could be picked instead.
      View adViewNative = rootView.findViewById(id);
      if (adViewNative == null) {
        break missingId;
      }

      id = R.id.button_save;
      // Each lookup assigns to a typed local, so a view of another class under the id throws
      // ClassCastException here instead of taking the missing-view path.
      RelativeLayout buttonSave = rootView.findViewById(id);
      if (buttonSave == null) {
        break missingId;
      }

      // LineChart is MPAndroidChart's chart class; the chart screen binding looks up the same
      // compound_chart id.
      id = R.id.compound_chart;
      LineChart compoundChart = rootView.findViewById(id);
      if (compoundChart == null) {
        break missingId;
      }

      id = R.id.imageView2;
      AppCompatImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.incomeTableBt;
      AppCompatButton incomeTableBt = rootView.findViewById(id);
      if (incomeTableBt == null) {
        break missingId;
      }

      id = R.id.initialValueDetails;
      AppCompatTextView initialValueDetails = rootView.findViewById(id);
      if (initialValueDetails == null) {
        break missingId;
      }

      id = R.id.interestRateDetails;
      AppCompatTextView interestRateDetails = rootView.findViewById(id);
      if (interestRateDetails == null) {
        break missingId;
      }

      id = R.id.monthlyValueDetails;
      AppCompatTextView monthlyValueDetails = rootView.findViewById(id);
      if (monthlyValueDetails == null) {
        break missingId;
      }

      id = R.id.periodDetails;
      AppCompatTextView periodDetails = rootView.findViewById(id);
      if (periodDetails == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveCalc;
      AppCompatButton saveCalc = rootView.findViewById(id);
      if (saveCalc == null) {
        break missingId;
      }

      id = R.id.seeChart;
      AppCompatButton seeChart = rootView.findViewById(id);
      if (seeChart == null) {
        break missingId;
      }

      // The seven textViewN labels are checked like the named texts; removing any of them from the
      // layout makes bind throw even if nothing reads it.
      id = R.id.textView14;
      AppCompatTextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView17;
      AppCompatTextView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView19;
      AppCompatTextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView21;
      AppCompatTextView textView21 = rootView.findViewById(id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView23;
      AppCompatTextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView7;
      AppCompatTextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView9;
      AppCompatTextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The three totals texts come last, so they are reported missing only when every earlier
      // view exists.
      id = R.id.totalInterestDetails;
      AppCompatTextView totalInterestDetails = rootView.findViewById(id);
      if (totalInterestDetails == null) {
        break missingId;
      }

      id = R.id.totalWithInterestDetails;
      AppCompatTextView totalWithInterestDetails = rootView.findViewById(id);
      if (totalWithInterestDetails == null) {
        break missingId;
      }

      id = R.id.totalWithoutInterestDetails;
      AppCompatTextView totalWithoutInterestDetails = rootView.findViewById(id);
      if (totalWithoutInterestDetails == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout requires the view passed to bind to be one; otherwise
      // ClassCastException.
      return new ActivityCompoundDetailsBinding((CoordinatorLayout) rootView, adViewNative,
          buttonSave, compoundChart, imageView2, incomeTableBt, initialValueDetails,
          interestRateDetails, monthlyValueDetails, periodDetails, progressBar, saveCalc, seeChart,
          textView14, textView17, textView19, textView21, textView23, textView7, textView9, toolbar,
          totalInterestDetails, totalWithInterestDetails, totalWithoutInterestDetails);
    }
    // id is the failed one because each step sets id before its lookup; getResourceName yields a
    // name of the form package:id/entry, which is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
