/*
 * Connects the fragment's four bound fields to views in the given source view: the principal, rate
 * and period EditTexts and the calculate Button, each looked up by id and required to exist with
 * that type. unbind nulls those fields and the stored target, and a second unbind throws
 * IllegalStateException because the target is already gone.
 */
package com.callelor.reginaldo.juroscompostos.presentation.legacy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelor.reginaldo.juroscompostos.R;

public class LegacySimpleInterestFragmentLegacy_ViewBinding implements Unbinder {
  private LegacySimpleInterestFragmentLegacy target;

  public LegacySimpleInterestFragmentLegacy_ViewBinding(LegacySimpleInterestFragmentLegacy target,
      View source) {
    this.target = target;

    // The quoted field name is used by the lookup helper to describe which binding failed if the
    // view is missing or of the wrong type.
    target.editMainValue = Utils.findRequiredViewAsType(source, R.id.main_value, "field 'editMainValue'", EditText.class);
    target.editInterestRate = Utils.findRequiredViewAsType(source, R.id.simple_interest_rate, "field 'editInterestRate'", EditText.class);
    target.editPeriod = Utils.findRequiredViewAsType(source, R.id.simple_period, "field 'editPeriod'", EditText.class);
    target.buttonCalculate = Utils.findRequiredViewAsType(source, R.id.btn_calcular_simples, "field 'buttonCalculate'", Button.class);
  }

  @Override
  public void unbind() {
    LegacySimpleInterestFragmentLegacy target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMainValue = null;
    target.editInterestRate = null;
    target.editPeriod = null;
    target.buttonCalculate = null;
  }
}
