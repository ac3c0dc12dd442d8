/*
 * Wraps the fragment_finances_details layout: a CoordinatorLayout root holding a toolbar, two
 * images, three texts, a button and a LinearLayout named teste. Callers get an instance from
 * inflate, which inflates the layout without attaching it and then delegates to bind, or from bind
 * on an existing root. bind resolves the eight children by ID in field order and returns a binding
 * only when all are present. Otherwise it throws a NullPointerException naming the first absent
 * ID. Every field is final, so the references stay fixed for the binding's life while the views
 * themselves remain mutable.
 */
package com.ixtevik.libfinances.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.ixtevik.libfinances.R;

public final class FragmentFinancesDetailsBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout so getRoot can return this narrower type in place of the View that
   * the ViewBinding interface declares.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView detailsBottomText;

  @NonNull
  public final MaterialButton detailsButton;

  @NonNull
  public final AppCompatTextView detailsHeadText;

  @NonNull
  public final AppCompatImageView detailsMiddleImage;

  @NonNull
  public final AppCompatTextView detailsMiddleText;

  @NonNull
  public final MaterialToolbar detailsToolbar;

  @NonNull
  public final AppCompatImageView detailsTopImage;

  /**
   * Looked up last in bind, so it is reported as missing only when all seven earlier views were
   * found.
   */
  @NonNull
  public final LinearLayout teste;

  private FragmentFinancesDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView detailsBottomText, @NonNull MaterialButton detailsButton,
      @NonNull AppCompatTextView detailsHeadText, @NonNull AppCompatImageView detailsMiddleImage,
      @NonNull AppCompatTextView detailsMiddleText, @NonNull MaterialToolbar detailsToolbar,
      @NonNull AppCompatImageView detailsTopImage, @NonNull LinearLayout teste) {
    this.rootView = rootView;
    this.detailsBottomText = detailsBottomText;
    this.detailsButton = detailsButton;
    this.detailsHeadText = detailsHeadText;
    this.detailsMiddleImage = detailsMiddleImage;
    this.detailsMiddleText = detailsMiddleText;
    this.detailsToolbar = detailsToolbar;
    this.detailsTopImage = detailsTopImage;
    this.teste = teste;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinancesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinancesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent. Attaching
    // happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_finances_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinancesDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each break carries control to the throw with id left at the lookup that failed. For example,
    // if detailsToolbar is absent, five lookups have succeeded, id equals R.id.detailsToolbar, and
    // detailsTopImage and teste are never searched.
    missingId: {
      id = R.id.detailsBottomText;
      AppCompatTextView detailsBottomText = (AppCompatTextView) rootView.findViewById(id);
      if (detailsBottomText == null) {
        break missingId;
      }

      id = R.id.detailsButton;
      MaterialButton detailsButton = (MaterialButton) rootView.findViewById(id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.detailsHeadText;
      AppCompatTextView detailsHeadText = (AppCompatTextView) rootView.findViewById(id);
      if (detailsHeadText == null) {
        break missingId;
      }

      id = R.id.detailsMiddleImage;
      AppCompatImageView detailsMiddleImage = (AppCompatImageView) rootView.findViewById(id);
      if (detailsMiddleImage == null) {
        break missingId;
      }

      id = R.id.detailsMiddleText;
      AppCompatTextView detailsMiddleText = (AppCompatTextView) rootView.findViewById(id);
      if (detailsMiddleText == null) {
        break missingId;
      }

      id = R.id.detailsToolbar;
      MaterialToolbar detailsToolbar = (MaterialToolbar) rootView.findViewById(id);
      if (detailsToolbar == null) {
        break missingId;
      }

      id = R.id.detailsTopImage;
      AppCompatImageView detailsTopImage = (AppCompatImageView) rootView.findViewById(id);
      if (detailsTopImage == null) {
        break missingId;
      }

      id = R.id.teste;
      LinearLayout teste = (LinearLayout) rootView.findViewById(id);
      if (teste == null) {
        break missingId;
      }

      // Casting the root to CoordinatorLayout throws ClassCastException for any other root type,
      // and it is reached only after all eight children are found.
      return new FragmentFinancesDetailsBinding((CoordinatorLayout) rootView, detailsBottomText,
          detailsButton, detailsHeadText, detailsMiddleImage, detailsMiddleText, detailsToolbar,
          detailsTopImage, teste);
    }
    // Converts the numeric ID into its package:type/entry name so the error says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
