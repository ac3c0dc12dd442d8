/*
 * Binds the three buttons of the fragment_more_options layout beneath a CoordinatorLayout root.
 * The inflate overloads build the tree and hand it to bind. bind finds buttonApple, buttonEmail
 * and buttonGoogle by id in that order, and returns a binding only when all three exist.
 */
package com.ixtevik.libfinances.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixtevik.libfinances.R;

public final class FragmentMoreOptionsBinding implements ViewBinding {
  /**
   * Private root, read through getRoot as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton buttonApple;

  @NonNull
  public final MaterialButton buttonEmail;

  @NonNull
  public final MaterialButton buttonGoogle;

  private FragmentMoreOptionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton buttonApple, @NonNull MaterialButton buttonEmail,
      @NonNull MaterialButton buttonGoogle) {
    this.rootView = rootView;
    this.buttonApple = buttonApple;
    this.buttonEmail = buttonEmail;
    this.buttonGoogle = buttonGoogle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that the inflated root, not parent, comes back; parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_more_options, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If buttonApple and buttonEmail are found but buttonGoogle is not, id still holds
    // R.id.buttonGoogle when the break reaches the throw, so the message names that button.
    missingId: {
      id = R.id.buttonApple;
      MaterialButton buttonApple = rootView.findViewById(id);
      if (buttonApple == null) {
        break missingId;
      }

      id = R.id.buttonEmail;
      MaterialButton buttonEmail = rootView.findViewById(id);
      if (buttonEmail == null) {
        break missingId;
      }

      id = R.id.buttonGoogle;
      MaterialButton buttonGoogle = rootView.findViewById(id);
      if (buttonGoogle == null) {
        break missingId;
      }

      return new FragmentMoreOptionsBinding((CoordinatorLayout) rootView, buttonApple, buttonEmail,
          buttonGoogle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
