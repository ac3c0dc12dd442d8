/*
 * Wraps one inflated calculation-result card so callers reach its child views through typed final
 * fields instead of repeated lookups. Either inflate overload builds the view tree from
 * R.layout.item_list_calculation and hands it to bind. bind finds each required child by id, stops
 * at the first one that is absent and throws an exception naming it. Otherwise it passes every
 * view it found to the private constructor. The root is a CardView and is also exposed as
 * semanasCard, so both fields hold the same object, and nothing is reassigned after construction.
 */
package com.callelor.reginaldo.juroscompostos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.callelor.reginaldo.juroscompostos.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemListCalculationBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; bind casts the inflated root to CardView, so a
   * layout whose root is any other type fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView calculationTypeResultCard;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatButton excludeCalcResultCard;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView initialValueResultCard;

  @NonNull
  public final AppCompatTextView interestRateResultCard;

  @NonNull
  public final AppCompatTextView interestRateType;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final AppCompatTextView monthValueResultCard;

  @NonNull
  public final AppCompatTextView monthlyDepositText;

  @NonNull
  public final AppCompatTextView periodResultCard;

  @NonNull
  public final AppCompatTextView resultResultCard;

  @NonNull
  public final AppCompatButton seeDetailsResultCard;

  /**
   * Same object as rootView, because bind fills it by casting the root itself rather than
   * searching by id.
   */
  @NonNull
  public final CardView semanasCard;

  @NonNull
  public final AppCompatTextView textView13;

  @NonNull
  public final AppCompatTextView textView15;

  @NonNull
  public final AppCompatTextView textView6;

  /**
   * Private so instances only come from bind, which has already confirmed every child view was
   * found before any of them is stored.
   */
  private ItemListCalculationBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView calculationTypeResultCard, @NonNull AppCompatTextView date,
      @NonNull AppCompatButton excludeCalcResultCard, @NonNull Guideline guideline,
      @NonNull AppCompatTextView initialValueResultCard,
      @NonNull AppCompatTextView interestRateResultCard,
      @NonNull AppCompatTextView interestRateType, @NonNull MaterialCardView materialCardView,
      @NonNull AppCompatTextView monthValueResultCard,
      @NonNull AppCompatTextView monthlyDepositText, @NonNull AppCompatTextView periodResultCard,
      @NonNull AppCompatTextView resultResultCard, @NonNull AppCompatButton seeDetailsResultCard,
      @NonNull CardView semanasCard, @NonNull AppCompatTextView textView13,
      @NonNull AppCompatTextView textView15, @NonNull AppCompatTextView textView6) {
    this.rootView = rootView;
    this.calculationTypeResultCard = calculationTypeResultCard;
    this.date = date;
    this.excludeCalcResultCard = excludeCalcResultCard;
    this.guideline = guideline;
    this.initialValueResultCard = initialValueResultCard;
    this.interestRateResultCard = interestRateResultCard;
    this.interestRateType = interestRateType;
    this.materialCardView = materialCardView;
    this.monthValueResultCard = monthValueResultCard;
    this.monthlyDepositText = monthlyDepositText;
    this.periodResultCard = periodResultCard;
    this.resultResultCard = resultResultCard;
    this.seeDetailsResultCard = seeDetailsResultCard;
    this.semanasCard = semanasCard;
    this.textView13 = textView13;
    this.textView15 = textView15;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching, so the returned root
   * carries no container-specific layout params until someone adds it.
   */
  @NonNull
  public static ItemListCalculationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCalculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while returning the inflated view itself rather than parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.item_list_calculation, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCalculationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below with id still holding
    // the id that failed, so checking stops at the first missing view; reaching the return means
    // all sixteen id lookups succeeded.
    missingId: {
      id = R.id.calculation_type_result_card;
      AppCompatTextView calculationTypeResultCard = rootView.findViewById(id);
      if (calculationTypeResultCard == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.exclude_calc_result_card;
      AppCompatButton excludeCalcResultCard = rootView.findViewById(id);
      if (excludeCalcResultCard == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.initial_value_result_card;
      AppCompatTextView initialValueResultCard = rootView.findViewById(id);
      if (initialValueResultCard == null) {
        break missingId;
      }

      id = R.id.interest_rate_result_card;
      AppCompatTextView interestRateResultCard = rootView.findViewById(id);
      if (interestRateResultCard == null) {
        break missingId;
      }

      id = R.id.interest_rate_type;
      AppCompatTextView interestRateType = rootView.findViewById(id);
      if (interestRateType == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = rootView.findViewById(id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.month_value_result_card;
      AppCompatTextView monthValueResultCard = rootView.findViewById(id);
      if (monthValueResultCard == null) {
        break missingId;
      }

      id = R.id.monthly_deposit_text;
      AppCompatTextView monthlyDepositText = rootView.findViewById(id);
      if (monthlyDepositText == null) {
        break missingId;
      }

      id = R.id.period_result_card;
      AppCompatTextView periodResultCard = rootView.findViewById(id);
      if (periodResultCard == null) {
        break missingId;
      }

      id = R.id.result_result_card;
      AppCompatTextView resultResultCard = rootView.findViewById(id);
      if (resultResultCard == null) {
        break missingId;
      }

      id = R.id.see_details_result_card;
      AppCompatButton seeDetailsResultCard = rootView.findViewById(id);
      if (seeDetailsResultCard == null) {
        break missingId;
      }

      // No id is assigned or searched here; the root view itself is cast, so this step has no
      // missing-view branch.
      CardView semanasCard = (CardView) rootView;

      id = R.id.textView13;
      AppCompatTextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView15;
      AppCompatTextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView6;
      AppCompatTextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly, since many neighbours
      // share the type AppCompatTextView and a swap would compile but bind the wrong view to a
      // field.
      return new ItemListCalculationBinding((CardView) rootView, calculationTypeResultCard, date,
          excludeCalcResultCard, guideline, initialValueResultCard, interestRateResultCard,
          interestRateType, materialCardView, monthValueResultCard, monthlyDepositText,
          periodResultCard, resultResultCard, seeDetailsResultCard, semanasCard, textView13,
          textView15, textView6);
    }
    // Turns the numeric id into its resource name, e.g. a failure at the date lookup reports the
    // entry name of R.id.date instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required child fails here, at bind time, instead of later at the first
    // use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
