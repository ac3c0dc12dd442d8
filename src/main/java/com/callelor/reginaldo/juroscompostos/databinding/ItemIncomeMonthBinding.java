/*
 * Binds one R.layout.item_income_month row, whose root is a LinearLayout holding three text views.
 * inflate builds the row and hands the root to bind. bind checks each text view by id and throws
 * on the first missing one. The root itself is exposed twice, as getRoot and as linearLayout2.
 */
package com.callelor.reginaldo.juroscompostos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.callelor.reginaldo.juroscompostos.R;

public final class ItemIncomeMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView balanceIncome;

  @NonNull
  public final AppCompatTextView interestIncome;

  /**
   * Always the same object as the root, since bind takes it from rootView rather than looking it
   * up by id.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final AppCompatTextView monthIncome;

  private ItemIncomeMonthBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView balanceIncome, @NonNull AppCompatTextView interestIncome,
      @NonNull LinearLayout linearLayout2, @NonNull AppCompatTextView monthIncome) {
    this.rootView = rootView;
    this.balanceIncome = balanceIncome;
    this.interestIncome = interestIncome;
    this.linearLayout2 = linearLayout2;
    this.monthIncome = monthIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomeMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomeMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_income_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomeMonthBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.balance_income;
      AppCompatTextView balanceIncome = (AppCompatTextView) rootView.findViewById(id);
      if (balanceIncome == null) {
        break missingId;
      }

      id = R.id.interest_income;
      AppCompatTextView interestIncome = (AppCompatTextView) rootView.findViewById(id);
      if (interestIncome == null) {
        break missingId;
      }

      // No id lookup and no null check here. The root stands in for this field, and the cast fails
      // with ClassCastException if the root is not a LinearLayout.
      LinearLayout linearLayout2 = (LinearLayout) rootView;

      id = R.id.month_income;
      AppCompatTextView monthIncome = (AppCompatTextView) rootView.findViewById(id);
      if (monthIncome == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as linearLayout2, so both references
      // point at one view.
      return new ItemIncomeMonthBinding((LinearLayout) rootView, balanceIncome, interestIncome,
          linearLayout2, monthIncome);
    }
    // Only balance_income, interest_income or month_income can end up here, because linearLayout2
    // never breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
