/*
 * Lists course subcategories by name and passes each row tap, with the tapped model and its index,
 * to an optional listener. Rows come from the subcategory_item layout, and the holder looks up a
 * name, a progress text and a progress bar in it; binding fills the name. The list given to the
 * constructor is kept by reference, so changes to it must be followed by RecyclerView notify
 * calls.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelCourseSubcategory;

import java.util.List;

public class AdapterCourseSubcategories extends RecyclerView.Adapter {

    private Context mContext;
    private List<ModelCourseSubcategory> courseSubcategoryList;
    private OnItemClickListener mListener = null;
    public interface OnItemClickListener {
        public void onItemClick(ModelCourseSubcategory model, int pos);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView subcategoryName;
        public AppCompatTextView txtProgress;
        public ProgressBar categoryProgress;

        public MyViewHolder(View view) {
            super(view);
            subcategoryName = (AppCompatTextView) view.findViewById(R.id.subcategoryName);
            txtProgress = (AppCompatTextView) view.findViewById(R.id.progressText);
            categoryProgress = (ProgressBar) view.findViewById(R.id.categoryProgress);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position=getAdapterPosition();
                    // Taps are ignored while the row has no adapter position (NO_POSITION is -1,
                    // e.g. during a pending update or after removal), since that index would fall
                    // outside courseSubcategoryList.
                    if (mListener!=null && position>=0) {
                        mListener.onItemClick(courseSubcategoryList.get(position),position);
                    }
                }
            });
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // RecyclerView calls this raw-typed override; it casts to MyViewHolder, the only holder
        // type onCreateViewHolder makes, and delegates to the typed overload.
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
    public AdapterCourseSubcategories(Context mContext, List<ModelCourseSubcategory> courseSubcategoryList) {
        this.mContext = mContext;
        this.courseSubcategoryList = courseSubcategoryList;
    }

    @Override
    public int getItemCount() {
        return courseSubcategoryList.size();
    }

    public void setClickListener(OnItemClickListener onItemClickListener){
        this.mListener = onItemClickListener;
    }
}
