/*
 * Feeds a ViewPager with one image page per ModelProfabImages entry. instantiateItem inflates a
 * page, stores a MyViewHolder as that view's tag, and passes the entry to setMediaContent, which
 * builds a URL and starts a Glide load. It then adds the page to the container and returns the
 * view itself as the page key, which isViewFromObject and destroyItem rely on. The shared
 * SessionStore.blobStorageStatus flag chooses how the URL is built from ServiceClass constants.
 * One RequestOptions built in the constructor gives every load the same placeholder and error
 * image.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelProfabImages;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import com.bumptech.glide.request.RequestOptions;

public class AdapterProductImages extends PagerAdapter {

    Context mContext;
    LayoutInflater layoutInflater;
    private List<ModelProfabImages> profabImagesList;
    private RequestOptions rOptions;
    /**
     * Overwritten on every instantiateItem call, so it refers only to the most recently created
     * page; each page's own holder is kept in that page's tag.
     */
    MyViewHolder myViewHolder;

    public AdapterProductImages(List<ModelProfabImages> profabImagesList, Context context) {
        this.profabImagesList = profabImagesList;
        this.mContext = context;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Built once and reused for every page, so all loads share one placeholder that also
        // serves as the error image.
        rOptions = new RequestOptions()
                .error(R.mipmap.swayam_placeholder)
                .placeholder(R.mipmap.swayam_placeholder);
    }

    /**
     * Builds the image URL from the entry's path and starts the Glide load. The length check comes
     * first and needs at least two characters, which the blob branch relies on when it reads
     * chars[1]. Any exception thrown in here is caught and dropped, so the page keeps what the
     * layout shows and no load is started.
     */
    private void setMediaContent(ModelProfabImages modelProfabImages, MyViewHolder myViewHolder) {
        try {
            if (modelProfabImages.getImagePath().length() > 1) {
                if (modelProfabImages.getImagePath() != null) {
                    if (!modelProfabImages.getImagePath().equalsIgnoreCase("null")) {
                        // With blob storage off, the URL is BASE_URL + CONTENT_TRIM_BASE_URL + the
                        // path passed through StringUtils.stripStart with a backslash.
                        if (!SessionStore.blobStorageStatus) {
                            Glide.with(mContext)
                                    .load(ServiceClass.BASE_URL +
                                            ServiceClass.CONTENT_TRIM_BASE_URL
                                            + StringUtils.stripStart(modelProfabImages.getImagePath(), "\\"))
                                    .apply(rOptions)
                                    .into(myViewHolder.mProfabImageView);
                        } else {
                            // With blob storage on, backslashes become slashes for the relative
                            // case, but the https test below still runs on the raw path.
                            String S3ImageBeforePath = modelProfabImages.getImagePath().replace("\\", "/");

                            String[] Org = modelProfabImages.getImagePath().split("://");
                            String output13 = Org[Org.length - 1];

                            String OutputOrgStartString = modelProfabImages.getImagePath().substring(0, modelProfabImages.getImagePath().length() - output13.length());

                            if (OutputOrgStartString.matches("https://")) {
                                String[] Org1 = modelProfabImages.getImagePath().split(SessionStore.ORG_NAME);
                                String output15 = Org1[Org1.length - 1];
                                S3ImageBeforePath = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + output15;
                            } else
                            {
                                // Relative paths lose one or two leading slashes before
                                // S3_CONTENT_URL is prepended: \img\a.png becomes /img/a.png, then
                                // img/a.png.
                                char[] chars = S3ImageBeforePath.toCharArray();

                                String firstChar = "" + chars[0];
                                String secondChar = "" + chars[1];

                                if (firstChar.equals("/") && !secondChar.equals("/"))
                                    S3ImageBeforePath = S3ImageBeforePath.substring(1);

                                if (firstChar.equals("/") && secondChar.equals("/"))
                                    S3ImageBeforePath = S3ImageBeforePath.substring(2);

                                S3ImageBeforePath = ServiceClass.S3_CONTENT_URL + S3ImageBeforePath;
                            }
                            Glide.with(mContext)
                                    .load(S3ImageBeforePath)
                                    .apply(rOptions)
                                    .into(myViewHolder.mProfabImageView);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getCount() {
        return profabImagesList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view as the key, so a page matches only its own
        // view.
        return view.equals(object);
    }

    /**
     * The key object is the view that instantiateItem added, so removing it undoes exactly that
     * add.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View itemView = layoutInflater.inflate(R.layout.list_item_product_image, container, false);

        myViewHolder = new MyViewHolder();

        myViewHolder.mProfabImageView = itemView.findViewById(R.id.img_profab_product);
        itemView.setTag(myViewHolder);

        ModelProfabImages modelProfabImages = profabImagesList.get(position);
        // A null entry still gets a page and is added to the container, but no load is started for
        // it.
        if (modelProfabImages != null) {
            setMediaContent(modelProfabImages, myViewHolder);
        }

        container.addView(itemView);

        return itemView;
    }

    public class MyViewHolder {
        AppCompatImageView mProfabImageView;
        ConstraintLayout mContentMediaLayout;
    }
}
