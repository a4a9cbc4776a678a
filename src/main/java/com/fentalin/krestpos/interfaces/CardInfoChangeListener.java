/*
 * Callbacks for card payment edits: changed values, a card-type position, deletion and a chosen
 * card type.
 */
package com.fentalin.krestpos.interfaces;

public interface CardInfoChangeListener {
    void onChangeCardInfo(int paymentType, String amount,
                          String cardType, boolean cardEdit);
    void onCardTypeClick(int position);
    void onDeleteCard();
    void setSelectedCardType(String cardTypeValue, String value);
}
