package com.fentalin.krestpos.model;

/**
 * One card payment: its card type and the amount paid by it.
 */
public class CardInfoModel {

    private String cardType;
    private float cardAmount;

    public CardInfoModel(String cardType, float cardAmount) {
        this.cardType = cardType;
        this.cardAmount = cardAmount;
    }

    public String getCardType() {
        return cardType;
    }

    public float getCardAmount() {
        return cardAmount;
    }
}
