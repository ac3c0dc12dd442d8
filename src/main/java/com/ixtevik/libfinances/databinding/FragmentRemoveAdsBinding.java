/*
 * Binds the views of the remove-ads screen layout to typed final fields, so callers reach them
 * without repeated lookups. Callers get an instance from one of the two inflate methods, which
 * build the tree from R.layout.fragment_remove_ads and hand its root to bind. They can also call
 * bind directly on a root that is already inflated. bind looks up each required child by id and
 * either returns a binding with every field set or throws, naming the first id it could not find.
 * getRoot returns the top view for use as the fragment's content.
 */
package com.ixtevik.libfinances.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.ixtevik.libfinances.R;

public final class FragmentRemoveAdsBinding implements ViewBinding {
  /**
   * Top view of the layout as passed to bind. bind casts it to CoordinatorLayout, so a layout
   * whose top view is of another type fails there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatTextView cardInstallAdsTextView;

  @NonNull
  public final AppCompatImageView cardMobillsAdsImageView;

  @NonNull
  public final AppCompatImageView cardPremiumAdsImageView;

  @NonNull
  public final AppCompatTextView cardPremiumAdsTextView;

  @NonNull
  public final AppCompatImageView financesRemoveAdsAppIcon;

  @NonNull
  public final AppCompatTextView financesRemoveAdsDescription;

  @NonNull
  public final AppCompatTextView financesRemoveAdsHeadline;

  @NonNull
  public final MaterialButton financesRemoveAdsMobillsButton;

  @NonNull
  public final MaterialButton financesRemoveAdsPremiumButton;

  @NonNull
  public final AppCompatTextView financesRemoveAdsPriceText;

  @NonNull
  public final MaterialToolbar financesRemoveAdsToolbar;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * passed here is non-null.
   */
  private FragmentRemoveAdsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView appCompatTextView,
      @NonNull AppCompatTextView cardInstallAdsTextView,
      @NonNull AppCompatImageView cardMobillsAdsImageView,
      @NonNull AppCompatImageView cardPremiumAdsImageView,
      @NonNull AppCompatTextView cardPremiumAdsTextView,
      @NonNull AppCompatImageView financesRemoveAdsAppIcon,
      @NonNull AppCompatTextView financesRemoveAdsDescription,
      @NonNull AppCompatTextView financesRemoveAdsHeadline,
      @NonNull MaterialButton financesRemoveAdsMobillsButton,
      @NonNull MaterialButton financesRemoveAdsPremiumButton,
      @NonNull AppCompatTextView financesRemoveAdsPriceText,
      @NonNull MaterialToolbar financesRemoveAdsToolbar) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.cardInstallAdsTextView = cardInstallAdsTextView;
    this.cardMobillsAdsImageView = cardMobillsAdsImageView;
    this.cardPremiumAdsImageView = cardPremiumAdsImageView;
    this.cardPremiumAdsTextView = cardPremiumAdsTextView;
    this.financesRemoveAdsAppIcon = financesRemoveAdsAppIcon;
    this.financesRemoveAdsDescription = financesRemoveAdsDescription;
    this.financesRemoveAdsHeadline = financesRemoveAdsHeadline;
    this.financesRemoveAdsMobillsButton = financesRemoveAdsMobillsButton;
    this.financesRemoveAdsPremiumButton = financesRemoveAdsPremiumButton;
    this.financesRemoveAdsPriceText = financesRemoveAdsPriceText;
    this.financesRemoveAdsToolbar = financesRemoveAdsToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoveAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent. Without a parent the inflater builds no layout params for the root,
    // so the root's own layout_ attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoveAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attachment is
    // always false here and is done below instead, because inflating attached would return the
    // parent and bind would then run on the wrong view.
    View root = inflater.inflate(R.layout.fragment_remove_ads, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoveAdsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below with id still holding that
    // lookup's id. Reaching the return means every view was found.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first in this
      // sequence is reported. findViewById searches the root and all of its descendants.
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = rootView.findViewById(id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.cardInstallAdsTextView;
      AppCompatTextView cardInstallAdsTextView = rootView.findViewById(id);
      if (cardInstallAdsTextView == null) {
        break missingId;
      }

      id = R.id.cardMobillsAdsImageView;
      AppCompatImageView cardMobillsAdsImageView = rootView.findViewById(id);
      if (cardMobillsAdsImageView == null) {
        break missingId;
      }

      id = R.id.cardPremiumAdsImageView;
      AppCompatImageView cardPremiumAdsImageView = rootView.findViewById(id);
      if (cardPremiumAdsImageView == null) {
        break missingId;
      }

      id = R.id.cardPremiumAdsTextView;
      AppCompatTextView cardPremiumAdsTextView = rootView.findViewById(id);
      if (cardPremiumAdsTextView == null) {
        break missingId;
      }

      id = R.id.financesRemoveAdsAppIcon;
      AppCompatImageView financesRemoveAdsAppIcon = rootView.findViewById(id);
      if (financesRemoveAdsAppIcon == null) {
        break missingId;
      }

      id = R.id.financesRemoveAdsDescription;
      AppCompatTextView financesRemoveAdsDescription = rootView.findViewById(id);
      if (financesRemoveAdsDescription == null) {
        break missingId;
      }

      id = R.id.financesRemoveAdsHeadline;
      AppCompatTextView financesRemoveAdsHeadline = rootView.findViewById(id);
      if (financesRemoveAdsHeadline == null) {
        break missingId;
      }

      id = R.id.financesRemoveAdsMobillsButton;
      MaterialButton financesRemoveAdsMobillsButton = rootView.findViewById(id);
      if (financesRemoveAdsMobillsButton == null) {
        break missingId;
      }

      id = R.id.financesRemoveAdsPremiumButton;
      MaterialButton financesRemoveAdsPremiumButton = rootView.findViewById(id);
      if (financesRemoveAdsPremiumButton == null) {
        break missingId;
      }

      id = R.id.financesRemoveAdsPriceText;
      AppCompatTextView financesRemoveAdsPriceText = rootView.findViewById(id);
      if (financesRemoveAdsPriceText == null) {
        break missingId;
      }

      id = R.id.financesRemoveAdsToolbar;
      MaterialToolbar financesRemoveAdsToolbar = rootView.findViewById(id);
      if (financesRemoveAdsToolbar == null) {
        break missingId;
      }

      // All twelve lookups have succeeded at this point, so the cast of the root is the only step
      // left that can fail.
      return new FragmentRemoveAdsBinding((CoordinatorLayout) rootView, appCompatTextView,
          cardInstallAdsTextView, cardMobillsAdsImageView, cardPremiumAdsImageView,
          cardPremiumAdsTextView, financesRemoveAdsAppIcon, financesRemoveAdsDescription,
          financesRemoveAdsHeadline, financesRemoveAdsMobillsButton, financesRemoveAdsPremiumButton,
          financesRemoveAdsPriceText, financesRemoveAdsToolbar);
    }
    // Turns the numeric id into its full resource name for the message. For example, if only
    // cardPremiumAdsImageView is missing, the first three lookups pass, id holds
    // R.id.cardPremiumAdsImageView, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
