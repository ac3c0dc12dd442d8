/*
 * Exposes the sign-up form of the fragment_register_with_email layout as typed fields under a
 * CoordinatorLayout root. The fields cover the name, email and password inputs (each a
 * TextInputLayout plus a TextInputEditText), a button, a title, two text views, a ConstraintLayout
 * and a FlexboxLayout. Callers either inflate, which builds the tree and delegates to bind, or
 * call bind on an existing view. bind resolves twelve children by id in a fixed order and throws
 * on the first that is absent. The binding is immutable, so its references remain those of the
 * tree it was built from.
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

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixtevik.libfinances.R;

public final class FragmentRegisterWithEmailBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final AppCompatTextView signInEmailPrivacyTextView;

  @NonNull
  public final AppCompatTextView signInEmailTermsText;

  @NonNull
  public final MaterialButton signUpButtom;

  @NonNull
  public final TextInputLayout signUpEditTextEmail;

  /**
   * Each input has two fields, a TextInputLayout and a TextInputEditText, found by separate ids;
   * bind fails if either one of a pair is missing.
   */
  @NonNull
  public final TextInputLayout signUpEditTextName;

  @NonNull
  public final TextInputLayout signUpEditTextPassword;

  @NonNull
  public final TextInputEditText signUpEmailInput;

  @NonNull
  public final TextInputEditText signUpNameInput;

  @NonNull
  public final TextInputEditText signUpPasswordInput;

  @NonNull
  public final AppCompatTextView signUpTitle;

  /**
   * Only bind calls this, and only after confirming that every argument is non-null, which is what
   * makes the NonNull field annotations hold.
   */
  private FragmentRegisterWithEmailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull FlexboxLayout flexboxLayout,
      @NonNull AppCompatTextView signInEmailPrivacyTextView,
      @NonNull AppCompatTextView signInEmailTermsText, @NonNull MaterialButton signUpButtom,
      @NonNull TextInputLayout signUpEditTextEmail, @NonNull TextInputLayout signUpEditTextName,
      @NonNull TextInputLayout signUpEditTextPassword, @NonNull TextInputEditText signUpEmailInput,
      @NonNull TextInputEditText signUpNameInput, @NonNull TextInputEditText signUpPasswordInput,
      @NonNull AppCompatTextView signUpTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.flexboxLayout = flexboxLayout;
    this.signInEmailPrivacyTextView = signInEmailPrivacyTextView;
    this.signInEmailTermsText = signInEmailTermsText;
    this.signUpButtom = signUpButtom;
    this.signUpEditTextEmail = signUpEditTextEmail;
    this.signUpEditTextName = signUpEditTextName;
    this.signUpEditTextPassword = signUpEditTextPassword;
    this.signUpEmailInput = signUpEmailInput;
    this.signUpNameInput = signUpNameInput;
    this.signUpPasswordInput = signUpPasswordInput;
    this.signUpTitle = signUpTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterWithEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, so its layout_ attributes are not turned into layout params
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterWithEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, not parent, whatever
    // attachToParent is.
    View root = inflater.inflate(R.layout.fragment_register_with_email, parent, false);
    // Requires a non-null parent; addView then places the root after any existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterWithEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks here with id still set to that view's id, so later lookups are
    // skipped and only that one view is reported.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.flexboxLayout;
      FlexboxLayout flexboxLayout = rootView.findViewById(id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.signInEmailPrivacyTextView;
      AppCompatTextView signInEmailPrivacyTextView = rootView.findViewById(id);
      if (signInEmailPrivacyTextView == null) {
        break missingId;
      }

      id = R.id.signInEmailTermsText;
      AppCompatTextView signInEmailTermsText = rootView.findViewById(id);
      if (signInEmailTermsText == null) {
        break missingId;
      }

      id = R.id.signUpButtom;
      MaterialButton signUpButtom = rootView.findViewById(id);
      if (signUpButtom == null) {
        break missingId;
      }

      // findViewById searches rootView and all its descendants, so each input may sit at any depth
      // below the root.
      id = R.id.signUpEditTextEmail;
      TextInputLayout signUpEditTextEmail = rootView.findViewById(id);
      if (signUpEditTextEmail == null) {
        break missingId;
      }

      id = R.id.signUpEditTextName;
      TextInputLayout signUpEditTextName = rootView.findViewById(id);
      if (signUpEditTextName == null) {
        break missingId;
      }

      id = R.id.signUpEditTextPassword;
      TextInputLayout signUpEditTextPassword = rootView.findViewById(id);
      if (signUpEditTextPassword == null) {
        break missingId;
      }

      id = R.id.signUpEmailInput;
      TextInputEditText signUpEmailInput = rootView.findViewById(id);
      if (signUpEmailInput == null) {
        break missingId;
      }

      id = R.id.signUpNameInput;
      TextInputEditText signUpNameInput = rootView.findViewById(id);
      if (signUpNameInput == null) {
        break missingId;
      }

      id = R.id.signUpPasswordInput;
      TextInputEditText signUpPasswordInput = rootView.findViewById(id);
      if (signUpPasswordInput == null) {
        break missingId;
      }

      id = R.id.signUpTitle;
      AppCompatTextView signUpTitle = rootView.findViewById(id);
      if (signUpTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if
      // rootView is not a CoordinatorLayout.
      return new FragmentRegisterWithEmailBinding((CoordinatorLayout) rootView, constraintLayout,
          flexboxLayout, signInEmailPrivacyTextView, signInEmailTermsText, signUpButtom,
          signUpEditTextEmail, signUpEditTextName, signUpEditTextPassword, signUpEmailInput,
          signUpNameInput, signUpPasswordInput, signUpTitle);
    }
    // For example, a layout missing signUpTitle produces a message ending in id/signUpTitle; the
    // exception raised is a NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
