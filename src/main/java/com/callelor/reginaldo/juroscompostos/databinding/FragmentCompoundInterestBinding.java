/*
 * Binds the compound-interest screen's layout to typed view references, so callers can reach its
 * input fields, spinners, step buttons, result texts and ad container without repeated lookups.
 * Either inflate overload inflates the layout and hands the root to bind. bind resolves every
 * required id in a fixed order and passes the views to the private constructor. bind can also be
 * called directly on a view tree inflated elsewhere. The first id that cannot be found ends
 * binding with a NullPointerException that names it.
 */
package com.callelor.reginaldo.juroscompostos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.callelor.reginaldo.juroscompostos.R;

public final class FragmentCompoundInterestBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind passes this same object as srollView too, so
   * both refer to one view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout activityRoot;

  /**
   * Typed only as View, so any widget placed under this id is accepted; unlike the other ids, its
   * id is read from the imported library's R class.
   */
  @NonNull
  public final View adViewNative;

  @NonNull
  public final RelativeLayout buttonSave;

  @NonNull
  public final CardView contentAd;

  @NonNull
  public final AppCompatImageView decrementInterest;

  @NonNull
  public final AppCompatImageView decrementPeriod;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final AppCompatImageView incrementInterest;

  @NonNull
  public final AppCompatImageView incrementPeriod;

  @NonNull
  public final AppCompatEditText initialValue;

  @NonNull
  public final AppCompatTextView initialValueText;

  @NonNull
  public final AppCompatEditText interestRate;

  @NonNull
  public final AppCompatTextView interestRateText;

  @NonNull
  public final AppCompatEditText monthlyValue;

  @NonNull
  public final AppCompatTextView monthlyValueText;

  @NonNull
  public final AppCompatEditText period;

  @NonNull
  public final Spinner periodSpinner;

  @NonNull
  public final AppCompatTextView periodText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Spinner ratePeriodSpinner;

  @NonNull
  public final AppCompatTextView result;

  @NonNull
  public final AppCompatTextView resultText;

  @NonNull
  public final AppCompatButton saveCalcButton;

  @NonNull
  public final AppCompatButton seeDetailsButton;

  /**
   * Never looked up by id: bind casts the root and stores it here, so this field and getRoot
   * return the same NestedScrollView.
   */
  @NonNull
  public final NestedScrollView srollView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. Parameters follow the field order, and bind must pass them in exactly this order. Two
   * same-typed arguments in swapped places would still compile but bind the wrong views.
   */
  private FragmentCompoundInterestBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout activityRoot, @NonNull View adViewNative,
      @NonNull RelativeLayout buttonSave, @NonNull CardView contentAd,
      @NonNull AppCompatImageView decrementInterest, @NonNull AppCompatImageView decrementPeriod,
      @NonNull ImageView divider, @NonNull AppCompatImageView incrementInterest,
      @NonNull AppCompatImageView incrementPeriod, @NonNull AppCompatEditText initialValue,
      @NonNull AppCompatTextView initialValueText, @NonNull AppCompatEditText interestRate,
      @NonNull AppCompatTextView interestRateText, @NonNull AppCompatEditText monthlyValue,
      @NonNull AppCompatTextView monthlyValueText, @NonNull AppCompatEditText period,
      @NonNull Spinner periodSpinner, @NonNull AppCompatTextView periodText,
      @NonNull ProgressBar progressBar, @NonNull Spinner ratePeriodSpinner,
      @NonNull AppCompatTextView result, @NonNull AppCompatTextView resultText,
      @NonNull AppCompatButton saveCalcButton, @NonNull AppCompatButton seeDetailsButton,
      @NonNull NestedScrollView srollView) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.adViewNative = adViewNative;
    this.buttonSave = buttonSave;
    this.contentAd = contentAd;
    this.decrementInterest = decrementInterest;
    this.decrementPeriod = decrementPeriod;
    this.divider = divider;
    this.incrementInterest = incrementInterest;
    this.incrementPeriod = incrementPeriod;
    this.initialValue = initialValue;
    this.initialValueText = initialValueText;
    this.interestRate = interestRate;
    this.interestRateText = interestRateText;
    this.monthlyValue = monthlyValue;
    this.monthlyValueText = monthlyValueText;
    this.period = period;
    this.periodSpinner = periodSpinner;
    this.periodText = periodText;
    this.progressBar = progressBar;
    this.ratePeriodSpinner = ratePeriodSpinner;
    this.result = result;
    this.resultText = resultText;
    this.saveCalcButton = saveCalcButton;
    this.seeDetailsButton = seeDetailsButton;
    this.srollView = srollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not apply the root's own layout attributes and attaches
   * nothing; the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static FragmentCompoundInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompoundInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it. Attaching
    // is always false here and done by hand below, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_compound_interest, parent, false);
    // Setting attachToParent to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if it throws, the root stays attached to parent.
    return bind(root);
  }

  /**
   * Looks up each child under rootView in the order below. The first id that yields null stops the
   * search, and no later id is looked up. A view found under the right id but of an incompatible
   * class fails on assignment with ClassCastException instead.
   */
  @NonNull
  public static FragmentCompoundInterestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this labeled block without reaching the return. Control falls to the throw
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.activity_root;
      ConstraintLayout activityRoot = rootView.findViewById(id);
      if (activityRoot == null) {
        break missingId;
      }

      // This id comes from the imported library's R class rather than the app's, so it changes
      // together with that library's resources.
      id = com.ixtevik.libfinances.R.id.adViewNative;
      View adViewNative = rootView.findViewById(id);
      if (adViewNative == null) {
        break missingId;
      }

      id = R.id.button_save;
      RelativeLayout buttonSave = rootView.findViewById(id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.content_ad;
      CardView contentAd = rootView.findViewById(id);
      if (contentAd == null) {
        break missingId;
      }

      id = R.id.decrement_interest;
      AppCompatImageView decrementInterest = rootView.findViewById(id);
      if (decrementInterest == null) {
        break missingId;
      }

      id = R.id.decrement_period;
      AppCompatImageView decrementPeriod = rootView.findViewById(id);
      if (decrementPeriod == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.increment_interest;
      AppCompatImageView incrementInterest = rootView.findViewById(id);
      if (incrementInterest == null) {
        break missingId;
      }

      id = R.id.increment_period;
      AppCompatImageView incrementPeriod = rootView.findViewById(id);
      if (incrementPeriod == null) {
        break missingId;
      }

      id = R.id.initial_value;
      AppCompatEditText initialValue = rootView.findViewById(id);
      if (initialValue == null) {
        break missingId;
      }

      id = R.id.initial_value_text;
      AppCompatTextView initialValueText = rootView.findViewById(id);
      if (initialValueText == null) {
        break missingId;
      }

      id = R.id.interest_rate;
      AppCompatEditText interestRate = rootView.findViewById(id);
      if (interestRate == null) {
        break missingId;
      }

      id = R.id.interest_rate_text;
      AppCompatTextView interestRateText = rootView.findViewById(id);
      if (interestRateText == null) {
        break missingId;
      }

      id = R.id.monthly_value;
      AppCompatEditText monthlyValue = rootView.findViewById(id);
      if (monthlyValue == null) {
        break missingId;
      }

      id = R.id.monthly_value_text;
      AppCompatTextView monthlyValueText = rootView.findViewById(id);
      if (monthlyValueText == null) {
        break missingId;
      }

      id = R.id.period;
      AppCompatEditText period = rootView.findViewById(id);
      if (period == null) {
        break missingId;
      }

      id = R.id.period_spinner;
      Spinner periodSpinner = rootView.findViewById(id);
      if (periodSpinner == null) {
        break missingId;
      }

      id = R.id.period_text;
      AppCompatTextView periodText = rootView.findViewById(id);
      if (periodText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rate_period_spinner;
      Spinner ratePeriodSpinner = rootView.findViewById(id);
      if (ratePeriodSpinner == null) {
        break missingId;
      }

      id = R.id.result;
      AppCompatTextView result = rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }

      id = R.id.result_text;
      AppCompatTextView resultText = rootView.findViewById(id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.save_calc_button;
      AppCompatButton saveCalcButton = rootView.findViewById(id);
      if (saveCalcButton == null) {
        break missingId;
      }

      id = R.id.see_details_button;
      AppCompatButton seeDetailsButton = rootView.findViewById(id);
      if (seeDetailsButton == null) {
        break missingId;
      }

      // The root is cast, not found by id, so bind requires rootView itself to be a
      // NestedScrollView; otherwise this throws ClassCastException even if every child was found.
      NestedScrollView srollView = (NestedScrollView) rootView;

      return new FragmentCompoundInterestBinding((NestedScrollView) rootView, activityRoot,
          adViewNative, buttonSave, contentAd, decrementInterest, decrementPeriod, divider,
          incrementInterest, incrementPeriod, initialValue, initialValueText, interestRate,
          interestRateText, monthlyValue, monthlyValueText, period, periodSpinner, periodText,
          progressBar, ratePeriodSpinner, result, resultText, saveCalcButton, seeDetailsButton,
          srollView);
    }
    // Reached only through a break. getResourceName turns the failing id into its
    // package:type/name form; a missing decrement_period, for example, gives a message ending in
    // id/decrement_period.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here stops binding of a layout that lacks a required view, before any field could be
    // left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
