/*
 * Shows courses as rows with their title and a star rating, and passes row taps to an optional
 * listener. RecyclerView inflates rows through onCreateViewHolder, whose holder wires the tap
 * handler, then fills them in onBindViewHolder from courseList by index. The constructor stores
 * the caller's list reference, so row count and contents follow that list, and changes to it need
 * the usual RecyclerView notify calls.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelCourseDetails;

import java.util.List;

public class AdapterCourseSubcateCourseNameList extends RecyclerView.Adapter {

    private Context mContext;
    private List<ModelCourseDetails> courseList;
    private OnItemClickListener mListener = null;


    public interface OnItemClickListener {
        public void onItemClick(ModelCourseDetails model, int pos);
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView courseName;
        public ProgressBar courseProgress;
        RatingBar ratingValue;

        public MyViewHolder(View view) {
            super(view);
            courseName = (AppCompatTextView) view.findViewById(R.id.coursename);
            courseProgress = (ProgressBar) view.findViewById(R.id.courseProgress);
            ratingValue = (RatingBar) view.findViewById(R.id.ratingValue);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION (-1) while an adapter update is
                    // pending or the row has been removed, so the check drops taps that would
                    // index outside courseList; mListener is read at tap time, so a listener set
                    // after binding still receives taps.
                    int position=getAdapterPosition();
                    if (mListener!=null && position>=0) {
                        mListener.onItemClick(courseList.get(position),position);
                    }
                }
            });
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The class extends the raw RecyclerView.Adapter, so this is the signature RecyclerView
        // calls; the cast holds because onCreateViewHolder only creates MyViewHolder.
        onBindViewHolder((MyViewHolder) holder, position);
    }


    public void onBindViewHolder(MyViewHolder holder, int position) {
        ModelCourseDetails modelCourseDetails = courseList.get(position);
        holder.courseName.setText(modelCourseDetails.getTitle());
        // Math.round turns the rating into whole stars, e.g. 3.5 shows 4 and 3.4 shows 3.
        holder.ratingValue.setRating(Math.round(modelCourseDetails.getCourseRating()));

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.subcategory_coursename_list, parent, false);
        return new MyViewHolder(itemView);
    }
    public AdapterCourseSubcateCourseNameList(Context mContext, List<ModelCourseDetails> courseList) {
        this.mContext = mContext;
        this.courseList = courseList;
    }

    @Override
    public int getItemCount() {
        return courseList.size();
    }

    public void setClickListener(OnItemClickListener onItemClickListener){
        this.mListener = onItemClickListener;

    }
}
