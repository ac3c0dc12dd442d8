/*
 * Binds web_view_redirect, a MaterialCardView root holding a Lottie animation view and a text
 * view, to typed fields. inflate builds the tree and passes it to bind. bind resolves animation
 * first and then appCompatTextView6, throwing a NullPointerException with the resource name of the
 * first absent one.
 */
package com.ixtevik.libfinances.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.ixtevik.libfinances.R;

public final class WebViewRedirectBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final AppCompatTextView appCompatTextView6;

  private WebViewRedirectBinding(@NonNull MaterialCardView rootView,
      @NonNull LottieAnimationView animation, @NonNull AppCompatTextView appCompatTextView6) {
    this.rootView = rootView;
    this.animation = animation;
    this.appCompatTextView6 = appCompatTextView6;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewRedirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout's own root; attachment, when requested,
    // is done here and requires parent to be non-null.
    View root = inflater.inflate(R.layout.web_view_redirect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewRedirectBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the ID of the first missing view.
    int id;
    // If both children are missing, the message names animation, because it is checked first.
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = rootView.findViewById(id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.appCompatTextView6;
      AppCompatTextView appCompatTextView6 = rootView.findViewById(id);
      if (appCompatTextView6 == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a MaterialCardView.
      return new WebViewRedirectBinding((MaterialCardView) rootView, animation, appCompatTextView6);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
