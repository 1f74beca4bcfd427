/*
 * Binds a list of wall feed posts to RecyclerView rows, each row showing a caption, author
 * controls and either an image pager, a video player or a document button, chosen by the post
 * type. Each ViewHolder wires its click listeners once in its constructor and looks up the current
 * item by adapter position at tap time, forwarding like, comment, delete and document actions to
 * the host-supplied OnClickListeners. Content locations become loadable URLs in one of two ways,
 * chosen by the shared blobStorageStatus flag: appended to the Retrofit base URL, or rebased onto
 * the S3 or HLS content addresses. Video taps pause the inline player and hand a built URL plus
 * the playback position to the full-screen activity. The nested WallBindingAdapter supplies
 * data-binding attributes for the post time, the like icon and the author avatar.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.databinding.ListItemWallFeedsBinding;
import com.zennenor.empoweredtls.databinding.WallContentDocBinding;
import com.zennenor.empoweredtls.databinding.WallContentImageViewPagerBinding;
import com.zennenor.empoweredtls.databinding.WallContentVideoBinding;
import com.zennenor.empoweredtls.model.ModelWallFeedContent;
import com.zennenor.empoweredtls.model.ModelWallFeedDetails;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.DoubleClickListener;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.ActivityWallVideoFullScreen;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import com.bumptech.glide.request.RequestOptions;

import static com.zennenor.empoweredtls.service.ServiceClass.HLS_VIDEO_URL;
import static com.zennenor.empoweredtls.service.ServiceClass.S3_CONTENT_URL;
import static com.zennenor.empoweredtls.utils.SessionStore.ORG_NAME;
import static com.zennenor.empoweredtls.utils.SessionStore.blobStorageStatus;

/**
 * Stores the caller's list by reference, not a copy, so every bind, item count and tap reads
 * whatever that list holds at that moment.
 */
public class AdapterWallContent extends RecyclerView.Adapter<AdapterWallContent.ViewHolder> {
    /**
     * Each adapter keeps its own context. formatCreatedDate reads the date view's context instead.
     */
    private Context context;
    private List<ModelWallFeedDetails> feedDetailsList;
    private OnClickListeners clickListeners;

    int currentOffset = 0;
    int mMaxDisplay_Size = 5;
    int usercurrentid;
    /**
     * Built once when the class loads, from the external storage root plus "/PDF"; saveImage
     * writes into this directory.
     */
    public static final String FOLDER = Environment.getExternalStorageDirectory() + "/PDF";

