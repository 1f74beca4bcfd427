/*
 * Shows wall-feed images in an asymmetric grid, with each position mapped to one
 * ModelWallFeedContent. getItem hands that same model to the grid as its AsymmetricItem.
 * onBindViewHolder uses Glide to load the item's location, appended to the base URL of the
 * Retrofit client from ServiceClass. A tap on any image passes the whole list to the registered
 * OnImageClickListener.
 */
package com.zennenor.empoweredtls.adapter;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.empoweredtls.Assymetric.AGVRecyclerViewAdapter;
import com.zennenor.empoweredtls.Assymetric.AsymmetricItem;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelWallFeedContent;
import com.zennenor.empoweredtls.service.ServiceClass;

import java.util.List;

public class AdapterStaggeredImages extends AGVRecyclerViewAdapter<AdapterStaggeredImages.ViewHolder> {

    private List<ModelWallFeedContent> feedContentList;
    private int mTotal, mDisplay;
    private Context context;
    private OnImageClickListener imageClickListener;

    /**
     * The list's size is read here, so a null list throws NullPointerException during
     * construction.
     */
    public AdapterStaggeredImages(Context context, List<ModelWallFeedContent> feedContentList) {
        this.context = context;
        mDisplay = 5;
        mTotal = 0;
        this.feedContentList = feedContentList;
        mTotal = feedContentList.size();
    }

    @Override
    public AsymmetricItem getItem(int position) {
        // The model itself is returned; this compiles only because ModelWallFeedContent is an
        // AsymmetricItem.
        return feedContentList.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_straggered_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Any exception raised while building or starting the image request, such as an
        // out-of-range position, is caught here, so binding never throws.
        try {
            ModelWallFeedContent feedContent = feedContentList.get(position);
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.mipmap.swayam_placeholder)
                    .placeholder(R.mipmap.swayam_placeholder);
            // Stores the bound position as a keyed tag on the image view, so code holding only the
            // view can recover the position.
            viewHolder.imageView.setTag(R.id.imageView, position);

            // The URL is plain string concatenation of the client's base URL and getLocation().
            // Glide caches both the source and the resized image on disk and downsamples to 200 by
            // 200 pixels. It shows the placeholder drawable while loading and also on error.
            Glide.with(context)
                    .load(ServiceClass.gadgetBaseUrlRetrofitClient().baseUrl() + feedContent.getLocation())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .apply(requestOptions)
                    .override(200, 200)
                    .transition(withCrossFade())
                    .into(viewHolder.imageView);


        } catch (Exception exception) {

        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView imageView;
        private AppCompatTextView extraImageCount;

        public ViewHolder(View itemView) {
            super(itemView);
            this.imageView = (AppCompatImageView) itemView.findViewById(R.id.imageView);
            // imageClickListener is read at click time, so a listener set after the holders were
            // created still receives clicks. The callback gets the full list, not the tapped
            // position.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imageClickListener != null) {
                        imageClickListener.onImageClick(feedContentList);
                    }
                }
            });

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a recycled holder can only be reused for the
        // same position, and each distinct position creates its own holder.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids simply equal positions; they only take effect if stable ids are turned on for this
        // adapter.
        return position;
    }

    public void setOnImageClickListener(OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    @Override
    public int getItemCount() {
        // The size is read on every call, so items added to the caller's list appear once the
        // adapter is notified.
        return feedContentList.size();
    }

    // Interface to handle image clicks
    public interface OnImageClickListener {
        void onImageClick(List<ModelWallFeedContent> feedContentList);
    }

}
