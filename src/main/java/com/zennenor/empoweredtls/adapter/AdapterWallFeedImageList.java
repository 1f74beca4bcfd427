/*
 * Binds a list of image paths to a RecyclerView and loads each one into its holder's image view
 * through Glide, with a placeholder, an error image and a cross-fade. onBindViewHolder builds the
 * full URL in one of two ways, chosen by the shared flag SessionStore.blobStorageStatus: a
 * Retrofit base URL joined to the path, or an S3 content URL that may be rebuilt around
 * SessionStore.ORG_NAME. The list is held by reference, so its size and contents at bind time
 * decide what is shown.
 */
package com.zennenor.empoweredtls.adapter;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AdapterWallFeedImageList extends RecyclerView.Adapter<AdapterWallFeedImageList.MyViewHolder> {
    private Context context;
    private List<String> feedImagesList;

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder created for one position is only reused
        // for that same position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it follows the slot in the list and not the image in it.
        return position;
    }

    // View holder for a single feed image
    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView feedImage;

        public MyViewHolder(View view) {
            super(view);
            feedImage = view.findViewById(R.id.image_feed);
        }
    }

    public AdapterWallFeedImageList(Context context, List<String> objList) {
        this.context = context;
        this.feedImagesList = objList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_feed_image, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Any exception, such as a bad index or a failure while building the URL, is swallowed
        // before Glide is started, and the image view is left as it was.
        try {

            String imagePath = feedImagesList.get(position);
            RequestOptions myOptions = new RequestOptions()
                    .placeholder(R.mipmap.swayam_placeholder)
                    .error(R.mipmap.swayam_placeholder);

            final RequestBuilder<Drawable> requestBuilder;
            // Without blob storage, leading slashes are stripped so that a path like "/img/a.png"
            // joined to a Retrofit base URL, which ends in "/", has a single slash between them.
            if (!SessionStore.blobStorageStatus) {
                String fullImage = ServiceClass.gadgetBaseUrlRetrofitClient().baseUrl()
                        + StringUtils.stripStart(imagePath, "/");
                requestBuilder = Glide.with(context)
                        .load(fullImage)
                        .apply(myOptions)
                        .transition(withCrossFade());
            } else {

                String[] protocols = imagePath.split("://");
                String s3Base = ServiceClass.S3_CONTENT_URL;
                String protocolSelect = protocols[protocols.length - 1];
                String protocol = imagePath.substring(0, imagePath.length() - protocolSelect.length());
                if (protocol.matches("https://")) {
                    String[] orgNameSplit = imagePath.split(SessionStore.ORG_NAME);
                    int lastArrayIndex = orgNameSplit.length;
                    String path = orgNameSplit[lastArrayIndex - 1];
                    s3Base = s3Base + SessionStore.ORG_NAME;

                    imagePath = path;
                }
                final String finalURLToDownload = s3Base + imagePath;
                requestBuilder = Glide.with(context).load(finalURLToDownload).apply(myOptions)
                        .transition(withCrossFade());
            }
            requestBuilder.into(holder.feedImage);

        } catch (Exception ex) {
            // failures while loading an image are ignored
        }
    }

    @Override
    public int getItemCount() {
        return feedImagesList.size();
    }

}
