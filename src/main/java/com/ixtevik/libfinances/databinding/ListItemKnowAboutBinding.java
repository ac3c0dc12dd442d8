/*
 * Ties the views of the list_item_know_about layout, whose root is a MaterialCardView, to typed
 * final fields so callers reach them without lookups. Both inflate overloads build the view tree
 * and pass it to bind. bind finds each required child by ID and constructs the holder only when
 * all are present, so a built holder has no null field. A missing child stops construction with a
 * NullPointerException naming that ID. The card root is exposed both through getRoot and as
 * howItWorksCard.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixtevik.libfinances.R;

public final class ListItemKnowAboutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView arrowCardImageView;

  @NonNull
  public final MaterialButton cardItemButton;

  @NonNull
  public final AppCompatTextView cardItemDescription;

  @NonNull
  public final AppCompatImageView cardItemImageView;

  @NonNull
  public final AppCompatTextView cardItemTextView;

  @NonNull
  public final LinearLayout expandableLayout;

  @NonNull
  public final ConstraintLayout fixedLayout;

  @NonNull
  public final Guideline guideline3;

  /**
   * Not looked up by ID: bind assigns the root card itself here.
   */
  @NonNull
  public final MaterialCardView howItWorksCard;

  private ListItemKnowAboutBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView arrowCardImageView, @NonNull MaterialButton cardItemButton,
      @NonNull AppCompatTextView cardItemDescription, @NonNull AppCompatImageView cardItemImageView,
      @NonNull AppCompatTextView cardItemTextView, @NonNull LinearLayout expandableLayout,
      @NonNull ConstraintLayout fixedLayout, @NonNull Guideline guideline3,
      @NonNull MaterialCardView howItWorksCard) {
    this.rootView = rootView;
    this.arrowCardImageView = arrowCardImageView;
    this.cardItemButton = cardItemButton;
    this.cardItemDescription = cardItemDescription;
    this.cardItemImageView = cardItemImageView;
    this.cardItemTextView = cardItemTextView;
    this.expandableLayout = expandableLayout;
    this.fixedLayout = fixedLayout;
    this.guideline3 = guideline3;
    this.howItWorksCard = howItWorksCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemKnowAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is left detached and the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemKnowAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params and the returned view is the
    // layout root, not the parent. Attachment happens by hand only when asked, and attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.list_item_know_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemKnowAboutBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the ID of the first missing view.
    int id;
    // Each lookup records its ID in id before searching and breaks out on null, so the lookup
    // order decides what is reported: with both cardItemButton and guideline3 absent, the message
    // names cardItemButton.
    missingId: {
      id = R.id.arrowCardImageView;
      AppCompatImageView arrowCardImageView = rootView.findViewById(id);
      if (arrowCardImageView == null) {
        break missingId;
      }

      id = R.id.cardItemButton;
      MaterialButton cardItemButton = rootView.findViewById(id);
      if (cardItemButton == null) {
        break missingId;
      }

      id = R.id.cardItemDescription;
      AppCompatTextView cardItemDescription = rootView.findViewById(id);
      if (cardItemDescription == null) {
        break missingId;
      }

      id = R.id.cardItemImageView;
      AppCompatImageView cardItemImageView = rootView.findViewById(id);
      if (cardItemImageView == null) {
        break missingId;
      }

      id = R.id.cardItemTextView;
      AppCompatTextView cardItemTextView = rootView.findViewById(id);
      if (cardItemTextView == null) {
        break missingId;
      }

      id = R.id.expandableLayout;
      LinearLayout expandableLayout = rootView.findViewById(id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.fixedLayout;
      ConstraintLayout fixedLayout = rootView.findViewById(id);
      if (fixedLayout == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      // The root itself is the card; this cast and the one below throw ClassCastException if the
      // root view is not a MaterialCardView.
      MaterialCardView howItWorksCard = (MaterialCardView) rootView;

      return new ListItemKnowAboutBinding((MaterialCardView) rootView, arrowCardImageView,
          cardItemButton, cardItemDescription, cardItemImageView, cardItemTextView,
          expandableLayout, fixedLayout, guideline3, howItWorksCard);
    }
    // Reached only by a break; turns the numeric id into its resource name, e.g. the name of
    // cardItemButton if that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
