/*
 * Binds the views of the dialog_rate_app layout to typed fields, so callers reach them without
 * repeated id lookups. Either inflate overload builds the layout and hands its root to bind. Bind
 * resolves the four required children by id in a fixed order and only then calls the private
 * constructor. A missing child ends in a NullPointerException that names its resource. The root is
 * the layout's LinearLayout, and the fields never change after construction.
 */
package com.callelor.reginaldo.juroscompostos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.callelor.reginaldo.juroscompostos.R;

public final class DialogRateAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbDontShow;

  @NonNull
  public final AppCompatRatingBar ratingApp;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked for null there.
   */
  private DialogRateAppBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbDontShow, @NonNull AppCompatRatingBar ratingApp,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cbDontShow = cbDontShow;
    this.ratingApp = ratingApp;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container, and passing
    // false keeps that null parent from ever being touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than the
    // parent. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAppBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cbDontShow;
      AppCompatCheckBox cbDontShow = rootView.findViewById(id);
      if (cbDontShow == null) {
        break missingId;
      }

      id = R.id.ratingApp;
      AppCompatRatingBar ratingApp = rootView.findViewById(id);
      if (ratingApp == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here even when all four children were found.
      return new DialogRateAppBinding((LinearLayout) rootView, cbDontShow, ratingApp, tvDescription,
          tvTitle);
    }
    // getResourceName gives a "package:type/entry" string, so a missing ratingApp is reported as
    // an entry ending in ":id/ratingApp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
