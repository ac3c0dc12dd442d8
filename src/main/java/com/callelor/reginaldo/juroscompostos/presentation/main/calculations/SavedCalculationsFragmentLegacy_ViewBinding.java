/*
 * Binds three views from the fragment's inflated root onto the fragment's fields, and unbind sets
 * them back to null.
 */
package com.callelor.reginaldo.juroscompostos.presentation.main.calculations;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelor.reginaldo.juroscompostos.R;

public class SavedCalculationsFragmentLegacy_ViewBinding implements Unbinder {
  private SavedCalculationsFragmentLegacy target;

  public SavedCalculationsFragmentLegacy_ViewBinding(SavedCalculationsFragmentLegacy target,
      View source) {
    this.target = target;

    // findRequiredView fails at bind time when the layout lacks the id, and the quoted field name
    // appears in that error.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.empty_layout = Utils.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
    target.notEmptyLayout = Utils.findRequiredView(source, R.id.not_empty_layout, "field 'notEmptyLayout'");
  }

  @Override
  public void unbind() {
    SavedCalculationsFragmentLegacy target = this.target;
    // A second unbind throws. Clearing target before the fields means this binding no longer holds
    // the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.empty_layout = null;
    target.notEmptyLayout = null;
  }
}
