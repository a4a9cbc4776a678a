/*
 * Binds the views of a SpectclesLensesFragment layout into the fragment's fields and sends clicks
 * on four of them (testedByET, supplierET, saveBtn, saveAndPrintBtn) to the fragment's one
 * onViewClicked method. The constructor fills every field from the inflated root passed as source,
 * and unbind later nulls them and detaches the listeners. The target and the four clickable views
 * are the state shared between the two. unbind works only once, because a second call finds target
 * already null and throws.
 */
package com.fentalin.krestpos.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.krestpos.R;

public class SpectclesLensesFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so it also serves as the flag that the bindings
   * are still live.
   */
  private SpectclesLensesFragment target;

  /**
   * The clickable views are kept apart from the target's fields so unbind can still remove their
   * listeners after those fields are nulled.
   */
  private View testedByETView;
  private View supplierETView;
  private View saveBtnView;
  private View saveAndPrintBtnView;

  @UiThread
  public SpectclesLensesFragment_ViewBinding(final SpectclesLensesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the string only names the field
    // and method in that error. A view that needs both a field and a listener is found first and
    // cast next, and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.testedByET, "field 'testedByET' and method 'onViewClicked'");
    target.testedByET = Utils.castView(view, R.id.testedByET, "field 'testedByET'", EditText.class);
    testedByETView = view;
    // DebouncingOnClickListener filters clicks fired in quick succession, so a fast double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same method with the clicked view, so the fragment must tell
        // them apart, for example by view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.supplierET, "field 'supplierET' and method 'onViewClicked'");
    target.supplierET = Utils.castView(view, R.id.supplierET, "field 'supplierET'", EditText.class);
    supplierETView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which finds and type-checks in one
    // call and also throws if the id is missing.
    target.remarksET = Utils.findRequiredViewAsType(source, R.id.remarksET, "field 'remarksET'", EditText.class);
    target.screenTitle = Utils.findRequiredViewAsType(source, R.id.screenTitle, "field 'screenTitle'", TextView.class);
    // The spec_ and lense_ ids form two groups of twelve, each with an Re and an Le field for
    // Speh, Cycl, Axis, Add, Vision and Ipd.
    target.specReSpehET = Utils.findRequiredViewAsType(source, R.id.spec_reSpehET, "field 'specReSpehET'", EditText.class);
    target.specLeSpehET = Utils.findRequiredViewAsType(source, R.id.spec_leSpehET, "field 'specLeSpehET'", EditText.class);
    target.specReCyclET = Utils.findRequiredViewAsType(source, R.id.spec_reCyclET, "field 'specReCyclET'", EditText.class);
    target.specLeCyclET = Utils.findRequiredViewAsType(source, R.id.spec_leCyclET, "field 'specLeCyclET'", EditText.class);
    target.specReAxisET = Utils.findRequiredViewAsType(source, R.id.spec_reAxisET, "field 'specReAxisET'", EditText.class);
    target.specLeAxisET = Utils.findRequiredViewAsType(source, R.id.spec_leAxisET, "field 'specLeAxisET'", EditText.class);
    target.specReAddET = Utils.findRequiredViewAsType(source, R.id.spec_reAddET, "field 'specReAddET'", EditText.class);
    target.specLeAddET = Utils.findRequiredViewAsType(source, R.id.spec_leAddET, "field 'specLeAddET'", EditText.class);
    target.specReVisionET = Utils.findRequiredViewAsType(source, R.id.spec_reVisionET, "field 'specReVisionET'", EditText.class);
    target.specLeVisionET = Utils.findRequiredViewAsType(source, R.id.spec_leVisionET, "field 'specLeVisionET'", EditText.class);
    target.specReIpdET = Utils.findRequiredViewAsType(source, R.id.spec_reIpdET, "field 'specReIpdET'", EditText.class);
    target.specLeIpdET = Utils.findRequiredViewAsType(source, R.id.spec_leIpdET, "field 'specLeIpdET'", EditText.class);
    target.lenseReSpehET = Utils.findRequiredViewAsType(source, R.id.lense_reSpehET, "field 'lenseReSpehET'", EditText.class);
    target.lenseLeSpehET = Utils.findRequiredViewAsType(source, R.id.lense_leSpehET, "field 'lenseLeSpehET'", EditText.class);
    target.lenseReCyclET = Utils.findRequiredViewAsType(source, R.id.lense_reCyclET, "field 'lenseReCyclET'", EditText.class);
    target.lenseLeCyclET = Utils.findRequiredViewAsType(source, R.id.lense_leCyclET, "field 'lenseLeCyclET'", EditText.class);
    target.lenseReAxisET = Utils.findRequiredViewAsType(source, R.id.lense_reAxisET, "field 'lenseReAxisET'", EditText.class);
    target.lenseLeAxisET = Utils.findRequiredViewAsType(source, R.id.lense_leAxisET, "field 'lenseLeAxisET'", EditText.class);
    target.lenseReAddET = Utils.findRequiredViewAsType(source, R.id.lense_reAddET, "field 'lenseReAddET'", EditText.class);
    target.lenseLeAddET = Utils.findRequiredViewAsType(source, R.id.lense_leAddET, "field 'lenseLeAddET'", EditText.class);
    target.lenseReVisionET = Utils.findRequiredViewAsType(source, R.id.lense_reVisionET, "field 'lenseReVisionET'", EditText.class);
    target.lenseLeVisionET = Utils.findRequiredViewAsType(source, R.id.lense_leVisionET, "field 'lenseLeVisionET'", EditText.class);
    target.lenseReIpdET = Utils.findRequiredViewAsType(source, R.id.lense_reIpdET, "field 'lenseReIpdET'", EditText.class);
    target.lenseLeIpdET = Utils.findRequiredViewAsType(source, R.id.lense_leIpdET, "field 'lenseLeIpdET'", EditText.class);
    // Both buttons follow the same find, cast, keep and listen steps as the two clickable edit
    // texts.
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveAndPrintBtn, "field 'saveAndPrintBtn' and method 'onViewClicked'");
    target.saveAndPrintBtn = Utils.castView(view, R.id.saveAndPrintBtn, "field 'saveAndPrintBtn'", Button.class);
    saveAndPrintBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.customerNameTV = Utils.findRequiredViewAsType(source, R.id.customerNameTV, "field 'customerNameTV'", TextView.class);
    target.customerMobileTV = Utils.findRequiredViewAsType(source, R.id.customerMobileTV, "field 'customerMobileTV'", TextView.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btnLayout, "field 'btnLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets this.target be nulled at once, while the fields below are still cleared
    // through the copy.
    SpectclesLensesFragment target = this.target;
    // A second unbind reaches here with target null and fails instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the fragment with no reference to the old view tree.
    target.testedByET = null;
    target.supplierET = null;
    target.remarksET = null;
    target.screenTitle = null;
    target.specReSpehET = null;
    target.specLeSpehET = null;
    target.specReCyclET = null;
    target.specLeCyclET = null;
    target.specReAxisET = null;
    target.specLeAxisET = null;
    target.specReAddET = null;
    target.specLeAddET = null;
    target.specReVisionET = null;
    target.specLeVisionET = null;
    target.specReIpdET = null;
    target.specLeIpdET = null;
    target.lenseReSpehET = null;
    target.lenseLeSpehET = null;
    target.lenseReCyclET = null;
    target.lenseLeCyclET = null;
    target.lenseReAxisET = null;
    target.lenseLeAxisET = null;
    target.lenseReAddET = null;
    target.lenseLeAddET = null;
    target.lenseReVisionET = null;
    target.lenseLeVisionET = null;
    target.lenseReIpdET = null;
    target.lenseLeIpdET = null;
    target.saveBtn = null;
    target.saveAndPrintBtn = null;
    target.customerNameTV = null;
    target.customerMobileTV = null;
    target.btnLayout = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding the
    // fragment. Nulling the held views stops them being reused.
    testedByETView.setOnClickListener(null);
    testedByETView = null;
    supplierETView.setOnClickListener(null);
    supplierETView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    saveAndPrintBtnView.setOnClickListener(null);
    saveAndPrintBtnView = null;
  }
}
