/*
 * Connects the nine views of one item row to the fields of an ItemsAdapter.ItemsViewHolder, and
 * later releases them. The constructor looks up each view by id in the row's root view, checks its
 * type and stores it on the holder. unbind clears those fields and this object's own reference, so
 * it can run only once per binding.
 */
package com.fentalin.krestpos.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.krestpos.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wang.avi.AVLoadingIndicatorView;

public class ItemsAdapter$ItemsViewHolder_ViewBinding implements Unbinder {
  private ItemsAdapter.ItemsViewHolder target;

  /**
   * Each lookup throws an exception naming the field if the id is missing from the row or the view
   * has a different type. The row layout must therefore contain all nine ids with matching view
   * classes.
   */
  @UiThread
  public ItemsAdapter$ItemsViewHolder_ViewBinding(ItemsAdapter.ItemsViewHolder target, View source) {
    this.target = target;

    target.productImage = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'productImage'", RoundedImageView.class);
    target.imageLoader = Utils.findRequiredViewAsType(source, R.id.imageLoader, "field 'imageLoader'", AVLoadingIndicatorView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.productDescription = Utils.findRequiredViewAsType(source, R.id.productDescription, "field 'productDescription'", TextView.class);
    target.qtyTV = Utils.findRequiredViewAsType(source, R.id.qtyTV, "field 'qtyTV'", TextView.class);
    target.loteCodeTV = Utils.findRequiredViewAsType(source, R.id.loteCodeTV, "field 'loteCodeTV'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.editTV = Utils.findRequiredViewAsType(source, R.id.editTV, "field 'editTV'", TextView.class);
    target.deleteTV = Utils.findRequiredViewAsType(source, R.id.deleteTV, "field 'deleteTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local and the field is nulled first. A second call then hits
    // the exception instead of clearing an already released holder again.
    ItemsAdapter.ItemsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so any code that touches them after unbinding
    // gets a NullPointerException.
    target.productImage = null;
    target.imageLoader = null;
    target.productName = null;
    target.productDescription = null;
    target.qtyTV = null;
    target.loteCodeTV = null;
    target.price = null;
    target.editTV = null;
    target.deleteTV = null;
  }
}
