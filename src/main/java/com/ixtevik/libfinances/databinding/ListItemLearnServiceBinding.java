/*
 * Binds list_item_learn_service, a LinearLayout root holding a description text, an image and a
 * title text, to typed final fields. inflate builds the tree and passes it to bind. bind resolves
 * the three children by ID in the order description, image, title, and stops at the first absent
 * one with a NullPointerException carrying its resource name. The cast of the root to LinearLayout
 * means the layout's top element must be one.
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

public final class ListItemLearnServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView learnServiceDescription;

  @NonNull
  public final AppCompatImageView learnServiceImage;

  @NonNull
  public final AppCompatTextView learnServiceTitle;

  private ListItemLearnServiceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView learnServiceDescription,
      @NonNull AppCompatImageView learnServiceImage,
      @NonNull AppCompatTextView learnServiceTitle) {
    this.rootView = rootView;
    this.learnServiceDescription = learnServiceDescription;
    this.learnServiceImage = learnServiceImage;
    this.learnServiceTitle = learnServiceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLearnServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLearnServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-derived layout params without
    // adding it; addView below then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_learn_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLearnServiceBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the ID of the first missing view.
    int id;
    // id is set before each lookup so that, on a break, it names exactly the view that came back
    // null.
    missingId: {
      id = R.id.learnServiceDescription;
      AppCompatTextView learnServiceDescription = rootView.findViewById(id);
      if (learnServiceDescription == null) {
        break missingId;
      }

      id = R.id.learnServiceImage;
      AppCompatImageView learnServiceImage = rootView.findViewById(id);
      if (learnServiceImage == null) {
        break missingId;
      }

      id = R.id.learnServiceTitle;
      AppCompatTextView learnServiceTitle = rootView.findViewById(id);
      if (learnServiceTitle == null) {
        break missingId;
      }

      // All three lookups succeeded here, so every field of the holder is non-null.
      return new ListItemLearnServiceBinding((LinearLayout) rootView, learnServiceDescription,
          learnServiceImage, learnServiceTitle);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
