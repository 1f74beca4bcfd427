/*
 * Lists course subcategories by name in the same subcategory_item row layout used by
 * AdapterCourseSubcategories, reading only its name field as a plain TextView. Taps reach the
 * listener set by setClickListener with the model and index current at tap time.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelCourseSubcategory;

import java.util.List;

public class AdapterCourseSubcategory extends RecyclerView.Adapter {

    private Context mContext;
    private List<ModelCourseSubcategory> courseSubcategoryList;
    private OnItemClickListener mListener = null;
    public interface OnItemClickListener {
        public void onItemClick(ModelCourseSubcategory model, int pos);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView subcategoryName;

        public MyViewHolder(View view) {
            super(view);
            subcategoryName = (TextView) view.findViewById(R.id.subcategoryName);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position=getAdapterPosition();
                    // The index is read when the tap happens, not captured at bind time, so moves
                    // and insertions after binding still map the tap to the right model; -1 means
                    // no current position and is ignored.
                    if (mListener!=null && position>=0) {
                        mListener.onItemClick(courseSubcategoryList.get(position),position);
                    }
                }
            });
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Casts the raw holder back to MyViewHolder, which holds because onCreateViewHolder
        // returns nothing else, and hands off to the typed overload.
        onBindViewHolder((MyViewHolder) holder, position);
    }


    public void onBindViewHolder(MyViewHolder holder, int position) {
        ModelCourseSubcategory modelCourseSubcategory = courseSubcategoryList.get(position);
        holder.subcategoryName.setText(modelCourseSubcategory.getName());
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.subcategory_item, parent, false);
        return new MyViewHolder(itemView);
    }
    public AdapterCourseSubcategory(Context mContext, List<ModelCourseSubcategory> courseSubcategoryList) {
        this.mContext = mContext;
        this.courseSubcategoryList = courseSubcategoryList;
    }

    @Override
    public int getItemCount() {
        // Reads the stored list's current size on each call, so an empty list shows no rows.
        return courseSubcategoryList.size();
    }

    public void setClickListener(OnItemClickListener onItemClickListener){
        this.mListener = onItemClickListener;

    }
}
