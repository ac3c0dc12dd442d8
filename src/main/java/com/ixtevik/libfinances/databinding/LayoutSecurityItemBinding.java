/*
 * Holds typed references to a small item layout from R.layout.layout_security_item: a card
 * container, an image and a title text under a ConstraintLayout root. The inflate methods inflate
 * it unattached and pass the root to bind. bind looks up the three children in order and returns a
 * binding only when all are present; otherwise it throws with the name of the first missing id.
 */
package com.ixtevik.libfinances.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixtevik.libfinances.R;

public final class LayoutSecurityItemBinding implements ViewBinding {
  /**
   * Top of the item layout, returned by getRoot. bind's cast requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView imageContainer;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so only bind creates instances, after checking that each view is non-null.
   */
  private LayoutSecurityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView imageContainer, @NonNull AppCompatImageView ivImg,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.ivImg = ivImg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSecurityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSecurityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the item root is returned. A given parent only supplies layout params
    // for it.
    View root = inflater.inflate(R.layout.layout_security_item, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSecurityItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A null lookup breaks out of this block with id naming the view that was not found, so the
    // return is skipped.
    missingId: {
      id = R.id.imageContainer;
      MaterialCardView imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.ivImg;
      AppCompatImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose top view is not a ConstraintLayout throws
      // ClassCastException even when all three children exist.
      return new LayoutSecurityItemBinding((ConstraintLayout) rootView, imageContainer, ivImg,
          tvTitle);
    }
    // Names the missing view in the message. For example, if only tvTitle is absent,
    // imageContainer and ivImg pass and id holds R.id.tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
