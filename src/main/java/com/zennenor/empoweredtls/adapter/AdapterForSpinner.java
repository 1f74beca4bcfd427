package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.zennenor.empoweredtls.R;

/**
 * Spinner adapter over a fixed String array, one spinner_text row per entry.
 */
public class AdapterForSpinner extends BaseAdapter{


    private String[] value;
    private Context mContext;
    private LayoutInflater inflater;


    /**
     * valueList must not be null, since getCount reads its length. The array is kept directly, not
     * copied.
     */
    public AdapterForSpinner(Context context,String[] valueList){
        // Cache the LayoutInflater to avoid asking for a new one each time.
        this.value=valueList;
        this.mContext=context;
        inflater=(LayoutInflater)(mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));


    }


    // The number of items is the length of the array
    public int getCount() {
        return value.length;
    }

    // Since the data comes from an array, the index is sufficient to get at the data.
    public Object getItem(int position) {
        return value[position];
    }

    // Use the array index as a unique id.
    public long getItemId(int position) {
        // Ids follow the position, so they are not stable if the array contents change.
        return position;
    }

    // Make a view for each row.
    public View getView(int position, View view, ViewGroup group) {
        AppCompatTextView text;
        // The view passed in is not reused. Every call inflates a fresh row.
        view=inflater.inflate(R.layout.spinner_text,group,false);
        text=view.findViewById(R.id.text1);
        text.setText(value[position]);


        return view;
    }



}
