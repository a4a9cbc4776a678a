/*
 * Binds BillCreateFragment to its inflated layout. The constructor looks up each required view,
 * fills the fragment's button and text fields, and sends clicks from the three buttons and
 * newBillBtn to onViewClicked through debouncing listeners. unbind, which the fragment calls in
 * onDestroyView, nulls those fields and detaches the listeners; it works once per instance.
 */
package com.fentalin.krestpos.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.krestpos.R;

public class BillCreateFragment_ViewBinding implements Unbinder {
  private BillCreateFragment target;

  /**
   * Kept so unbind can detach the listeners, including newBillBtn's, which has no field in the
   * fragment.
   */
  private View shareButtonView;
  private View viewButtonView;
  private View printInvoiceButtonView;
  private View newBillBtnView;

  @UiThread
  public BillCreateFragment_ViewBinding(final BillCreateFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.share_button, "field 'shareButton' and method 'onViewClicked'");
    target.shareButton = Utils.castView(view, R.id.share_button, "field 'shareButton'", Button.class);
    shareButtonView = view;
    // DebouncingOnClickListener drops a tap that comes in right after another, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_button, "field 'viewButton' and method 'onViewClicked'");
    target.viewButton = Utils.castView(view, R.id.view_button, "field 'viewButton'", Button.class);
    viewButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.print_invoice_button, "field 'printInvoiceButton' and method 'onViewClicked'");
    target.printInvoiceButton = Utils.castView(view, R.id.print_invoice_button, "field 'printInvoiceButton'", Button.class);
    printInvoiceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.billAmountTV = Utils.findRequiredViewAsType(source, R.id.billAmountTV, "field 'billAmountTV'", TextView.class);
    target.billNoTV = Utils.findRequiredViewAsType(source, R.id.billNoTV, "field 'billNoTV'", TextView.class);
    target.billDateTV = Utils.findRequiredViewAsType(source, R.id.billDateTV, "field 'billDateTV'", TextView.class);
    // newBillBtn is looked up only to attach the click listener, because the fragment has no field
    // for it.
    view = Utils.findRequiredView(source, R.id.newBillBtn, "method 'onViewClicked'");
    newBillBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillCreateFragment target = this.target;
    // A repeated call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call is seen as a repeat.
    this.target = null;

    target.shareButton = null;
    target.viewButton = null;
    target.printInvoiceButton = null;
    target.billAmountTV = null;
    target.billNoTV = null;
    target.billDateTV = null;

    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
    viewButtonView.setOnClickListener(null);
    viewButtonView = null;
    printInvoiceButtonView.setOnClickListener(null);
    printInvoiceButtonView = null;
    newBillBtnView.setOnClickListener(null);
    newBillBtnView = null;
  }
}
