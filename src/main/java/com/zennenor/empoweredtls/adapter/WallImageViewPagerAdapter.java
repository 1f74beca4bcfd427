/*
 * Supplies ViewPager pages, one per ModelWallFeedContent in the list, each showing that item's
 * image loaded with Glide. instantiateItem inflates a page and builds the image URL from the
 * item's location. The global SessionStore.blobStorageStatus flag picks the base: the Retrofit
 * gadget base URL when it is false, or the S3 content URL when it is true. The inflated page root
 * is itself the page key, so isViewFromObject and destroyItem compare and remove that same view.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelWallFeedContent;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;

import java.util.List;
import java.util.Objects;

import com.bumptech.glide.request.RequestOptions;

public class WallImageViewPagerAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * Indexed by page position; getCount reports its size, so valid positions run from 0 to
     * size-1.
     */
    private List<ModelWallFeedContent> modelWallFeedContentList;

    public WallImageViewPagerAdapter(Context context, List<ModelWallFeedContent> modelWallFeedContentList) {
        this.context = context;
        this.modelWallFeedContentList = modelWallFeedContentList;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the PagerAdapter contract has the adapter add the page
        // itself, which the addView call below does.
        View itemView = mLayoutInflater.inflate(R.layout.wall_content_image, container, false);

        AppCompatImageView contentImage = itemView.findViewById(R.id.contentImage);
        String imageLoc = modelWallFeedContentList.get(position).location;

        RequestOptions requestOptions = new RequestOptions();
        if (!SessionStore.blobStorageStatus) {
            // stripStart removes every leading backslash so the location joins the base URL
            // without one, e.g. "\\img\\a.jpg" becomes "img\\a.jpg". DATA disk caching keeps the
            // fetched source bytes, and the thumbnail request loads the same URL.
            Glide.with(context)
                    .load(ServiceClass.gadgetBaseUrlRetrofitClient().baseUrl() + org.apache.commons.lang3.StringUtils.stripStart(imageLoc, "\\"))
                    .apply(requestOptions)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                    .placeholder(R.mipmap.wall_placeholder_image)
                    .error(R.mipmap.wall_placeholder_image)
                    .thumbnail(Glide.with(context)
                            .load(ServiceClass.gadgetBaseUrlRetrofitClient().baseUrl() + org.apache.commons.lang3.StringUtils.stripStart(imageLoc, "\\")))
                    .into(contentImage);
            String photoUrl = ServiceClass.gadgetBaseUrlRetrofitClient().baseUrl() + org.apache.commons.lang3.StringUtils.stripStart(imageLoc, "\\");
        } else {
            // Full "https://" locations are rebased onto the S3 content URL after the organisation name
            String[] split = imageLoc.split("://");
            if (imageLoc.substring(0, imageLoc.length() - (split[split.length - 1]).length()).matches("https://")
            ) {
                // String.split takes a regex, and the last piece is the text after the final
                // ORG_NAME match. With ORG_NAME "org1", the example above becomes S3_CONTENT_URL +
                // "org1" + "/p/a.jpg".
                String[] mySplit = imageLoc.split(SessionStore.ORG_NAME);
                String path = mySplit[mySplit.length - 1];
                imageLoc = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + path;
            } else {
                imageLoc = ServiceClass.S3_CONTENT_URL + imageLoc;
            }

            // Backslash separators become URL slashes, e.g. "a\\b.jpg" becomes "a/b.jpg".
            imageLoc = imageLoc.replace("\\", "/");

            Glide.with(context)
                    .load(imageLoc)
                    .apply(requestOptions)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                    .placeholder(R.mipmap.wall_placeholder_image)
                    .error(R.mipmap.wall_placeholder_image)
                    .thumbnail(Glide.with(context).load(imageLoc))
                    .into(contentImage);
        }

        // Registers the loaded image view with ZoomHelper so the page image can be zoomed.
        com.aghajari.zoomhelper.ZoomHelper.Companion.addZoomableView(contentImage);
        // The page must be in the container before returning, and the returned view is the key the
        // pager later passes to isViewFromObject and destroyItem.
        Objects.requireNonNull(container).addView(itemView);

        return itemView;
    }

    @Override
    public int getCount() {
        // return the number of images
        return modelWallFeedContentList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself; the cast
        // needs the wall_content_image root to be a ConstraintLayout.
        return view == ((ConstraintLayout) object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ConstraintLayout) object);
    }
}
