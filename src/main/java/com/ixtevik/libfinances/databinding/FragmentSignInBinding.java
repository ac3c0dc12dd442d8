/*
 * Holds typed references to the sign-in screen's views. The inflate methods build them from
 * R.layout.fragment_sign_in, and bind builds them from a root that is already inflated. bind
 * resolves five children by id, fails with the name of the first missing one, and fills
 * signUpLayout with the root itself. Callers use getRoot as the fragment's content view and the
 * public fields to reach its controls.
 */
package com.ixtevik.libfinances.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixtevik.libfinances.R;

public final class FragmentSignInBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView navHostSignIn;

  @NonNull
  public final AppCompatImageView signInBack;

  @NonNull
  public final FrameLayout signInLayoutLoading;

  @NonNull
  public final ProgressBar signInProgress;

  /**
   * The same object as rootView and getRoot, not a separate child view.
   */
  @NonNull
  public final CoordinatorLayout signUpLayout;

  @NonNull
  public final MaterialButton signUpToolbarButton;

  /**
   * Only bind calls this, after every lookup has produced a non-null view.
   */
  private FragmentSignInBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView navHostSignIn, @NonNull AppCompatImageView signInBack,
      @NonNull FrameLayout signInLayoutLoading, @NonNull ProgressBar signInProgress,
      @NonNull CoordinatorLayout signUpLayout, @NonNull MaterialButton signUpToolbarButton) {
    this.rootView = rootView;
    this.navHostSignIn = navHostSignIn;
    this.signInBack = signInBack;
    this.signInLayoutLoading = signInLayoutLoading;
    this.signInProgress = signInProgress;
    this.signUpLayout = signUpLayout;
    this.signUpToolbarButton = signUpToolbarButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so that bind receives the layout's own root. The parent only
    // supplies layout params, and attaching is done below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A failed lookup breaks out of this block with id set to the id that was not found, which
    // skips the return.
    missingId: {
      id = R.id.navHostSignIn;
      FragmentContainerView navHostSignIn = rootView.findViewById(id);
      if (navHostSignIn == null) {
        break missingId;
      }

      id = R.id.signInBack;
      AppCompatImageView signInBack = rootView.findViewById(id);
      if (signInBack == null) {
        break missingId;
      }

      id = R.id.signInLayoutLoading;
      FrameLayout signInLayoutLoading = rootView.findViewById(id);
      if (signInLayoutLoading == null) {
        break missingId;
      }

      id = R.id.signInProgress;
      ProgressBar signInProgress = rootView.findViewById(id);
      if (signInProgress == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup. id is not updated, so this step never
      // reaches the missing-view error, but a root of another type throws ClassCastException.
      CoordinatorLayout signUpLayout = (CoordinatorLayout) rootView;

      id = R.id.signUpToolbarButton;
      MaterialButton signUpToolbarButton = rootView.findViewById(id);
      if (signUpToolbarButton == null) {
        break missingId;
      }

      return new FragmentSignInBinding((CoordinatorLayout) rootView, navHostSignIn, signInBack,
          signInLayoutLoading, signInProgress, signUpLayout, signUpToolbarButton);
    }
    // Resolves the failing id to its resource name for the message. For example, if navHostSignIn
    // and signInProgress are both absent, only navHostSignIn is named because it is looked up
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
