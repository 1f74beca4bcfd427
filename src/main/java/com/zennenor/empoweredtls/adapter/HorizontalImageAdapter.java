/*
 * Shows a fixed array of drawable resource ids as images in a RecyclerView, one item per entry.
 */
package com.zennenor.empoweredtls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;

public class HorizontalImageAdapter extends RecyclerView.Adapter<HorizontalImageAdapter.DataImage> {
    /**
     * Kept by reference, so changes to the array show only after the RecyclerView rebinds.
     */
    private int[] items;

    public HorizontalImageAdapter(int[] data) {
        items = data;
    }

    @Override
    public DataImage onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_image_adapter_lay, parent, false);
        DataImage rcv = new DataImage(itemLayoutView);
        return rcv;
    }

    @Override
    public void onBindViewHolder(DataImage holder, int position) {
        // The image comes from the resource id at the same index, so each entry must name a
        // drawable.
        holder.image.setImageResource(items[position]);
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public class DataImage extends RecyclerView.ViewHolder {
        ImageView image;

        public DataImage(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv);
        }
    }
}
