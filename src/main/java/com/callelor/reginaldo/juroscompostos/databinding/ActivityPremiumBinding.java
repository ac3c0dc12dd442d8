/*
 * Holds typed references to the activity_premium layout. inflate creates the view tree under a
 * NestedScrollView root, and bind resolves eight child views by id, from appCompatTextView through
 * toolbar. bind stops at the first id whose lookup yields null and throws a NullPointerException
 * carrying that id's resource name. Otherwise it hands all eight views to the private constructor,
 * so every public field is non-null on any returned binding.
 */
package com.callelor.reginaldo.juroscompostos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.callelor.reginaldo.juroscompostos.R;

@SuppressWarnings("all")
public final class ActivityPremiumBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final AppCompatTextView appCompatTextView;

  public final AppCompatButton buttonPay;

  public final FrameLayout frameLayout;

  public final AppCompatImageView image;

  public final AppCompatTextView labelPremiumPrice;

  public final AppCompatTextView premiumLabel;

  public final AppCompatTextView termos;

  public final Toolbar toolbar;

  private ActivityPremiumBinding(NestedScrollView rootView, AppCompatTextView appCompatTextView,
      AppCompatButton buttonPay, FrameLayout frameLayout, AppCompatImageView image,
      AppCompatTextView labelPremiumPrice, AppCompatTextView premiumLabel,
      AppCompatTextView termos, Toolbar toolbar) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.buttonPay = buttonPay;
    this.frameLayout = frameLayout;
    this.image = image;
    this.labelPremiumPrice = labelPremiumPrice;
    this.premiumLabel = premiumLabel;
    this.termos = termos;
    this.toolbar = toolbar;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until it is
   * added to one later.
   */
  public static ActivityPremiumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPremiumBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the checks decides which id is reported when several are absent. For example,
   * with both image and toolbar gone, the block breaks at image, and the message names image.
   */
  public static ActivityPremiumBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = rootView.findViewById(id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.button_pay;
      AppCompatButton buttonPay = rootView.findViewById(id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.labelPremiumPrice;
      AppCompatTextView labelPremiumPrice = rootView.findViewById(id);
      if (labelPremiumPrice == null) {
        break missingId;
      }

      id = R.id.premiumLabel;
      AppCompatTextView premiumLabel = rootView.findViewById(id);
      if (premiumLabel == null) {
        break missingId;
      }

      id = R.id.termos;
      AppCompatTextView termos = rootView.findViewById(id);
      if (termos == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only after all lookups pass, so a root of the wrong
      // class is reported by a ClassCastException rather than by the id message.
      return new ActivityPremiumBinding((NestedScrollView) rootView, appCompatTextView, buttonPay,
          frameLayout, image, labelPremiumPrice, premiumLabel, termos, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
