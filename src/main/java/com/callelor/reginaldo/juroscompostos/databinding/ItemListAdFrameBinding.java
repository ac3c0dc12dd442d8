/*
 * Binds R.layout.item_list_ad_frame, a FrameLayout root holding one required child view. inflate
 * builds the tree and passes it to bind. bind needs just one lookup, and the root doubles as
 * contentAdList.
 */
package com.callelor.reginaldo.juroscompostos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.callelor.reginaldo.juroscompostos.R;

public final class ItemListAdFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View adViewNativeList;

  /**
   * Same object as the root; bind assigns it from rootView, not by id.
   */
  @NonNull
  public final FrameLayout contentAdList;

  private ItemListAdFrameBinding(@NonNull FrameLayout rootView, @NonNull View adViewNativeList,
      @NonNull FrameLayout contentAdList) {
    this.rootView = rootView;
    this.adViewNativeList = adViewNativeList;
    this.contentAdList = contentAdList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListAdFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAdFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_ad_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAdFrameBinding bind(@NonNull View rootView) {
    // Only one id is looked up, so a direct null check and throw take the place of a labelled
    // block.
    View adViewNativeList = rootView.findViewById(R.id.adViewNativeList);
    if (adViewNativeList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.adViewNativeList);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both this field and the root field hold rootView. A non-FrameLayout root throws
    // ClassCastException here.
    FrameLayout contentAdList = (FrameLayout) rootView;

    return new ItemListAdFrameBinding((FrameLayout) rootView, adViewNativeList, contentAdList);
  }
}
