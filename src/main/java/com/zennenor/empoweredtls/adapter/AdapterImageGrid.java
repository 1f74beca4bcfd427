/*
 * Fills a media grid with thumbnails for library files. mp3 files get a static audio icon; video
 * and image files get a Glide load. A file path becomes a URL under the S3 content URL when
 * SessionStore.blobStorageStatus is set, or under BASE_URL plus CONTENT_TRIM_BASE_URL otherwise. A
 * play overlay marks audio and video items. Taps on a thumbnail go to the MyItemClickListener with
 * the item at that adapter position.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelMediaLibraryImage;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AdapterImageGrid extends RecyclerView.Adapter<AdapterImageGrid.MyViewHolder> {
    private List<ModelMediaLibraryImage> modelMediaLibraryImages;
    private Context mContext;



    public interface MyItemClickListener {
        void onMyItemClick(ModelMediaLibraryImage modelMediaLibraryImage, int position);
    }

    /**
     * Null until setMyClickListener is called, and taps are ignored until then.
     */
    MyItemClickListener mListenr;

    @Override
    public void onBindViewHolder(@NonNull AdapterImageGrid.MyViewHolder holder, int position) {
        ModelMediaLibraryImage modelMediaLibraryImage = modelMediaLibraryImages.get(position);
        // Stays null for mp3, so no Glide request is started for audio.
        RequestBuilder<Drawable> load = null;
        if (null != modelMediaLibraryImage) {
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.placeholder).error(R.mipmap.placeholder);



            String imageKey = modelMediaLibraryImage.getFilePath();

            // Only one leading slash is removed here: "/acme/a.png" becomes "acme/a.png".
            if(imageKey.substring(0, 1).equals("/")){

                imageKey= imageKey.substring(1);

            }

            // orgString is the text after the last "://" and httpsPrefix is the text before it. A
            // path without "://" leaves the prefix empty and goes to the else branch with the
            // slash-stripped key.
            String orgString = modelMediaLibraryImage.getFilePath().split("://")[(modelMediaLibraryImage.getFilePath().split("://")).length - 1];

            String httpsPrefix = modelMediaLibraryImage.getFilePath().substring(0, modelMediaLibraryImage.getFilePath().length() - orgString.length());
            StringBuilder imageURL;
            if (httpsPrefix.matches("https://")) {
                // Full https URL: keep only the part after the organisation name
                imageKey = modelMediaLibraryImage.getFilePath().split(SessionStore.ORG_NAME)[(modelMediaLibraryImage.getFilePath().split(SessionStore.ORG_NAME)).length - 1];
                imageURL = new StringBuilder(ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + imageKey);

            } else {
               imageURL = new StringBuilder(ServiceClass.S3_CONTENT_URL + imageKey);

            }

            String orgId=imageURL.toString();





            // mp3 and mp4 are compared without case; any other type, including an empty one, is
            // treated as an image.
            String extensionImage = modelMediaLibraryImage.getFileType();

            if (extensionImage.equalsIgnoreCase("mp3")) {

                holder.mPlayAudioVideo.setVisibility(View.VISIBLE);
                // Clearing cancels any request still bound to this recycled view, so it cannot
                // overwrite the audio icon.
                Glide.with(mContext).clear(holder.mImageView);
                holder.mImageView.setImageResource(R.mipmap.ic_audio_media);

            } else if (extensionImage.equalsIgnoreCase("mp4")) {

                // Overlay visibility is set in every branch, so a recycled row does not keep the
                // previous item's play icon.
                holder.mPlayAudioVideo.setVisibility(View.VISIBLE);

                if (SessionStore.blobStorageStatus) {
                    load = Glide.with(mContext).load(orgId);
                } else {
                    // Without blob storage, the URL is BASE_URL + CONTENT_TRIM_BASE_URL + the path
                    // passed through StringUtils.stripStart.
                    load = Glide.with(mContext).load(ServiceClass.BASE_URL + "" + ServiceClass.CONTENT_TRIM_BASE_URL + "" + (StringUtils.stripStart(modelMediaLibraryImage.getFilePath(), "/")));
                }
            } else {

                holder.mPlayAudioVideo.setVisibility(View.GONE);
                if (SessionStore.blobStorageStatus) {
                    load = Glide.with(mContext).load(orgId);
                } else {
                    // stripStart drops every leading "/", so "//img/a.png" becomes "img/a.png",
                    // unlike the single-slash strip above.
                    load = Glide.with(mContext).load(ServiceClass.BASE_URL + "" + ServiceClass.CONTENT_TRIM_BASE_URL + "" + (StringUtils.stripStart(modelMediaLibraryImage.getFilePath(), "/")));
                }
            }
            if (load != null) {
                // Both the placeholder and the error image are the generic placeholder.
                load.apply(options).into(holder.mImageView);
            }
        }
    }

    @Override
    public AdapterImageGrid.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_image_grid, parent, false);
        return new AdapterImageGrid.MyViewHolder(v);
    }

    public AdapterImageGrid(List<ModelMediaLibraryImage> modelMediaLibraryImages, Context mContext) {
        this.modelMediaLibraryImages = modelMediaLibraryImages;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return modelMediaLibraryImages.size();
    }

    public void setMyClickListener(MyItemClickListener myClickListener) {
        mListenr = myClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;

        AppCompatImageView mPlayAudioVideo;


        public MyViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.imageGrid);
            mPlayAudioVideo = itemView.findViewById(R.id.img_play_video);

            // Only the image view is clickable, and a position of -1, reported while the row has
            // no position, is ignored.
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (mListenr != null)
                        if (position >= 0)
                            mListenr.onMyItemClick(modelMediaLibraryImages.get(position), position);

                }
            });
        }
    }


}
