/*
 * Lists surveys by subject in a RecyclerView and passes each row tap, with the tapped survey and
 * its position, to an optional listener. The click handler is attached once per view holder. It
 * looks up the survey in the adapter's list at tap time.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelSurvey;

import java.util.List;

public class AdapterSurveyList extends RecyclerView.Adapter<AdapterSurveyList.MyViewHolder> {

    private Context mContext;
    private List<ModelSurvey> modelSurveyList;
    /**
     * Null until setClickListener is called; taps before then do nothing.
     */
    private AdapterSurveyList.OnItemClickListener mListener = null;

    public interface OnItemClickListener {
        void onItemClick(ModelSurvey survey, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView surveySubject;

        public MyViewHolder(View view) {
            super(view);
            surveySubject = (AppCompatTextView) view.findViewById(R.id.surveySubject);


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A negative position (NO_POSITION) means the row is leaving or the data is
                    // changing, so the tap is dropped rather than indexing the list with it.
                    int position = getAdapterPosition();
                    if (mListener != null && position >= 0) {
                        mListener.onItemClick(modelSurveyList.get(position), position);
                    }
                }
            });
        }
    }

    public AdapterSurveyList(Context mContext, List<ModelSurvey> modelSurveyList) {
        this.mContext = mContext;
        this.modelSurveyList = modelSurveyList;
    }

    @Override
    public AdapterSurveyList.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.survey_item, parent, false);

        return new AdapterSurveyList.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final AdapterSurveyList.MyViewHolder holder, final int position) {
        ModelSurvey modelSurvey = modelSurveyList.get(position);
        holder.surveySubject.setText(modelSurvey.getSurveySubject());
    }

    @Override
    public int getItemCount() {
        return modelSurveyList.size();
    }

    /**
     * Holders read this field on each tap, so a listener set at any time also applies to rows
     * already on screen.
     */
    public void setClickListener(AdapterSurveyList.OnItemClickListener itemClickListener) {
        this.mListener = itemClickListener;
    }
}
