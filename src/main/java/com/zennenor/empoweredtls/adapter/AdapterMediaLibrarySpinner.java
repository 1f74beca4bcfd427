/*
 * Supplies album names to an AdapterView, such as a spinner, through BaseAdapter. getView reuses
 * the convertView it receives and keeps its looked-up views in a holder stored as the view's tag,
 * so findViewById runs only when a row is first inflated.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelMediaLibrary;

import java.util.List;

public class AdapterMediaLibrarySpinner extends BaseAdapter {

    List<ModelMediaLibrary> mediaAlbumList;
    LayoutInflater inflater;
    Context context;


    public AdapterMediaLibrarySpinner(List<ModelMediaLibrary> mediaAlbumList, Context context) {

        this.mediaAlbumList = mediaAlbumList;
        this.context = context;
        // The inflater is taken once from the context's system service and reused for every new
        // row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return mediaAlbumList.size();
    }

    @Override
    public Object getItem(int index) {
        // Returns the index itself, boxed as an Integer, not the album; callers must use it to
        // look the album up in the list.
        return index;
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup viewGroup) {
        MyViewHolder mHolder;
        // A holder is created only when a new view is inflated. Reused views get theirs back from
        // the tag, so every view passed in as convertView must have come from this method.
        if (convertView == null) {
            mHolder = new MyViewHolder();


            convertView = inflater.inflate(R.layout.item_media_spinner, viewGroup, false);

            mHolder.mediaAlbumText = convertView.findViewById(R.id.mediaSpinnerTitle);
            mHolder.spinnerCard = convertView.findViewById(R.id.spinnerParent);

            convertView.setTag(mHolder);

        } else {
            mHolder = (MyViewHolder) convertView.getTag();
        }
        // The text is set on every call, both new and reused, so a recycled row never shows a
        // stale album name.
        mHolder.mediaAlbumText.setText(mediaAlbumList.get(index).getAlbumName());


        return convertView;
    }

    public class MyViewHolder {

        AppCompatTextView mediaAlbumText;
        LinearLayout spinnerCard;
    }

}
