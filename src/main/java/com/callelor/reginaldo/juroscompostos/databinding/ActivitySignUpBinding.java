/*
 * Holds typed references to the sign-up screen's views so callers can reach them without repeated
 * lookups. A caller gets an instance from inflate, which builds the activity_sign_up layout and
 * hands its root to bind, or calls bind directly on an already inflated tree. bind looks up each
 * required child by id in a fixed order. It builds the object only when all eleven are found, and
 * otherwise throws naming the first absent id. Every field is final and set once in the private
 * constructor, so an instance keeps no other state.
 */
package com.callelor.reginaldo.juroscompostos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.callelor.reginaldo.juroscompostos.R;

/**
 * Implements ViewBinding so generic code can ask any binding for its root through getRoot.
 */
public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * The top of the inflated tree is private and reached only through getRoot, which narrows the
   * return type to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout button;

  @NonNull
  public final AppCompatEditText confirmPasswordEdit;

  @NonNull
  public final SwitchCompat contentSwitch;

  @NonNull
  public final AppCompatEditText emailEdit;

  @NonNull
  public final AppCompatImageView imageView10;

  @NonNull
  public final AppCompatEditText nameEdit;

  @NonNull
  public final AppCompatEditText passwordEdit;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton signinButton;

  @NonNull
  public final AppCompatButton signupButton;

  @NonNull
  public final AppCompatTextView textView16;

  /**
   * Private, so instances come only from bind, which passes non-null views found in the same tree
   * as rootView.
   */
  private ActivitySignUpBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout button, @NonNull AppCompatEditText confirmPasswordEdit,
      @NonNull SwitchCompat contentSwitch, @NonNull AppCompatEditText emailEdit,
      @NonNull AppCompatImageView imageView10, @NonNull AppCompatEditText nameEdit,
      @NonNull AppCompatEditText passwordEdit, @NonNull ProgressBar progressBar,
      @NonNull AppCompatButton signinButton, @NonNull AppCompatButton signupButton,
      @NonNull AppCompatTextView textView16) {
    this.rootView = rootView;
    this.button = button;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.contentSwitch = contentSwitch;
    this.emailEdit = emailEdit;
    this.imageView10 = imageView10;
    this.nameEdit = nameEdit;
    this.passwordEdit = passwordEdit;
    this.progressBar = progressBar;
    this.signinButton = signinButton;
    this.signupButton = signupButton;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching, so the parent can supply layout params
    // while attachment is done separately below.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    // When attachToParent is true the parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after any attachment, so a lookup failure throws with the root already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view reports its own id below.
    int id;
    missingId: {
      // Lookups run in field order; if both content_switch and email_edit are absent, the block
      // stops at content_switch and only that name appears in the message.
      id = R.id.button;
      RelativeLayout button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.confirm_password_edit;
      AppCompatEditText confirmPasswordEdit = rootView.findViewById(id);
      if (confirmPasswordEdit == null) {
        break missingId;
      }

      id = R.id.content_switch;
      SwitchCompat contentSwitch = rootView.findViewById(id);
      if (contentSwitch == null) {
        break missingId;
      }

      id = R.id.email_edit;
      AppCompatEditText emailEdit = rootView.findViewById(id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.imageView10;
      AppCompatImageView imageView10 = rootView.findViewById(id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.name_edit;
      AppCompatEditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.password_edit;
      AppCompatEditText passwordEdit = rootView.findViewById(id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.signin_button;
      AppCompatButton signinButton = rootView.findViewById(id);
      if (signinButton == null) {
        break missingId;
      }

      id = R.id.signup_button;
      AppCompatButton signupButton = rootView.findViewById(id);
      if (signupButton == null) {
        break missingId;
      }

      id = R.id.textView16;
      AppCompatTextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a root that is not a NestedScrollView
      // throws ClassCastException here rather than the missing-view error.
      return new ActivitySignUpBinding((NestedScrollView) rootView, button, confirmPasswordEdit,
          contentSwitch, emailEdit, imageView10, nameEdit, passwordEdit, progressBar, signinButton,
          signupButton, textView16);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers never receive a binding with
    // absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
