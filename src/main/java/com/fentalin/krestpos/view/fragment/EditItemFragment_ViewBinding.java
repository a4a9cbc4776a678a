/*
 * Connects EditItemFragment's fields to the views of its inflated layout. The constructor, run
 * when the fragment calls ButterKnife.bind in onCreateView, looks up each id, casts the view to
 * the field's type and assigns it. It routes clicks on the apply button and the salesman field to
 * onViewClicked through debounced listeners. Utils.findRequiredView throws when an id is missing,
 * and its description string names the field and method. unbind, called from onDestroyView, nulls
 * every field and detaches both listeners.
 */
package com.fentalin.krestpos.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.krestpos.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wang.avi.AVLoadingIndicatorView;

public class EditItemFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; unbind sets it to null to mark the bindings as cleared.
   */
  private EditItemFragment target;

  /**
   * Kept apart from the fragment field so unbind can still remove the listener after that field is
   * nulled.
   */
  private View applyToSaleBtnView;

  private View salesmanETView;

  @UiThread
  public EditItemFragment_ViewBinding(final EditItemFragment target, View source) {
    this.target = target;

    target.productImage = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'productImage'", RoundedImageView.class);
    target.imageLoader = Utils.findRequiredViewAsType(source, R.id.imageLoader, "field 'imageLoader'", AVLoadingIndicatorView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.priceET = Utils.findRequiredViewAsType(source, R.id.priceET, "field 'priceET'", EditText.class);
    target.quantityET = Utils.findRequiredViewAsType(source, R.id.quantityET, "field 'quantityET'", EditText.class);
    View view;
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.applyToSaleBtn, "field 'applyToSaleBtn' and method 'onViewClicked'");
    target.applyToSaleBtn = Utils.castView(view, R.id.applyToSaleBtn, "field 'applyToSaleBtn'", Button.class);
    applyToSaleBtnView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The discount, remarks and other display views are looked up and cast in one step, since they
    // take no click handler.
    target.cdET = Utils.findRequiredViewAsType(source, R.id.cdET, "field 'cdET'", EditText.class);
    target.cdInRSET = Utils.findRequiredViewAsType(source, R.id.cdInRSET, "field 'cdInRSET'", EditText.class);
    target.specialCDET = Utils.findRequiredViewAsType(source, R.id.specialCDET, "field 'specialCDET'", EditText.class);
    target.otherCDET = Utils.findRequiredViewAsType(source, R.id.otherCDET, "field 'otherCDET'", EditText.class);
    target.remarksET = Utils.findRequiredViewAsType(source, R.id.remarksET, "field 'remarksET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.salesmanET, "field 'salesmanET' and method 'onViewClicked'");
    target.salesmanET = Utils.castView(view, R.id.salesmanET, "field 'salesmanET'", EditText.class);
    salesmanETView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.membershipNoLayout = Utils.findRequiredViewAsType(source, R.id.membershipNoLayout, "field 'membershipNoLayout'", RelativeLayout.class);
    target.productDescription = Utils.findRequiredViewAsType(source, R.id.productDescription, "field 'productDescription'", TextView.class);
    target.loteCodeTV = Utils.findRequiredViewAsType(source, R.id.loteCodeTV, "field 'loteCodeTV'", TextView.class);
    target.qtyTV = Utils.findRequiredViewAsType(source, R.id.qtyTV, "field 'qtyTV'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.qtylotpriceLayout = Utils.findRequiredViewAsType(source, R.id.qtylotpriceLayout, "field 'qtylotpriceLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditItemFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above catches any later call.
    this.target = null;

    target.productImage = null;
    target.imageLoader = null;
    target.productName = null;
    target.priceET = null;
    target.quantityET = null;
    target.applyToSaleBtn = null;
    target.cdET = null;
    target.cdInRSET = null;
    target.specialCDET = null;
    target.otherCDET = null;
    target.remarksET = null;
    target.salesmanET = null;
    target.membershipNoLayout = null;
    target.productDescription = null;
    target.loteCodeTV = null;
    target.qtyTV = null;
    target.price = null;
    target.qtylotpriceLayout = null;

    // Removing the listeners drops the views' references back to the fragment.
    applyToSaleBtnView.setOnClickListener(null);
    applyToSaleBtnView = null;
    salesmanETView.setOnClickListener(null);
    salesmanETView = null;
  }
}
