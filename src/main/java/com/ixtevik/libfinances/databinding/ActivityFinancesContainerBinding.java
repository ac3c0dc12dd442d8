/*
 * Wraps the finances container layout, whose root FrameLayout is the only view exposed. inflate
 * builds R.layout.activity_finances_container and bind wraps the root it receives, with no child
 * lookups. The root also serves as financesFragmentHolder, so both fields reference one object.
 */
package com.ixtevik.libfinances.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixtevik.libfinances.R;

public final class ActivityFinancesContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout financesFragmentHolder;

  private ActivityFinancesContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout financesFragmentHolder) {
    this.rootView = rootView;
    this.financesFragmentHolder = financesFragmentHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinancesContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinancesContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that one path serves both cases. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_finances_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinancesContainerBinding bind(@NonNull View rootView) {
    // No findViewById call would fail first on a null root, so this check supplies the exception
    // and names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The holder is the root itself, not a child found by id. The cast throws ClassCastException
    // if the root is any other view type.
    FrameLayout financesFragmentHolder = (FrameLayout) rootView;
    return new ActivityFinancesContainerBinding((FrameLayout) rootView, financesFragmentHolder);
  }
}
