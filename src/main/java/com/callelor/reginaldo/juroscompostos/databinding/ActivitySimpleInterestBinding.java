/*
 * Wraps the simple-interest screen's layout, giving typed access to its toolbar and to a
 * FrameLayout named as a fragment container. inflate builds activity_simple_interest and passes
 * the root to bind. bind finds both children by id and fails fast with the id's resource name if
 * either is absent.
 */
package com.callelor.reginaldo.juroscompostos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.callelor.reginaldo.juroscompostos.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivitySimpleInterestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout simpleInterestFragmentContainer;

  @NonNull
  public final MaterialToolbar simpleInterestToolbar;

  private ActivitySimpleInterestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout simpleInterestFragmentContainer,
      @NonNull MaterialToolbar simpleInterestToolbar) {
    this.rootView = rootView;
    this.simpleInterestFragmentContainer = simpleInterestFragmentContainer;
    this.simpleInterestToolbar = simpleInterestToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the parent shape layout params,
    // while attachment stays under the attachToParent flag.
    View root = inflater.inflate(R.layout.activity_simple_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleInterestBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view reports its own id below.
    int id;
    missingId: {
      // The container is looked up before the toolbar, so when both are absent the message names
      // simpleInterestFragmentContainer.
      id = R.id.simpleInterestFragmentContainer;
      FrameLayout simpleInterestFragmentContainer = rootView.findViewById(id);
      if (simpleInterestFragmentContainer == null) {
        break missingId;
      }

      id = R.id.simpleInterestToolbar;
      MaterialToolbar simpleInterestToolbar = rootView.findViewById(id);
      if (simpleInterestToolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast comes last, so a root of another type fails here with
      // ClassCastException after both children were found.
      return new ActivitySimpleInterestBinding((CoordinatorLayout) rootView,
          simpleInterestFragmentContainer, simpleInterestToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
