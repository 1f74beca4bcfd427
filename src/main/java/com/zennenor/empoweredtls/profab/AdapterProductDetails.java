/*
 * Shows a list of strings, one row each, in the custom_product_details layout. Every row gets a
 * white background and the string at its position, and the row count is the list's size.
 */
package com.zennenor.empoweredtls.profab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;

import java.util.ArrayList;

public class AdapterProductDetails extends RecyclerView.Adapter<AdapterProductDetails.MyViewHolder> {

    /**
     * The constructor keeps the caller's list object, not a copy, so later edits to it show up
     * only after the caller notifies the adapter.
     */
    ArrayList<String> arrayList;
    Context context;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_product_details, viewGroup, false);
        return new MyViewHolder(v);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView productDetailsText;
        public RelativeLayout customParentLayout;

        public MyViewHolder(View view) {
            super(view);
            productDetailsText = view.findViewById(R.id.productDetailsText);
            customParentLayout = view.findViewById(R.id.customParentLay);
        }
    }

    public AdapterProductDetails(Context context, ArrayList<String> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        int position2 = position % 2;

        // Every row gets the same white background, whatever its position.
        holder.customParentLayout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryWhite));
        holder.productDetailsText.setText(arrayList.get(position));
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return arrayList.size();
    }
}
