/*
 * Turns a list of ModelTCPList records into RecyclerView rows built from the item_tcp_list layout,
 * one row per list element in list order. onCreateViewHolder inflates a row, and MyViewHolder
 * looks up its six text views once. onBindViewHolder then copies the record at the bound position
 * into those views, writing " - " where a text field is null.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelTCPList;

import java.util.List;

public class AdapterTCPList extends RecyclerView.Adapter<AdapterTCPList.MyViewHolder> {
    private Context mContext;
    private boolean loading;
    private List<ModelTCPList> modelTCPLists;
    private OnLoadMoreListener onLoadMoreListener;


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {


        // position comes from RecyclerView and stays below getItemCount, which is the size of this
        // same list, so the get call is in range while the list and the adapter's change
        // notifications agree.
        ModelTCPList modelTCPGET = modelTCPLists.get(position);

        // Each field is set on every bind, null included, so a recycled row never keeps text left
        // over from the record it showed before.
        holder.sourceValue.setText(modelTCPGET.getSource() != null ? modelTCPGET.getSource() : " - ");
        holder.PointsValue.setText(String.valueOf(modelTCPGET.getPoints()) != null ? String.valueOf(modelTCPGET.getPoints()) : " - ");
        holder.dateValue.setText(modelTCPGET.getDate() != null ? modelTCPGET.getDate() : " - ");
        holder.durationValue.setText(modelTCPGET.getDuration() != null ? modelTCPGET.getDuration() : " - ");
        holder.courseValue.setText(modelTCPGET.getTitle() != null ? modelTCPGET.getTitle() : " - ");
        holder.scheduleValue.setText(modelTCPGET.getScheduleCode() != null ? modelTCPGET.getScheduleCode() : " - ");


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tcp_list, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * The list is kept as the same reference, not a copy, so later changes to it reach the rows
     * only after the adapter is notified.
     */
    public AdapterTCPList(Context mContext, List<ModelTCPList> modelTCPLists) {

        this.mContext = mContext;
        this.modelTCPLists = modelTCPLists;

    }

    @Override
    public int getItemCount() {
        return modelTCPLists.size();
    }

    public void setLoaded() {
        loading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        public AppCompatTextView sourceValue,PointsValue,dateValue,durationValue,courseValue,scheduleValue;

        /**
         * Views are looked up once when the holder is created, so each bind only sets text.
         */
        public MyViewHolder(View view) {
            super(view);

            sourceValue = view.findViewById(R.id.sourceValue);
            PointsValue = view.findViewById(R.id.PointsValue);
            dateValue = view.findViewById(R.id.dateValue);
            durationValue = view.findViewById(R.id.durationValue);
            courseValue = view.findViewById(R.id.courseValue);
            scheduleValue = view.findViewById(R.id.scheduleValue);

        }
    }
}
