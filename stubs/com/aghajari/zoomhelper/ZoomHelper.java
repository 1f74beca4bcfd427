// Stand-in for the zoom helper (com.aghajari.zoomhelper.ZoomHelper, not served):
// addZoomableView gives a view pinch-to-zoom, scaling it between 1x and 4x while two fingers are down.
package com.aghajari.zoomhelper;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class ZoomHelper {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        @SuppressLint("ClickableViewAccessibility")
        public void addZoomableView(View view) {
            ScaleGestureDetector detector = new ScaleGestureDetector(view.getContext(),
                    new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                        @Override
                        public boolean onScale(ScaleGestureDetector d) {
                            float s = Math.max(1f, Math.min(4f, view.getScaleX() * d.getScaleFactor()));
                            view.setScaleX(s);
                            view.setScaleY(s);
                            return true;
                        }
                    });
            view.setOnTouchListener((v, event) -> {
                detector.onTouchEvent(event);
                if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    v.animate().scaleX(1f).scaleY(1f).setDuration(150).start();
                }
                return event.getPointerCount() > 1;
            });
        }
    }
}
