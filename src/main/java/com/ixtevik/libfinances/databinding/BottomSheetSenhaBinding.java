/*
 * Binds the bottom sheet layout R.layout.bottom_sheet_senha to typed fields for its two buttons,
 * title and description texts, image, card, email field and email input. inflate creates the tree
 * and hands the root to bind. bind looks up each child by id and throws a NullPointerException
 * naming the first one it cannot find. The root NestedScrollView is exposed twice, as getRoot()
 * and as bottomSheetPassword, so the two are the same view. The constructor is private, so every
 * instance comes with all ten references non-null.
 */
package com.ixtevik.libfinances.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.ixtevik.libfinances.R;

public final class BottomSheetSenhaBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton bottomSheetButtonNotNow;

  @NonNull
  public final AppCompatTextView bottomSheetLoginDesc;

  @NonNull
  public final AppCompatImageView bottomSheetLoginImage;

  @NonNull
  public final AppCompatTextView bottomSheetLoginTitle;

  @NonNull
  public final NestedScrollView bottomSheetPassword;

  @NonNull
  public final MaterialButton bottomSheetSend;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextInputLayout emailField;

  @NonNull
  public final AppCompatEditText emailInput;

  private BottomSheetSenhaBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton bottomSheetButtonNotNow,
      @NonNull AppCompatTextView bottomSheetLoginDesc,
      @NonNull AppCompatImageView bottomSheetLoginImage,
      @NonNull AppCompatTextView bottomSheetLoginTitle,
      @NonNull NestedScrollView bottomSheetPassword, @NonNull MaterialButton bottomSheetSend,
      @NonNull CardView cardView, @NonNull TextInputLayout emailField,
      @NonNull AppCompatEditText emailInput) {
    this.rootView = rootView;
    this.bottomSheetButtonNotNow = bottomSheetButtonNotNow;
    this.bottomSheetLoginDesc = bottomSheetLoginDesc;
    this.bottomSheetLoginImage = bottomSheetLoginImage;
    this.bottomSheetLoginTitle = bottomSheetLoginTitle;
    this.bottomSheetPassword = bottomSheetPassword;
    this.bottomSheetSend = bottomSheetSend;
    this.cardView = cardView;
    this.emailField = emailField;
    this.emailInput = emailInput;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSenhaBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates detached, without a parent to resolve layout params
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSenhaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than the inflater, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_senha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSenhaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    // Checks run in field order from bottomSheetButtonNotNow to emailInput. If both cardView and
    // emailInput are absent, the message names cardView because the block exits at that earlier
    // check.
    missingId: {
      id = R.id.bottomSheetButtonNotNow;
      MaterialButton bottomSheetButtonNotNow = (MaterialButton) rootView.findViewById(id);
      if (bottomSheetButtonNotNow == null) {
        break missingId;
      }

      id = R.id.bottomSheetLoginDesc;
      AppCompatTextView bottomSheetLoginDesc = (AppCompatTextView) rootView.findViewById(id);
      if (bottomSheetLoginDesc == null) {
        break missingId;
      }

      id = R.id.bottomSheetLoginImage;
      AppCompatImageView bottomSheetLoginImage = (AppCompatImageView) rootView.findViewById(id);
      if (bottomSheetLoginImage == null) {
        break missingId;
      }

      id = R.id.bottomSheetLoginTitle;
      AppCompatTextView bottomSheetLoginTitle = (AppCompatTextView) rootView.findViewById(id);
      if (bottomSheetLoginTitle == null) {
        break missingId;
      }

      // bottomSheetPassword is the root itself, so it needs no lookup and cannot trigger the
      // missing-view exit. id still holds bottomSheetLoginTitle here, but it is reassigned before
      // the next check, so the message stays accurate.
      NestedScrollView bottomSheetPassword = (NestedScrollView) rootView;

      id = R.id.bottomSheetSend;
      MaterialButton bottomSheetSend = (MaterialButton) rootView.findViewById(id);
      if (bottomSheetSend == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.emailField;
      TextInputLayout emailField = (TextInputLayout) rootView.findViewById(id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.emailInput;
      // emailInput is found from the root, not from inside emailField, so a nested layout still
      // resolves as long as the id appears anywhere in the tree.
      AppCompatEditText emailInput = (AppCompatEditText) rootView.findViewById(id);
      if (emailInput == null) {
        break missingId;
      }

      // rootView and bottomSheetPassword are the same object, so both casts must succeed; a root
      // that is not a NestedScrollView throws ClassCastException at the earlier
      // bottomSheetPassword assignment.
      return new BottomSheetSenhaBinding((NestedScrollView) rootView, bottomSheetButtonNotNow,
          bottomSheetLoginDesc, bottomSheetLoginImage, bottomSheetLoginTitle, bottomSheetPassword,
          bottomSheetSend, cardView, emailField, emailInput);
    }
    // id holds the value of the failed step, and getResourceName expands it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
