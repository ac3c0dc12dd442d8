/*
 * Binds the bottom_sheet_recommendation layout to typed fields: a title, a description, an image,
 * a material button and a text view for declining. inflate builds the layout and passes the root
 * to bind. bind requires five children by id and stops at the first absent one with a
 * NullPointerException naming it. The sheet's scroll view is taken from the root instead of being
 * looked up, so the same object is stored twice, as rootView and as bottomSheetRecommendation.
 */
package com.callelor.reginaldo.juroscompostos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.callelor.reginaldo.juroscompostos.R;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetRecommendationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView bottomSheetButtonNotNow;

  @NonNull
  public final MaterialButton bottomSheetMobillsButtonMobills;

  @NonNull
  public final AppCompatTextView bottomSheetMobillsDesc;

  @NonNull
  public final AppCompatImageView bottomSheetMobillsImage;

  @NonNull
  public final AppCompatTextView bottomSheetMobillsTitle;

  /**
   * This is the same object as rootView, so this field and getRoot() return the scroll view at the
   * top of the layout.
   */
  @NonNull
  public final NestedScrollView bottomSheetRecommendation;

  /**
   * Receives the root twice, once as rootView and once as bottomSheetRecommendation; bind passes
   * the same reference for both.
   */
  private BottomSheetRecommendationBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView bottomSheetButtonNotNow,
      @NonNull MaterialButton bottomSheetMobillsButtonMobills,
      @NonNull AppCompatTextView bottomSheetMobillsDesc,
      @NonNull AppCompatImageView bottomSheetMobillsImage,
      @NonNull AppCompatTextView bottomSheetMobillsTitle,
      @NonNull NestedScrollView bottomSheetRecommendation) {
    this.rootView = rootView;
    this.bottomSheetButtonNotNow = bottomSheetButtonNotNow;
    this.bottomSheetMobillsButtonMobills = bottomSheetMobillsButtonMobills;
    this.bottomSheetMobillsDesc = bottomSheetMobillsDesc;
    this.bottomSheetMobillsImage = bottomSheetMobillsImage;
    this.bottomSheetMobillsTitle = bottomSheetMobillsTitle;
    this.bottomSheetRecommendation = bottomSheetRecommendation;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_recommendation, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; the view is added after inflation and before bind checks its
      // children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRecommendationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view reports its own id below.
    int id;
    missingId: {
      // The five lookups run in this order; the first null ends the block, and its id becomes the
      // error text.
      id = R.id.bottomSheetButtonNotNow;
      AppCompatTextView bottomSheetButtonNotNow = rootView.findViewById(id);
      if (bottomSheetButtonNotNow == null) {
        break missingId;
      }

      id = R.id.bottomSheetMobillsButtonMobills;
      MaterialButton bottomSheetMobillsButtonMobills = rootView.findViewById(id);
      if (bottomSheetMobillsButtonMobills == null) {
        break missingId;
      }

      id = R.id.bottomSheetMobillsDesc;
      AppCompatTextView bottomSheetMobillsDesc = rootView.findViewById(id);
      if (bottomSheetMobillsDesc == null) {
        break missingId;
      }

      id = R.id.bottomSheetMobillsImage;
      AppCompatImageView bottomSheetMobillsImage = rootView.findViewById(id);
      if (bottomSheetMobillsImage == null) {
        break missingId;
      }

      id = R.id.bottomSheetMobillsTitle;
      AppCompatTextView bottomSheetMobillsTitle = rootView.findViewById(id);
      if (bottomSheetMobillsTitle == null) {
        break missingId;
      }

      // The root itself serves as this view, so there is no id lookup and no null check. A root of
      // another type throws ClassCastException here, after the five lookups succeeded.
      NestedScrollView bottomSheetRecommendation = (NestedScrollView) rootView;

      return new BottomSheetRecommendationBinding((NestedScrollView) rootView,
          bottomSheetButtonNotNow, bottomSheetMobillsButtonMobills, bottomSheetMobillsDesc,
          bottomSheetMobillsImage, bottomSheetMobillsTitle, bottomSheetRecommendation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
