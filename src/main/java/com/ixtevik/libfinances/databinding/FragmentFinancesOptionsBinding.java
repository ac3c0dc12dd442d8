/*
 * Gives typed, non-null references to the six child views of the fragment_finances_options layout
 * and its CoordinatorLayout root. inflate builds the layout and passes its root to bind, which
 * finds each view by id before calling the private constructor. R.id.optionsEmail is also looked
 * up by the my-account binding, but each bind searches only under its own root, so the shared id
 * does not mix the two layouts.
 */
package com.ixtevik.libfinances.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixtevik.libfinances.R;

public final class FragmentFinancesOptionsBinding implements ViewBinding {
  /**
   * Private and returned through getRoot with its concrete CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView optionsEmail;

  @NonNull
  public final RecyclerView optionsRecyclerView;

  @NonNull
  public final MaterialButton optionsSignInButton;

  @NonNull
  public final MaterialToolbar optionsToolbar;

  @NonNull
  public final AppCompatTextView optionsUserName;

  @NonNull
  public final ShapeableImageView optionsUserProfile;

  /**
   * Private, so only bind builds instances, and it does so only once every lookup has returned
   * non-null.
   */
  private FragmentFinancesOptionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView optionsEmail, @NonNull RecyclerView optionsRecyclerView,
      @NonNull MaterialButton optionsSignInButton, @NonNull MaterialToolbar optionsToolbar,
      @NonNull AppCompatTextView optionsUserName, @NonNull ShapeableImageView optionsUserProfile) {
    this.rootView = rootView;
    this.optionsEmail = optionsEmail;
    this.optionsRecyclerView = optionsRecyclerView;
    this.optionsSignInButton = optionsSignInButton;
    this.optionsToolbar = optionsToolbar;
    this.optionsUserName = optionsUserName;
    this.optionsUserProfile = optionsUserProfile;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinancesOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params and is not attached; the caller adds
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinancesOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the call returns the layout root for bind, not the parent; a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_finances_options, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinancesOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Stops at the first null in order. For example, if optionsRecyclerView is absent,
    // optionsEmail is found, id is left at R.id.optionsRecyclerView, and the last four lookups are
    // skipped.
    missingId: {
      id = R.id.optionsEmail;
      AppCompatTextView optionsEmail = rootView.findViewById(id);
      if (optionsEmail == null) {
        break missingId;
      }

      id = R.id.optionsRecyclerView;
      RecyclerView optionsRecyclerView = rootView.findViewById(id);
      if (optionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.optionsSignInButton;
      MaterialButton optionsSignInButton = rootView.findViewById(id);
      if (optionsSignInButton == null) {
        break missingId;
      }

      id = R.id.optionsToolbar;
      MaterialToolbar optionsToolbar = rootView.findViewById(id);
      if (optionsToolbar == null) {
        break missingId;
      }

      id = R.id.optionsUserName;
      AppCompatTextView optionsUserName = rootView.findViewById(id);
      if (optionsUserName == null) {
        break missingId;
      }

      id = R.id.optionsUserProfile;
      ShapeableImageView optionsUserProfile = rootView.findViewById(id);
      if (optionsUserProfile == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new FragmentFinancesOptionsBinding((CoordinatorLayout) rootView, optionsEmail,
          optionsRecyclerView, optionsSignInButton, optionsToolbar, optionsUserName,
          optionsUserProfile);
    }
    // Reached only through a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
