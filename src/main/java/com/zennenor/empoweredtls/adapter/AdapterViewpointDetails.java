/*
 * Lists reward point entries, showing each entry's description and total points in a card. Cards
 * alternate between two background colors by position.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelRewardPointDetails;

import java.util.List;

public class AdapterViewpointDetails extends RecyclerView.Adapter<AdapterViewpointDetails.MyViewHolder> {

    private Context context;
    private List<ModelRewardPointDetails> modelRewardPointDetailsList;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView txtDetails, numberOfPoints;
        private CardView cardView;

        public MyViewHolder(View view) {
            super(view);
            txtDetails = view.findViewById(R.id.textDesc);
            numberOfPoints = view.findViewById(R.id.textNoOfPoints);
            cardView = view.findViewById(R.id.cardview);
        }
    }


    /**
     * Holds the caller's list without copying it, and item count and binding read it live.
     */
    public AdapterViewpointDetails(Context context, List<ModelRewardPointDetails> modelRewardPointDetailsList) {
        this.context = context;
        this.modelRewardPointDetailsList = modelRewardPointDetailsList;
    }

    @Override
    public AdapterViewpointDetails.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View layoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_view_point_details, parent, false);

        return new AdapterViewpointDetails.MyViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(AdapterViewpointDetails.MyViewHolder holder, int position) {
        // An exception while binding is swallowed, so the row keeps any earlier color and text.
        try {
            ModelRewardPointDetails modelRewardPointDetails = modelRewardPointDetailsList.get(position);
            // Even positions such as 0, 2 and 4 get the first color and odd positions get white.
            // Both branches set a color so recycled cards never keep the wrong one.
            if ((position % 2) == 0) {
                holder.cardView.setBackgroundColor(Color.parseColor("#A8A8A8"));
            } else {
                holder.cardView.setBackgroundColor(Color.parseColor("#ffffff"));
            }

            holder.txtDetails.setText(modelRewardPointDetails.getDescription());
            // Converted to a String first because TextView.setText with an int would treat the
            // number as a resource id.
            String points = String.valueOf(modelRewardPointDetails.getTotalPoint());
            holder.numberOfPoints.setText(points);
        } catch (Exception ex) {
        }
    }


    @Override
    public int getItemCount() {
        return modelRewardPointDetailsList.size();
    }
}
