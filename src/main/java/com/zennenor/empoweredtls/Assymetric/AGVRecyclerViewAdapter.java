package com.zennenor.empoweredtls.Assymetric;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView adapter of the asymmetric grid: gives the grid the item at a position. */
public abstract class AGVRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract AsymmetricItem getItem(int position);
}
