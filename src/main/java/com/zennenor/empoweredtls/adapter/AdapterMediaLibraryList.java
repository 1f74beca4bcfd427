/*
 * Shows album names as cards and reports taps, with the album and its position, to a listener set
 * through setMyClickListener. A null entry is skipped at bind time, leaving the row's text
 * unchanged.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelMediaLibrary;

import java.util.List;

public class AdapterMediaLibraryList extends RecyclerView.Adapter<AdapterMediaLibraryList.MyViewHolder> {

    List<ModelMediaLibrary> modelMediaLibraryList;

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        final ModelMediaLibrary modelMediaLibrary = modelMediaLibraryList.get(position);

        // A null entry gets no text set, so a recycled row keeps whatever it last displayed.
        if (modelMediaLibrary != null) {
            holder.mAlbumName.setText(modelMediaLibrary.getAlbumName());
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;

        itemView = LayoutInflater.from(parent.getContext())

                .inflate(R.layout.media_list, parent, false);
        return new MyViewHolder(itemView);
    }

    public AdapterMediaLibraryList(Context context, List<ModelMediaLibrary> modelMediaLibraryList) {
        this.context = context;
        this.modelMediaLibraryList = modelMediaLibraryList;
    }

    @Override
    public int getItemCount() {
        return modelMediaLibraryList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CardView mAlbumCard;
        AppCompatTextView mAlbumName;

        public MyViewHolder(View view) {
            super(view);
            mAlbumCard = view.findViewById(R.id.cardMediaTitle);
            mAlbumName = view.findViewById(R.id.mediaTitle);

            mAlbumCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // The check position >= 0 excludes NO_POSITION (-1), which a row being removed
                    // or not yet laid out returns.
                    if (mListenr != null && position >= 0 /*NoPosition*/) {
                        mListenr.onMyItemClick(modelMediaLibraryList.get(position), position);
                    }
                }
            });
        }

    }

    /**
     * Null until set; while it is null, taps are ignored.
     */
    private MyItemClickListener mListenr = null;

    public void setMyClickListener(MyItemClickListener mListenr) {
        this.mListenr = mListenr;
    }

    public interface MyItemClickListener {
        void onMyItemClick(ModelMediaLibrary modelMediaLibrary, int position);
    }

    Context context;
}
