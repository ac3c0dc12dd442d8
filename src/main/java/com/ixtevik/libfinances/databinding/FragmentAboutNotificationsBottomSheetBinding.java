/*
 * Gives typed access to the views of the fragment_about_notifications_bottom_sheet layout: a
 * headline, image and body text, two Guideline helpers and two MaterialButtons. The inflate
 * overloads load the layout and hand its root to bind, and bind can also be called directly on a
 * root that was inflated elsewhere. bind looks up all seven children by ID in a fixed order and
 * creates the binding only if every one is present, so each public field is non-null once an
 * instance exists. The root must be a ConstraintLayout, which getRoot returns.
 */
package com.ixtevik.libfinances.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixtevik.libfinances.R;

public final class FragmentAboutNotificationsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bottomSheetHeadText;

  @NonNull
  public final AppCompatImageView bottomSheetImage;

  @NonNull
  public final AppCompatTextView bottomSheetText;

  /**
   * Guidelines are bound like any other view, so the layout must still contain them or bind fails,
   * even if callers never touch these fields.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final MaterialButton notNow;

  @NonNull
  public final MaterialButton solveProblem;

  private FragmentAboutNotificationsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bottomSheetHeadText, @NonNull AppCompatImageView bottomSheetImage,
      @NonNull AppCompatTextView bottomSheetText, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull MaterialButton notNow,
      @NonNull MaterialButton solveProblem) {
    this.rootView = rootView;
    this.bottomSheetHeadText = bottomSheetHeadText;
    this.bottomSheetImage = bottomSheetImage;
    this.bottomSheetText = bottomSheetText;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.notNow = notNow;
    this.solveProblem = solveProblem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutNotificationsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, inflation applies no parent layout params, and the returned root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutNotificationsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself, which is what
    // bind needs. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_about_notifications_bottom_sheet, parent, false);
    if (attachToParent) {
      // Requires a non-null parent. The @Nullable parent may only be omitted when attachToParent
      // is false, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutNotificationsBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // On any break, control jumps past the return to the throw with id set to the failed lookup.
    // For example, if notNow is missing, six lookups have run, id equals R.id.notNow, and
    // solveProblem is never searched for.
    missingId: {
      id = R.id.bottomSheetHeadText;
      AppCompatTextView bottomSheetHeadText = (AppCompatTextView) rootView.findViewById(id);
      if (bottomSheetHeadText == null) {
        break missingId;
      }

      id = R.id.bottomSheetImage;
      AppCompatImageView bottomSheetImage = (AppCompatImageView) rootView.findViewById(id);
      if (bottomSheetImage == null) {
        break missingId;
      }

      id = R.id.bottomSheetText;
      AppCompatTextView bottomSheetText = (AppCompatTextView) rootView.findViewById(id);
      if (bottomSheetText == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.notNow;
      MaterialButton notNow = (MaterialButton) rootView.findViewById(id);
      if (notNow == null) {
        break missingId;
      }

      id = R.id.solveProblem;
      MaterialButton solveProblem = (MaterialButton) rootView.findViewById(id);
      if (solveProblem == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a ConstraintLayout,
      // and it is reached only after all seven children are found.
      return new FragmentAboutNotificationsBottomSheetBinding((ConstraintLayout) rootView,
          bottomSheetHeadText, bottomSheetImage, bottomSheetText, guideline, guideline2, notNow,
          solveProblem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked NullPointerException, so callers need no try block. The message ends
    // with the resource name of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
