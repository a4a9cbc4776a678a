/*
 * Edits a list of card payments, one row per card with its type and amount, and checks typed
 * amounts against the amount to be paid online. The constructor adds the first card payment and
 * every listed card amount into settledAMount. Each edit replaces its own row's stored amount in
 * that sum with the typed value. The last row may not push the sum above onlinePay and carries the
 * delete icon. An edit on an earlier row instead sends the listener what remains of onlinePay.
 */
package com.fentalin.krestpos.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.krestpos.R;
import com.fentalin.krestpos.interfaces.CardInfoChangeListener;
import com.fentalin.krestpos.model.CardInfoModel;
import com.fentalin.krestpos.utils.Singleton;

import java.util.List;

public class CardInfoAdapter extends RecyclerView.Adapter<CardInfoAdapter.CardInfoViewHolder> {

    Context context;
    List<CardInfoModel> cardInfoModelList;
    CardInfoChangeListener cardInfoChangeListener;
    /**
     * Sum of the first card payment and all card amounts present at construction. This class never
     * changes it after the constructor.
     */
    float settledAMount;
    /**
     * Keeps the value passed in. The constructor's loop adds to the parameter of the same name,
     * not to this field.
     */
    float firstCardPayment;
    /**
     * Upper bound for the total of all card amounts, checked when the last row is edited.
     */
    float onlinePay;

    public CardInfoAdapter(Context context,
                           List<CardInfoModel> cardInfoModelList,
                           CardInfoChangeListener changeListener,
                           float onlinePay,
                           float firstCardPayment) {
        this.context = context;
        this.cardInfoModelList = cardInfoModelList;
        this.cardInfoChangeListener = changeListener;
        this.firstCardPayment = firstCardPayment;
        this.onlinePay = onlinePay;
        for (int i = 0; i < cardInfoModelList.size(); i++) {
            // Example: a first card payment of 40 plus card amounts of 30 and 30 gives a
            // settledAMount of 100.
            firstCardPayment = firstCardPayment + cardInfoModelList.get(i).getCardAmount();
        }
        settledAMount = firstCardPayment;
    }

    @NonNull
    @Override
    public CardInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.card_info_item, parent, false);
        return new CardInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardInfoViewHolder holder, int position) {

        CardInfoModel cardInfoModelItem = cardInfoModelList.get(position);
        holder.cardTypeET.setText(cardInfoModelItem.getCardType());
        float cardAmount = cardInfoModelItem.getCardAmount();
        // A rebound row first drops the watcher of its previous binding, so only this binding reports.
        holder.cardAmountET.removeTextChangedListener(holder.amountWatcher);
        // Shown with two decimals, so 30 becomes "30.00". This runs before the new watcher is
        // added, so filling the field does not report a change.
        holder.cardAmountET.setText(String.format("%.2f", cardAmount));

        // Only the last row shows the delete icon. The else branch hides it again on a recycled
        // row that used to be last.
        if (position == (cardInfoModelList.size() - 1)) {
            holder.deleteIcon.setVisibility(View.VISIBLE);
        } else {
            holder.deleteIcon.setVisibility(View.GONE);
        }

        // Position is captured at bind time, so the listener learns which row's type field was
        // tapped.
        holder.cardTypeET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardInfoChangeListener.onCardTypeClick(position);
            }
        });

        holder.cardAmountET.addTextChangedListener(holder.amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                    // Swaps the row's amount stored in the model for the typed one, as converted
                    // by amountOf. Example: settledAMount 100, stored row amount 30 and typed "50"
                    // give 100 - 30 + 50 = 120.
                    float totalAMount =
                            (settledAMount - cardInfoModelItem.getCardAmount()) + Singleton.getInstance().amountOf(charSequence.toString());
                    if (position == (cardInfoModelList.size() - 1)) {
                        // With onlinePay at 100, the total of 120 above is rejected with an error
                        // and nothing is reported. A total of exactly 100 passes.
                        if (totalAMount > onlinePay) {
                            holder.cardAmountET.setError("Please enter valid amount.");
                            holder.cardAmountET.requestFocus();
                        } else {
                            // Last row: passes the typed text unchanged, with false as the last
                            // argument.
                            cardInfoChangeListener.onChangeCardInfo(position,
                                    cardInfoModelItem.getCardType(),
                                    charSequence.toString(),
                                    false);
                        }

                    } else {
                        // Earlier row: reports the rest of onlinePay instead of the typed text,
                        // with true as the last argument. Example: onlinePay 100, settledAMount
                        // 100, stored amount 30 and typed "20" give a total of 90, so "10.0" is
                        // sent, as String.valueOf prints a float.
                        float restAmount = onlinePay - totalAMount;
                        cardInfoChangeListener.onChangeCardInfo(position,
                                cardInfoModelItem.getCardType(),
                                String.valueOf(restAmount),
                                true);
                    }

                } else {
                    // A blank or whitespace-only entry shows an error and reports "0" for the row,
                    // so the listener sees a zero amount while the field stays empty.
                    holder.cardAmountET.setError("Please enter amount.");
                    holder.cardAmountET.requestFocus();
                    cardInfoChangeListener.onChangeCardInfo(position,
                            cardInfoModelItem.getCardType(),
                            "0",
                            false);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes no position. The icon is visible only on the last row.
                cardInfoChangeListener.onDeleteCard();
            }
        });

    }

    public class CardInfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cardTypeET)
        EditText cardTypeET;
        @BindView(R.id.cardAmountET)
        EditText cardAmountET;
        @BindView(R.id.cardInfoLayout)
        LinearLayout cardInfoLayout;
        @BindView(R.id.deleteIcon)
        ImageView deleteIcon;
        /**
         * Watcher added by the latest bind, kept so the next bind of this holder can remove it
         * before reusing the field.
         */
        TextWatcher amountWatcher;

        public CardInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return cardInfoModelList.size();
    }
}