    /**
     * Every row inflates all three content layouts; loadContent fills only the one that matches
     * the post type. currentPosition holds the last playback position in milliseconds read from
     * the VideoView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ListItemWallFeedsBinding listItemWallFeedsBinding;
        private WallContentImageViewPagerBinding wallContentImageViewPagerBinding;
        private WallContentVideoBinding wallContentVideoBinding;
        private WallContentDocBinding wallContentDocBinding;
        private boolean shouldPlayVideo = true;
        private WallImageViewPagerAdapter wallImageViewPagerAdapter;
        private ViewPager.OnPageChangeListener pageChangeListener;
        private int currentPosition = 0;

        public ViewHolder(ListItemWallFeedsBinding binding) {
            super(binding.getRoot());
            listItemWallFeedsBinding = binding;
            wallContentDocBinding = binding.includeLayoutDoc;
            wallContentImageViewPagerBinding = binding.includeLayoutImage;
            wallContentVideoBinding = binding.includeLayoutVideo;

            // A double tap on the content area likes the post only when it is not already liked,
            // so repeated double taps never send an unlike.
            binding.contentLayout.setOnClickListener(new DoubleClickListener() {
                @Override
                public void onDoubleClick(View view) {
                    int position = getAdapterPosition();
                    // NO_POSITION is returned while the item is being removed or the layout is
                    // pending; indexing the list with it would throw.
                    if (position == RecyclerView.NO_POSITION) return;
                    ModelWallFeedDetails feedDetails = feedDetailsList.get(position);
                    if (!feedDetails.selfLiked) {
                        popHeart();
                        if (clickListeners != null) {
                            // The like button and count views are passed so the listener can
                            // update them directly without a rebind.
                            clickListeners.onLikeFeedClickListener(feedDetails, position,
                                    listItemWallFeedsBinding.actionLike, listItemWallFeedsBinding.likesCount);
                        }
                    }
                }
            });

            // The same pattern holds for each action below: read the position at tap time, and
            // drop the event when no listener is set or the position is invalid.
            wallContentDocBinding.openContent.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (clickListeners != null && position != RecyclerView.NO_POSITION) {
                    clickListeners.onLaunchDocClickListener(feedDetailsList.get(position).getWallFeedContents(), position);
                }
            });

            listItemWallFeedsBinding.actionLike.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (clickListeners != null && position != RecyclerView.NO_POSITION) {
                    clickListeners.onLikeFeedClickListener(feedDetailsList.get(position), position,
                            listItemWallFeedsBinding.actionLike, listItemWallFeedsBinding.likesCount);
                }
            });

            listItemWallFeedsBinding.actionComment.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (clickListeners != null && position != RecyclerView.NO_POSITION) {
                    clickListeners.onCommentFeedClickListener(feedDetailsList.get(position), position);
                }
            });

            listItemWallFeedsBinding.deleteIcon.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (clickListeners != null && position != RecyclerView.NO_POSITION) {
                    clickListeners.onDeleteFeedClickListener(feedDetailsList.get(position), position);
                }
            });

            wallContentVideoBinding.fullScreenIcon.setOnClickListener(view -> {

                // The position is captured before pausing so the full-screen player can resume
                // from the same point.
                currentPosition = wallContentVideoBinding.videoView.getCurrentPosition();

                wallContentVideoBinding.videoView.pause();
                wallContentVideoBinding.playPauseIcon.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.ic_play));
                shouldPlayVideo = true;

                Intent i = new Intent(context, ActivityWallVideoFullScreen.class);

                // The inline video is already paused and its icon reset here, even if the row has
                // lost its position and nothing is launched.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                List<ModelWallFeedContent> wallFeedContents = feedDetailsList.get(position).getWallFeedContents();
                if (wallFeedContents != null && wallFeedContents.size() > 0) {
                    try {
                        Bundle b = new Bundle();
                        // Only the first content item is used as the video source.
                        String filepath = wallFeedContents.get(0).location;
                        String videoUri;
                        // Non-blob path: leading backslashes are stripped and the rest is appended
                        // to the base URL, e.g. "\videos\a.mp4" becomes base + "videos\a.mp4".
                        if (!blobStorageStatus)
                            videoUri = ServiceClass.gadgetBaseUrlRetrofitClient().baseUrl() + org.apache.commons.lang3.StringUtils.stripStart(filepath, "\\");
                        else {
                            // Blob storage: point to the HLS playlist of the video
                            filepath = filepath.replace("\\", "/");
                            String[] parts = filepath.split("://");
                            String lastpart = parts[parts.length - 1];
                            if (filepath.substring(0, filepath.length() - lastpart.length()).matches("https://")) {
                                String string = filepath.split("/")[filepath.split("/").length - 1];
                                String slashedfilepath = string.substring(0, string.indexOf("."));
                                String replacedfilepath = slashedfilepath.replace("\\", "/");
                                String splitter[] = replacedfilepath.split("/");
                                String contentPathVar = filepath.split(ORG_NAME)[filepath.split(ORG_NAME).length - 1];
                                contentPathVar = contentPathVar.substring(0, contentPathVar.indexOf("."));
                                // URLEncoder form-encodes the whole path, so each "/" is sent as
                                // "%2F" inside the HLS URL, and ".m3u8" is appended after
                                // encoding.
                                videoUri = URLEncoder.encode(ORG_NAME + contentPathVar + "/hls/" + splitter[splitter.length - 1], "utf-8");
                                videoUri = HLS_VIDEO_URL + videoUri + ".m3u8";
                            } else {

                                // Relative example "dir/clip.mp4": the file name gives "clip",
                                // everything before the first "." gives "dir/clip", so the path
                                // becomes "dir/clip/hls/clip".
                                String string = filepath.split("/")[filepath.split("/").length - 1];
                                String replacedfilepath = string.substring(0, string.indexOf("."));
                                String contentPathVar = filepath.substring(0, filepath.indexOf("."));
                                videoUri = URLEncoder.encode(contentPathVar + "/hls/" + replacedfilepath, "utf-8");
                                videoUri = HLS_VIDEO_URL + videoUri + ".m3u8";
                            }
                        }
                        b.putString("videoUri", videoUri);
                        b.putInt("currentPosition", currentPosition);
                        i.putExtras(b);
                        context.startActivity(i);
                    } catch (Exception e) {
                    }
                }
            });

            // This tap also pauses and opens the full-screen activity, but passes the stored path
            // without building an HLS playlist address.
            wallContentVideoBinding.playPauseIcon.setOnClickListener(view -> {
                // Any exception in this handler leaves the tap with no effect beyond what already
                // ran.
                try {
                    currentPosition = wallContentVideoBinding.videoView.getCurrentPosition();

                    wallContentVideoBinding.videoView.pause();
                    wallContentVideoBinding.playPauseIcon.setImageDrawable(ContextCompat.getDrawable(context,
                            R.drawable.ic_play));
                    shouldPlayVideo = true;

                    Intent intent = new Intent(context, ActivityWallVideoFullScreen.class);
                    int position = getAdapterPosition();

                    List<ModelWallFeedContent> wallFeedContents = feedDetailsList.get(position).getWallFeedContents();
                    if (wallFeedContents != null && wallFeedContents.size() > 0) {

                        Bundle bundle = new Bundle();
                        String filepath = wallFeedContents.get(0).location;
                        // Backslashes are turned into slashes before either branch, so the
                        // non-blob branch appends the path as it stands.
                        filepath = filepath.replace("\\", "/");

                        String videoUri = "";
                        if (!blobStorageStatus) {
                            videoUri = ServiceClass.gadgetBaseUrlRetrofitClient().baseUrl() + org.apache.commons.lang3.StringUtils.stripStart(filepath, "\\");
                        } else {
                            videoUri = filepath.replace("\\", "/");
                            // A leading slash is dropped so it does not double the one ending
                            // HLS_VIDEO_URL, e.g. "/dir/clip.mp4" becomes HLS_VIDEO_URL +
                            // "dir/clip.mp4"; an empty path throws here and is caught.
                            if (videoUri.substring(0, 1).equals("/")) {
                                videoUri = videoUri.substring(1);
                            }
                            videoUri = HLS_VIDEO_URL + videoUri;
                        }

                        bundle.putString("videoUri", videoUri);
                        // The raw slash-normalised path travels as a separate "filepath" extra
                        // next to the built URL.
                        bundle.putString("filepath", filepath);
                        bundle.putInt("currentPosition", currentPosition);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                }
            });
        }

        /**
         * Shows the heart overlay and hides it 200 ms later through a Handler bound to the calling
         * thread's looper, the UI thread for click callbacks.
         */
        private void popHeart() {
            listItemWallFeedsBinding.heartPopup.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    listItemWallFeedsBinding.heartPopup.setVisibility(View.GONE);
                }
            }, 200);
        }

        /**
         * Called on every bind; the data-binding model is set first so layout expressions and
         * pauseVideo see the current item.
         */
        public void loadContent(ModelWallFeedDetails feedDetails) {
            listItemWallFeedsBinding.setModelWallFeedDetails(feedDetails);
            String type = feedDetails.getType();
            List<ModelWallFeedContent> feedContentList = feedDetails.getWallFeedContents();

            // The caption row is hidden only when the caption is empty and the post is not plain
            // text; text posts keep it visible even when empty.
            if (TextUtils.isEmpty(feedDetails.getCaption()) && !feedDetails.getType().equalsIgnoreCase("text")) {
                listItemWallFeedsBinding.userComment.setVisibility(View.GONE);
            } else {
                listItemWallFeedsBinding.userComment.setVisibility(View.VISIBLE);
            }
            // LinkMovementMethod makes links inside the caption clickable.
            listItemWallFeedsBinding.userComment.setMovementMethod(LinkMovementMethod.getInstance());

            // The switch matches the exact lowercase type strings; any other type, such as "text",
            // fills no content layout.
            switch (type) {
                case "image":
                    // For three images the label starts at "1/3"; a single image hides it.
                    if (feedContentList.size() <= 1) {
                        wallContentImageViewPagerBinding.currentPageLabel.setVisibility(View.GONE);
                    } else {
                        wallContentImageViewPagerBinding.currentPageLabel.setText("1/" + feedContentList.size());
                        wallContentImageViewPagerBinding.currentPageLabel.setVisibility(View.VISIBLE);
                    }
                    // A new pager adapter is created on each bind, so a recycled row never shows
                    // the previous post's images.
                    wallImageViewPagerAdapter = new WallImageViewPagerAdapter(context, feedContentList);
                    wallContentImageViewPagerBinding.viewPagerImages.setAdapter(wallImageViewPagerAdapter);
                    // The old page listener is removed first; otherwise each rebind would stack
                    // one more listener on the same pager.
                    if (pageChangeListener != null) {
                        wallContentImageViewPagerBinding.viewPagerImages.removeOnPageChangeListener(pageChangeListener);
                    }
                    pageChangeListener = new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int selectedPosition) {
                            // Page indexes start at zero, so selecting the third of three images
                            // shows "3/3".
                            wallContentImageViewPagerBinding.currentPageLabel.setText((selectedPosition + 1) + "/" + feedContentList.size());
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    };
                    wallContentImageViewPagerBinding.viewPagerImages.addOnPageChangeListener(pageChangeListener);
                    break;
                case "video":
                    if (feedContentList != null && feedContentList.size() > 0) {
                        String imagelocation = feedContentList.get(0).location;
                        if (!blobStorageStatus) {
                            imagelocation = ServiceClass.gadgetBaseUrlRetrofitClient().baseUrl() + org.apache.commons.lang3.StringUtils.stripStart(imagelocation, "\\");
                        } else {
                            String[] parts = imagelocation.split("://");
                            String lastpart = parts[parts.length - 1];
                            if (imagelocation.substring(0, imagelocation.length() - lastpart.length()).matches("https://")) {
                                String string = imagelocation.split(ORG_NAME)[imagelocation.split(ORG_NAME).length - 1];
                                imagelocation = string;
                                imagelocation = S3_CONTENT_URL + ORG_NAME + imagelocation;
                            } else {
                                imagelocation = S3_CONTENT_URL + imagelocation;
                            }
                        }

                        // The VideoView is only given its path here; playback starts elsewhere.
                        wallContentVideoBinding.videoView.setVideoPath(imagelocation);
                        wallContentVideoBinding.playPauseIcon.setVisibility(View.VISIBLE);

                        RequestOptions options = new RequestOptions();
                        // Glide loads a frame from the same video URL as the thumbnail, showing
                        // the camera placeholder while loading and the error drawable on failure;
                        // ALL caches both the source and the resized result.
                        Glide.with(context)
                                .load(imagelocation)
                                .apply(options)
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.ic_videocam)
                                .error(R.drawable.ic_video_error)
                                .thumbnail(Glide.with(context).load(imagelocation))
                                .into(wallContentVideoBinding.imageThumbnail);
                    }
                    break;
                case "pdf":
                    String ext = "";
                    if (feedContentList != null && feedContentList.size() > 0) {
                        String fileLocation = feedContentList.get(0).location;
                        // The extension is the text after the last "."; "doc/report.pdf" yields
                        // "pdf", a location with no "." yields the whole string, and an empty list
                        // leaves it empty.
                        ext = fileLocation.substring(fileLocation.lastIndexOf(".") + 1);
                    }
                    // Uppercasing with Locale.ROOT keeps the label stable under locales with
                    // special casing rules, e.g. "Open PDF".
                    wallContentDocBinding.openContent.setText(new StringBuilder("Open ").append(ext.toUpperCase(Locale.ROOT)));
                    break;
                default:
                    break;
            }
        }

        /**
         * Matches the type case-insensitively and needs loadContent to have set the binding model
         * first.
         */
        public void pauseVideo() {
            if (listItemWallFeedsBinding.getModelWallFeedDetails().getType().toLowerCase(Locale.ROOT).equals("video")) {
                wallContentVideoBinding.videoView.pause();
            }
        }

        public void playVideo() {
            if (listItemWallFeedsBinding.getModelWallFeedDetails().getType().toLowerCase(Locale.ROOT).equals("video")) {
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterWallContent.ViewHolder holder, int position) {

        try {
            ModelWallFeedDetails feedDetails = feedDetailsList.get(position);
            // The field is overwritten on every bind, so it holds the author of the most recently
            // bound row.
            usercurrentid = feedDetails.getUserId();
            feedDetails.setCaption(feedDetails.getCaption());
            holder.loadContent(feedDetails);
            holder.listItemWallFeedsBinding.userComment.setText(feedDetails.getCaption());
            // The delete icon appears only when the post's author id equals the logged-in user's
            // id from SessionStore.
            int sesssionid = SessionStore.modelUserDetails.getId();
            if (usercurrentid == sesssionid) {
                holder.listItemWallFeedsBinding.deleteIcon.setVisibility(View.VISIBLE);
            } else {
                holder.listItemWallFeedsBinding.deleteIcon.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        ListItemWallFeedsBinding listItemWallFeedsBinding = ListItemWallFeedsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // nextInt(1) always returns 0, so this always stores 6.
        mMaxDisplay_Size = new Random().nextInt(2 - 1) + 6;
        return new ViewHolder(listItemWallFeedsBinding);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    public AdapterWallContent(Context context, List<ModelWallFeedDetails> feedDetailsList) {
        this.context = context;
        this.feedDetailsList = feedDetailsList;
    }

    /**
     * Writes the bitmap as "PDF.png" inside FOLDER, creating the directory first and overwriting
     * any earlier file of that name.
     */
    private void saveImage(Bitmap finalBitmap) {
        String FNAME_ = "PDF.png";
        FileOutputStream fos = null;
        try {
            File myDir = new File(FOLDER);
            if (!myDir.exists()) {
                myDir.mkdirs();
            }
            File dest = new File(myDir, FNAME_);
            fos = new FileOutputStream(dest);
            // PNG is lossless, so the quality argument of 100 does not change the output.
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
        } finally {
            // The stream is closed in finally so a failed compress does not leak the file handle;
            // close errors are ignored.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return feedDetailsList.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the feed's own id as the item id.
        return feedDetailsList.get(position).id;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView only reuses a
        // holder for the same position it was created for.
        return position;
    }

    public void setClickListeners(OnClickListeners clickListeners) {
        this.clickListeners = clickListeners;
    }

    /**
     * Host callbacks; the holder passes the item and its adapter position as read at tap time.
     */
    public interface OnClickListeners {

        void onDeleteFeedClickListener(ModelWallFeedDetails wallFeedDetails, int position);

        /**
         * Gets the like button and count views of the tapped row so the host can update them in
         * place.
         */
        void onLikeFeedClickListener(ModelWallFeedDetails wallFeedDetails,
                                     int position,
                                     AppCompatImageView likeImg,
                                     AppCompatTextView likesCount);

        void onCommentFeedClickListener(ModelWallFeedDetails wallFeedDetails, int position);

        void onImagesListClickListener(List<ModelWallFeedContent> modelWallFeedContents);

        void onLaunchDocClickListener(List<ModelWallFeedContent> modelWallFeedContents, int position);

        void onPlayVideoClickListener(List<ModelWallFeedContent> modelWallFeedContents, int position);
    }

    /**
     * Static methods here back custom layout attributes used by data binding in the row layout.
     */
    public static class WallBindingAdapter {

        /**
         * An empty or null time hides the view; a string that cannot be parsed or formatted shows
         * "Invalid date".
         */
        @BindingAdapter({"wallContentTime"})
        public static void getCreatedDate(AppCompatTextView textView, String iso8601DateString) {
            if (!TextUtils.isEmpty(iso8601DateString)) {
                String createdDate = formatCreatedDate(textView.getContext(), iso8601DateString);
                if (createdDate == null) {
                    textView.setText("Invalid date");
                } else {
                    textView.setText(createdDate);
                }
            } else {
                textView.setVisibility(View.GONE);
            }
        }

        /**
         * Returns null on any failure, including a null application date format, which the caller
         * turns into "Invalid date".
         */
        private static String formatCreatedDate(Context context, String iso8601DateString) {
            try {
                // The server time is parsed in the device's default time zone; the formatter uses
                // the same zone, so the clock time is not shifted.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                Date parsedDate = simpleDateFormat.parse(iso8601DateString);
                String dateFormat = SessionStore.applicationDateFormat;
                // With base pattern "dd/MM/yyyy", a 24-hour device gets "dd/MM/yyyy · HH:mm" and a
                // 12-hour device gets "dd/MM/yyyy · hh:mm a"; the hh/HH swap keeps any hour
                // already in the base pattern consistent with the appended time.
                if (DateFormat.is24HourFormat(context)) {
                    dateFormat = dateFormat.replace("hh", "HH");
                    dateFormat = dateFormat + " · HH:mm";
                } else {
                    dateFormat = dateFormat.replace("HH", "hh");
                    dateFormat = dateFormat + " · hh:mm a";
                }
                SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
                sdf.setTimeZone(TimeZone.getDefault());
                return sdf.format(parsedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Picks the filled icon for a post the user has liked and the outline icon otherwise.
         */
        @BindingAdapter({"wallContentSelfLiked"})
        public static void isSelfLiked(AppCompatImageView imageView, boolean isSelfLiked) {
            Drawable likeIcon = isSelfLiked ?
                    ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_liked) :
                    ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_like);
            imageView.setImageDrawable(likeIcon);
        }

        /**
         * The gray profile image shows both while loading and on failure; DATA caches only the
         * downloaded bytes, not resized copies.
         */
        @BindingAdapter({"wallUserProfileImageUrl"})
        public static void userProfileImage(CircleImageView imageView, String imageurl) {
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.profile_gray)
                    .placeholder(R.mipmap.profile_gray);
            // Non-blob: the image path is appended to the Retrofit base URL without stripping
            // leading characters.
            if (!blobStorageStatus) {
                Glide.with(imageView.getContext())
                        .load(ServiceClass.gadgetBaseUrlRetrofitClient().baseUrl() + imageurl)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                        .apply(options)
                        .into(imageView);
            } else {
                // The same rebasing as the video thumbnail: an absolute https URL keeps only the
                // part after the last ORG_NAME and is moved under S3_CONTENT_URL + ORG_NAME, while
                // a relative path is appended directly.
                String[] parts = imageurl.split("://");
                String lastpart = parts[parts.length - 1];
                if (imageurl.substring(0, imageurl.length() - lastpart.length()).matches("https://")) {
                    String string = imageurl.split(ORG_NAME)[imageurl.split(ORG_NAME).length - 1];
                    imageurl = string;
                    imageurl = S3_CONTENT_URL + ORG_NAME + imageurl;
                } else {
                    imageurl = S3_CONTENT_URL + imageurl;
                }
                Glide.with(imageView.getContext())
                        .load(imageurl)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                        .apply(options)
                        .into(imageView);
            }
        }
    }

}
