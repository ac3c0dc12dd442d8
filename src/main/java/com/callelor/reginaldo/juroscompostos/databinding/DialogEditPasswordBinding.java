/*
 * Binds the dialog_edit_password layout, a LinearLayout holding one text field exposed as
 * edtEmail. inflate builds the layout, and bind requires that field by id. If it is absent, bind
 * throws a NullPointerException with its resource name.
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

public final class DialogEditPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edtEmail;

  private DialogEditPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edtEmail) {
    this.rootView = rootView;
    this.edtEmail = edtEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; adding to the parent happens only when attachToParent is true, and
    // then the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_edit_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditPasswordBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view reports its own id below.
    int id;
    missingId: {
      // Only one id is checked, so a failure always names edt_email.
      id = R.id.edt_email;
      AppCompatEditText edtEmail = rootView.findViewById(id);
      if (edtEmail == null) {
        break missingId;
      }

      // The LinearLayout cast is applied after the lookup, so another root type throws
      // ClassCastException instead of the missing-view error.
      return new DialogEditPasswordBinding((LinearLayout) rootView, edtEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
