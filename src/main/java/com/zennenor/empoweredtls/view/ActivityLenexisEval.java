package com.zennenor.empoweredtls.view;

import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;

/**
 * Lenexis audit start screen (store, audit type, supervisor, manager, date); only its binding
 * refers to it, so it holds the bound views and shows its layout.
 */
public class ActivityLenexisEval extends ActivityBase {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.eval_title)
    AppCompatTextView textEvalTitle;
    @BindView(R.id.objective)
    AppCompatTextView textObjective;
    @BindView(R.id.textTitle)
    AppCompatTextView textTitle;
    @BindView(R.id.auther)
    AppCompatTextView textAuthor;
    @BindView(R.id.button_select_date)
    AppCompatEditText btnSelectDate;
    @BindView(R.id.buttonStartEval)
    AppCompatButton buttonStartEval;
    @BindView(R.id.selectStoreSpinner)
    Spinner storeSelectionSpinner;
    @BindView(R.id.audit_types_spinner)
    Spinner auditTypesSpinner;
    @BindView(R.id.evalProgress)
    ProgressBar progressBar;
    @BindView(R.id.supervisorName)
    AutoCompleteTextView autoCompleteSupervisorName;
    @BindView(R.id.managerName)
    AutoCompleteTextView autoCompleteManagerName;
    @BindView(R.id.SearchName)
    AutoCompleteTextView autoCompleteStoreName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lenexis_eval);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
