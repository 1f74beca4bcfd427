/*
 * Fills a grid from parallel arrays of labels and image resource ids, one cell per label.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennenor.empoweredtls.R;

public class CustomGridAdapter extends BaseAdapter {
    /**
     * Indexed in step with Imageid, which must be at least as long because getCount uses only this
     * array.
     */
    private final String[] txtname;
    private final int[] Imageid;
    private Context mContext;


    public CustomGridAdapter(Context c, String [] txtname, int[] Imageid ) {
        mContext = c;
        this.Imageid = Imageid;
        this.txtname = txtname;

    }

    @Override
    public int getCount() {
        return txtname.length;
    }

    @Override
    public Object getItem(int i) {
        // No item objects or ids are exposed: every cell reports null and id 0.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view1, ViewGroup parent) {
        View grid;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // New cells are inflated without a parent, so the layout root's layout params are not
        // applied. A recycled view is rebound below, so its text and image are always replaced
        // with those for the current position.
        if (view1 == null) {

            grid = new View(mContext);
            grid = inflater.inflate(R.layout.lay_adapter_gridview, null);
        } else {
            grid = view1;
        }

        // bind on both new and recycled views
        TextView textView = (TextView) grid
                .findViewById(R.id.item_text);
        ImageView imageView = (ImageView) grid
                .findViewById(R.id.item_image);
        textView.setText(txtname[position]);
        imageView.setImageResource(Imageid[position]);

        return grid;
    }
}
