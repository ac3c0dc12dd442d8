/*
 * Binds the about-notifications layout to typed, final view fields. Both inflate overloads build
 * the tree from R.layout.activity_about_notifications and pass its root to bind. bind looks up the
 * description text, the settings button and the toolbar by id, and throws on the first one it
 * cannot find. The constructor is private, so instances come only from inflate or bind, with every
 * field set once.
 */
package com.ixtevik.libfinances.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.ixtevik.libfinances.R;

public final class ActivityAboutNotificationsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final MaterialButton goToSettings;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityAboutNotificationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView description, @NonNull MaterialButton goToSettings,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.description = description;
    this.goToSettings = goToSettings;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the parent only supplies layout params, and addView
    // below does the attaching. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_about_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutNotificationsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    // Lookups run in field order. If both description and toolbar are absent, the exception names
    // description because the block exits at that first failed check.
    missingId: {
      id = R.id.description;
      AppCompatTextView description = (AppCompatTextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.goToSettings;
      MaterialButton goToSettings = (MaterialButton) rootView.findViewById(id);
      if (goToSettings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a CoordinatorLayout, even
      // when all three children were found.
      return new ActivityAboutNotificationsBinding((CoordinatorLayout) rootView, description,
          goToSettings, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
