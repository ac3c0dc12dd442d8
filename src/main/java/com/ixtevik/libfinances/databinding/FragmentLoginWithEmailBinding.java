/*
 * Collects the sign-in form of the fragment_login_with_email layout into typed fields. These are a
 * CoordinatorLayout root, an inner ConstraintLayout, the email and password input layouts with
 * their edit texts, a button and two text views. inflate produces the tree and calls bind. bind
 * resolves all eight children by id in a fixed order, throws at the first absent one, and
 * otherwise passes them to the private constructor. Nothing in the class changes after
 * construction, so views that are re-inflated need a new binding.
 */
package com.ixtevik.libfinances.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixtevik.libfinances.R;

public final class FragmentLoginWithEmailBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialButton signInButton;

  /**
   * Both the TextInputLayout and the TextInputEditText of each input are bound under separate ids,
   * so callers can reach either one directly.
   */
  @NonNull
  public final TextInputLayout signInEditTextEmail;

  @NonNull
  public final TextInputLayout signInEditTextPassword;

  @NonNull
  public final TextInputEditText signInEmailInput;

  @NonNull
  public final AppCompatTextView signInForgotPassword;

  @NonNull
  public final TextInputEditText signInPasswordInput;

  @NonNull
  public final AppCompatTextView signInTitle;

  private FragmentLoginWithEmailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull MaterialButton signInButton,
      @NonNull TextInputLayout signInEditTextEmail, @NonNull TextInputLayout signInEditTextPassword,
      @NonNull TextInputEditText signInEmailInput, @NonNull AppCompatTextView signInForgotPassword,
      @NonNull TextInputEditText signInPasswordInput, @NonNull AppCompatTextView signInTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.signInButton = signInButton;
    this.signInEditTextEmail = signInEditTextEmail;
    this.signInEditTextPassword = signInEditTextPassword;
    this.signInEmailInput = signInEmailInput;
    this.signInForgotPassword = signInForgotPassword;
    this.signInPasswordInput = signInPasswordInput;
    this.signInTitle = signInTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginWithEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root returned here is detached from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginWithEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached below rather than here, so this call always returns the layout root and
    // not parent.
    View root = inflater.inflate(R.layout.fragment_login_with_email, parent, false);
    // Requires a non-null parent when attachToParent is true; addView appends the root as the last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginWithEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and each one overwrites id before testing, so a break leaves id
    // at the first missing child.
    missingId: {
      id = R.id.constraintLayout;
      // findViewById searches rootView and all its descendants, so these children may sit at any
      // depth below the root.
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.signInButton;
      MaterialButton signInButton = rootView.findViewById(id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signInEditTextEmail;
      TextInputLayout signInEditTextEmail = rootView.findViewById(id);
      if (signInEditTextEmail == null) {
        break missingId;
      }

      id = R.id.signInEditTextPassword;
      TextInputLayout signInEditTextPassword = rootView.findViewById(id);
      if (signInEditTextPassword == null) {
        break missingId;
      }

      id = R.id.signInEmailInput;
      TextInputEditText signInEmailInput = rootView.findViewById(id);
      if (signInEmailInput == null) {
        break missingId;
      }

      id = R.id.signInForgotPassword;
      AppCompatTextView signInForgotPassword = rootView.findViewById(id);
      if (signInForgotPassword == null) {
        break missingId;
      }

      id = R.id.signInPasswordInput;
      TextInputEditText signInPasswordInput = rootView.findViewById(id);
      if (signInPasswordInput == null) {
        break missingId;
      }

      id = R.id.signInTitle;
      AppCompatTextView signInTitle = rootView.findViewById(id);
      if (signInTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given view is not a CoordinatorLayout, even
      // when every child was found.
      return new FragmentLoginWithEmailBinding((CoordinatorLayout) rootView, constraintLayout,
          signInButton, signInEditTextEmail, signInEditTextPassword, signInEmailInput,
          signInForgotPassword, signInPasswordInput, signInTitle);
    }
    // Converts the numeric id into its resource name, so the message ends in, for example,
    // id/signInPasswordInput rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
