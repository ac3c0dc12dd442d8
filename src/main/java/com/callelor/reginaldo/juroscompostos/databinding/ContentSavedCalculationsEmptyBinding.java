/*
 * Binds the content_saved_calculations_empty layout, an image and two text views inside a
 * ConstraintLayout. inflate builds it and calls bind. bind takes the root as emptyContainer and
 * then requires three children by id. The first absent id ends the lookup with a
 * NullPointerException naming it.
 */
package com.callelor.reginaldo.juroscompostos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.callelor.reginaldo.juroscompostos.R;

public final class ContentSavedCalculationsEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, so changing its visibility affects the whole
   * inflated layout.
   */
  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final AppCompatImageView imageEmptyCalc;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView textView2;

  private ContentSavedCalculationsEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyContainer, @NonNull AppCompatImageView imageEmptyCalc,
      @NonNull AppCompatTextView textView, @NonNull AppCompatTextView textView2) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.imageEmptyCalc = imageEmptyCalc;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSavedCalculationsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSavedCalculationsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the view is added to it below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.content_saved_calculations_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSavedCalculationsEmptyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view reports its own id below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked.
      ConstraintLayout emptyContainer = (ConstraintLayout) rootView;

      // Lookups follow field order: image_empty_calc, then textView, then textView2.
      id = R.id.image_empty_calc;
      AppCompatImageView imageEmptyCalc = rootView.findViewById(id);
      if (imageEmptyCalc == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      AppCompatTextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // rootView and emptyContainer receive the same reference.
      return new ContentSavedCalculationsEmptyBinding((ConstraintLayout) rootView, emptyContainer,
          imageEmptyCalc, textView, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
