/*
 * Shows numbered question indexes for assessment questions and reports taps to a listener. It uses
 * the same state coloring as MyAdaptiveQuestionIndexAdapter, plus a separate palette when
 * SessionStore.ORG_NAME is "pplcpd", compared without regard to case. onBindViewHolder reads each
 * item's active and answered flags. Each Datahold's click handler forwards the item at its current
 * adapter position, that position and the tapped view to the listener set through
 * setClickListener.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelAssessmentQuestions;
import com.zennenor.empoweredtls.utils.SessionStore;

import java.util.List;

public class MyQuestionIndexAdapter extends RecyclerView.Adapter<MyQuestionIndexAdapter.Datahold> {

    private Context context;
    private List<ModelAssessmentQuestions> modelAdaptiveQuestionList;
    /**
     * Null until setClickListener is called. It is read at tap time, so holders created earlier
     * still report to a listener set later.
     */
    private OnItemClickListener mListener;


    @Override
    public Datahold onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_my_question_index_adapter, parent, false);
        return new MyQuestionIndexAdapter.Datahold(itemView);
    }


    @Override
    public void onBindViewHolder(Datahold holder, int position) {

        String textindex = String.valueOf(modelAdaptiveQuestionList.get(position).getQuestionIndex());

        // An active question always uses the retake color with white text, whatever its answered
        // flag or the organisation.
        if (modelAdaptiveQuestionList.get(position).isActiveQuestion()) {
            holder.textViewIndex.setBackgroundColor(context.getResources().getColor(R.color.colorAssessmentResultButtonRetake));
            holder.textViewIndex.setTextColor(context.getResources().getColor(R.color.colorWhite));
        } else {
            if (modelAdaptiveQuestionList.get(position).isAnswered()) {

                // For "pplcpd", answered questions use test2, and for other organisations they use
                // colorPrimaryDark. The text is white either way.
                if (SessionStore.ORG_NAME.equalsIgnoreCase("pplcpd")) {
                    holder.textViewIndex.setBackgroundColor(context.getResources().getColor(R.color.test2));
                } else {
                    holder.textViewIndex.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
                }
                holder.textViewIndex.setTextColor(context.getResources().getColor(R.color.colorWhite));
            } else {
                if (!modelAdaptiveQuestionList.get(position).isAnswered()) {
                    // Unanswered "pplcpd" questions get a plain test3 background with white text.
                    // Other organisations get black text and the square_shape drawable, which
                    // replaces the white color set just before it.
                    if (SessionStore.ORG_NAME.equalsIgnoreCase("pplcpd")) {
                        holder.textViewIndex.setBackgroundColor(context.getResources().getColor(R.color.test3));
                        holder.textViewIndex.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    } else {
                        holder.textViewIndex.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                        holder.textViewIndex.setTextColor(context.getResources().getColor(R.color.colorBlack));
                        holder.textViewIndex.setBackground(context.getResources().getDrawable(R.drawable.square_shape));
                    }
                }
            }
        }
        holder.textViewIndex.setText(textindex);
    }

    @Override
    public int getItemCount() {
        return modelAdaptiveQuestionList.size();
    }

    public class Datahold extends RecyclerView.ViewHolder {
        TextView textViewIndex;

        public Datahold(View view) {
            super(view);

            textViewIndex = view.findViewById(R.id.textviewindex);
            textViewIndex.setOnClickListener(v -> {

                // getAdapterPosition is negative (NO_POSITION) when the holder no longer maps to
                // an item, so those taps never reach the listener.
                int position = getAdapterPosition();

                // Exceptions from the list lookup or from the listener are logged and not
                // rethrown, so a failing tap does not end the click handling.
                try {
                    if (mListener != null) {
                        if (position >= 0) {
                            mListener.onQuestionIndexClick(modelAdaptiveQuestionList.get(position), position, textViewIndex);
                        }
                    }
                } catch (Exception e) {
                    // click failures are logged
                    Log.e("MyQuestionIndexAdapter", "Question index click failed", e);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onQuestionIndexClick(ModelAssessmentQuestions item, int position, View view);
    }

    public void setClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * The list is kept by reference, so changes to the items' active and answered flags show up on
     * the next bind.
     */
    public MyQuestionIndexAdapter(Context applicationContext, List<ModelAssessmentQuestions> modelAdaptiveQuestion) {
        context = applicationContext;
        modelAdaptiveQuestionList = modelAdaptiveQuestion;
    }

}
