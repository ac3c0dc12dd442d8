/*
 * Gives typed access to the views of the sign-up screen inflated from R.layout.fragment_sign_up.
 * The inflate methods create the tree and pass its root to bind. bind looks up five children by
 * id, in field order, and either returns a binding whose fields are all non-null or throws, naming
 * the first id it could not find. The root is cast to CoordinatorLayout and returned by getRoot.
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

public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView navHostSignUp;

  @NonNull
  public final AppCompatImageView signInBack;

  @NonNull
  public final FrameLayout signUpLayoutLoading;

  @NonNull
  public final ProgressBar signUpProgress;

  @NonNull
  public final MaterialButton signUpToolbarButton;

  /**
   * Private, so every instance passes through the checks in bind first.
   */
  private FragmentSignUpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView navHostSignUp, @NonNull AppCompatImageView signInBack,
      @NonNull FrameLayout signUpLayoutLoading, @NonNull ProgressBar signUpProgress,
      @NonNull MaterialButton signUpToolbarButton) {
    this.rootView = rootView;
    this.navHostSignUp = navHostSignUp;
    this.signInBack = signInBack;
    this.signUpLayoutLoading = signUpLayoutLoading;
    this.signUpProgress = signUpProgress;
    this.signUpToolbarButton = signUpToolbarButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the layout root, not the parent. The parent, when
    // given, only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Each failed check breaks here with id holding the missing view's id. Falling through to the
    // return means all five were found.
    missingId: {
      id = R.id.navHostSignUp;
      FragmentContainerView navHostSignUp = rootView.findViewById(id);
      if (navHostSignUp == null) {
        break missingId;
      }

      id = R.id.signInBack;
      AppCompatImageView signInBack = rootView.findViewById(id);
      if (signInBack == null) {
        break missingId;
      }

      id = R.id.signUpLayoutLoading;
      FrameLayout signUpLayoutLoading = rootView.findViewById(id);
      if (signUpLayoutLoading == null) {
        break missingId;
      }

      id = R.id.signUpProgress;
      ProgressBar signUpProgress = rootView.findViewById(id);
      if (signUpProgress == null) {
        break missingId;
      }

      // Last lookup. If this is the only missing view, the four earlier lookups pass and id holds
      // R.id.signUpToolbarButton when the block exits.
      id = R.id.signUpToolbarButton;
      MaterialButton signUpToolbarButton = rootView.findViewById(id);
      if (signUpToolbarButton == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // CoordinatorLayout.
      return new FragmentSignUpBinding((CoordinatorLayout) rootView, navHostSignUp, signInBack,
          signUpLayoutLoading, signUpProgress, signUpToolbarButton);
    }
    // Converts the recorded id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
