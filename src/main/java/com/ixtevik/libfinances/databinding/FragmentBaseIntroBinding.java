/*
 * Holds typed references to the image, message and title views of the fragment_base_intro layout,
 * whose root is a LinearLayout. Both inflate overloads funnel into bind, which finds the three
 * children by ID and throws if any is absent, so a constructed binding never carries a null field.
 */
package com.ixtevik.libfinances.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixtevik.libfinances.R;

public final class FragmentBaseIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView baseIntroImage;

  @NonNull
  public final AppCompatTextView baseIntroMessage;

  @NonNull
  public final AppCompatTextView baseIntroTitle;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private FragmentBaseIntroBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView baseIntroImage, @NonNull AppCompatTextView baseIntroMessage,
      @NonNull AppCompatTextView baseIntroTitle) {
    this.rootView = rootView;
    this.baseIntroImage = baseIntroImage;
    this.baseIntroMessage = baseIntroMessage;
    this.baseIntroTitle = baseIntroTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. Attaching happens below
    // only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_base_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseIntroBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break exits to the throw with id naming the failed view. If baseIntroMessage is missing,
    // id is R.id.baseIntroMessage, and baseIntroTitle is never looked up.
    missingId: {
      id = R.id.baseIntroImage;
      AppCompatImageView baseIntroImage = (AppCompatImageView) rootView.findViewById(id);
      if (baseIntroImage == null) {
        break missingId;
      }

      id = R.id.baseIntroMessage;
      AppCompatTextView baseIntroMessage = (AppCompatTextView) rootView.findViewById(id);
      if (baseIntroMessage == null) {
        break missingId;
      }

      id = R.id.baseIntroTitle;
      AppCompatTextView baseIntroTitle = (AppCompatTextView) rootView.findViewById(id);
      if (baseIntroTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. This is checked only after
      // all three children are found.
      return new FragmentBaseIntroBinding((LinearLayout) rootView, baseIntroImage, baseIntroMessage,
          baseIntroTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
