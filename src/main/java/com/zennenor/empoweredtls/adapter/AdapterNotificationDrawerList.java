/*
 * Shows each string of an array as a one-line row, using the spinner_text layout, in an
 * AdapterView. The item id is simply the row's index.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zennenor.empoweredtls.R;

public class AdapterNotificationDrawerList extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private String[] value;

    public AdapterNotificationDrawerList(Context mContext, String[] value) {
        this.value = value;
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return value.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw string at that index. An index outside the array throws
        // ArrayIndexOutOfBoundsException.
        return value[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so each call costs
        // one inflation.
        View row = inflater.inflate(R.layout.spinner_text, parent, false);

        androidx.appcompat.widget.AppCompatTextView names = row.findViewById(R.id.text1);
        names.setText(value[position]);


        return row;
    }
}
