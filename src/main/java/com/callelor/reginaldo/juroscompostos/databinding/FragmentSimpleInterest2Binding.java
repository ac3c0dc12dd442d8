/*
 * Gives typed, non-null access to every required view in R.layout.fragment_simple_interest2, whose
 * root is a ScrollView. Inside it are three editable text fields, three buttons, four image views,
 * text views, linear layouts, and a ViewPager paired with a DotsIndicator. inflate creates the
 * view tree and hands it to bind. bind resolves the 22 ids one after another and stops at the
 * first that is absent. Code holding an instance reads the public fields directly instead of
 * searching the tree again.
 */
package com.callelor.reginaldo.juroscompostos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.callelor.reginaldo.juroscompostos.R;
import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * All 22 view fields plus the root are final and annotated non-null. Each field refers to a view
 * inside the tree returned by getRoot, so a binding is tied to that one inflated tree.
 */
public final class FragmentSimpleInterest2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView4;

  @NonNull
  public final AppCompatTextView appCompatTextView5;

  /**
   * One of three AppCompatEditText fields. They share a type, so the compiler cannot catch them
   * being mixed up; only the constructor's argument order keeps them straight.
   */
  @NonNull
  public final AppCompatEditText initialValueField;

  @NonNull
  public final MaterialButton interestMoreDetails;

  @NonNull
  public final MaterialButton interestNewCalc;

  @NonNull
  public final AppCompatEditText interestPeriodField;

  @NonNull
  public final AppCompatEditText interestRateField;

  @NonNull
  public final AppCompatTextView interestResult;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final AppCompatTextView simpleInterestAmountInvested;

  @NonNull
  public final LinearLayout simpleInterestCalculationLayout;

  @NonNull
  public final LinearLayout simpleInterestDetailsLayout;

  @NonNull
  public final AppCompatTextView simpleInterestIncome;

  /**
   * The four image views below share the AppCompatImageView type and sit next to each other in the
   * constructor. Swapping any two would compile and quietly bind the wrong view.
   */
  @NonNull
  public final AppCompatImageView simpleInterestPeriodDecrement;

  @NonNull
  public final AppCompatImageView simpleInterestPeriodIncrement;

  @NonNull
  public final AppCompatImageView simpleInterestRateDecrement;

  @NonNull
  public final AppCompatImageView simpleInterestRateIncrement;

  @NonNull
  public final MaterialButton simpleInterestSaveCalc;

  @NonNull
  public final AppCompatTextView simpleInterestTotal;

  /**
   * Paired with the DotsIndicator below. This binding only holds both references; connecting the
   * pager to the indicator is left to whoever uses the binding.
   */
  @NonNull
  public final ViewPager simpleInterestViewPager;

  @NonNull
  public final DotsIndicator simpleInterestViewPagerDots;

  /**
   * Private; the only caller is bind. Its argument order must match the return statement there
   * exactly. Because many parameters share a type, for example interestPeriodField and
   * interestRateField, a swap would still compile but assign the wrong view.
   */
  private FragmentSimpleInterest2Binding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView appCompatTextView4,
      @NonNull AppCompatTextView appCompatTextView5, @NonNull AppCompatEditText initialValueField,
      @NonNull MaterialButton interestMoreDetails, @NonNull MaterialButton interestNewCalc,
      @NonNull AppCompatEditText interestPeriodField,
      @NonNull AppCompatEditText interestRateField, @NonNull AppCompatTextView interestResult,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull AppCompatTextView simpleInterestAmountInvested,
      @NonNull LinearLayout simpleInterestCalculationLayout,
      @NonNull LinearLayout simpleInterestDetailsLayout,
      @NonNull AppCompatTextView simpleInterestIncome,
      @NonNull AppCompatImageView simpleInterestPeriodDecrement,
      @NonNull AppCompatImageView simpleInterestPeriodIncrement,
      @NonNull AppCompatImageView simpleInterestRateDecrement,
      @NonNull AppCompatImageView simpleInterestRateIncrement,
      @NonNull MaterialButton simpleInterestSaveCalc,
      @NonNull AppCompatTextView simpleInterestTotal,
      @NonNull ViewPager simpleInterestViewPager,
      @NonNull DotsIndicator simpleInterestViewPagerDots) {
    this.rootView = rootView;
    this.appCompatTextView4 = appCompatTextView4;
    this.appCompatTextView5 = appCompatTextView5;
    this.initialValueField = initialValueField;
    this.interestMoreDetails = interestMoreDetails;
    this.interestNewCalc = interestNewCalc;
    this.interestPeriodField = interestPeriodField;
    this.interestRateField = interestRateField;
    this.interestResult = interestResult;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.simpleInterestAmountInvested = simpleInterestAmountInvested;
    this.simpleInterestCalculationLayout = simpleInterestCalculationLayout;
    this.simpleInterestDetailsLayout = simpleInterestDetailsLayout;
    this.simpleInterestIncome = simpleInterestIncome;
    this.simpleInterestPeriodDecrement = simpleInterestPeriodDecrement;
    this.simpleInterestPeriodIncrement = simpleInterestPeriodIncrement;
    this.simpleInterestRateDecrement = simpleInterestRateDecrement;
    this.simpleInterestRateIncrement = simpleInterestRateIncrement;
    this.simpleInterestSaveCalc = simpleInterestSaveCalc;
    this.simpleInterestTotal = simpleInterestTotal;
    this.simpleInterestViewPager = simpleInterestViewPager;
    this.simpleInterestViewPagerDots = simpleInterestViewPagerDots;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleInterest2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleInterest2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so parent is used only for the root's layout params. Real attachment
    // happens on the next lines, only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_simple_interest2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleInterest2Binding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // The labelled block exits early through break, leaving id at the failing lookup. Falling off
    // its end is impossible, because the last statement inside returns.
    missingId: {
      id = R.id.appCompatTextView4;
      // The cast runs before the null check. A view that has this id but a different class throws
      // ClassCastException rather than the missing-view error, while a null result casts fine and
      // then breaks.
      AppCompatTextView appCompatTextView4 = (AppCompatTextView) rootView.findViewById(id);
      if (appCompatTextView4 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView5;
      AppCompatTextView appCompatTextView5 = (AppCompatTextView) rootView.findViewById(id);
      if (appCompatTextView5 == null) {
        break missingId;
      }

      id = R.id.initialValueField;
      AppCompatEditText initialValueField = (AppCompatEditText) rootView.findViewById(id);
      if (initialValueField == null) {
        break missingId;
      }

      id = R.id.interestMoreDetails;
      MaterialButton interestMoreDetails = (MaterialButton) rootView.findViewById(id);
      if (interestMoreDetails == null) {
        break missingId;
      }

      id = R.id.interestNewCalc;
      MaterialButton interestNewCalc = (MaterialButton) rootView.findViewById(id);
      if (interestNewCalc == null) {
        break missingId;
      }

      id = R.id.interestPeriodField;
      AppCompatEditText interestPeriodField = (AppCompatEditText) rootView.findViewById(id);
      if (interestPeriodField == null) {
        break missingId;
      }

      id = R.id.interestRateField;
      AppCompatEditText interestRateField = (AppCompatEditText) rootView.findViewById(id);
      if (interestRateField == null) {
        break missingId;
      }

      id = R.id.interestResult;
      AppCompatTextView interestResult = (AppCompatTextView) rootView.findViewById(id);
      if (interestResult == null) {
        break missingId;
      }

      // Lookups run in alphabetical field order, not layout order. That order decides which id is
      // reported when several are absent: if linearLayout3 and simpleInterestTotal were both
      // missing, only linearLayout3 would be named.
      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.simpleInterestAmountInvested;
      AppCompatTextView simpleInterestAmountInvested = (AppCompatTextView) rootView.findViewById(id);
      if (simpleInterestAmountInvested == null) {
        break missingId;
      }

      id = R.id.simpleInterestCalculationLayout;
      LinearLayout simpleInterestCalculationLayout = (LinearLayout) rootView.findViewById(id);
      if (simpleInterestCalculationLayout == null) {
        break missingId;
      }

      id = R.id.simpleInterestDetailsLayout;
      LinearLayout simpleInterestDetailsLayout = (LinearLayout) rootView.findViewById(id);
      if (simpleInterestDetailsLayout == null) {
        break missingId;
      }

      id = R.id.simpleInterestIncome;
      AppCompatTextView simpleInterestIncome = (AppCompatTextView) rootView.findViewById(id);
      if (simpleInterestIncome == null) {
        break missingId;
      }

      id = R.id.simpleInterestPeriodDecrement;
      AppCompatImageView simpleInterestPeriodDecrement = (AppCompatImageView) rootView.findViewById(id);
      if (simpleInterestPeriodDecrement == null) {
        break missingId;
      }

      id = R.id.simpleInterestPeriodIncrement;
      AppCompatImageView simpleInterestPeriodIncrement = (AppCompatImageView) rootView.findViewById(id);
      if (simpleInterestPeriodIncrement == null) {
        break missingId;
      }

      id = R.id.simpleInterestRateDecrement;
      AppCompatImageView simpleInterestRateDecrement = (AppCompatImageView) rootView.findViewById(id);
      if (simpleInterestRateDecrement == null) {
        break missingId;
      }

      id = R.id.simpleInterestRateIncrement;
      AppCompatImageView simpleInterestRateIncrement = (AppCompatImageView) rootView.findViewById(id);
      if (simpleInterestRateIncrement == null) {
        break missingId;
      }

      id = R.id.simpleInterestSaveCalc;
      MaterialButton simpleInterestSaveCalc = (MaterialButton) rootView.findViewById(id);
      if (simpleInterestSaveCalc == null) {
        break missingId;
      }

      id = R.id.simpleInterestTotal;
      AppCompatTextView simpleInterestTotal = (AppCompatTextView) rootView.findViewById(id);
      if (simpleInterestTotal == null) {
        break missingId;
      }

      id = R.id.simpleInterestViewPager;
      ViewPager simpleInterestViewPager = (ViewPager) rootView.findViewById(id);
      if (simpleInterestViewPager == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 22 ids resolved to non-null views.
      id = R.id.simpleInterestViewPagerDots;
      DotsIndicator simpleInterestViewPagerDots = (DotsIndicator) rootView.findViewById(id);
      if (simpleInterestViewPagerDots == null) {
        break missingId;
      }

      // The root is cast to ScrollView, which throws ClassCastException if the layout's top-level
      // element is of another class.
      return new FragmentSimpleInterest2Binding((ScrollView) rootView, appCompatTextView4,
          appCompatTextView5, initialValueField, interestMoreDetails, interestNewCalc,
          interestPeriodField, interestRateField, interestResult, linearLayout3, linearLayout4,
          simpleInterestAmountInvested, simpleInterestCalculationLayout, simpleInterestDetailsLayout,
          simpleInterestIncome, simpleInterestPeriodDecrement, simpleInterestPeriodIncrement,
          simpleInterestRateDecrement, simpleInterestRateIncrement, simpleInterestSaveCalc,
          simpleInterestTotal, simpleInterestViewPager, simpleInterestViewPagerDots);
    }
    // getResourceName turns the numeric id of the first missing view into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
