/*
 * Wires BillSummaryFragment's view fields and click handling to a layout view tree, and undoes
 * that wiring. The constructor looks up each required view by id and casts it to the field's type.
 * It attaches a debouncing click listener to the five clickable views, and that listener calls
 * target.onViewClicked with the clicked view, whose id then selects the action. References to
 * those clickable views are kept only so unbind can detach their listeners. unbind may run only
 * once: it clears target first, nulls every view field on the fragment and removes the listeners.
 */
package com.fentalin.krestpos.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.krestpos.R;

public class BillSummaryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  private BillSummaryFragment target;

  private View submitButtonView;

  private View plusIconView;

  private View minusIconView;

  private View plusIconActivatedView;

  private View minusIconActivatedView;

  @UiThread
  public BillSummaryFragment_ViewBinding(final BillSummaryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so a layout mismatch fails at bind time rather than as a later null.
    target.billNoTV = Utils.findRequiredViewAsType(source, R.id.billNoTV, "field 'billNoTV'", TextView.class);
    target.dateTimeTV = Utils.findRequiredViewAsType(source, R.id.dateTimeTV, "field 'dateTimeTV'", TextView.class);
    target.totalItemsTV = Utils.findRequiredViewAsType(source, R.id.totalItemsTV, "field 'totalItemsTV'", TextView.class);
    target.subTotalAmountTV = Utils.findRequiredViewAsType(source, R.id.subTotalAmountTV, "field 'subTotalAmountTV'", TextView.class);
    target.amountET = Utils.findRequiredViewAsType(source, R.id.amountET, "field 'amountET'", EditText.class);
    // Each clickable view is found once and held in view; it is then cast into the fragment field
    // and stored here, so the same instance gets the listener and can later have it removed.
    view = Utils.findRequiredView(source, R.id.makePaymentBtn, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = Utils.castView(view, R.id.makePaymentBtn, "field 'submitButton'", Button.class);
    submitButtonView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on the payment
    // button calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cdRSTV = Utils.findRequiredViewAsType(source, R.id.cdRSTV, "field 'cdRSTV'", TextView.class);
    target.cdTV = Utils.findRequiredViewAsType(source, R.id.cdTV, "field 'cdTV'", TextView.class);
    target.specialCDTV = Utils.findRequiredViewAsType(source, R.id.specialCDTV, "field 'specialCDTV'", TextView.class);
    target.otherCDTV = Utils.findRequiredViewAsType(source, R.id.otherCDTV, "field 'otherCDTV'", TextView.class);
    target.totalAmountTV = Utils.findRequiredViewAsType(source, R.id.totalAmountTV, "field 'totalAmountTV'", TextView.class);
    target.bonusET = Utils.findRequiredViewAsType(source, R.id.bonusET, "field 'bonusET'", EditText.class);
    target.finalPaymableAmount = Utils.findRequiredViewAsType(source, R.id.finalPaymableAmount, "field 'finalPaymableAmount'", TextView.class);
    // The four icons get the same handler as the payment button; onViewClicked tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.plusIcon, "field 'plusIcon' and method 'onViewClicked'");
    target.plusIcon = Utils.castView(view, R.id.plusIcon, "field 'plusIcon'", ImageView.class);
    plusIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.minusIcon, "field 'minusIcon' and method 'onViewClicked'");
    target.minusIcon = Utils.castView(view, R.id.minusIcon, "field 'minusIcon'", ImageView.class);
    minusIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plusIcon_activated, "field 'plusIconActivated' and method 'onViewClicked'");
    target.plusIconActivated = Utils.castView(view, R.id.plusIcon_activated, "field 'plusIconActivated'", ImageView.class);
    plusIconActivatedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.minusIconActivated, "field 'minusIconActivated' and method 'onViewClicked'");
    target.minusIconActivated = Utils.castView(view, R.id.minusIconActivated, "field 'minusIconActivated'", ImageView.class);
    minusIconActivatedView = view;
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
    BillSummaryFragment target = this.target;
    // A second call throws instead of passing silently, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding counts as used even if a later step
    // throws.
    this.target = null;

    target.billNoTV = null;
    target.dateTimeTV = null;
    target.totalItemsTV = null;
    target.subTotalAmountTV = null;
    target.amountET = null;
    target.submitButton = null;
    target.cdRSTV = null;
    target.cdTV = null;
    target.specialCDTV = null;
    target.otherCDTV = null;
    target.totalAmountTV = null;
    target.bonusET = null;
    target.finalPaymableAmount = null;
    target.plusIcon = null;
    target.minusIcon = null;
    target.plusIconActivated = null;
    target.minusIconActivated = null;

    // Listeners are removed through the stored references, because the fragment's own fields were
    // just set to null and no longer reach these views.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    plusIconView.setOnClickListener(null);
    plusIconView = null;
    minusIconView.setOnClickListener(null);
    minusIconView = null;
    plusIconActivatedView.setOnClickListener(null);
    plusIconActivatedView = null;
    minusIconActivatedView.setOnClickListener(null);
    minusIconActivatedView = null;
  }
}
