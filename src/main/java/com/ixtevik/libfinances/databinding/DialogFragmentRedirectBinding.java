/*
 * Binds the views of the dialog_fragment_redirect layout to typed final fields so callers reach
 * them without repeated lookups. Both inflate overloads load the layout and end in bind, and a
 * root inflated elsewhere can be passed to bind directly. bind resolves five children by resource
 * ID, casts each to its expected widget type and builds the binding only when all are found. The
 * root must be a ConstraintLayout, which getRoot then returns. A missing view stops construction
 * with a NullPointerException naming its resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixtevik.libfinances.R;

public final class DialogFragmentRedirectBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, typed as the layout's root container rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout indicatorLayout;

  @NonNull
  public final AppCompatImageView lock;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final ProgressBar partnerProgress;

  @NonNull
  public final AppCompatTextView title;

  private DialogFragmentRedirectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout indicatorLayout, @NonNull AppCompatImageView lock,
      @NonNull AppCompatTextView message, @NonNull ProgressBar partnerProgress,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.indicatorLayout = indicatorLayout;
    this.lock = lock;
    this.message = message;
    this.partnerProgress = partnerProgress;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRedirectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so its layout params apply, and never attaches here. Attaching is done
    // explicitly below so that bind always receives the layout's own root, not the parent that
    // inflate would return when attaching. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_fragment_redirect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRedirectBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Any break skips the return and lands on the throw below, with id still holding the ID that
    // failed. For example, if lock is absent, id equals R.id.lock, and indicator_layout, already
    // found, is not reported.
    missingId: {
      id = R.id.indicator_layout;
      FrameLayout indicatorLayout = (FrameLayout) rootView.findViewById(id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.lock;
      AppCompatImageView lock = (AppCompatImageView) rootView.findViewById(id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = (AppCompatTextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.partnerProgress;
      ProgressBar partnerProgress = (ProgressBar) rootView.findViewById(id);
      if (partnerProgress == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
      // after every child lookup has succeeded.
      return new DialogFragmentRedirectBinding((ConstraintLayout) rootView, indicatorLayout, lock,
          message, partnerProgress, title);
    }
    // getResourceName yields the full package:type/entry name of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
