/*
 * Binds the views of a bottom sheet layout whose root is a MaterialCardView, built from
 * R.layout.layout_finances_bottom_sheet. The inflate methods inflate it unattached and pass the
 * root to bind. bind resolves eight children by id and reuses the root itself as
 * bottomSheetContainer. A successful bind gives a binding whose public fields are all non-null,
 * and a missing child ends in an exception naming its id. getRoot returns the card for the caller
 * to show or attach.
 */
package com.ixtevik.libfinances.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixtevik.libfinances.R;

public final class LayoutFinancesBottomSheetBinding implements ViewBinding {
  /**
   * The card at the top of the layout; bind casts the given root to MaterialCardView to fill it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton bottomSheetButton;

  @NonNull
  public final MaterialButton bottomSheetCancelText;

  /**
   * Refers to the same card as rootView, so getRoot and this field return one object.
   */
  @NonNull
  public final MaterialCardView bottomSheetContainer;

  @NonNull
  public final FlexboxLayout bottomSheetFlexboxLayout;

  @NonNull
  public final AppCompatTextView bottomSheetHeadText;

  @NonNull
  public final AppCompatImageView bottomSheetImage;

  @NonNull
  public final AppCompatTextView bottomSheetText;

  @NonNull
  public final AppCompatTextView signInEmailPrivacyTextView;

  @NonNull
  public final AppCompatTextView signInEmailTermsText;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded.
   */
  private LayoutFinancesBottomSheetBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton bottomSheetButton, @NonNull MaterialButton bottomSheetCancelText,
      @NonNull MaterialCardView bottomSheetContainer,
      @NonNull FlexboxLayout bottomSheetFlexboxLayout,
      @NonNull AppCompatTextView bottomSheetHeadText, @NonNull AppCompatImageView bottomSheetImage,
      @NonNull AppCompatTextView bottomSheetText,
      @NonNull AppCompatTextView signInEmailPrivacyTextView,
      @NonNull AppCompatTextView signInEmailTermsText) {
    this.rootView = rootView;
    this.bottomSheetButton = bottomSheetButton;
    this.bottomSheetCancelText = bottomSheetCancelText;
    this.bottomSheetContainer = bottomSheetContainer;
    this.bottomSheetFlexboxLayout = bottomSheetFlexboxLayout;
    this.bottomSheetHeadText = bottomSheetHeadText;
    this.bottomSheetImage = bottomSheetImage;
    this.bottomSheetText = bottomSheetText;
    this.signInEmailPrivacyTextView = signInEmailPrivacyTextView;
    this.signInEmailTermsText = signInEmailTermsText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFinancesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no matching layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFinancesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the card itself, which bind needs as
    // its root.
    View root = inflater.inflate(R.layout.layout_finances_bottom_sheet, parent, false);
    // When attaching, the parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFinancesBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Labeled block: each null lookup breaks to the throw below with id naming the missing view.
    // Only a full run reaches the return.
    missingId: {
      id = R.id.bottomSheetButton;
      // findViewById is typed by the variable it is assigned to. A view with this id but of an
      // incompatible class therefore throws ClassCastException here rather than breaking out.
      MaterialButton bottomSheetButton = rootView.findViewById(id);
      if (bottomSheetButton == null) {
        break missingId;
      }

      id = R.id.bottomSheetCancelText;
      MaterialButton bottomSheetCancelText = rootView.findViewById(id);
      if (bottomSheetCancelText == null) {
        break missingId;
      }

      // Uses the root directly rather than a lookup. id keeps the previous value, and this step
      // can fail only by ClassCastException.
      MaterialCardView bottomSheetContainer = (MaterialCardView) rootView;

      id = R.id.bottomSheetFlexboxLayout;
      FlexboxLayout bottomSheetFlexboxLayout = rootView.findViewById(id);
      if (bottomSheetFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.bottomSheetHeadText;
      AppCompatTextView bottomSheetHeadText = rootView.findViewById(id);
      if (bottomSheetHeadText == null) {
        break missingId;
      }

      id = R.id.bottomSheetImage;
      AppCompatImageView bottomSheetImage = rootView.findViewById(id);
      if (bottomSheetImage == null) {
        break missingId;
      }

      id = R.id.bottomSheetText;
      AppCompatTextView bottomSheetText = rootView.findViewById(id);
      if (bottomSheetText == null) {
        break missingId;
      }

      id = R.id.signInEmailPrivacyTextView;
      AppCompatTextView signInEmailPrivacyTextView = rootView.findViewById(id);
      if (signInEmailPrivacyTextView == null) {
        break missingId;
      }

      id = R.id.signInEmailTermsText;
      AppCompatTextView signInEmailTermsText = rootView.findViewById(id);
      if (signInEmailTermsText == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as bottomSheetContainer.
      return new LayoutFinancesBottomSheetBinding((MaterialCardView) rootView, bottomSheetButton,
          bottomSheetCancelText, bottomSheetContainer, bottomSheetFlexboxLayout, bottomSheetHeadText,
          bottomSheetImage, bottomSheetText, signInEmailPrivacyTextView, signInEmailTermsText);
    }
    // Gives the exception the resource name of the first missing view. For example, if
    // bottomSheetHeadText is absent, the button, cancel text and flexbox lookups pass and id holds
    // R.id.bottomSheetHeadText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
