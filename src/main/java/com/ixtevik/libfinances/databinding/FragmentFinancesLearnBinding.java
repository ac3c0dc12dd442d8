/*
 * Binds the fragment_finances_learn layout, whose FrameLayout root contains a SwipeRefreshLayout,
 * a WebView, an empty_state ConstraintLayout, an image, two texts, a FrameLayout named bannerAd
 * and five Guidelines. Either inflate overload inflates the layout and passes its root to bind.
 * bind looks up twelve children by ID, casts each to its declared type and builds the binding only
 * when all twelve are found. Any missing view, including a Guideline callers may never use, makes
 * bind throw a NullPointerException naming its resource.
 */
package com.ixtevik.libfinances.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ixtevik.libfinances.R;

public final class FragmentFinancesLearnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatTextView appCompatTextView4;

  @NonNull
  public final AppCompatTextView appCompatTextView5;

  @NonNull
  public final FrameLayout bannerAd;

  /**
   * Bound under the resource ID empty_state, so an error for this view shows empty_state, not the
   * field name emptyState.
   */
  @NonNull
  public final ConstraintLayout emptyState;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * The WebView is only looked up and stored. This class applies no settings or client to it.
   */
  @NonNull
  public final WebView webview;

  private FragmentFinancesLearnBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView appCompatImageView,
      @NonNull AppCompatTextView appCompatTextView4,
      @NonNull AppCompatTextView appCompatTextView5, @NonNull FrameLayout bannerAd,
      @NonNull ConstraintLayout emptyState, @NonNull Guideline guideline,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5, @NonNull Guideline guideline6,
      @NonNull Guideline guideline7, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.appCompatTextView4 = appCompatTextView4;
    this.appCompatTextView5 = appCompatTextView5;
    this.bannerAd = bannerAd;
    this.emptyState = emptyState;
    this.guideline = guideline;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.swipeLayout = swipeLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinancesLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinancesLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind expects. Attaching is
    // done below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_finances_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinancesLearnBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Every break skips to the throw with id holding the failed lookup. With twelve lookups, a
    // missing webview is found only after eleven successes, and id then equals R.id.webview.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = (AppCompatImageView) rootView.findViewById(id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appCompatTextView4;
      AppCompatTextView appCompatTextView4 = (AppCompatTextView) rootView.findViewById(id);
      if (appCompatTextView4 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView5;
      AppCompatTextView appCompatTextView5 = (AppCompatTextView) rootView.findViewById(id);
      if (appCompatTextView5 == null) {
        break missingId;
      }

      id = R.id.bannerAd;
      FrameLayout bannerAd = (FrameLayout) rootView.findViewById(id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.empty_state;
      ConstraintLayout emptyState = (ConstraintLayout) rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }

      // R.id.guideline is also used by another binding's layout, but findViewById searches only
      // this root and its descendants, so the two do not clash.
      id = R.id.guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = (Guideline) rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = (Guideline) rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = (Guideline) rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = (Guideline) rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = (WebView) rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Casting here means a root of the wrong type is detected, as a ClassCastException, only
      // after all twelve child lookups succeed.
      return new FragmentFinancesLearnBinding((FrameLayout) rootView, appCompatImageView,
          appCompatTextView4, appCompatTextView5, bannerAd, emptyState, guideline, guideline4,
          guideline5, guideline6, guideline7, swipeLayout, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view. Views after it in the lookup order are not checked, so
    // later gaps surface one at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
