/*
 * Wraps the views of the activity_compound_interest layout in typed fields. inflate builds the
 * view tree and hands its root to bind. bind looks up the fragment container and then the toolbar
 * by id, and returns a binding only when both are found. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
 */
package com.callelor.reginaldo.juroscompostos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.callelor.reginaldo.juroscompostos.R;
import com.google.android.material.appbar.MaterialToolbar;

@SuppressWarnings("all")
public final class ActivityCompoundInterestBinding implements ViewBinding {
  /**
   * The inflated root itself. bind casts it to CoordinatorLayout, so a root of any other class
   * fails there with a ClassCastException.
   */
  private final CoordinatorLayout rootView;

  public final FrameLayout compoundInterestFragmentContainer;

  public final MaterialToolbar compoundInterestToolbar;

  private ActivityCompoundInterestBinding(CoordinatorLayout rootView,
      FrameLayout compoundInterestFragmentContainer, MaterialToolbar compoundInterestToolbar) {
    this.rootView = rootView;
    this.compoundInterestFragmentContainer = compoundInterestFragmentContainer;
    this.compoundInterestToolbar = compoundInterestToolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityCompoundInterestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout parameters. The root is then
   * added by hand when attachToParent is set. With a null parent and attachToParent true,
   * parent.addView throws a NullPointerException.
   */
  public static ActivityCompoundInterestBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_compound_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCompoundInterestBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.compoundInterestFragmentContainer;
      FrameLayout compoundInterestFragmentContainer = rootView.findViewById(id);
      if (compoundInterestFragmentContainer == null) {
        break missingId;
      }

      id = R.id.compoundInterestToolbar;
      MaterialToolbar compoundInterestToolbar = rootView.findViewById(id);
      if (compoundInterestToolbar == null) {
        break missingId;
      }

      return new ActivityCompoundInterestBinding((CoordinatorLayout) rootView,
          compoundInterestFragmentContainer, compoundInterestToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
