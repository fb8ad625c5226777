/*
 * Binds a list of card types to RecyclerView rows, each row showing only that type's icon; the
 * drawable id comes straight from the CardType, so no index lookup is involved.
 */
package com.gartevo.freegiftcodegenerator.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gartevo.freegiftcodegenerator.R;
import com.gartevo.freegiftcodegenerator.model.CardType;

import java.util.List;

/**
 * Shows each card type's icon, one row per card type.
 */
public class CardTypeAdapter extends RecyclerView.Adapter<CardTypeAdapter.ViewHolder> {

    /**
     * Kept as passed, not copied; later changes to the list show only after the adapter is
     * notified.
     */
    private final List<CardType> cardTypes;
    private final Context context;

    public CardTypeAdapter(List<CardType> cardTypes, Context context) {
        this.cardTypes = cardTypes;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the row's layout params are resolved.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.earngiftcard_card_type_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.icon.setImageResource(cardTypes.get(position).getIcon());
    }

    @Override
    public int getItemCount() {
        return cardTypes.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final ImageView icon;

        ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_card_icon);
        }
    }
}
