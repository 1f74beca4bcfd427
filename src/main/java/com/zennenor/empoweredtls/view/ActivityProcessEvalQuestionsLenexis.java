package com.zennenor.empoweredtls.view;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;

/**
 * Lenexis audit questions screen; only its binding refers to it, so it holds the bound views and
 * shows its layout.
 */
public class ActivityProcessEvalQuestionsLenexis extends ActivityBase {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.containerProcessEval)
    ViewPager mViewPager;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.questionNumber)
    AppCompatTextView mQuestionNumber;
    @BindView(R.id.questionText)
    AppCompatTextView mQuestionText;
    @BindView(R.id.listOptions)
    ListView mListOptions;
    @BindView(R.id.buttonSubmit)
    AppCompatButton mButtonSubmit;
    @BindView(R.id.buttonPrev)
    AppCompatImageView mButtonPrev;
    @BindView(R.id.buttonNext)
    AppCompatImageView mButtonNext;
    @BindView(R.id.subjectiveassesment)
    AppCompatEditText subjectiveAnswer;
    @BindView(R.id.subjectiveAnsTextCountAssessment)
    AppCompatTextView subjectivecountassessment;
    @BindView(R.id.textQuestionMarks)
    AppCompatTextView textQuestionMarks;
    @BindView(R.id.textQuestiontotalMarks)
    AppCompatTextView textQuestionTotalMarks;
    @BindView(R.id.btnNA)
    AppCompatButton buttonNA;
    @BindView(R.id.editReview)
    EditText editReview;
    @BindView(R.id.layoutOptions)
    LinearLayout layoutOptions;
    @BindView(R.id.layoutQueDetails)
    RelativeLayout layoutQueDetails;
    @BindView(R.id.layoutListContainer)
    RelativeLayout layoutListContainer;
    @BindView(R.id.choose_file)
    AppCompatButton choose_file;
    @BindView(R.id.file_count)
    AppCompatTextView file_count;
    @BindView(R.id.image_layout)
    LinearLayout image_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_eval_questions_lenexis);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
