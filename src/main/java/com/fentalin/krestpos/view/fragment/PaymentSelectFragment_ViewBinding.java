/*
 * Connects PaymentSelectFragment's fields to the views of its layout and routes clicks to its
 * single onViewClicked handler. The constructor looks up each id, casts it to the field's type and
 * assigns it. Five views get debounced click listeners: the cash amount field, the make-payment
 * button, the cash submit button, the add-card view and the card-type field. A missing id makes
 * Utils.findRequiredView throw with a message naming the field. unbind nulls all twelve fields and
 * removes the five listeners, and throws if called again.
 */
package com.fentalin.krestpos.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.krestpos.R;

public class PaymentSelectFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; nulled in unbind to mark the bindings as cleared.
   */
  private PaymentSelectFragment target;

  /**
   * Each of these five holds one clickable view so unbind can detach its listener after the
   * fragment fields are gone.
   */
  private View cashPaymentETView;

  private View makePaymentBtnView;

  private View submitButtonCashView;

  private View addCardBtnView;

  private View cardTypeETView;

  @UiThread
  public PaymentSelectFragment_ViewBinding(final PaymentSelectFragment target, View source) {
    this.target = target;

    View view;
    // This edit field is clickable too, so a tap on it reaches onViewClicked like a button.
    view = Utils.findRequiredView(source, R.id.cashPaymentET, "field 'cashPaymentET' and method 'onViewClicked'");
    target.cashPaymentET = Utils.castView(view, R.id.cashPaymentET, "field 'cashPaymentET'", EditText.class);
    cashPaymentETView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.onlinePaymentTV = Utils.findRequiredViewAsType(source, R.id.onlinePaymentTV, "field 'onlinePaymentTV'", TextView.class);
    // The view with id makePaymentBtn is stored in the field onlinePaymentBtn; its listener holder
    // is named after the id.
    view = Utils.findRequiredView(source, R.id.makePaymentBtn, "field 'onlinePaymentBtn' and method 'onViewClicked'");
    target.onlinePaymentBtn = Utils.castView(view, R.id.makePaymentBtn, "field 'onlinePaymentBtn'", Button.class);
    makePaymentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_button_cash, "field 'submitButtonCash' and method 'onViewClicked'");
    target.submitButtonCash = Utils.castView(view, R.id.submit_button_cash, "field 'submitButtonCash'", Button.class);
    submitButtonCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The card list view takes no click handler and is only looked up and cast.
    target.cardInfoRecyView = Utils.findRequiredViewAsType(source, R.id.cardInfoRecyView, "field 'cardInfoRecyView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addCardBtn, "field 'addCardBtn' and method 'onViewClicked'");
    // addCardBtn is a TextView that acts as a button through the shared click handler.
    target.addCardBtn = Utils.castView(view, R.id.addCardBtn, "field 'addCardBtn'", TextView.class);
    addCardBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalPaymentET = Utils.findRequiredViewAsType(source, R.id.totalPaymentET, "field 'totalPaymentET'", EditText.class);
    // The card-type field is clickable, so taps reach onViewClicked rather than only opening text
    // entry.
    view = Utils.findRequiredView(source, R.id.cardTypeET, "field 'cardTypeET' and method 'onViewClicked'");
    target.cardTypeET = Utils.castView(view, R.id.cardTypeET, "field 'cardTypeET'", EditText.class);
    cardTypeETView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The card amount, card layout, bill number and date views are plain lookups with no click
    // handler.
    target.cardAmountET = Utils.findRequiredViewAsType(source, R.id.cardAmountET, "field 'cardAmountET'", EditText.class);
    target.cardInfoLayout = Utils.findRequiredViewAsType(source, R.id.cardInfoLayout, "field 'cardInfoLayout'", LinearLayout.class);
    target.billNoTV = Utils.findRequiredViewAsType(source, R.id.billNoTV, "field 'billNoTV'", TextView.class);
    target.dateTimeTV = Utils.findRequiredViewAsType(source, R.id.dateTimeTV, "field 'dateTimeTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSelectFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashPaymentET = null;
    target.onlinePaymentTV = null;
    target.onlinePaymentBtn = null;
    target.submitButtonCash = null;
    target.cardInfoRecyView = null;
    target.addCardBtn = null;
    target.totalPaymentET = null;
    target.cardTypeET = null;
    target.cardAmountET = null;
    target.cardInfoLayout = null;
    target.billNoTV = null;
    target.dateTimeTV = null;

    // The listeners are removed after the fields are cleared, using the holders kept for this
    // step.
    cashPaymentETView.setOnClickListener(null);
    cashPaymentETView = null;
    makePaymentBtnView.setOnClickListener(null);
    makePaymentBtnView = null;
    submitButtonCashView.setOnClickListener(null);
    submitButtonCashView = null;
    addCardBtnView.setOnClickListener(null);
    addCardBtnView = null;
    cardTypeETView.setOnClickListener(null);
    cardTypeETView = null;
  }
}
