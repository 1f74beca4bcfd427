// Stand-in for denzcoskun ImageSlider's com.denzcoskun.imageslider.ImageSlider (not served): shows one slide at a time
// (loaded with Glide), moves to the next one every period while sliding, and reports changes and taps.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.constants.AnimationTypes;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.interfaces.ItemChangeListener;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;
import java.util.List;

public class ImageSlider extends FrameLayout {
    private final ImageView imageView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<SlideModel> slides = new ArrayList<>();
    private ItemChangeListener changeListener;
    private ItemClickListener clickListener;
    private AnimationTypes animation;
    private long period;
    private int current;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!slides.isEmpty()) show((current + 1) % slides.size());
            handler.postDelayed(this, period);
        }
    };

    public ImageSlider(Context context) {
        this(context, null);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(v -> {
            if (clickListener != null && !slides.isEmpty()) clickListener.onItemSelected(current);
        });
    }

    public void setImageList(List<SlideModel> list) {
        slides.clear();
        slides.addAll(list);
        if (!slides.isEmpty()) show(0);
    }

    public void setSlideAnimation(AnimationTypes animation) {
        this.animation = animation;
    }

    public void setItemChangeListener(ItemChangeListener listener) {
        this.changeListener = listener;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    public void startSliding(long period) {
        stopSliding();
        this.period = period;
        handler.postDelayed(next, period);
    }

    public void stopSliding() {
        handler.removeCallbacks(next);
    }

    private void show(int position) {
        current = position;
        SlideModel slide = slides.get(position);
        imageView.setScaleType(slide.scaleType == ScaleTypes.CENTER_CROP ? ImageView.ScaleType.CENTER_CROP
                : slide.scaleType == ScaleTypes.CENTER_INSIDE ? ImageView.ScaleType.CENTER_INSIDE : ImageView.ScaleType.FIT_XY);
        if (animation != null) {
            float from = animation == AnimationTypes.ZOOM_OUT ? 1.1f : 0.9f;
            imageView.setScaleX(from);
            imageView.setScaleY(from);
            imageView.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
        }
        Glide.with(getContext()).load(slide.imageUrl).into(imageView);
        if (changeListener != null) changeListener.onItemChanged(position);
    }
}
