/*
 * Gives typed, non-null references to the eight child views of the fragment_intro layout, whose
 * root, unlike the other bindings in this package, is a FrameLayout. inflate builds the layout and
 * passes its root to bind, which looks up each child by id and calls the private constructor only
 * when all eight are found. The fields are final and set once, so one instance matches one
 * inflated tree.
 */
package com.ixtevik.libfinances.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.ixtevik.libfinances.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class FragmentIntroBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a FrameLayout; this root is a different view from
   * layoutLoading, which is also a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field name matches the id R.id.introAnonnymous used in bind, so renaming the id in the
   * layout would break that lookup.
   */
  @NonNull
  public final MaterialButton introAnonnymous;

  @NonNull
  public final DotsIndicator introIndicator;

  @NonNull
  public final MaterialButton introLogin;

  @NonNull
  public final ProgressBar introProgressBar;

  @NonNull
  public final MaterialButton introRegister;

  @NonNull
  public final ViewPager introViewPager;

  /**
   * A child found by id under the root, not the root itself, even though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Private, so only bind creates instances, after each lookup has returned non-null.
   */
  private FragmentIntroBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton introAnonnymous, @NonNull DotsIndicator introIndicator,
      @NonNull MaterialButton introLogin, @NonNull ProgressBar introProgressBar,
      @NonNull MaterialButton introRegister, @NonNull ViewPager introViewPager,
      @NonNull FrameLayout layoutLoading, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.introAnonnymous = introAnonnymous;
    this.introIndicator = introIndicator;
    this.introLogin = introLogin;
    this.introProgressBar = introProgressBar;
    this.introRegister = introRegister;
    this.introViewPager = introViewPager;
    this.layoutLoading = layoutLoading;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params and is not attached; the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the call returns the layout root for bind, not the parent; a given parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Stops at the first null in order. For example, if introIndicator is absent, introAnonnymous
    // is found, id is left at R.id.introIndicator, and the six later lookups are skipped, so only
    // that id is reported.
    missingId: {
      id = R.id.introAnonnymous;
      MaterialButton introAnonnymous = rootView.findViewById(id);
      if (introAnonnymous == null) {
        break missingId;
      }

      id = R.id.introIndicator;
      // findViewById searches the whole subtree; a view with this id but another type throws
      // ClassCastException on assignment instead of breaking.
      DotsIndicator introIndicator = rootView.findViewById(id);
      if (introIndicator == null) {
        break missingId;
      }

      id = R.id.introLogin;
      MaterialButton introLogin = rootView.findViewById(id);
      if (introLogin == null) {
        break missingId;
      }

      id = R.id.introProgressBar;
      ProgressBar introProgressBar = rootView.findViewById(id);
      if (introProgressBar == null) {
        break missingId;
      }

      id = R.id.introRegister;
      MaterialButton introRegister = rootView.findViewById(id);
      if (introRegister == null) {
        break missingId;
      }

      id = R.id.introViewPager;
      ViewPager introViewPager = rootView.findViewById(id);
      if (introViewPager == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      FrameLayout layoutLoading = rootView.findViewById(id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a CoordinatorLayout or other root would throw
      // ClassCastException here.
      return new FragmentIntroBinding((FrameLayout) rootView, introAnonnymous, introIndicator,
          introLogin, introProgressBar, introRegister, introViewPager, layoutLoading,
          linearLayout);
    }
    // Reached only through a break; getResourceName gives the readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
