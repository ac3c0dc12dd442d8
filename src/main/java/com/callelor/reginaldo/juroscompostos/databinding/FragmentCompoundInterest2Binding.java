/*
 * Binds the fragment_compound_interest2 layout, rooted in a ScrollView, to public fields for its
 * text views, edit fields, spinners, image views, buttons, containers and a paged view with its
 * dot indicator. Construction runs one way: inflate builds the tree, then bind looks up all 27
 * required children by id in a fixed sequence. Only when each one is found does the private
 * constructor store them. The first absent id stops the sequence and is reported by resource name
 * in a NullPointerException, so later views are never searched. The holder keeps no other state;
 * its fields are final references to live views that callers still read and change.
 */
package com.callelor.reginaldo.juroscompostos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.callelor.reginaldo.juroscompostos.R;
import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class FragmentCompoundInterest2Binding implements ViewBinding {
  /**
   * Root of the inflated tree; every other field is a descendant of it, because findViewById only
   * searches this view and the views below it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView6;

  @NonNull
  public final AppCompatTextView appCompatTextView7;

  /**
   * These text views are exposed as found; the binding sets no text on them, so each shows
   * whatever the layout gave it until a caller calls setText.
   */
  @NonNull
  public final AppCompatTextView compoundInterestAmountInvested;

  /**
   * The two LinearLayout containers let callers act on a whole group of children at once, for
   * example by changing its visibility.
   */
  @NonNull
  public final LinearLayout compoundInterestCalculationLayout;

  @NonNull
  public final LinearLayout compoundInterestDetailsLayout;

  @NonNull
  public final AppCompatTextView compoundInterestIncome;

  @NonNull
  public final AppCompatTextView compoundInterestInitialAmountInvested;

  /**
   * These four are plain image views, not buttons, so they respond to taps only after the caller
   * sets a click listener on them.
   */
  @NonNull
  public final AppCompatImageView compoundInterestPeriodDecrement;

  @NonNull
  public final AppCompatImageView compoundInterestPeriodIncrement;

  @NonNull
  public final AppCompatImageView compoundInterestRateDecrement;

  @NonNull
  public final AppCompatImageView compoundInterestRateIncrement;

  /**
   * Three MaterialButton fields are bound with no listeners attached; any click handling is set up
   * by the caller after bind returns.
   */
  @NonNull
  public final MaterialButton compoundInterestSaveCalc;

  @NonNull
  public final AppCompatTextView compoundInterestTotal;

  @NonNull
  public final AppCompatTextView compoundInterestTotalDeposits;

  /**
   * A ViewPager found this way has no adapter yet and shows no pages until the caller sets a
   * PagerAdapter on it.
   */
  @NonNull
  public final ViewPager compoundInterestViewPager;

  /**
   * Bind does not connect the indicator to the pager above, so the caller must link the two before
   * the dots track any page.
   */
  @NonNull
  public final DotsIndicator compoundInterestViewPagerDots;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout frameLayout6;

  /**
   * getText on these edit fields returns an Editable that may be empty. The binding does no
   * parsing or validation, so converting the text to a number and handling bad input is left to
   * the caller.
   */
  @NonNull
  public final AppCompatEditText initialValueField;

  @NonNull
  public final AppCompatEditText interestMonthlyDepositField;

  @NonNull
  public final MaterialButton interestMoreDetails;

  @NonNull
  public final MaterialButton interestNewCalc;

  @NonNull
  public final AppCompatEditText interestPeriodField;

  @NonNull
  public final AppCompatEditText interestRateField;

  /**
   * Both spinners come without an adapter, so no selection exists until the caller supplies one.
   */
  @NonNull
  public final AppCompatSpinner interestRateSpinner;

  @NonNull
  public final AppCompatTextView interestResult;

  @NonNull
  public final AppCompatSpinner periodSpinner;

  /**
   * Arguments map to fields one to one, in order. Many share a type, such as the text views, edit
   * fields and image views, so swapping two of them in bind's call would still compile but put
   * views in the wrong fields. Keep this parameter order and the call in bind aligned.
   */
  private FragmentCompoundInterest2Binding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView appCompatTextView6, @NonNull AppCompatTextView appCompatTextView7,
      @NonNull AppCompatTextView compoundInterestAmountInvested,
      @NonNull LinearLayout compoundInterestCalculationLayout,
      @NonNull LinearLayout compoundInterestDetailsLayout,
      @NonNull AppCompatTextView compoundInterestIncome,
      @NonNull AppCompatTextView compoundInterestInitialAmountInvested,
      @NonNull AppCompatImageView compoundInterestPeriodDecrement,
      @NonNull AppCompatImageView compoundInterestPeriodIncrement,
      @NonNull AppCompatImageView compoundInterestRateDecrement,
      @NonNull AppCompatImageView compoundInterestRateIncrement,
      @NonNull MaterialButton compoundInterestSaveCalc,
      @NonNull AppCompatTextView compoundInterestTotal,
      @NonNull AppCompatTextView compoundInterestTotalDeposits,
      @NonNull ViewPager compoundInterestViewPager,
      @NonNull DotsIndicator compoundInterestViewPagerDots, @NonNull FrameLayout frameLayout2,
      @NonNull FrameLayout frameLayout6, @NonNull AppCompatEditText initialValueField,
      @NonNull AppCompatEditText interestMonthlyDepositField,
      @NonNull MaterialButton interestMoreDetails, @NonNull MaterialButton interestNewCalc,
      @NonNull AppCompatEditText interestPeriodField, @NonNull AppCompatEditText interestRateField,
      @NonNull AppCompatSpinner interestRateSpinner, @NonNull AppCompatTextView interestResult,
      @NonNull AppCompatSpinner periodSpinner) {
    this.rootView = rootView;
    this.appCompatTextView6 = appCompatTextView6;
    this.appCompatTextView7 = appCompatTextView7;
    this.compoundInterestAmountInvested = compoundInterestAmountInvested;
    this.compoundInterestCalculationLayout = compoundInterestCalculationLayout;
    this.compoundInterestDetailsLayout = compoundInterestDetailsLayout;
    this.compoundInterestIncome = compoundInterestIncome;
    this.compoundInterestInitialAmountInvested = compoundInterestInitialAmountInvested;
    this.compoundInterestPeriodDecrement = compoundInterestPeriodDecrement;
    this.compoundInterestPeriodIncrement = compoundInterestPeriodIncrement;
    this.compoundInterestRateDecrement = compoundInterestRateDecrement;
    this.compoundInterestRateIncrement = compoundInterestRateIncrement;
    this.compoundInterestSaveCalc = compoundInterestSaveCalc;
    this.compoundInterestTotal = compoundInterestTotal;
    this.compoundInterestTotalDeposits = compoundInterestTotalDeposits;
    this.compoundInterestViewPager = compoundInterestViewPager;
    this.compoundInterestViewPagerDots = compoundInterestViewPagerDots;
    this.frameLayout2 = frameLayout2;
    this.frameLayout6 = frameLayout6;
    this.initialValueField = initialValueField;
    this.interestMonthlyDepositField = interestMonthlyDepositField;
    this.interestMoreDetails = interestMoreDetails;
    this.interestNewCalc = interestNewCalc;
    this.interestPeriodField = interestPeriodField;
    this.interestRateField = interestRateField;
    this.interestRateSpinner = interestRateSpinner;
    this.interestResult = interestResult;
    this.periodSpinner = periodSpinner;
  }

  /**
   * The return type narrows ViewBinding's View to ScrollView, so callers can use scrolling methods
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompoundInterest2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root then has no layout params from a
    // container until something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompoundInterest2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the ScrollView root and not parent. Attaching by
    // hand afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_compound_interest2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompoundInterest2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both appCompatTextView7 and periodSpinner
      // are absent, the message names appCompatTextView7, and periodSpinner is never searched.
      id = R.id.appCompatTextView6;
      AppCompatTextView appCompatTextView6 = rootView.findViewById(id);
      if (appCompatTextView6 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView7;
      AppCompatTextView appCompatTextView7 = rootView.findViewById(id);
      if (appCompatTextView7 == null) {
        break missingId;
      }

      id = R.id.compoundInterestAmountInvested;
      AppCompatTextView compoundInterestAmountInvested = rootView.findViewById(id);
      if (compoundInterestAmountInvested == null) {
        break missingId;
      }

      id = R.id.compoundInterestCalculationLayout;
      LinearLayout compoundInterestCalculationLayout = rootView.findViewById(id);
      if (compoundInterestCalculationLayout == null) {
        break missingId;
      }

      id = R.id.compoundInterestDetailsLayout;
      LinearLayout compoundInterestDetailsLayout = rootView.findViewById(id);
      if (compoundInterestDetailsLayout == null) {
        break missingId;
      }

      id = R.id.compoundInterestIncome;
      AppCompatTextView compoundInterestIncome = rootView.findViewById(id);
      if (compoundInterestIncome == null) {
        break missingId;
      }

      id = R.id.compoundInterestInitialAmountInvested;
      AppCompatTextView compoundInterestInitialAmountInvested = rootView.findViewById(id);
      if (compoundInterestInitialAmountInvested == null) {
        break missingId;
      }

      id = R.id.compoundInterestPeriodDecrement;
      AppCompatImageView compoundInterestPeriodDecrement = rootView.findViewById(id);
      if (compoundInterestPeriodDecrement == null) {
        break missingId;
      }

      id = R.id.compoundInterestPeriodIncrement;
      AppCompatImageView compoundInterestPeriodIncrement = rootView.findViewById(id);
      if (compoundInterestPeriodIncrement == null) {
        break missingId;
      }

      id = R.id.compoundInterestRateDecrement;
      AppCompatImageView compoundInterestRateDecrement = rootView.findViewById(id);
      if (compoundInterestRateDecrement == null) {
        break missingId;
      }

      id = R.id.compoundInterestRateIncrement;
      AppCompatImageView compoundInterestRateIncrement = rootView.findViewById(id);
      if (compoundInterestRateIncrement == null) {
        break missingId;
      }

      id = R.id.compoundInterestSaveCalc;
      MaterialButton compoundInterestSaveCalc = rootView.findViewById(id);
      if (compoundInterestSaveCalc == null) {
        break missingId;
      }

      id = R.id.compoundInterestTotal;
      AppCompatTextView compoundInterestTotal = rootView.findViewById(id);
      if (compoundInterestTotal == null) {
        break missingId;
      }

      id = R.id.compoundInterestTotalDeposits;
      AppCompatTextView compoundInterestTotalDeposits = rootView.findViewById(id);
      if (compoundInterestTotalDeposits == null) {
        break missingId;
      }

      // findViewById returns the first match it meets, so if an id appeared twice in the tree,
      // whichever view is reached first would be bound.
      id = R.id.compoundInterestViewPager;
      ViewPager compoundInterestViewPager = rootView.findViewById(id);
      if (compoundInterestViewPager == null) {
        break missingId;
      }

      // If the layout declares a view of another class under this id, the assignment to the typed
      // local throws ClassCastException instead of taking the null branch. The same holds for
      // every typed lookup in this method.
      id = R.id.compoundInterestViewPagerDots;
      DotsIndicator compoundInterestViewPagerDots = rootView.findViewById(id);
      if (compoundInterestViewPagerDots == null) {
        break missingId;
      }

      // Lookups ignore visibility, so a child the layout marks as gone still passes its check.
      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = rootView.findViewById(id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.frameLayout6;
      FrameLayout frameLayout6 = rootView.findViewById(id);
      if (frameLayout6 == null) {
        break missingId;
      }

      // Each local exists only inside the labeled block, which is why the constructor call has to
      // stay inside it, after the last check.
      id = R.id.initialValueField;
      AppCompatEditText initialValueField = rootView.findViewById(id);
      if (initialValueField == null) {
        break missingId;
      }

      id = R.id.interestMonthlyDepositField;
      AppCompatEditText interestMonthlyDepositField = rootView.findViewById(id);
      if (interestMonthlyDepositField == null) {
        break missingId;
      }

      id = R.id.interestMoreDetails;
      MaterialButton interestMoreDetails = rootView.findViewById(id);
      if (interestMoreDetails == null) {
        break missingId;
      }

      id = R.id.interestNewCalc;
      MaterialButton interestNewCalc = rootView.findViewById(id);
      if (interestNewCalc == null) {
        break missingId;
      }

      id = R.id.interestPeriodField;
      AppCompatEditText interestPeriodField = rootView.findViewById(id);
      if (interestPeriodField == null) {
        break missingId;
      }

      id = R.id.interestRateField;
      AppCompatEditText interestRateField = rootView.findViewById(id);
      if (interestRateField == null) {
        break missingId;
      }

      id = R.id.interestRateSpinner;
      AppCompatSpinner interestRateSpinner = rootView.findViewById(id);
      if (interestRateSpinner == null) {
        break missingId;
      }

      id = R.id.interestResult;
      AppCompatTextView interestResult = rootView.findViewById(id);
      if (interestResult == null) {
        break missingId;
      }

      id = R.id.periodSpinner;
      AppCompatSpinner periodSpinner = rootView.findViewById(id);
      if (periodSpinner == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; any other root type throws
      // ClassCastException even after all 27 children have been found.
      return new FragmentCompoundInterest2Binding((ScrollView) rootView, appCompatTextView6,
          appCompatTextView7, compoundInterestAmountInvested, compoundInterestCalculationLayout,
          compoundInterestDetailsLayout, compoundInterestIncome,
          compoundInterestInitialAmountInvested, compoundInterestPeriodDecrement,
          compoundInterestPeriodIncrement, compoundInterestRateDecrement,
          compoundInterestRateIncrement, compoundInterestSaveCalc, compoundInterestTotal,
          compoundInterestTotalDeposits, compoundInterestViewPager, compoundInterestViewPagerDots,
          frameLayout2, frameLayout6, initialValueField, interestMonthlyDepositField,
          interestMoreDetails, interestNewCalc, interestPeriodField, interestRateField,
          interestRateSpinner, interestResult, periodSpinner);
    }
    // Only reached through a break. id still holds the constant of the failed lookup, and
    // getResourceName turns it into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
