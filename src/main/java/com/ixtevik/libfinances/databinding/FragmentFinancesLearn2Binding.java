/*
 * Exposes the fragment_finances_learn2 layout: a CoordinatorLayout root with a headline text, a
 * LinearLayout and four RecyclerViews. The inflate overloads load the layout and pass its root to
 * bind, and bind may also be called on a root inflated elsewhere. bind checks six child IDs in
 * order, casts each to its widget type and builds the binding only if all are present. This class
 * sets no adapter or layout manager on the RecyclerViews, so whoever holds the binding must
 * configure them.
 */
package com.ixtevik.libfinances.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixtevik.libfinances.R;

public final class FragmentFinancesLearn2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView learnArticlesHeadline;

  @NonNull
  public final LinearLayout learnLinearLayout;

  /**
   * The four RecyclerView fields share one type, so swapping them is not caught by the compiler.
   * They differ only by the ID each was found under.
   */
  @NonNull
  public final RecyclerView learnRecyclerArticles;

  @NonNull
  public final RecyclerView learnRecyclerBanner;

  @NonNull
  public final RecyclerView learnRecyclerGuide;

  @NonNull
  public final RecyclerView learnRecyclerServices;

  private FragmentFinancesLearn2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView learnArticlesHeadline, @NonNull LinearLayout learnLinearLayout,
      @NonNull RecyclerView learnRecyclerArticles, @NonNull RecyclerView learnRecyclerBanner,
      @NonNull RecyclerView learnRecyclerGuide, @NonNull RecyclerView learnRecyclerServices) {
    this.rootView = rootView;
    this.learnArticlesHeadline = learnArticlesHeadline;
    this.learnLinearLayout = learnLinearLayout;
    this.learnRecyclerArticles = learnRecyclerArticles;
    this.learnRecyclerBanner = learnRecyclerBanner;
    this.learnRecyclerGuide = learnRecyclerGuide;
    this.learnRecyclerServices = learnRecyclerServices;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinancesLearn2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinancesLearn2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the layout root. When attachToParent is true, the root is
    // added to parent below, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_finances_learn2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinancesLearn2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break jumps to the throw with id naming the failing view. If learnRecyclerBanner is
    // missing, three lookups have passed, id equals R.id.learnRecyclerBanner, and the guide and
    // services lists are never searched.
    missingId: {
      id = R.id.learnArticlesHeadline;
      AppCompatTextView learnArticlesHeadline = (AppCompatTextView) rootView.findViewById(id);
      if (learnArticlesHeadline == null) {
        break missingId;
      }

      id = R.id.learnLinearLayout;
      LinearLayout learnLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (learnLinearLayout == null) {
        break missingId;
      }

      id = R.id.learnRecyclerArticles;
      RecyclerView learnRecyclerArticles = (RecyclerView) rootView.findViewById(id);
      if (learnRecyclerArticles == null) {
        break missingId;
      }

      id = R.id.learnRecyclerBanner;
      RecyclerView learnRecyclerBanner = (RecyclerView) rootView.findViewById(id);
      if (learnRecyclerBanner == null) {
        break missingId;
      }

      id = R.id.learnRecyclerGuide;
      RecyclerView learnRecyclerGuide = (RecyclerView) rootView.findViewById(id);
      if (learnRecyclerGuide == null) {
        break missingId;
      }

      id = R.id.learnRecyclerServices;
      RecyclerView learnRecyclerServices = (RecyclerView) rootView.findViewById(id);
      if (learnRecyclerServices == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout, and this is checked only
      // after all six children resolve.
      return new FragmentFinancesLearn2Binding((CoordinatorLayout) rootView, learnArticlesHeadline,
          learnLinearLayout, learnRecyclerArticles, learnRecyclerBanner, learnRecyclerGuide,
          learnRecyclerServices);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // matched to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
