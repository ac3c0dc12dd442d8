/*
 * Holds typed references to the views of the saved-calculations layout: a FrameLayout root, two
 * nested bindings and a progress bar. Callers go through inflate, which inflates
 * R.layout.fragment_saved_calculations and passes the root to bind. bind looks up each required
 * child by id and either returns a complete instance or throws, naming the first id it could not
 * find.
 */
package com.callelor.reginaldo.juroscompostos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.callelor.reginaldo.juroscompostos.R;

public final class FragmentSavedCalculationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentSavedCalculationsEmptyBinding emptyLayout;

  @NonNull
  public final ContentSavedCalculationsBinding notEmptyLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so an instance exists only after bind has found every view, and the final fields
   * never change what they point to.
   */
  private FragmentSavedCalculationsBinding(@NonNull FrameLayout rootView,
      @NonNull ContentSavedCalculationsEmptyBinding emptyLayout,
      @NonNull ContentSavedCalculationsBinding notEmptyLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.notEmptyLayout = notEmptyLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedCalculationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedCalculationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only supplies layout params for the root. Attaching is done separately
    // below, so parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_saved_calculations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedCalculationsBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Delegates to the nested binding's own bind on the found subview; anything that call throws
      // passes straight out of this method.
      ContentSavedCalculationsEmptyBinding binding_emptyLayout = ContentSavedCalculationsEmptyBinding.bind(emptyLayout);

      id = R.id.not_empty_layout;
      View notEmptyLayout = rootView.findViewById(id);
      if (notEmptyLayout == null) {
        break missingId;
      }
      ContentSavedCalculationsBinding binding_notEmptyLayout = ContentSavedCalculationsBinding.bind(notEmptyLayout);

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentSavedCalculationsBinding((FrameLayout) rootView, binding_emptyLayout,
          binding_notEmptyLayout, progressBar);
    }
    // Reached only through a break, so id holds the first lookup that returned null. For example,
    // it is R.id.not_empty_layout when empty_layout was found but not_empty_layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
