/*
 * Fills the same answered-question rows as the RecyclerView preview, but through an ArrayAdapter,
 * with one row per getView call. getView reuses the recycled row view when one is passed in and
 * otherwise inflates a new one. It then looks up each child view again and applies the question
 * number, score, answer, review and header rules. Section and subsection totals are scanned from
 * the whole list on each call, so the list order decides which row shows a header.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelPreviewQnA;

import java.util.List;

public class AdapterStarPreviewNew extends ArrayAdapter<ModelPreviewQnA> {
    Context mContext;

    private List<ModelPreviewQnA> modelPreviewQnAList;

    public AdapterStarPreviewNew(List<ModelPreviewQnA> modelPreviewQnAList, Context context) {
        // Passes 0 as the layout resource because getView inflates the row layout itself.
        super(context, 0, modelPreviewQnAList);
        this.modelPreviewQnAList = modelPreviewQnAList;
        this.mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ModelPreviewQnA previewQA = modelPreviewQnAList.get(position);

        View listItemView = convertView;
        // Inflates only when no recycled view is supplied. A reused view keeps its previous row's
        // state until the steps below overwrite it.
        if (null == convertView) {
            listItemView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_star_preview_eval, parent, false);
        }

        AppCompatTextView textQueIndex, textQuestion, textAnswer, titleTextAnswer, textReview, section_text, subsection_text;
        LinearLayout review_layout, sectin_layout, subsectin_layout;

        // Child views are found again on every call because no holder is cached on the row view.
        textQueIndex = (AppCompatTextView) listItemView.findViewById(R.id.txtQuesIndex);
        textQuestion = (AppCompatTextView) listItemView.findViewById(R.id.textQuestionText);
        textAnswer = (AppCompatTextView) listItemView.findViewById(R.id.textAnswer);
        titleTextAnswer = (AppCompatTextView) listItemView.findViewById(R.id.titleTextAnswer);
        textReview = (AppCompatTextView) listItemView.findViewById(R.id.textReview);
        review_layout = (LinearLayout) listItemView.findViewById(R.id.review_layout);
        section_text = (AppCompatTextView) listItemView.findViewById(R.id.section_text);
        subsection_text = (AppCompatTextView) listItemView.findViewById(R.id.subsection_text);
        sectin_layout = (LinearLayout) listItemView.findViewById(R.id.sectin_layout);
        subsectin_layout = (LinearLayout) listItemView.findViewById(R.id.subsectin_layout);

        // An exception at any step ends binding for the row there, and the row view is still
        // returned with whatever was filled so far.
        try {
            // Takes the sub-question number from the row above, so a sub-question at position 0
            // throws and binding stops for that row. Example: a sub-question below Que.2 shows
            // SubQue.2:.
            if (previewQA.isIsaddedSubQue()) {
                int index = modelPreviewQnAList.get(position - 1).getMarkIndex();
                textQueIndex.setText("SubQue." + index + ":");
            } else
                textQueIndex.setText("Que." + previewQA.getMarkIndex() + ":");

            String marksString = "";
            if (!String.valueOf(previewQA.getMarks()).isEmpty()) {
                // Zero marks gives no suffix; otherwise the value is appended, so marks 1 gives "
                // (score: 1)".
                if (previewQA.getMarks() == 0) {
                    marksString = "";
                } else {
                    if (previewQA.getMarks() == 1)
                        marksString = " (score: " + previewQA.getMarks() + ")";
                    else
                        marksString = " (score: " + previewQA.getMarks() + ")";
                }
            }

            textQuestion.setText(previewQA.getQuestionText() + marksString);

            // Subjective questions (any case) use the typed answer and every other type uses the
            // chosen answer. The null test short-circuits before any string call.
            if (previewQA.getQuestionType().equalsIgnoreCase("Subjective")) {
                if (previewQA.getSubjectiveAnswer() == null || previewQA.getSubjectiveAnswer().equalsIgnoreCase("") || previewQA.getSubjectiveAnswer().isEmpty()) {
                    review_layout.setVisibility(View.VISIBLE);
                    titleTextAnswer.setVisibility(View.VISIBLE);
                    textAnswer.setText("");
                } else {
                    if (previewQA.getSubjectiveAnswer().equalsIgnoreCase("(Skipped)")) {
                        review_layout.setVisibility(View.GONE);
                        titleTextAnswer.setVisibility(View.GONE);
                    } else {
                        review_layout.setVisibility(View.VISIBLE);
                        titleTextAnswer.setVisibility(View.VISIBLE);
                    }
                    textAnswer.setText(previewQA.getSubjectiveAnswer());
                }
            } else {
                if (previewQA.getGivenAnswer() == null || previewQA.getGivenAnswer().equalsIgnoreCase("") || previewQA.getGivenAnswer().isEmpty()) {
                    review_layout.setVisibility(View.VISIBLE);
                    titleTextAnswer.setVisibility(View.VISIBLE);
                    textAnswer.setText("");
                } else {
                    // "(Skipped)" in any case hides the answer title but still shows that text as
                    // the answer.
                    if (previewQA.getGivenAnswer().equalsIgnoreCase("(Skipped)")) {
                        review_layout.setVisibility(View.GONE);
                        titleTextAnswer.setVisibility(View.GONE);
                    } else {
                        review_layout.setVisibility(View.VISIBLE);
                        titleTextAnswer.setVisibility(View.VISIBLE);
                    }
                    textAnswer.setText(previewQA.getGivenAnswer());
                }
            }

            if (previewQA.getAnswerReview() == null || previewQA.getAnswerReview().equalsIgnoreCase("") || previewQA.getAnswerReview().isEmpty())
                textReview.setText("");
            else
                textReview.setText(previewQA.getAnswerReview());

            // Decides review_layout's final visibility after the answer branches: shown only when
            // a comment is required.
            if (!previewQA.isCommentRequired()) {
                review_layout.setVisibility(View.GONE);
            } else {
                review_layout.setVisibility(View.VISIBLE);
            }

            try {
                sectin_layout.setVisibility(View.VISIBLE);
                int sectionMarks = 0;
                // Totals marks for every row in the list whose section matches this row's section,
                // ignoring case. Example: A(1), A(1), B(2) gives "A (2 marks)" on both A rows.
                for (int i = 0; i < modelPreviewQnAList.size(); i++) {
                    if (modelPreviewQnAList.get(i).getSection().equalsIgnoreCase(modelPreviewQnAList.get(position).getSection())) {
                        sectionMarks = sectionMarks + (modelPreviewQnAList.get(i).getMarks());
                    }
                }
                if (sectionMarks == 1)
                    section_text.setText(previewQA.getSection() + " (" + sectionMarks + " mark) ");
                else
                    section_text.setText(previewQA.getSection() + " (" + sectionMarks + " marks) ");

                // Only the first row of a run of equal sections (exact case) keeps the header
                // visible; position 0 always shows it.
                if (position != 0 && previewQA.getSection().equals(modelPreviewQnAList.get(position - 1).getSection())) {
                    sectin_layout.setVisibility(View.GONE);
                } else {
                    sectin_layout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
            }

            subsectin_layout.setVisibility(View.VISIBLE);
            // Sum the marks of this subsection, counting following sub-questions as part of it
            int subsectionMarks = 0;
            int pos = position;
            // Walks forward from this row only, so only the first row of a run gets the full
            // total. A differing row is counted when it is a sub-question, and any other differing
            // row ends the walk. Example: X(2), a sub-question in Y(1), then Z(4), from position
            // 0: 2 plus 1 gives 3, then row 2 differs from X, so the walk stops at "X (3 marks)".
            for (int i = pos; i < modelPreviewQnAList.size(); i++) {
                if (modelPreviewQnAList.get(i).getSubSection().equalsIgnoreCase(modelPreviewQnAList.get(position).getSubSection())) {
                    subsectionMarks = subsectionMarks + (modelPreviewQnAList.get(i).getMarks());
                } else {
                    if (modelPreviewQnAList.get(i).isIsaddedSubQue()) {
                        subsectionMarks = subsectionMarks + (modelPreviewQnAList.get(i).getMarks());
                        try {
                            // Checks the row two places after the starting row, not after i. An
                            // index past the end throws, is caught here, and the walk continues.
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
                subsection_text.setText(previewQA.getSubSection() + " (" + subsectionMarks + " mark) ");
            else
                subsection_text.setText(previewQA.getSubSection() + " (" + subsectionMarks + " marks) ");

            if (position != 0 && previewQA.getSubSection().equals(modelPreviewQnAList.get(position - 1).getSubSection())) {
                subsectin_layout.setVisibility(View.GONE);
            } else {
                subsectin_layout.setVisibility(View.VISIBLE);
            }

            // Runs last, so it replaces the check above: a subsection of "N/A" (any case) hides
            // the header and any other subsection shows it.
            if (!previewQA.getSubSection().equalsIgnoreCase("N/A")) {
                subsectin_layout.setVisibility(View.VISIBLE);
            } else {
                subsectin_layout.setVisibility(View.GONE);
            }
        } catch (Exception e){

        }

        // Returns the inflated or reused view even when binding stopped early.
        return listItemView;
    }
}
