package com.gartevo.freegiftcodegenerator.network;

import com.gartevo.freegiftcodegenerator.R;

/**
 * The card types' icons, in list order. A card type is passed on as its index here ("Cardtype").
 */
public class CardIcons {

    /**
     * Order matters: indexes into this array are passed in intents and stored in GiftCard, so
     * reordering changes every card's icon.
     */
    public static final int[] ICONS = {
            R.drawable.card_orange,
            R.drawable.card_blue,
            R.drawable.card_green,
            R.drawable.card_grey
    };
}
