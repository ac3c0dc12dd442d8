/*
 * Binds the activity_main layout, whose root is a LinearLayout. bind exposes that root twice, as
 * rootView and as activityRoot, and looks up the bottom navigation, the FrameLayout container and
 * the toolbar by id. All three must be present; otherwise a NullPointerException naming the first
 * absent id is thrown.
 */
package com.callelor.reginaldo.juroscompostos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.callelor.reginaldo.juroscompostos.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

@SuppressWarnings("all")
public final class ActivityMainBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The same object as the root view. bind fills it by casting rootView rather than by an id
   * lookup, so it cannot be reported as missing.
   */
  public final LinearLayout activityRoot;

  public final BottomNavigationView bottomNavigation;

  public final FrameLayout container;

  public final Toolbar toolbar;

  private ActivityMainBinding(LinearLayout rootView, LinearLayout activityRoot,
      BottomNavigationView bottomNavigation, FrameLayout container, Toolbar toolbar) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with a
      // ClassCastException before any id is checked.
      LinearLayout activityRoot = (LinearLayout) rootView;

      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, activityRoot, bottomNavigation,
          container, toolbar);
    }
    // getResourceName turns the failed numeric id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
