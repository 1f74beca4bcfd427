/*
 * BaseAdapter for a grid, backed by a fixed list of six name and drawable pairs that the
 * constructor builds. getCount, getItem and getItemId read that list by position. getView hands
 * back the convertView it receives and binds nothing from the list into it.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zennenor.empoweredtls.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterAlternativeLearning extends BaseAdapter {

    /**
     * Immutable pair of a display name and a drawable resource id.
     */
    private static class GridItem {
        public final String name;
        public final int drawableId;

        GridItem(String name, int drawableId) {
            this.name = name;
            this.drawableId = drawableId;
        }

    }

    /**
     * Filled only in the constructor, so the count is always six.
     */
    private final List<AdapterAlternativeLearning.GridItem> gridItemList = new ArrayList<>();
    private final LayoutInflater mInflater;

    public AdapterAlternativeLearning(Context context) {
        mInflater = LayoutInflater.from(context);
        gridItemList.add(new AdapterAlternativeLearning.GridItem("Red", R.mipmap.clock_icon));
        gridItemList.add(new AdapterAlternativeLearning.GridItem("Magenta", R.mipmap.clock_icon));
        gridItemList.add(new AdapterAlternativeLearning.GridItem("Dark Gray", R.mipmap.clock_icon));
        gridItemList.add(new AdapterAlternativeLearning.GridItem("Gray", R.mipmap.clock_icon));
        gridItemList.add(new AdapterAlternativeLearning.GridItem("Green", R.mipmap.clock_icon));
        gridItemList.add(new AdapterAlternativeLearning.GridItem("Cyan", R.mipmap.clock_icon));
    }


    @Override
    public int getCount() {
        return gridItemList.size();
    }

    @Override
    public AdapterAlternativeLearning.GridItem getItem(int position) {
        // A position outside 0 to 5 throws IndexOutOfBoundsException from ArrayList.get.
        return gridItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the drawable resource id. All six items use R.mipmap.clock_icon, so every
        // position reports the same id.
        return gridItemList.get(position).drawableId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled view is returned unchanged
        return convertView;
    }
}
