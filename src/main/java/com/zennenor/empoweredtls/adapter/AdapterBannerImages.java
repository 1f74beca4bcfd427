/*
 * Shows a horizontal or vertical list of banner images, one per ModelBannerPaths entry. Each bind
 * loads the content base URL joined with the entry's path into the row's image view through Glide,
 * with a category placeholder shown while loading or on failure.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelBannerPaths;
import com.zennenor.empoweredtls.service.ServiceClass;

import java.util.List;

public class AdapterBannerImages extends RecyclerView.Adapter<AdapterBannerImages.MyViewHolder> {

    private Context context;
    private List<ModelBannerPaths> bannerImagesList;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_images, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ModelBannerPaths bannerImages = bannerImagesList.get(position);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.category_placeholder)
                .error(R.mipmap.category_placeholder);

        // The placeholder and error options are applied as defaults on the request manager, so
        // they cover this load.
        Glide.with(context).applyDefaultRequestOptions(options)
                .load(ServiceClass.CONTENT_BASE_URL+bannerImages.getPath())
                .thumbnail(Glide.with(context).load(""))
                .into(holder.bannerImg);

    }

    @Override
    public int getItemCount() {
        return bannerImagesList.size();
    }

    /**
     * The adapter reads the list on every bind and count, so changes to it appear after the caller
     * notifies the adapter.
     */
    public AdapterBannerImages(Context context, List<ModelBannerPaths> bannerImagesList) {
        this.context = context;
        this.bannerImagesList = bannerImagesList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView bannerImg;
        public MyViewHolder(View view) {
            super(view);
            bannerImg = view.findViewById(R.id.bannerimg);

        }
    }
}
