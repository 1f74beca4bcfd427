package com.zennenor.empoweredtls.view;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelProcessEvalHeader;
import com.zennenor.empoweredtls.model.ModelSupervisorDetails;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lenexis audit start screen, in the shape of ActivityProcessEval: the store is searched by name
 * (the matches fill the store spinner), then audit type, supervisor, manager and date; Start opens
 * the audit's questions.
 */
public class ActivityLenexisEval extends ActivityBase {

    private static final String TAG = "ActivityLenexisEval";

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

    String access_token = "";
    APIInterface courseBaseService;
    private Calendar myCalendar;
    private String selectedDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lenexis_eval);
        ButterKnife.bind(this);

        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        try {
            courseBaseService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception ex) {
            LogPrint.e(TAG, "Exception" + ex.toString());
        }

        if (Connectivity.isConnected(this)) {
            getProcessEvalHeader();
        } else {
            Toast.makeText(this, getResources().getString(R.string.noInternet), Toast.LENGTH_SHORT).show();
        }

        autoCompleteStoreName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0)
                    getSearchedStore(editable.toString());
            }
        });

        myCalendar = Calendar.getInstance();
        btnSelectDate.setOnClickListener(view -> {
            CommonFunctions.hideKeyboard(ActivityLenexisEval.this);
            DatePickerDialog datePickerDialog = new DatePickerDialog(ActivityLenexisEval.this, (picker, year, monthOfYear, dayOfMonth) -> {
                myCalendar.set(year, monthOfYear, dayOfMonth);
                Calendar now = Calendar.getInstance();
                selectedDate = CommonFunctions.getEvalDate(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth)
                        + new SimpleDateFormat("'T'HH:mm:00", Locale.ENGLISH).format(now.getTime());
                btnSelectDate.setText(new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH).format(myCalendar.getTime()));
            }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        });

        buttonStartEval.setOnClickListener(view -> {
            if (btnSelectDate.getText().toString().equalsIgnoreCase(getResources().getString(R.string.eval_start_date))) {
                Toast.makeText(ActivityLenexisEval.this, "Select start date to continue", Toast.LENGTH_SHORT).show();
            } else if (autoCompleteSupervisorName.getText().toString().equals("")) {
                Toast.makeText(ActivityLenexisEval.this, "Search Supervisor to continue", Toast.LENGTH_SHORT).show();
            } else if (storeSelectionSpinner.getSelectedItem() == null) {
                Toast.makeText(ActivityLenexisEval.this, "Search Store to continue", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(ActivityLenexisEval.this, ActivityProcessEvalQuestionsLenexis.class);
                intent.putExtra("autherName", textAuthor.getText().toString());
                intent.putExtra("storeName", storeSelectionSpinner.getSelectedItem().toString());
                intent.putExtra("auditDoneInPresence", autoCompleteSupervisorName.getText().toString());
                intent.putExtra("supervisorname", autoCompleteSupervisorName.getText().toString());
                intent.putExtra("managername", autoCompleteManagerName.getText().toString());
                intent.putExtra("auditType", auditTypesSpinner.getSelectedItem().toString());
                intent.putExtra("time", selectedDate);
                intent.putExtra("evalDate", selectedDate);
                startActivity(intent);
            }
        });
    }

    private void getProcessEvalHeader() {
        courseBaseService.getProcessEvalHeader(access_token).enqueue(new Callback<List<ModelProcessEvalHeader>>() {
            @Override
            public void onResponse(Call<List<ModelProcessEvalHeader>> call, Response<List<ModelProcessEvalHeader>> response) {
                try {
                    if (response.code() == 200 && response.body() != null && !response.body().isEmpty()) {
                        ModelProcessEvalHeader modelProcessEvalHeader = response.body().get(0);
                        textEvalTitle.setText(modelProcessEvalHeader.getTitle());
                        textObjective.setText(modelProcessEvalHeader.getObjective());
                        textAuthor.setText(modelProcessEvalHeader.getCreatedBy());
                    } else {
                        Toast.makeText(ActivityLenexisEval.this, getResources().getString(R.string.nodatafound), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    LogPrint.e(TAG, "Exception" + ex.toString());
                }
            }

            @Override
            public void onFailure(Call<List<ModelProcessEvalHeader>> call, Throwable e) {
                Toast.makeText(ActivityLenexisEval.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The stores matching the typed name fill the store spinner.
     */
    private void getSearchedStore(String storeName) {
        progressBar.setVisibility(View.VISIBLE);
        courseBaseService.getSearchedstore(access_token, storeName).enqueue(new Callback<List<ModelSupervisorDetails>>() {
            @Override
            public void onResponse(Call<List<ModelSupervisorDetails>> call, Response<List<ModelSupervisorDetails>> response) {
                progressBar.setVisibility(View.GONE);
                List<String> storeList = new ArrayList<>();
                if (response.code() == 200 && response.body() != null) {
                    for (ModelSupervisorDetails store : response.body()) {
                        storeList.add(store.getUserId());
                    }
                }
                storeSelectionSpinner.setAdapter(new ArrayAdapter<>(ActivityLenexisEval.this, android.R.layout.simple_spinner_dropdown_item, storeList));
            }

            @Override
            public void onFailure(Call<List<ModelSupervisorDetails>> call, Throwable e) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
