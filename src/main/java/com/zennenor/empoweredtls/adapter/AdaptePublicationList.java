/*
 * RecyclerView adapter that shows a list of ModelPublication items, one media_list row per item
 * with the folder title in a text view. The constructor keeps the caller's list itself, and
 * getItemCount and each bind read from it, so the rows follow that list. Taps on a row's card go
 * to an optional listener set through setMyClickListener, together with the tapped item and its
 * adapter position.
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
import com.zennenor.empoweredtls.model.ModelPublication;

import java.util.List;

public class AdaptePublicationList extends RecyclerView.Adapter<AdaptePublicationList.MyViewHolder> {
    List<ModelPublication> modelPublicationList;
    Context context;
    /**
     * Null until setMyClickListener is called, and card taps do nothing while it is null.
     */
    private MyItemClickListener mListenr = null;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // A null entry in the list skips setText, so the row keeps whatever text its view already
        // had.
        ModelPublication upfolder = modelPublicationList.get(position);
        if (upfolder != null) {
            holder.mAlbumName.setText(upfolder.getFolderTitle());
        }
    }

    public AdaptePublicationList(Context context, List<ModelPublication> modelPublicationList) {
        this.context = context;
        this.modelPublicationList = modelPublicationList;
    }

    @Override
    public int getItemCount() {
        return modelPublicationList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        CardView mAlbumCard;
        AppCompatTextView mAlbumName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mAlbumCard = itemView.findViewById(R.id.cardMediaTitle);
            mAlbumName = itemView.findViewById(R.id.mediaTitle);

            mAlbumCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns NO_POSITION (-1) while the item is being removed
                    // or a layout is pending, so the position >= 0 check keeps get(-1) from being
                    // called on the list.
                    int position = getAdapterPosition();
                    if (mListenr != null && position >= 0) {
                        mListenr.onMyItemClick(modelPublicationList.get(position), position);
                    }
                }
            });
        }
    }

    /**
     * Callback for a card tap. It receives the publication from the adapter's list and the adapter
     * position at the time of the tap.
     */
    public interface MyItemClickListener {
        void onMyItemClick(ModelPublication modelNotificationCourses, int position);
    }

    public void setMyClickListener(MyItemClickListener mListener) {
        this.mListenr = mListener;
    }
}
