/*
 * Shows ModelQuizCorner titles in a RecyclerView, one item_quiz_list row per entry. When a card is
 * tapped, its entry and position go to a CardClickInterface set through setMyCardClickListener.
 * Every row uses the same layout and holder type, and taps made before a listener is set do
 * nothing.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelQuizCorner;

import java.util.List;

public class AdapterQuizCorner extends RecyclerView.Adapter<AdapterQuizCorner.MyViewHolder> {
    Context context;
    List<ModelQuizCorner> modelQuizCornerList;
    /**
     * Set after construction through setMyCardClickListener; while it is null, card taps are
     * ignored.
     */
    CardClickInterface cardClickInterface;

    private static final int itemHolderType = 101;
    private static final int adHolderType = 102;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quiz_list, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Only the title is set here; the card's click handler is attached once per holder in
        // MyViewHolder, not on each bind.
        ModelQuizCorner modelQuizCorner = modelQuizCornerList.get(position);
        holder.mQuizTitle.setText(modelQuizCorner.getQuizTitle());
    }

    public AdapterQuizCorner(Context context, List<ModelQuizCorner> modelQuizCornerList) {
        this.context = context;
        this.modelQuizCornerList = modelQuizCornerList;
    }

    @Override
    public int getItemCount() {
        return modelQuizCornerList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        CardView mQuizCard;
        AppCompatTextView mQuizTitle;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mQuizCard = itemView.findViewById(R.id.cardQuizTitle);
            mQuizTitle = itemView.findViewById(R.id.quizTitle);
            // Registered on the card view, so only taps that land on the card reach the listener.
            mQuizCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is passed to get() once NO_POSITION is ruled out, so the list
                    // must still hold that index when the card is tapped.
                    int position = getAdapterPosition();
                    if (cardClickInterface != null && position != RecyclerView.NO_POSITION) {
                        cardClickInterface.cardClick(modelQuizCornerList.get(position), position);
                    }
                }
            });
        }
    }

    public interface CardClickInterface {
        /**
         * position is the live adapter position at tap time, which can differ from the position
         * the row was bound at.
         */
        void cardClick(ModelQuizCorner modelQuizCorner, int position);
    }

    public void setMyCardClickListener(CardClickInterface myCardClickInterface) {
        this.cardClickInterface = myCardClickInterface;
    }
}
