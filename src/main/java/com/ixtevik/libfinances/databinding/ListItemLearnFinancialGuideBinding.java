/*
 * Binds list_item_learn_financial_guide, a LinearLayout root with an image and a title text, to
 * typed fields. Either inflate overload produces the tree and hands it to bind. bind looks up the
 * image first and then the title, and builds the holder only when both exist. A missing child ends
 * in a NullPointerException naming its ID rather than a holder with a null field.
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
import androidx.viewbinding.ViewBinding;

import com.ixtevik.libfinances.R;

public final class ListItemLearnFinancialGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView learnFinancialGuideImage;

  @NonNull
  public final AppCompatTextView learnFinancialGuideTitle;

  private ListItemLearnFinancialGuideBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView learnFinancialGuideImage,
      @NonNull AppCompatTextView learnFinancialGuideTitle) {
    this.rootView = rootView;
    this.learnFinancialGuideImage = learnFinancialGuideImage;
    this.learnFinancialGuideTitle = learnFinancialGuideTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLearnFinancialGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLearnFinancialGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand, so bind receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.list_item_learn_financial_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLearnFinancialGuideBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.learnFinancialGuideImage;
      AppCompatImageView learnFinancialGuideImage = rootView.findViewById(id);
      if (learnFinancialGuideImage == null) {
        break missingId;
      }

      id = R.id.learnFinancialGuideTitle;
      AppCompatTextView learnFinancialGuideTitle = rootView.findViewById(id);
      if (learnFinancialGuideTitle == null) {
        break missingId;
      }

      return new ListItemLearnFinancialGuideBinding((LinearLayout) rootView,
          learnFinancialGuideImage, learnFinancialGuideTitle);
    }
    // If both children are absent the message names learnFinancialGuideImage, since it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
