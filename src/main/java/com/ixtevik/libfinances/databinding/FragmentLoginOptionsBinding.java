/*
 * Binds the fragment_login_options layout, a ConstraintLayout holding one text view and three
 * buttons, to public final fields. The inflate overloads create the tree and delegate to bind.
 * bind resolves the four children in declaration order, then either builds the binding or throws
 * an exception naming the first id it could not find. The field references stay tied to that one
 * inflated tree for the binding's whole lifetime.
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

import com.google.android.material.button.MaterialButton;
import com.ixtevik.libfinances.R;

public final class FragmentLoginOptionsBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final MaterialButton registerButtonEmail;

  @NonNull
  public final MaterialButton registerButtonGoogle;

  @NonNull
  public final MaterialButton registerButtonMoreOptions;

  private FragmentLoginOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView2, @NonNull MaterialButton registerButtonEmail,
      @NonNull MaterialButton registerButtonGoogle,
      @NonNull MaterialButton registerButtonMoreOptions) {
    this.rootView = rootView;
    this.appCompatTextView2 = appCompatTextView2;
    this.registerButtonEmail = registerButtonEmail;
    this.registerButtonGoogle = registerButtonGoogle;
    this.registerButtonMoreOptions = registerButtonMoreOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the return value is always the inflated root;
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_login_options, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out here, and id then holds that view's id, so only the first
    // missing child is reported. For example, a layout lacking registerButtonGoogle fails on that
    // id even if registerButtonMoreOptions is also missing.
    missingId: {
      id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = rootView.findViewById(id);
      if (appCompatTextView2 == null) {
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

      return new FragmentLoginOptionsBinding((ConstraintLayout) rootView, appCompatTextView2,
          registerButtonEmail, registerButtonGoogle, registerButtonMoreOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
