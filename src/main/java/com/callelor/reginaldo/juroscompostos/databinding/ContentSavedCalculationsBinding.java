/*
 * Gives typed access to the RecyclerView in the content_saved_calculations layout. inflate builds
 * that layout, and bind checks for the single list by id. bind returns a binding only if the list
 * exists, and otherwise throws a NullPointerException with the id's resource name.
 */
package com.callelor.reginaldo.juroscompostos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.callelor.reginaldo.juroscompostos.R;

public final class ContentSavedCalculationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewCardlistSavedCalcs;

  private ContentSavedCalculationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewCardlistSavedCalcs) {
    this.rootView = rootView;
    this.recyclerViewCardlistSavedCalcs = recyclerViewCardlistSavedCalcs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSavedCalculationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attachment, so the root gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSavedCalculationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_saved_calculations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSavedCalculationsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view reports its own id below.
    int id;
    missingId: {
      // With only one lookup, any failure message names recycler_view_cardlist_saved_calcs.
      id = R.id.recycler_view_cardlist_saved_calcs;
      RecyclerView recyclerViewCardlistSavedCalcs = rootView.findViewById(id);
      if (recyclerViewCardlistSavedCalcs == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another type throws ClassCastException after the list
      // was found.
      return new ContentSavedCalculationsBinding((ConstraintLayout) rootView,
          recyclerViewCardlistSavedCalcs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
