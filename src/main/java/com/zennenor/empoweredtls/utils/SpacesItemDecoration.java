/*
 * Gives every RecyclerView item the same gap below it by setting only the bottom offset, in
 * pixels, to the value passed to the constructor.
 */
package com.zennenor.empoweredtls.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int padding;

    public SpacesItemDecoration(int padding) {
        this.padding = padding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.bottom = padding;
    }
}
