/*
 * Supplies the pages of a ViewPager from a list of media-library items. instantiateItem inflates
 * one page per position and shows an image, audio or video layout chosen by the item's file type.
 * It builds the media URL from SessionStore.blobStorageStatus and the form of the file path, then
 * returns the page view itself as the page key, which isViewFromObject compares and destroyItem
 * removes. Image loads hide the page's progress bar once Glide succeeds or fails, and play taps go
 * to the PlayVideoClickListener given through setPlayVideoClickListener.
 */
package com.zennenor.empoweredtls.adapter;

import com.bumptech.glide.request.target.Target;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelMediaLibraryImage;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.ortiz.touchview.TouchImageView;

import com.bumptech.glide.load.engine.GlideException;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class SlidingImage_Adapter extends PagerAdapter {
	private List<ModelMediaLibraryImage> modelMediaLibraryImages;
	private LayoutInflater inflater;
	private Context mContext;
	/**
	 * Rebuilt on every instantiateItem call, so it holds only the latest page's options; each load
	 * applies it right away.
	 */
	private RequestOptions rOptions;
	private MediaController mediacontroller;
	private MediaPlayer audioPlayer;
	/**
	 * Set through setPlayVideoClickListener. It must be set before any play button is tapped,
	 * because the click handlers call it without a null check.
	 */
	PlayVideoClickListener playMediaClickListener;

	public SlidingImage_Adapter(Context contextActivity,
			  List<ModelMediaLibraryImage> modelMediaLibraryImages) {
		mContext = contextActivity;
		this.modelMediaLibraryImages = modelMediaLibraryImages;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// object is the page view returned by instantiateItem, so removing it undoes the addView
		// made there.
		container.removeView((View) object);

	}

	@Override
	public int getCount() {
		return modelMediaLibraryImages.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// True only for the page's own view, since instantiateItem returns that view as the key.
		return arg0.equals(arg1);
	}

	@Override
	public Object instantiateItem(ViewGroup view, int position) {

		View imageLayout = inflater.inflate(R.layout.slidingimages_layout,
				view, false);

		final ModelMediaLibraryImage modelMediaLibraryImage  = modelMediaLibraryImages.get(position);
		final ProgressBar progressBar = (ProgressBar) imageLayout.findViewById(R.id.progressBar);
		final TouchImageView imageView = (TouchImageView) imageLayout.findViewById(R.id.image);
		AppCompatImageView mediaVideo = (AppCompatImageView) imageLayout.findViewById(R.id.mediaVideo);
		RelativeLayout audioLayout = (RelativeLayout) imageLayout.findViewById(R.id.audioLayout);
		AppCompatImageView imgPlayVideo =  (AppCompatImageView) imageLayout.findViewById(R.id.img_play_video);
		AppCompatImageView imgPlayAudio =  (AppCompatImageView) imageLayout.findViewById(R.id.img_play_audio);

		rOptions = new RequestOptions();
		rOptions = rOptions.error(R.mipmap.category_placeholder);
		rOptions = rOptions.placeholder(R.mipmap.category_placeholder);

		// getFileType must not be null. Matching ignores case, so "PNG" takes the image path, and
		// every type other than png, jpg, jpeg and mp3 is shown as video.
		String mediaFileType = modelMediaLibraryImage.getFileType();
		if (mediaFileType.equalsIgnoreCase("png") ||
				mediaFileType.equalsIgnoreCase("jpg") ||
				mediaFileType.equalsIgnoreCase("jpeg")) {

			mediaVideo.setVisibility(View.GONE);
			audioLayout.setVisibility(View.GONE);
			imgPlayVideo.setVisibility(View.GONE);
			imgPlayAudio.setVisibility(View.GONE);
			imageView.setVisibility(View.VISIBLE);
			// The progress bar stays visible until one of the Glide listener callbacks below hides
			// it.
			progressBar.setVisibility(View.VISIBLE);

			if (!SessionStore.blobStorageStatus) {
				// With blob storage off, all leading slashes are stripped before joining, so
				// "/media/a.png" becomes BASE_URL + CONTENT_TRIM_BASE_URL + "media/a.png".
				String contentPath1 = (ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL
						+ StringUtils.stripStart(modelMediaLibraryImage.getFilePath(), "/"));
				Glide.with(mContext).load(contentPath1).apply(rOptions).listener(new RequestListener<Drawable>() {

					@Override
					public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
							boolean isFirstResource) {
						progressBar.setVisibility(View.GONE);
						return false;
						// important to return false so the error placeholder can be placed
					}

					@Override
					public boolean onResourceReady(Drawable drawable, Object model,
												   Target<Drawable> target, DataSource dataSource,
											 boolean isFirstResource) {
						progressBar.setVisibility(View.GONE);
						// Returning false lets Glide put the drawable into imageView itself.
						return false;
					}
				}).into(imageView);
			} else {
				String originalURL = StringUtils.stripStart(modelMediaLibraryImage.getFilePath(), "/");
				String[] inputStringSplit = modelMediaLibraryImage.getFilePath().split("://");
				String actualInputStringSplit = inputStringSplit[inputStringSplit.length - 1];
				String contentPath
						= modelMediaLibraryImage.getFilePath().substring(0, modelMediaLibraryImage.getFilePath().length() - actualInputStringSplit.length());
				if (contentPath.matches("https://")) {
					inputStringSplit = modelMediaLibraryImage.getFilePath().split(SessionStore.ORG_NAME);
					contentPath = inputStringSplit[inputStringSplit.length - 1];
					contentPath = ServiceClass.S3_CONTENT_URL+ SessionStore.ORG_NAME + contentPath;
				} else {
					// Relative paths use the copy with its leading slashes stripped.
					contentPath = ServiceClass.S3_CONTENT_URL+originalURL;
				}

				Glide.with(mContext).load(contentPath).apply(rOptions).listener(new RequestListener<Drawable>() {
					@Override
					public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
							boolean isFirstResource) {
						progressBar.setVisibility(View.GONE);
						return false;
						// important to return false so the error placeholder can be placed
					}
					@Override
					public boolean onResourceReady(Drawable drawable, Object model,
							Target<Drawable> target, DataSource dataSource,
							boolean isFirstResource) {
						progressBar.setVisibility(View.GONE);
						return false;
					}
				}).into(imageView);
			}
		}else if(mediaFileType.equalsIgnoreCase("mp3")){

			// Audio pages show no image; the play button hands the item to the listener.
			mediaVideo.setVisibility(View.GONE);
			imageView.setVisibility(View.GONE);
			audioLayout.setVisibility(View.VISIBLE);
			imgPlayVideo.setVisibility(View.GONE);
			imgPlayAudio.setVisibility(View.VISIBLE);

			imgPlayAudio.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					playMediaClickListener.onPlayAudioClick(modelMediaLibraryImage);

				}
			});


		}else {

			imageView.setVisibility(View.GONE);
			audioLayout.setVisibility(View.GONE);
			imgPlayAudio.setVisibility(View.GONE);
			mediaVideo.setVisibility(View.VISIBLE);
			imgPlayVideo.setVisibility(View.VISIBLE);

			rOptions = new RequestOptions();
			rOptions = rOptions.error(R.mipmap.category_placeholder);
			rOptions = rOptions.placeholder(R.mipmap.category_placeholder);
			// The path must be non-empty, since substring(0, 1) throws on an empty string. One
			// leading slash is removed and written back into the model, so later binds and the
			// play callback see the trimmed path.
			String pathSeparatorString = modelMediaLibraryImage.getFilePath();
			if (pathSeparatorString.substring(0, 1).equals("/")) {
				pathSeparatorString = pathSeparatorString.substring(1);
				modelMediaLibraryImage.setFilePath(pathSeparatorString);
			}
			if (!SessionStore.blobStorageStatus) {
				String contentPath = (ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL +
						StringUtils.stripStart(modelMediaLibraryImage.getFilePath(), "/"));
				Glide.with(mContext).load(contentPath).apply(rOptions).into(mediaVideo);
			} else {
				String contentPath = modelMediaLibraryImage.getFilePath();
				String[] inputStringSplit = modelMediaLibraryImage.getFilePath().split("://");
				String actualInputStringSplit = inputStringSplit[inputStringSplit.length - 1];
				String urlWithoutFileName = modelMediaLibraryImage.getFilePath().substring(0, modelMediaLibraryImage.getFilePath().length() - actualInputStringSplit.length());
				// Same scheme test and S3 re-basing as the image branch, except that a relative
				// path is appended without stripping further slashes.
				if (urlWithoutFileName.matches("https://")) {
					inputStringSplit = modelMediaLibraryImage.getFilePath().split(SessionStore.ORG_NAME);
					contentPath = inputStringSplit[inputStringSplit.length - 1];
					contentPath = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + contentPath;
				} else {
					contentPath = ServiceClass.S3_CONTENT_URL + contentPath;
				}

				Glide.with(mContext).load(contentPath).apply(rOptions).into(mediaVideo);
			}

			imgPlayVideo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					playMediaClickListener.onPlayVideoClick(modelMediaLibraryImage);

				}
			});
		}

		// The page is added at index 0, and the same view is returned as its key.
		view.addView(imageLayout, 0);
		return imageLayout;
	}
	/**
	 * The adapter keeps no pager state: saveState returns null and restoreState ignores its input,
	 * so pages are always rebuilt from the list.
	 */
	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	public void setPlayVideoClickListener(PlayVideoClickListener playVideoClickListener) {
		this.playMediaClickListener = playVideoClickListener;
	}
	/**
	 * Implemented by the host to play the item whose button was tapped.
	 */
	public interface PlayVideoClickListener{
		public void onPlayVideoClick(ModelMediaLibraryImage modelMediaLibraryImage);
		public void onPlayAudioClick(ModelMediaLibraryImage modelMediaLibraryImage);
	}

}
