package com.gartevo.freegiftcodegenerator.model;

/**
 * One entry of the amount list: the card type (an index into CardIcons.ICONS) and its amount as
 * displayed, e.g. "$50.00".
 */
public class GiftCard {

    /**
     * Until set, cardType is 0, which is the first icon, and amount is null.
     */
    private int cardType;
    private String amount;

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
