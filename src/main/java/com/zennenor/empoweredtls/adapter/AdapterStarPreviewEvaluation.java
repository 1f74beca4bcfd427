/*
 * Binds a list of answered questions into RecyclerView rows showing the question number, the
 * question text with its score, the given answer, a review note, and section and subsection
 * headers with mark totals. Each row's totals come from scanning the whole shared list on every
 * onBindViewHolder call. The list order therefore decides which row carries a header and what
 * total it shows. A header is shown only on the first row of a run of rows with equal section or
 * subsection names. The adapter keeps the list it is given and never changes it.
 */
package com.zennenor.empoweredtls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelPreviewQnA;

import java.util.List;

public class AdapterStarPreviewEvaluation extends RecyclerView.Adapter<AdapterStarPreviewEvaluation.MyViewHolder> {

    /**
     * Rows are read in list order, and both sub-question numbering and header hiding look at the
     * row before, so positions must match the order the questions are displayed in.
     */
    private List<ModelPreviewQnA> modelPreviewQnAList;
    int index = 0;



    /**
     * Caches the row's text views and the three layouts whose visibility binding toggles: the
     * review block, the section header and the subsection header.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView textQueIndex, textQuestion, textAnswer, titleTextAnswer, textReview, section_text, subsection_text;
        LinearLayout review_layout, sectin_layout, subsectin_layout;

        public MyViewHolder(View view) {
            super(view);
            textQueIndex = (AppCompatTextView) view.findViewById(R.id.txtQuesIndex);
            textQuestion = (AppCompatTextView) view.findViewById(R.id.textQuestionText);
            textAnswer = (AppCompatTextView) view.findViewById(R.id.textAnswer);
            titleTextAnswer = (AppCompatTextView) view.findViewById(R.id.titleTextAnswer);
            textReview = (AppCompatTextView) view.findViewById(R.id.textReview);
            review_layout = (LinearLayout) view.findViewById(R.id.review_layout);
            section_text = (AppCompatTextView) view.findViewById(R.id.section_text);
            subsection_text = (AppCompatTextView) view.findViewById(R.id.subsection_text);
            sectin_layout = (LinearLayout) view.findViewById(R.id.sectin_layout);
            subsectin_layout = (LinearLayout) view.findViewById(R.id.subsectin_layout);
        }
    }

    public AdapterStarPreviewEvaluation(List<ModelPreviewQnA> modelPreviewQnAList) {
        this.modelPreviewQnAList = modelPreviewQnAList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_star_preview_eval, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Every step runs inside one try block, so an exception at any step ends binding for that row
     * at that point; the steps below depend on this order.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            final ModelPreviewQnA previewQA = modelPreviewQnAList.get(position);
            // A sub-question takes its number from the row directly above, so it must not sit at
            // position 0, where the lookup throws and binding stops for the row. Example: a
            // sub-question below Que.4 shows SubQue.4:.
            if (previewQA.isIsaddedSubQue()) {
                int index = modelPreviewQnAList.get(position - 1).getMarkIndex();
                holder.textQueIndex.setText("SubQue." + index + ":");
            } else
                holder.textQueIndex.setText("Que." + previewQA.getMarkIndex() + ":");

            String marksString = "";
            if (!String.valueOf(previewQA.getMarks()).isEmpty()) {
                // Zero marks adds no suffix; any other value is appended, so marks 3 gives the
                // question text followed by " (score: 3)".
                if (previewQA.getMarks() == 0) {
                    marksString = "";
                } else {
                    if (previewQA.getMarks() == 1)
                        marksString = " (score: " + previewQA.getMarks() + ")";
                    else
                        marksString = " (score: " + previewQA.getMarks() + ")";
                }
            }

            holder.textQuestion.setText(previewQA.getQuestionText() + marksString);

            // Subjective questions (any case) show the typed answer and every other type shows the
            // chosen answer. The null test comes first so the string calls never run on null.
            if (previewQA.getQuestionType().equalsIgnoreCase("Subjective")) {
                if (previewQA.getSubjectiveAnswer() == null || previewQA.getSubjectiveAnswer().equalsIgnoreCase("") || previewQA.getSubjectiveAnswer().isEmpty()) {
                    holder.review_layout.setVisibility(View.VISIBLE);
                    holder.titleTextAnswer.setVisibility(View.VISIBLE);
                    holder.textAnswer.setText("");
                } else {
                    // An answer of "(Skipped)" in any case hides the answer title but still puts
                    // that text into textAnswer. An empty answer keeps the title visible and
                    // blanks the text.
                    if (previewQA.getSubjectiveAnswer().equalsIgnoreCase("(Skipped)")) {
                        holder.review_layout.setVisibility(View.GONE);
                        holder.titleTextAnswer.setVisibility(View.GONE);
                    } else {
                        holder.review_layout.setVisibility(View.VISIBLE);
                        holder.titleTextAnswer.setVisibility(View.VISIBLE);
                    }
                    holder.textAnswer.setText(previewQA.getSubjectiveAnswer());
                }
            } else {
                if (previewQA.getGivenAnswer() == null || previewQA.getGivenAnswer().equalsIgnoreCase("") || previewQA.getGivenAnswer().isEmpty()) {
                    holder.review_layout.setVisibility(View.VISIBLE);
                    holder.titleTextAnswer.setVisibility(View.VISIBLE);
                    holder.textAnswer.setText("");
                } else {
                    if (previewQA.getGivenAnswer().equalsIgnoreCase("(Skipped)")) {
                        holder.review_layout.setVisibility(View.GONE);
                        holder.titleTextAnswer.setVisibility(View.GONE);
                    } else {
                        holder.review_layout.setVisibility(View.VISIBLE);
                        holder.titleTextAnswer.setVisibility(View.VISIBLE);
                    }
                    holder.textAnswer.setText(previewQA.getGivenAnswer());
                }
            }

            if (previewQA.getAnswerReview() == null || previewQA.getAnswerReview().equalsIgnoreCase("") || previewQA.getAnswerReview().isEmpty())
                holder.textReview.setText("");
            else
                holder.textReview.setText(previewQA.getAnswerReview());

            // This runs after the answer branches, so review_layout ends visible only when a
            // comment is required, whatever the answer was. The branches above still decide
            // titleTextAnswer.
            if (!previewQA.isCommentRequired()) {
                holder.review_layout.setVisibility(View.GONE);
            } else {
                holder.review_layout.setVisibility(View.VISIBLE);
            }

            // Has its own try block, so a failure in the section step is caught here and the
            // subsection step still runs.
            try {
                holder.sectin_layout.setVisibility(View.VISIBLE);
                int sectionMarks = 0;
                // Adds up marks over the whole list for every row whose section matches, ignoring
                // case, wherever that row sits. Example: A(2), B(1), A(3) gives "A (5 marks)" for
                // either A row.
                for (int i = 0; i < modelPreviewQnAList.size(); i++) {
                    if (modelPreviewQnAList.get(i).getSection().equalsIgnoreCase(modelPreviewQnAList.get(position).getSection())) {
                        sectionMarks = sectionMarks + (modelPreviewQnAList.get(i).getMarks());
                    }
                }
                // Uses "mark" only for a total of exactly 1; zero and every other total read
                // "marks".
                if (sectionMarks == 1)
                    holder.section_text.setText(previewQA.getSection() + " (" + sectionMarks + " mark) ");
                else
                    holder.section_text.setText(previewQA.getSection() + " (" + sectionMarks + " marks) ");

                // Hides the header when the row above has the same section in exact case, so only
                // the first row of a run shows it. Row 0 always shows it.
                if (position != 0 && previewQA.getSection().equals(modelPreviewQnAList.get(position - 1).getSection())) {
                    holder.sectin_layout.setVisibility(View.GONE);
                } else {
                    holder.sectin_layout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
            }

            holder.subsectin_layout.setVisibility(View.VISIBLE);
            // Sum the marks of this subsection, counting following sub-questions as part of it
            int subsectionMarks = 0;
            int pos = position;
            // The walk starts at this row and never looks backward, so only the first row of a run
            // gets the full subsection total. A differing row is still counted when that row is
            // itself a sub-question. The walk then stops once the row two after this
            // one has a different subsection. Without a sub-question next, the first differing row
            // ends the walk. For example, X(2), X(1), Y(3) at position 0 gives "X (3 marks)".
            for (int i = pos; i < modelPreviewQnAList.size(); i++) {
                if (modelPreviewQnAList.get(i).getSubSection().equalsIgnoreCase(modelPreviewQnAList.get(position).getSubSection())) {
                    subsectionMarks = subsectionMarks + (modelPreviewQnAList.get(i).getMarks());
                } else {
                    if (modelPreviewQnAList.get(i).isIsaddedSubQue()) {
                        subsectionMarks = subsectionMarks + (modelPreviewQnAList.get(i).getMarks());
                        try {
                            // Compares the starting row with the row two places after it, not with
                            // row i. Past the end of the list the lookup throws, the catch
                            // swallows it, and the walk carries on.
                            if (!modelPreviewQnAList.get(position).getSubSection().equalsIgnoreCase(modelPreviewQnAList.get(position + 2).getSubSection())) {
                                break;
                            }
                        } catch (Exception e) {
                        }
                    } else {
                        break;
                    }
                }
            }

            if (subsectionMarks == 1)
                holder.subsection_text.setText(previewQA.getSubSection() + " (" + subsectionMarks + " mark) ");
            else
                holder.subsection_text.setText(previewQA.getSubSection() + " (" + subsectionMarks + " marks) ");

            // Hides a repeated subsection header when the row above has the same subsection,
            // compared in exact case.
            if (position != 0 && previewQA.getSubSection().equals(modelPreviewQnAList.get(position - 1).getSubSection())) {
                holder.subsectin_layout.setVisibility(View.GONE);
            } else {
                holder.subsectin_layout.setVisibility(View.VISIBLE);
            }

            // Applied last, so it decides the final state and replaces the result just above. Rows
            // whose subsection is "N/A" (any case) hide the subsection header, and all other rows
            // show it.
            if (!previewQA.getSubSection().equalsIgnoreCase("N/A")) {
                holder.subsectin_layout.setVisibility(View.VISIBLE);
            } else {
                holder.subsectin_layout.setVisibility(View.GONE);
            }
        } catch (Exception e){

        }
    }

    @Override
    public int getItemCount() {
        return modelPreviewQnAList.size();
    }
}
