/*
 * Binds each news update's headline to a card in a RecyclerView. The layout is inflated in
 * onCreateViewHolder, its views are looked up once in the holder constructor, and onBindViewHolder
 * sets only the title text; the card view is looked up but not configured.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelNewsUpdate;

import java.util.List;

public class AdapterNewsUpdate  extends RecyclerView.Adapter<AdapterNewsUpdate.MyViewHolder>{

    Context mContext;
    List<ModelNewsUpdate> modelNewsUpdates;

    public AdapterNewsUpdate(List<ModelNewsUpdate> modelNewsUpdates, Context mContext) {
        this.modelNewsUpdates = modelNewsUpdates;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_news_update, parent, false);
        return new AdapterNewsUpdate.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int i) {
        // The list must be non-null. A null entry skips the setText call, so the holder shows
        // whatever text it held from an earlier binding.
        final ModelNewsUpdate modelNewsUpdate = modelNewsUpdates.get(i);

        if (modelNewsUpdate != null) {
            myViewHolder.mNewsTitle.setText(modelNewsUpdate.getHeadline());


        }
    }

    @Override
    public int getItemCount() {
        // Read from the list each time, so the list passed to the constructor must not be null.
        return modelNewsUpdates.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        androidx.appcompat.widget.AppCompatTextView mNewsTitle;

        androidx.cardview.widget.CardView mCardNewsTitle;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            mCardNewsTitle = itemView.findViewById(R.id.cardNewsTitle);
            mNewsTitle = itemView.findViewById(R.id.newsTitle);
        }
    }


}
