package com.zennenor.empoweredtls.wall;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;

/** Binding adapters of the media picker grid (item_grid_image). */
public class WallBindingAdapter {

    private static final int SELECTED_MARGIN_DP = 12;

    /** A selected picture shrinks inside its cell by a margin on each side. */
    @BindingAdapter({"gridImageMargin"})
    public static void setGridImageMargin(View view, boolean selected) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            int margin = selected ? (int) (SELECTED_MARGIN_DP * view.getResources().getDisplayMetrics().density) : 0;
            ((ViewGroup.MarginLayoutParams) params).setMargins(margin, margin, margin, margin);
            view.setLayoutParams(params);
        }
    }
}
