package com.zennenor.empoweredtls.utils;

import android.app.Activity;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter of the horizontal strip of files picked for a wall post: a picture for images, the file
 * name otherwise, each with a close mark that removes it from the list and tells the listener.
 */
public class HorizontalRecyclerView extends RecyclerView.Adapter<HorizontalRecyclerView.ViewHolder> {

    private final List<Uri> uriList;
    private final String feedContentType;
    private final Activity activity;
    private OnCloseItemClickListener closeClickListener;

    public interface OnCloseItemClickListener {
        void onCloseClickListener(Uri obj, int position);
    }

    public HorizontalRecyclerView(List<Uri> uriList, String feedContentType, Activity activity) {
        this.uriList = uriList;
        this.feedContentType = feedContentType;
        this.activity = activity;
    }

    public void setCloseClickListener(OnCloseItemClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int size = (int) (100 * activity.getResources().getDisplayMetrics().density);
        FrameLayout frame = new FrameLayout(activity);
        frame.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        frame.addView(image, new FrameLayout.LayoutParams(size, size));
        TextView name = new TextView(activity);
        name.setGravity(Gravity.CENTER);
        frame.addView(name, new FrameLayout.LayoutParams(size, size));
        TextView close = new TextView(activity);
        close.setText("\u2715");
        frame.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return new ViewHolder(frame, image, name, close);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Uri uri = uriList.get(position);
        String type = activity.getContentResolver().getType(uri);
        if ("image".equalsIgnoreCase(feedContentType) || (type != null && type.startsWith("image/"))) {
            holder.image.setImageURI(uri);
            holder.name.setText("");
        } else {
            holder.image.setImageDrawable(null);
            holder.name.setText(uri.getLastPathSegment());
        }
        holder.close.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION)
                return;
            Uri removed = uriList.remove(pos);
            if (closeClickListener != null)
                closeClickListener.onCloseClickListener(removed, pos);
        });
    }

    @Override
    public int getItemCount() {
        return uriList == null ? 0 : uriList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView close;

        ViewHolder(FrameLayout itemView, ImageView image, TextView name, TextView close) {
            super(itemView);
            this.image = image;
            this.name = name;
            this.close = close;
        }
    }
}
