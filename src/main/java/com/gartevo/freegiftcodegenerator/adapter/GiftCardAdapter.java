/*
 * Binds gift cards to RecyclerView rows, each showing the card type's icon and the amount text.
 * Unlike the card type list, the icon is looked up by index in CardIcons.ICONS, so every card of
 * one type shows the same icon.
 */
package com.gartevo.freegiftcodegenerator.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartevo.freegiftcodegenerator.R;
import com.gartevo.freegiftcodegenerator.model.GiftCard;
import com.gartevo.freegiftcodegenerator.network.CardIcons;

import java.util.List;

/**
 * Shows each gift card's icon and amount, one row per card.
 */
public class GiftCardAdapter extends RecyclerView.Adapter<GiftCardAdapter.ViewHolder> {

    private final List<GiftCard> giftCards;
    private final Context context;

    public GiftCardAdapter(List<GiftCard> giftCards, Context context) {
        this.giftCards = giftCards;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.earngiftcard_gift_card_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GiftCard giftCard = giftCards.get(position);
        // getCardType must be 0 to 3, the four ICONS entries; type 3, for example, gives the
        // fourth icon, and any other value throws ArrayIndexOutOfBoundsException.
        holder.icon.setImageResource(CardIcons.ICONS[giftCard.getCardType()]);
        // Shown as stored, e.g. "$50.00"; a null amount leaves the text empty.
        holder.amount.setText(giftCard.getAmount());
    }

    @Override
    public int getItemCount() {
        return giftCards.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final ImageView icon;
        final TextView amount;

        ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_card_icon);
            amount = (TextView) itemView.findViewById(R.id.tv_amount);
        }
    }
}
