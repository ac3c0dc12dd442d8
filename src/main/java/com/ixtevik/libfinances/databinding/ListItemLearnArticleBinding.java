/*
 * Binds the list_item_learn_article layout, rooted in a LinearLayout, to three typed child views:
 * a card, a title text and an image. Inflation feeds bind, which looks the children up by ID in
 * order and throws a NullPointerException naming the first absent one, so a built holder has every
 * field set.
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

import com.google.android.material.card.MaterialCardView;
import com.ixtevik.libfinances.R;

public final class ListItemLearnArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView learnArticle;

  @NonNull
  public final AppCompatTextView learnArticleTitle;

  @NonNull
  public final AppCompatImageView learnImageArticle;

  private ListItemLearnArticleBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView learnArticle, @NonNull AppCompatTextView learnArticleTitle,
      @NonNull AppCompatImageView learnImageArticle) {
    this.rootView = rootView;
    this.learnArticle = learnArticle;
    this.learnArticleTitle = learnArticleTitle;
    this.learnImageArticle = learnImageArticle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLearnArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLearnArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params; attachToParent true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.list_item_learn_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLearnArticleBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the ID of the first missing view.
    int id;
    // Lookups run learnArticle, learnArticleTitle, learnImageArticle; if the title and the image
    // are both missing, only the title's ID is reported.
    missingId: {
      id = R.id.learnArticle;
      MaterialCardView learnArticle = rootView.findViewById(id);
      if (learnArticle == null) {
        break missingId;
      }

      id = R.id.learnArticleTitle;
      AppCompatTextView learnArticleTitle = rootView.findViewById(id);
      if (learnArticleTitle == null) {
        break missingId;
      }

      id = R.id.learnImageArticle;
      AppCompatImageView learnImageArticle = rootView.findViewById(id);
      if (learnImageArticle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the tree passed in is not a LinearLayout.
      return new ListItemLearnArticleBinding((LinearLayout) rootView, learnArticle,
          learnArticleTitle, learnImageArticle);
    }
    // Converts the numeric ID into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
