/*
 * Binds the activity_purchase_premium layout, whose only exposed view is its FrameLayout root.
 * bind therefore does no id lookups, and removeAdsContainer is the very same object as rootView.
 */
package com.callelor.reginaldo.juroscompostos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.callelor.reginaldo.juroscompostos.R;

@SuppressWarnings("all")
public final class ActivityPurchasePremiumBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout removeAdsContainer;

  private ActivityPurchasePremiumBinding(FrameLayout rootView, FrameLayout removeAdsContainer) {
    this.rootView = rootView;
    this.removeAdsContainer = removeAdsContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityPurchasePremiumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPurchasePremiumBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_purchase_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPurchasePremiumBinding bind(View rootView) {
    // With no lookups that can fail, this explicit check is the only NullPointerException path. A
    // non-null root of another class fails at the cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout removeAdsContainer = (FrameLayout) rootView;

    return new ActivityPurchasePremiumBinding((FrameLayout) rootView, removeAdsContainer);
  }
}
