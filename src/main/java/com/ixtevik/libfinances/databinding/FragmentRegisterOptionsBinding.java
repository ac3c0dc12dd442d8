/*
 * Gives typed references to the eight children of the fragment_register_options layout: three
 * registration buttons, four text views and a FlexboxLayout, all under a ConstraintLayout root.
 * Both inflate overloads feed the new tree to bind. bind checks each id in a fixed order and
 * throws on the first one it cannot resolve, so a returned binding never holds a null field. The
 * fields are final and set once by the private constructor.
 */
package com.ixtevik.libfinances.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.ixtevik.libfinances.R;

public final class FragmentRegisterOptionsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind assumes the root has this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final AppCompatTextView appCompatTextView3;

  /**
   * The view with this id must be a FlexboxLayout or a subclass, because the generic result of
   * findViewById is cast on assignment and throws ClassCastException otherwise.
   */
  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final MaterialButton registerButtonEmail;

  @NonNull
  public final MaterialButton registerButtonGoogle;

  @NonNull
  public final MaterialButton registerButtonMoreOptions;

  @NonNull
  public final AppCompatTextView signInEmailPrivacyTextView;

  @NonNull
  public final AppCompatTextView signInEmailTermsText;

  private FragmentRegisterOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3,
      @NonNull FlexboxLayout flexboxLayout, @NonNull MaterialButton registerButtonEmail,
      @NonNull MaterialButton registerButtonGoogle,
      @NonNull MaterialButton registerButtonMoreOptions,
      @NonNull AppCompatTextView signInEmailPrivacyTextView,
      @NonNull AppCompatTextView signInEmailTermsText) {
    this.rootView = rootView;
    this.appCompatTextView2 = appCompatTextView2;
    this.appCompatTextView3 = appCompatTextView3;
    this.flexboxLayout = flexboxLayout;
    this.registerButtonEmail = registerButtonEmail;
    this.registerButtonGoogle = registerButtonGoogle;
    this.registerButtonMoreOptions = registerButtonMoreOptions;
    this.signInEmailPrivacyTextView = signInEmailPrivacyTextView;
    this.signInEmailTermsText = signInEmailTermsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the result is the layout root; the flag is handled by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_register_options, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns any missing child into a single exit, and id keeps the value last
    // assigned. For example, if the first five views are found and signInEmailPrivacyTextView is
    // not, id still equals that view's id.
    missingId: {
      id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = rootView.findViewById(id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView3;
      AppCompatTextView appCompatTextView3 = rootView.findViewById(id);
      if (appCompatTextView3 == null) {
        break missingId;
      }

      id = R.id.flexboxLayout;
      FlexboxLayout flexboxLayout = rootView.findViewById(id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.registerButtonEmail;
      MaterialButton registerButtonEmail = rootView.findViewById(id);
      if (registerButtonEmail == null) {
        break missingId;
      }

      id = R.id.registerButtonGoogle;
      MaterialButton registerButtonGoogle = rootView.findViewById(id);
      if (registerButtonGoogle == null) {
        break missingId;
      }

      id = R.id.registerButtonMoreOptions;
      MaterialButton registerButtonMoreOptions = rootView.findViewById(id);
      if (registerButtonMoreOptions == null) {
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

      // Reached only when all eight lookups succeed; the cast needs rootView to be a
      // ConstraintLayout.
      return new FragmentRegisterOptionsBinding((ConstraintLayout) rootView, appCompatTextView2,
          appCompatTextView3, flexboxLayout, registerButtonEmail, registerButtonGoogle,
          registerButtonMoreOptions, signInEmailPrivacyTextView, signInEmailTermsText);
    }
    // The resource name replaces the raw integer id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
