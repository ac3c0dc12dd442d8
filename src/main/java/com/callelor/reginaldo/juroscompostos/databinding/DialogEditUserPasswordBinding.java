/*
 * Binds the dialog_edit_user_password layout, a LinearLayout with a password field and a
 * confirmation field. bind requires both by id, edt_password first, and returns a binding only
 * when each is present. The first absent one is reported by resource name in a
 * NullPointerException.
 */
package com.callelor.reginaldo.juroscompostos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.callelor.reginaldo.juroscompostos.R;

public final class DialogEditUserPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edtPassword;

  @NonNull
  public final AppCompatEditText edtPasswordConfirm;

  private DialogEditUserPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edtPassword, @NonNull AppCompatEditText edtPasswordConfirm) {
    this.rootView = rootView;
    this.edtPassword = edtPassword;
    this.edtPasswordConfirm = edtPasswordConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditUserPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditUserPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it waits for the attachToParent
    // check, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_user_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditUserPasswordBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view reports its own id below.
    int id;
    missingId: {
      id = R.id.edt_password;
      AppCompatEditText edtPassword = rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      // Checked only after edt_password was found, so when both are absent the message names
      // edt_password.
      id = R.id.edt_password_confirm;
      AppCompatEditText edtPasswordConfirm = rootView.findViewById(id);
      if (edtPasswordConfirm == null) {
        break missingId;
      }

      // The LinearLayout cast is applied last, so a root of another type throws ClassCastException
      // after both fields were found.
      return new DialogEditUserPasswordBinding((LinearLayout) rootView, edtPassword,
          edtPasswordConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
