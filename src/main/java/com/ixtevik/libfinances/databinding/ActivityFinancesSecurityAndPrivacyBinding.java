/*
 * Maps the security-and-privacy layout onto final fields: a privacy policy button, a nested scroll
 * container, a recycler list and a toolbar. inflate builds
 * R.layout.activity_finances_security_and_privacy and passes the root to bind. bind finds each
 * view by id in a fixed order, and the first id that finds nothing ends the search with a
 * NullPointerException carrying that id's resource name. Callers reach the fields only through an
 * instance returned by inflate or bind.
 */
package com.ixtevik.libfinances.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.ixtevik.libfinances.R;

public final class ActivityFinancesSecurityAndPrivacyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btPrivacyPolicy;

  @NonNull
  public final NestedScrollView nsContent;

  @NonNull
  public final RecyclerView rvSecurity;

  @NonNull
  public final MaterialToolbar securityAndPrivacyToolbar;

  private ActivityFinancesSecurityAndPrivacyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btPrivacyPolicy, @NonNull NestedScrollView nsContent,
      @NonNull RecyclerView rvSecurity, @NonNull MaterialToolbar securityAndPrivacyToolbar) {
    this.rootView = rootView;
    this.btPrivacyPolicy = btPrivacyPolicy;
    this.nsContent = nsContent;
    this.rvSecurity = rvSecurity;
    this.securityAndPrivacyToolbar = securityAndPrivacyToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinancesSecurityAndPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and its layout params come only from the
    // layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinancesSecurityAndPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params but is attached only by addView below. Passing true with a
    // null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_finances_security_and_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinancesSecurityAndPrivacyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    // findViewById searches the root and its descendants. A view nested inside nsContent, for
    // example, is still found from the root.
    missingId: {
      id = R.id.btPrivacyPolicy;
      MaterialButton btPrivacyPolicy = (MaterialButton) rootView.findViewById(id);
      if (btPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.nsContent;
      NestedScrollView nsContent = (NestedScrollView) rootView.findViewById(id);
      if (nsContent == null) {
        break missingId;
      }

      // The id is updated before each lookup, so after a break it always names the view that
      // failed, here rvSecurity if the list is absent.
      id = R.id.rvSecurity;
      RecyclerView rvSecurity = (RecyclerView) rootView.findViewById(id);
      if (rvSecurity == null) {
        break missingId;
      }

      id = R.id.securityAndPrivacyToolbar;
      MaterialToolbar securityAndPrivacyToolbar = (MaterialToolbar) rootView.findViewById(id);
      if (securityAndPrivacyToolbar == null) {
        break missingId;
      }

      // The root cast requires a CoordinatorLayout; any other root type throws ClassCastException
      // here rather than the missing-view exception.
      return new ActivityFinancesSecurityAndPrivacyBinding((CoordinatorLayout) rootView,
          btPrivacyPolicy, nsContent, rvSecurity, securityAndPrivacyToolbar);
    }
    // Reached only through a break, with id left at the value that failed; getResourceName expands
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
