/*
 * Holds the list_item_learn_banner_card layout: a MaterialCardView root wrapping a single banner
 * image. Inflation passes the new tree to bind, which requires the learnBanner child and throws a
 * NullPointerException with its resource name when it is absent.
 */
package com.ixtevik.libfinances.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixtevik.libfinances.R;

public final class ListItemLearnBannerCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView learnBanner;

  private ListItemLearnBannerCardBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView learnBanner) {
    this.rootView = rootView;
    this.learnBanner = learnBanner;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLearnBannerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLearnBannerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only shapes layout params here; attachment happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_learn_banner_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLearnBannerCardBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.learnBanner;
      AppCompatImageView learnBanner = rootView.findViewById(id);
      if (learnBanner == null) {
        break missingId;
      }

      // The root must be a MaterialCardView or this cast throws ClassCastException.
      return new ListItemLearnBannerCardBinding((MaterialCardView) rootView, learnBanner);
    }
    // With only one lookup, id here can only be R.id.learnBanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
