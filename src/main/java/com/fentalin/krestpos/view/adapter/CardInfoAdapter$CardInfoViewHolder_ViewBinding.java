/*
 * Looks up the card type field, amount field, row layout and delete icon of a CardInfoAdapter row,
 * and stores them on its holder. unbind() drops the holder reference first and then nulls all four
 * fields, so a second call throws IllegalStateException.
 */
package com.fentalin.krestpos.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.krestpos.R;

public class CardInfoAdapter$CardInfoViewHolder_ViewBinding implements Unbinder {
  private CardInfoAdapter.CardInfoViewHolder target;

  @UiThread
  public CardInfoAdapter$CardInfoViewHolder_ViewBinding(CardInfoAdapter.CardInfoViewHolder target,
      View source) {
    this.target = target;

    // Each call throws, with the quoted field name in its message, if the row layout lacks the ID
    // or holds a view of another type.
    target.cardTypeET = Utils.findRequiredViewAsType(source, R.id.cardTypeET, "field 'cardTypeET'", EditText.class);
    target.cardAmountET = Utils.findRequiredViewAsType(source, R.id.cardAmountET, "field 'cardAmountET'", EditText.class);
    target.cardInfoLayout = Utils.findRequiredViewAsType(source, R.id.cardInfoLayout, "field 'cardInfoLayout'", LinearLayout.class);
    target.deleteIcon = Utils.findRequiredViewAsType(source, R.id.deleteIcon, "field 'deleteIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardInfoAdapter.CardInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardTypeET = null;
    target.cardAmountET = null;
    target.cardInfoLayout = null;
    target.deleteIcon = null;
  }
}
