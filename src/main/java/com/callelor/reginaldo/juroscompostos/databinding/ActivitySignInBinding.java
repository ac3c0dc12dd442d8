/*
 * Exposes the views of the activity_sign_in layout: a NestedScrollView holding email and password
 * fields, sign-in, sign-up and forgot-password buttons, a RelativeLayout with id button, an image,
 * a text view and a progress bar. inflate builds the tree and passes it to bind, which resolves
 * the nine views by id in declaration order. A missing id makes bind throw a NullPointerException
 * naming the first id it cannot find; a successful call returns a binding with every field set.
 */
package com.callelor.reginaldo.juroscompostos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.callelor.reginaldo.juroscompostos.R;

@SuppressWarnings("all")
public final class ActivitySignInBinding implements ViewBinding {
  private final NestedScrollView rootView;

  /**
   * Typed as RelativeLayout: the view under id button must be that class or a subclass, or the
   * assignment in bind fails with a ClassCastException.
   */
  public final RelativeLayout button;

  public final AppCompatEditText emailEdit;

  public final AppCompatButton forgotPasswordButton;

  public final AppCompatImageView imageView10;

  public final AppCompatEditText passwordEdit;

  public final ProgressBar progressBar;

  public final AppCompatButton signinButton;

  public final AppCompatButton signupButton;

  public final AppCompatTextView textView16;

  private ActivitySignInBinding(NestedScrollView rootView, RelativeLayout button,
      AppCompatEditText emailEdit, AppCompatButton forgotPasswordButton,
      AppCompatImageView imageView10, AppCompatEditText passwordEdit, ProgressBar progressBar,
      AppCompatButton signinButton, AppCompatButton signupButton, AppCompatTextView textView16) {
    this.rootView = rootView;
    this.button = button;
    this.emailEdit = emailEdit;
    this.forgotPasswordButton = forgotPasswordButton;
    this.imageView10 = imageView10;
    this.passwordEdit = passwordEdit;
    this.progressBar = progressBar;
    this.signinButton = signinButton;
    this.signupButton = signupButton;
    this.textView16 = textView16;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static ActivitySignInBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false as attachToRoot even when attaching, so adding the root and binding it are
   * separate steps. With attachToParent true and a view absent, the root is already in parent when
   * bind throws.
   */
  public static ActivitySignInBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if the layout lacks forgot_password_button, button and email_edit are found and
   * the third lookup returns null. The break then skips the remaining six lookups, and the message
   * ends with that id's full resource name.
   */
  public static ActivitySignInBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      RelativeLayout button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.email_edit;
      AppCompatEditText emailEdit = rootView.findViewById(id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.forgot_password_button;
      AppCompatButton forgotPasswordButton = rootView.findViewById(id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.imageView10;
      AppCompatImageView imageView10 = rootView.findViewById(id);
      if (imageView10 == null) {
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

      return new ActivitySignInBinding((NestedScrollView) rootView, button, emailEdit,
          forgotPasswordButton, imageView10, passwordEdit, progressBar, signinButton, signupButton,
          textView16);
    }
    // getResourceName needs an id known to rootView's Resources; every id that reaches here comes
    // from one of the lookups above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
