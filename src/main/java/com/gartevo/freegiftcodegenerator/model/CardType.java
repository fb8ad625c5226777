package com.gartevo.freegiftcodegenerator.model;

/**
 * One entry of the card type list: the drawable id of its icon.
 */
public class CardType {

    private final int icon;

    /**
     * icon is a drawable resource id.
     */
    public CardType(int icon) {
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }
}
