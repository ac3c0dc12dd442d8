/*
 * Gives the privacy policy screen typed access to its toolbar, progress bar and web view from
 * R.layout.activity_finances_privacy_policy. Inflation always goes through bind, which resolves
 * the three views by id under the root. It stops at the first missing id and reports it by
 * resource name in a NullPointerException. Fields are final and set only by the private
 * constructor.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.ixtevik.libfinances.R;

public final class ActivityFinancesPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar privacyPolicyToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private ActivityFinancesPrivacyPolicyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar privacyPolicyToolbar, @NonNull ProgressBar progressBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.privacyPolicyToolbar = privacyPolicyToolbar;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinancesPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinancesPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater; a true value requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_finances_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinancesPrivacyPolicyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    // The toolbar is checked first, then progressBar, then webView. A layout lacking only webView
    // still passes the first two checks and fails at the third, with webView named in the message.
    missingId: {
      id = R.id.privacyPolicyToolbar;
      MaterialToolbar privacyPolicyToolbar = (MaterialToolbar) rootView.findViewById(id);
      if (privacyPolicyToolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new ActivityFinancesPrivacyPolicyBinding((CoordinatorLayout) rootView,
          privacyPolicyToolbar, progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
