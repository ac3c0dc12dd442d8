/*
 * Gives typed access to the views of R.layout.fragment_simple_interest, whose root is a
 * NestedScrollView. That layout holds three editable fields, a button, three text views and a
 * CardView with a view fetched through another library's id. inflate builds the tree and hands it
 * to bind. bind checks each id in turn and throws on the first that is absent, so a returned
 * instance always has all nine view fields set.
 */
package com.callelor.reginaldo.juroscompostos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.callelor.reginaldo.juroscompostos.R;

/**
 * Binding for fragment_simple_interest. It mixes ids from this app's R with one from
 * com.ixtevik.libfinances.R.
 */
public final class FragmentSimpleInterestBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as plain View, so bind makes no cast and accepts any view class under this id.
   */
  @NonNull
  public final View adViewNative;

  @NonNull
  public final AppCompatButton btnCalcularSimples;

  @NonNull
  public final CardView contentAd;

  @NonNull
  public final AppCompatEditText mainValue;

  @NonNull
  public final AppCompatEditText simpleInterestRate;

  @NonNull
  public final AppCompatEditText simplePeriod;

  @NonNull
  public final AppCompatTextView textView18;

  @NonNull
  public final AppCompatTextView textView20;

  @NonNull
  public final AppCompatTextView textView22;

  /**
   * Private; bind must pass arguments in this order. The three AppCompatEditText and three
   * AppCompatTextView parameters could be swapped without a compile error.
   */
  private FragmentSimpleInterestBinding(@NonNull NestedScrollView rootView,
      @NonNull View adViewNative, @NonNull AppCompatButton btnCalcularSimples,
      @NonNull CardView contentAd, @NonNull AppCompatEditText mainValue,
      @NonNull AppCompatEditText simpleInterestRate, @NonNull AppCompatEditText simplePeriod,
      @NonNull AppCompatTextView textView18, @NonNull AppCompatTextView textView20,
      @NonNull AppCompatTextView textView22) {
    this.rootView = rootView;
    this.adViewNative = adViewNative;
    this.btnCalcularSimples = btnCalcularSimples;
    this.contentAd = contentAd;
    this.mainValue = mainValue;
    this.simpleInterestRate = simpleInterestRate;
    this.simplePeriod = simplePeriod;
    this.textView18 = textView18;
    this.textView20 = textView20;
    this.textView22 = textView22;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is attached only if attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_simple_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleInterestBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // This id comes from the library's R class, so the layout must use that library's id
      // resource here. An id with the same name in this app's R would not be matched.
      id = com.ixtevik.libfinances.R.id.adViewNative;
      View adViewNative = rootView.findViewById(id);
      if (adViewNative == null) {
        break missingId;
      }

      id = R.id.btn_calcular_simples;
      AppCompatButton btnCalcularSimples = (AppCompatButton) rootView.findViewById(id);
      if (btnCalcularSimples == null) {
        break missingId;
      }

      id = R.id.contentAd;
      // The cast throws ClassCastException if the view found under this id is not a CardView.
      CardView contentAd = (CardView) rootView.findViewById(id);
      if (contentAd == null) {
        break missingId;
      }

      id = R.id.main_value;
      AppCompatEditText mainValue = (AppCompatEditText) rootView.findViewById(id);
      if (mainValue == null) {
        break missingId;
      }

      id = R.id.simple_interest_rate;
      AppCompatEditText simpleInterestRate = (AppCompatEditText) rootView.findViewById(id);
      if (simpleInterestRate == null) {
        break missingId;
      }

      id = R.id.simple_period;
      AppCompatEditText simplePeriod = (AppCompatEditText) rootView.findViewById(id);
      if (simplePeriod == null) {
        break missingId;
      }

      id = R.id.textView18;
      AppCompatTextView textView18 = (AppCompatTextView) rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView20;
      AppCompatTextView textView20 = (AppCompatTextView) rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView22;
      AppCompatTextView textView22 = (AppCompatTextView) rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      // The root must be a NestedScrollView or the cast throws ClassCastException.
      return new FragmentSimpleInterestBinding((NestedScrollView) rootView, adViewNative,
          btnCalcularSimples, contentAd, mainValue, simpleInterestRate, simplePeriod, textView18,
          textView20, textView22);
    }
    // id is still the value of the lookup that broke out, so the message names exactly one missing
    // view, the first in this order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
