/*
 * Supplies numbered rows of product advantages to a list view through ArrayAdapter, each with a
 * serial number, a name and a description rendered from HTML. getView reuses the recycled
 * convertView when one is given and caches the row's three text views in its tag, so findViewById
 * runs only when a row is first inflated. The data list is handed to ArrayAdapter, which uses it
 * for the count, and is also kept here for item lookup in getView.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelProductAdvantage;

import java.util.List;

public class AdapterProductAdvantages extends ArrayAdapter<ModelProductAdvantage> {

    private List<ModelProductAdvantage> productAdvantages;
    Context mContext;

    // View lookup cache
    private static class ViewHolder {

        AppCompatTextView txtFeatureSerial;
        AppCompatTextView txtFeature;
        AppCompatTextView txtDescription;
    }

    /**
     * Passing the same list to super makes ArrayAdapter's count match the items that getView
     * reads.
     */
    public AdapterProductAdvantages(Context context, List<ModelProductAdvantage> data) {
        super(context, R.layout.item_prod_features, data);
        this.productAdvantages = data;
        this.mContext=context;

    }

    private int lastPosition = -1;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        ModelProductAdvantage modelProductAdvantage = productAdvantages.get(position);
        // The serial is 1-based, so position 2 shows "3. ".
        int nSerialNumber = position+1;
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        final View result;

        // A null convertView means there is no row to recycle. The row is inflated with
        // attachToRoot false because the list view attaches it itself, and the holder is stored in
        // the tag for later reuse.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.item_prod_features, parent, false);
            viewHolder.txtFeatureSerial = convertView.findViewById(R.id.prodSerial);
            viewHolder.txtFeature = convertView.findViewById(R.id.prodFeature);
            viewHolder.txtDescription = convertView.findViewById(R.id.feature_description);

            result = convertView;

            convertView.setTag(viewHolder);
        } else {
            // Recycled rows come from this adapter, so their tag already holds a ViewHolder with
            // the three looked-up views.
            viewHolder = (ViewHolder) convertView.getTag();
            result = convertView;
        }


        lastPosition = position;


        viewHolder.txtFeatureSerial.setText(nSerialNumber + ". ");
        viewHolder.txtFeature.setText(modelProductAdvantage.getAdvantageName());
        // Html.fromHtml turns markup in the description into styled text, so "<b>Fast</b>" shows
        // "Fast" in bold.
        viewHolder.txtDescription.setText(Html.fromHtml(modelProductAdvantage.getAdvantageDescription()));

        // Return the completed view to render on screen
        return result;
    }
}
