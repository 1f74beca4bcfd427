/*
 * Turns a list of news updates into the pages of a ViewPager. Each page is inflated fresh in
 * instantiateItem, filled with the headline, a scrollable description and an optional source link,
 * and then setMediaContent builds the image and video-thumbnail URLs and loads them through Glide
 * with one shared placeholder setting. Whether a path is joined to CONTENT_BASE_URL or rewritten
 * onto S3_CONTENT_URL depends on the global SessionStore.blobStorageStatus flag at the moment the
 * page is built. Taps on the play icon and on the image go to listeners registered through the two
 * setters. The bitmap helpers compressImage and calculateInSampleSize are not part of page
 * building.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcelable;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.MediaController;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelNewsUpdate;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;

import java.util.List;

public class AdapterNews  extends PagerAdapter {
    LayoutInflater layoutInflater;
    Context mContext;
    List<ModelNewsUpdate> modelNewsUpdates;
    /**
     * Holds the holder of the page built most recently and is replaced on every instantiateItem
     * call, so it cannot be used to reach an earlier page.
     */
    MyViewHolder myViewHolder;
    private RequestOptions rOptions;

    /**
     * Both flags are rewritten on each setMediaContent call and read only at the end of that call
     * to decide whether the media container shows, so they carry no per-page state between calls.
     */
    private boolean isVideoAvailable = false;
    private boolean isImageAvailable = false;
    MyClickListener myClickListener;

    MyImageClickListener myImageClickListener;

    private MediaController mediacontroller;

    public AdapterNews(List<ModelNewsUpdate> modelNewsUpdates, Context context) {
        this.modelNewsUpdates = modelNewsUpdates;
        mContext = context;
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Built once and shared by every image and thumbnail load, so all of them show the same
        // placeholder while loading and when a load fails.
        rOptions = new RequestOptions();
        rOptions = rOptions.placeholder(R.mipmap.category_placeholder);
        rOptions = rOptions.error(R.mipmap.category_placeholder);
    }

    /**
     * Shows or hides the image and the video thumbnail of one page, loading each present path into
     * its view, and hides the shared media container when neither exists. A null path hides the
     * matching views. Any exception ends the method early, leaving the views as they were at that
     * point.
     */
    private void setMediaContent(final ModelNewsUpdate modelNewsUpdate, final AdapterNews.MyViewHolder myViewHolder) {
        try {
            // Image
            if (modelNewsUpdate.getImagePath() == null) {
                isImageAvailable = false;
                myViewHolder.mNewsImageView.setVisibility(View.GONE);
            } else {
                isImageAvailable = true;
                myViewHolder.mNewsImageView.setVisibility(View.VISIBLE);

                RequestBuilder<Drawable> rDrawable;
                // Without blob storage, the stored path is treated as relative. For example,
                // "news/a.png" becomes CONTENT_BASE_URL + "/news/a.png".
                if (!SessionStore.blobStorageStatus) {
                    String finalUrl = ServiceClass.CONTENT_BASE_URL + "/" + modelNewsUpdate.getImagePath();

                    rDrawable = Glide.with(mContext)
                            .load(finalUrl)
                            .apply(rOptions);
                } else {
                    String[] splitUrl = modelNewsUpdate.getImagePath().split("://");

                    String finalUrl;

                    String fileName = splitUrl[splitUrl.length - 1];
                    String fileBaseURL = modelNewsUpdate.getImagePath().substring(0, modelNewsUpdate.getImagePath().length() - fileName.length());

                    String actualFileName = modelNewsUpdate.getImagePath();
                    String s = "";
                    if (fileBaseURL.matches("https://")) {
                        String[] paths = modelNewsUpdate.getImagePath().split(SessionStore.ORG_NAME);
                        actualFileName = paths[paths.length - 1];

                        s = SessionStore.ORG_NAME;
                    }

                    finalUrl = ServiceClass.S3_CONTENT_URL + s + actualFileName;

                    rDrawable = Glide.with(mContext)
                            .load(finalUrl)
                            .apply(rOptions);
                }

                // Glide replaces the placeholder with the loaded image asynchronously, once the
                // request finishes.
                rDrawable.into(myViewHolder.mNewsImageView);
            }

            // Video
            if (modelNewsUpdate.getVideoPath() == null) {
                isVideoAvailable = false;
                myViewHolder.mNewsVideoThumbnail.setVisibility(View.GONE);
                myViewHolder.mVideoPlayImage.setVisibility(View.GONE);
            } else {
                isVideoAvailable = true;
                myViewHolder.mNewsVideoThumbnail.setVisibility(View.VISIBLE);
                myViewHolder.mVideoPlayImage.setVisibility(View.VISIBLE);
                // Errors while building or starting the thumbnail load are caught here, so the
                // container visibility below is still set.
                try {
                    RequestBuilder<Drawable> rDrawable;
                    if (!SessionStore.blobStorageStatus) {
                        String finalUrl = ServiceClass.CONTENT_BASE_URL + "/" + modelNewsUpdate.getVideoPath();

                        rDrawable = Glide.with(mContext)
                                .load(finalUrl)
                                .apply(rOptions);
                    } else {
                        // Same URL rewrite as for the image, applied to the video path. Glide is
                        // asked to load that URL as the thumbnail drawable.
                        String[] splitUrl = modelNewsUpdate.getVideoPath().split("://");

                        String finalUrl;

                        String fileName = splitUrl[splitUrl.length - 1];
                        String fileBaseURL = modelNewsUpdate.getVideoPath().substring(0, modelNewsUpdate.getVideoPath().length() - fileName.length());

                        String actualFileName = modelNewsUpdate.getVideoPath();
                        String s = "";
                        if (fileBaseURL.matches("https://")) {
                            String[] paths = modelNewsUpdate.getVideoPath().split(SessionStore.ORG_NAME);
                            actualFileName = paths[paths.length - 1];

                            s = SessionStore.ORG_NAME;
                        }

                        finalUrl = ServiceClass.S3_CONTENT_URL + s + actualFileName;

                        rDrawable = Glide.with(mContext)
                                .load(finalUrl)
                                .apply(rOptions);
                    }
                    rDrawable.into(myViewHolder.mNewsVideoThumbnail);
                } catch (Throwable e) {
                    e.getLocalizedMessage();
                }
            }
            // The container is hidden only when both paths were null. One present path is enough
            // to show it.
            if (isVideoAvailable == false && isImageAvailable == false) {
                myViewHolder.mContentMediaLayout.setVisibility(View.GONE);
            } else {
                myViewHolder.mContentMediaLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Picks the decode divisor from options.outWidth and options.outHeight. Example: 1500x2000
     * requested at 600x800 gives a ratio of round(2.5)=3 for each side, so the result starts at 3.
     * Then 3,000,000 pixels divided by 3*3 is about 333,333, which is under the cap of 960,000, so
     * 3 is returned. An image already within the bounds starts at 1.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int requiredWidth, int requiredHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Use the smaller of the height and width ratios when the image is larger than requested
        if (height > requiredHeight || width > requiredWidth) {
            final int heightRatio = Math.round((float) height / (float) requiredHeight);
            final int widthRatio = Math.round((float) width / (float) requiredWidth);

            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        final float totalPixels = width * height;

        // Anything more than 2x the requested pixels we'll sample down further
        final float totalReqPixelsCap = requiredWidth * requiredHeight * 2;

        // Raises the divisor one step at a time until the sampled pixel count is at most twice the
        // requested area. The divisor is squared because it divides both dimensions.
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }

        return inSampleSize;
    }

    /**
     * Draws the given bitmap into a new ARGB_8888 bitmap sized by the branch below, scaling it to
     * fill that size. The options object is only handed to calculateInSampleSize.
     */
    public Bitmap compressImage(Bitmap imageToCompress) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        Bitmap img = imageToCompress;

        // photoW holds the bitmap's height and photoH its width, so ratio is width divided by
        // height, and compLength is the output height while compWidth is the output width.
        int photoW = img.getHeight();
        int photoH = img.getWidth();

        float ratio = (float) photoH / photoW;

        // Determine how much to scale down the image
        int compLength = photoW;
        int compWidth = photoH;
        // A bitmap inside the bounds keeps its size. Width 1000 and height 2000 give a ratio of
        // 0.5, so the output is 408 wide and 816 tall. Width 1200 and height 1600 give exactly
        // 0.75, so the output is 612 wide and 816 tall.
        if (photoW > 816 || photoH > 612) {
            if (ratio < 0.75) {
                compWidth = (int) ((816 / (float) photoW) * photoH);
                compLength = 816;
            } else if (ratio > 0.75) {
                compLength = (int) ((612 / (float) photoH) * photoW);
                compWidth = 612;
            } else {
                compLength = 816;
                compWidth = 612;
            }
        }

        options.inSampleSize = calculateInSampleSize(options, compWidth, compLength);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        // Added for out of memory issue
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];

        Bitmap scaledBitmap = null;
        try {
            scaledBitmap = Bitmap.createBitmap(compWidth, compLength, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception) {
            exception.getLocalizedMessage();
        }

        // The source is drawn centred on the output's middle and then scaled about that middle by
        // output size over source size on each axis, so it covers the whole output bitmap.
        float ratioX = compWidth / (float) img.getWidth();
        float ratioY = compLength / (float) img.getHeight();
        float middleX = compWidth / 2.0f;
        float middleY = compLength / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(img, middleX - img.getWidth() / 2, middleY - img.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
        return scaledBitmap;

    }

    @Override
    public int getCount() {
        // Read from the list each time, so changes to the list reach the pager only after
        // notifyDataSetChanged.
        return modelNewsUpdates.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object, so the page matches only
        // its own view.
        return view.equals(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new view is inflated for every page rather than recycled. This is why views that are
        // only ever set to GONE need no reset to VISIBLE.
        View itemView = layoutInflater.inflate(R.layout.item_news_pager, container, false);

        myViewHolder = new AdapterNews.MyViewHolder();
        myViewHolder.mNewsTitle = itemView.findViewById(R.id.newsTitle);
        myViewHolder.mNewsDescription = itemView.findViewById(R.id.newsDescription);
        myViewHolder.mContentMediaLayout = itemView.findViewById(R.id.contentMediaLayout);
        myViewHolder.mNewsImageView = itemView.findViewById(R.id.newsImageView);
        myViewHolder.mNewsVideoThumbnail = itemView.findViewById(R.id.newsVideoThumbnail);
        myViewHolder.mVideoPlayImage = itemView.findViewById(R.id.videoPlayImage);
        myViewHolder.sourceURL = itemView.findViewById(R.id.sourceURL);
        myViewHolder.sourceLayout = itemView.findViewById(R.id.sourceLayout);

        // The holder is kept on the view as its tag, so it stays reachable from that page's view
        // after the field is replaced.
        itemView.setTag(myViewHolder);

        ModelNewsUpdate modelNewsUpdate = modelNewsUpdates.get(position);

        if (modelNewsUpdate != null) {
            myViewHolder.mNewsTitle.setText(modelNewsUpdate.getHeadline());
            myViewHolder.mNewsDescription.setText(modelNewsUpdate.getDetailDescription());

            myViewHolder.mNewsDescription.setMovementMethod(new ScrollingMovementMethod());
            // getSource() must be non-null. An empty value or the literal text "null" hides the
            // source row, and any other value is shown as the link text.
            if (modelNewsUpdate.getSource().isEmpty() || modelNewsUpdate.getSource().matches("") || modelNewsUpdate.getSource().equals("null")) {
                myViewHolder.sourceLayout.setVisibility(View.GONE);
            } else {

                myViewHolder.sourceURL.setText(modelNewsUpdate.getSource());
            }
            setMediaContent(modelNewsUpdate, myViewHolder);
        }

        // PagerAdapter requires instantiateItem to add the page to the container itself.
        // destroyItem removes it again.
        container.addView(itemView);

        // Opens the source text as a URI with ACTION_VIEW, which hands it to whatever activity
        // handles that URI.
        myViewHolder.sourceURL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (modelNewsUpdate == null) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(modelNewsUpdate.getSource()));
                mContext.startActivity(intent);
            }
        });

        myViewHolder.mNewsTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position >= 0) {
                    if (myClickListener != null) {
                    }
                }
            }
        });

        // Forwards a play tap with this page's update and position, but only when a listener was
        // set through setClickListener.
        myViewHolder.mVideoPlayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myClickListener != null) {
                    myClickListener.myClick(modelNewsUpdate, position);
                }
            }
        });

        // This listener is called without a check, so setImageClickListener must be called before
        // any image can be tapped.
        myViewHolder.mNewsImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myImageClickListener.myClick(modelNewsUpdate, position);
            }
        });

        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Returning null and ignoring restoreState means the adapter keeps no pager state across
     * configuration changes.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    public void setClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public void setImageClickListener(MyImageClickListener myImageClickListener) {
        this.myImageClickListener =myImageClickListener;
    }

    public interface  MyClickListener {
        void myClick(ModelNewsUpdate modelNewsUpdate, int position);
    }

    public interface MyImageClickListener {
        void myClick(ModelNewsUpdate modelNewsUpdate, int position);
    }

    public class MyViewHolder {

        androidx.appcompat.widget.AppCompatTextView mNewsTitle, mNewsDescription;

        androidx.appcompat.widget.AppCompatImageView mNewsImageView, mNewsVideoThumbnail, mVideoPlayImage;

        androidx.constraintlayout.widget.ConstraintLayout mContentMediaLayout;

        androidx.appcompat.widget.AppCompatTextView sourceURL;
        LinearLayout sourceLayout;
    }
}
