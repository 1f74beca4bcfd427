/*
 * Shows a read-only review of evaluation answers in a RecyclerView: each row holds a numbered
 * question, the answer that was recorded for it, and the review text. Rows have no click handling,
 * and the list passed to the constructor is held by reference and read on each bind and count.
 */
package com.zennenor.empoweredtls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelPreviewQnA;

import java.util.List;

public class AdapterPreviewEvaluation extends RecyclerView.Adapter<AdapterPreviewEvaluation.MyViewHolder> {


    private List<ModelPreviewQnA> modelPreviewQnAList;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView textQueIndex, textQuestion, textAnswer, textReview;

        public MyViewHolder(View view) {
            super(view);

            textQueIndex = view.findViewById(R.id.txtQuesIndex);
            textQuestion = view.findViewById(R.id.textQuestionText);
            textAnswer = view.findViewById(R.id.textAnswer);
            textReview = view.findViewById(R.id.textReview);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_preview_eval, parent, false);
        return new MyViewHolder(itemView);
    }

    public AdapterPreviewEvaluation(List<ModelPreviewQnA> modelPreviewQnAList) {
        this.modelPreviewQnAList = modelPreviewQnAList;

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {
            ModelPreviewQnA modelPreviewQnA = modelPreviewQnAList.get(position);
            // The numbering is 1-based, so position 0 shows "Que.1:" and position 4 shows
            // "Que.5:".
            holder.textQueIndex.setText("Que." + (position + 1) + ":");
            holder.textQuestion.setText(modelPreviewQnA.getQuestionText());
            // A "Subjective" question, in any letter case, shows the free-text answer, while every
            // other type shows the given answer. If the type is null, the call throws inside the
            // try, and this row's answer and review are left as they were.
            if(modelPreviewQnA.getQuestionType().equalsIgnoreCase("Subjective")) {
                holder.textAnswer.setText(modelPreviewQnA.getSubjectiveAnswer());
            }
            else {
                holder.textAnswer.setText(modelPreviewQnA.getGivenAnswer());
            }
            // The review text is set for both question types after the answer is chosen.
            holder.textReview.setText(modelPreviewQnA.getAnswerReview());

        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        return modelPreviewQnAList.size();
    }
}
