/*
 * Exposes the partner screen's app bar, progress bar, web view and toolbar as final fields drawn
 * from R.layout.activity_finances_partner. inflate builds the tree and delegates to bind. bind
 * resolves each child by id under the given root and throws NullPointerException naming the first
 * id it cannot find. An instance exists only once all four views resolve.
 */
package com.ixtevik.libfinances.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.ixtevik.libfinances.R;

public final class ActivityFinancesPartnerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ProgressBar partnerProgress;

  @NonNull
  public final WebView partnerWebView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityFinancesPartnerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ProgressBar partnerProgress,
      @NonNull WebView partnerWebView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.partnerProgress = partnerProgress;
    this.partnerWebView = partnerWebView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinancesPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinancesPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_finances_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinancesPartnerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    // The order is appBar, partnerProgress, partnerWebView, toolbar. With both the web view and
    // the toolbar absent, the message names partnerWebView, because the block exits at that
    // earlier check.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.partnerProgress;
      ProgressBar partnerProgress = (ProgressBar) rootView.findViewById(id);
      if (partnerProgress == null) {
        break missingId;
      }

      id = R.id.partnerWebView;
      WebView partnerWebView = (WebView) rootView.findViewById(id);
      if (partnerWebView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; otherwise this cast throws ClassCastException after
      // every child lookup has already succeeded.
      return new ActivityFinancesPartnerBinding((CoordinatorLayout) rootView, appBar,
          partnerProgress, partnerWebView, toolbar);
    }
    // getResourceName turns the int id held at the failed step back into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
