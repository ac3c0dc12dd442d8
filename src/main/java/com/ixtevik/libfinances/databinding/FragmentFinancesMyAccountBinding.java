/*
 * Gives typed, non-null references to the fourteen child views of the fragment_finances_my_account
 * layout and to its CoordinatorLayout root. inflate builds the layout and delegates to bind, and
 * bind finds each view by id before calling the private constructor. The three TextInputLayout
 * fields and the three TextInputEditText fields are looked up separately by their own ids, so this
 * class does not check that each edit text sits inside a given layout. Instances hold only final
 * fields set once at construction.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixtevik.libfinances.R;

public final class FragmentFinancesMyAccountBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a CoordinatorLayout, so callers get the concrete root type
   * without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field matches the view id of the same name, as used in bind, and is never null
   * once the binding exists.
   */
  @NonNull
  public final AppCompatTextView NamePersonTextView;

  @NonNull
  public final MaterialButton buttonConfirmChanges;

  @NonNull
  public final AppCompatImageView imageViewMyAccount;

  @NonNull
  public final FrameLayout myAccountLoadingLayout;

  @NonNull
  public final MaterialToolbar myAccountToolbar;

  @NonNull
  public final AppCompatTextView optionsEmail;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found by its own id, separately from textInputNewPassword below; the binding keeps no link
   * between a layout and the edit text it wraps.
   */
  @NonNull
  public final TextInputLayout textInputLayoutNewPassword;

  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  @NonNull
  public final TextInputLayout textInputLayoutPasswordRepeat;

  /**
   * The edit-text fields are distinct objects from the TextInputLayout fields above, each with its
   * own id lookup in bind.
   */
  @NonNull
  public final TextInputEditText textInputNewPassword;

  @NonNull
  public final TextInputEditText textInputPassword;

  @NonNull
  public final TextInputEditText textInputPasswordRepeat;

  @NonNull
  public final AppCompatTextView textView3;

  /**
   * Private, so instances come only from bind, after all fourteen lookups have returned non-null
   * views.
   */
  private FragmentFinancesMyAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView NamePersonTextView, @NonNull MaterialButton buttonConfirmChanges,
      @NonNull AppCompatImageView imageViewMyAccount,
      @NonNull FrameLayout myAccountLoadingLayout, @NonNull MaterialToolbar myAccountToolbar,
      @NonNull AppCompatTextView optionsEmail, @NonNull ProgressBar progressBar,
      @NonNull TextInputLayout textInputLayoutNewPassword,
      @NonNull TextInputLayout textInputLayoutPassword,
      @NonNull TextInputLayout textInputLayoutPasswordRepeat,
      @NonNull TextInputEditText textInputNewPassword,
      @NonNull TextInputEditText textInputPassword, @NonNull TextInputEditText textInputPasswordRepeat,
      @NonNull AppCompatTextView textView3) {
    this.rootView = rootView;
    this.NamePersonTextView = NamePersonTextView;
    this.buttonConfirmChanges = buttonConfirmChanges;
    this.imageViewMyAccount = imageViewMyAccount;
    this.myAccountLoadingLayout = myAccountLoadingLayout;
    this.myAccountToolbar = myAccountToolbar;
    this.optionsEmail = optionsEmail;
    this.progressBar = progressBar;
    this.textInputLayoutNewPassword = textInputLayoutNewPassword;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.textInputLayoutPasswordRepeat = textInputLayoutPasswordRepeat;
    this.textInputNewPassword = textInputNewPassword;
    this.textInputPassword = textInputPassword;
    this.textInputPasswordRepeat = textInputPasswordRepeat;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinancesMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no layout params from a container and is not attached; the
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinancesMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root, which bind needs; with true, inflate
    // would return the parent instead. The parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_finances_my_account, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinancesMyAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if myAccountToolbar is
    // absent, the four lookups before it succeed, id stays at R.id.myAccountToolbar, and the nine
    // after it are never tried, so only that one id is reported.
    missingId: {
      id = R.id.NamePersonTextView;
      // findViewById searches rootView and its whole subtree; a view with this id but another type
      // throws ClassCastException on assignment instead of reaching the null check.
      AppCompatTextView NamePersonTextView = rootView.findViewById(id);
      if (NamePersonTextView == null) {
        break missingId;
      }

      id = R.id.buttonConfirmChanges;
      MaterialButton buttonConfirmChanges = rootView.findViewById(id);
      if (buttonConfirmChanges == null) {
        break missingId;
      }

      id = R.id.imageViewMyAccount;
      AppCompatImageView imageViewMyAccount = rootView.findViewById(id);
      if (imageViewMyAccount == null) {
        break missingId;
      }

      id = R.id.myAccountLoadingLayout;
      FrameLayout myAccountLoadingLayout = rootView.findViewById(id);
      if (myAccountLoadingLayout == null) {
        break missingId;
      }

      id = R.id.myAccountToolbar;
      MaterialToolbar myAccountToolbar = rootView.findViewById(id);
      if (myAccountToolbar == null) {
        break missingId;
      }

      id = R.id.optionsEmail;
      AppCompatTextView optionsEmail = rootView.findViewById(id);
      if (optionsEmail == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textInputLayoutNewPassword;
      TextInputLayout textInputLayoutNewPassword = rootView.findViewById(id);
      if (textInputLayoutNewPassword == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPassword;
      TextInputLayout textInputLayoutPassword = rootView.findViewById(id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPasswordRepeat;
      TextInputLayout textInputLayoutPasswordRepeat = rootView.findViewById(id);
      if (textInputLayoutPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.textInputNewPassword;
      TextInputEditText textInputNewPassword = rootView.findViewById(id);
      if (textInputNewPassword == null) {
        break missingId;
      }

      id = R.id.textInputPassword;
      TextInputEditText textInputPassword = rootView.findViewById(id);
      if (textInputPassword == null) {
        break missingId;
      }

      id = R.id.textInputPasswordRepeat;
      TextInputEditText textInputPasswordRepeat = rootView.findViewById(id);
      if (textInputPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.textView3;
      AppCompatTextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; a different root type fails
      // here with ClassCastException even though every child was found.
      return new FragmentFinancesMyAccountBinding((CoordinatorLayout) rootView, NamePersonTextView,
          buttonConfirmChanges, imageViewMyAccount, myAccountLoadingLayout, myAccountToolbar,
          optionsEmail, progressBar, textInputLayoutNewPassword, textInputLayoutPassword,
          textInputLayoutPasswordRepeat, textInputNewPassword, textInputPassword,
          textInputPasswordRepeat, textView3);
    }
    // Reached only by a break; getResourceName turns the numeric id into "package:type/name" so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
