/*
 * Binds the dialog_premium layout, whose root is a CardView holding a pay button, two images and
 * three text views. inflate builds the layout and calls bind. bind looks up six children by id and
 * also takes the root itself as cardView. Any absent child stops the lookup with a
 * NullPointerException naming its id.
 */
package com.callelor.reginaldo.juroscompostos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.callelor.reginaldo.juroscompostos.R;

public final class DialogPremiumBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton buttonPay;

  /**
   * The same object as rootView, so getRoot() and this field share one CardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageCrown;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView termos;

  @NonNull
  public final AppCompatTextView title;

  private DialogPremiumBinding(@NonNull CardView rootView, @NonNull AppCompatButton buttonPay,
      @NonNull CardView cardView, @NonNull ImageView imageCrown, @NonNull ImageView imageTop,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView termos,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.buttonPay = buttonPay;
    this.cardView = cardView;
    this.imageCrown = imageCrown;
    this.imageTop = imageTop;
    this.subtitle = subtitle;
    this.termos = termos;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view reports its own id below.
    int id;
    missingId: {
      id = R.id.buttonPay;
      AppCompatButton buttonPay = rootView.findViewById(id);
      if (buttonPay == null) {
        break missingId;
      }

      // This cast sits between lookups: a root that is not a CardView throws ClassCastException
      // after buttonPay was found but before imageCrown is checked.
      CardView cardView = (CardView) rootView;

      // Lookups continue in field order; if termos and title are both absent, only termos is
      // reported.
      id = R.id.imageCrown;
      ImageView imageCrown = rootView.findViewById(id);
      if (imageCrown == null) {
        break missingId;
      }

      id = R.id.imageTop;
      ImageView imageTop = rootView.findViewById(id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.termos;
      AppCompatTextView termos = rootView.findViewById(id);
      if (termos == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogPremiumBinding((CardView) rootView, buttonPay, cardView, imageCrown,
          imageTop, subtitle, termos, title);
    }
    // getResourceName converts the last id set, which is the one that failed, into its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
