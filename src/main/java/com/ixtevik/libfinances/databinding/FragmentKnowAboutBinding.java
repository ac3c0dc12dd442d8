/*
 * Gives typed access to the list and toolbar of the fragment_know_about layout. Either inflate
 * overload builds the view tree and passes it to bind, which looks up each required child by id
 * and throws if one is absent. The constructor is private, so instances come only from these
 * factory methods.
 */
package com.ixtevik.libfinances.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.ixtevik.libfinances.R;

public final class FragmentKnowAboutBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout so that getRoot can return this narrower type instead of the plain
   * View the interface declares.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView knowAboutRecyclerView;

  @NonNull
  public final MaterialToolbar knowAboutToolbar;

  private FragmentKnowAboutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView knowAboutRecyclerView, @NonNull MaterialToolbar knowAboutToolbar) {
    this.rootView = rootView;
    this.knowAboutRecyclerView = knowAboutRecyclerView;
    this.knowAboutToolbar = knowAboutToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKnowAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKnowAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still applies parent's layout params, and it returns the
    // layout root itself rather than parent.
    View root = inflater.inflate(R.layout.fragment_know_about, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKnowAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break skips the return and lands on the throw, with id still naming the lookup that
    // failed.
    missingId: {
      id = R.id.knowAboutRecyclerView;
      RecyclerView knowAboutRecyclerView = rootView.findViewById(id);
      if (knowAboutRecyclerView == null) {
        break missingId;
      }

      id = R.id.knowAboutToolbar;
      MaterialToolbar knowAboutToolbar = rootView.findViewById(id);
      if (knowAboutToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a CoordinatorLayout.
      return new FragmentKnowAboutBinding((CoordinatorLayout) rootView, knowAboutRecyclerView,
          knowAboutToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
