/*
 * Shows the setup screen for a kitchen process evaluation. On create it checks connectivity, then
 * either fetches the evaluation header through Retrofit to fill the title, objective and author
 * views, or shows a blocking dialog that closes the screen. The user picks a date from a date
 * picker limited to a short window ending now, then types a store and a supervisor. The start
 * button checks these fields and opens ActivityKitchenEvaluationQuestions with them as extras.
 * onCreate must run first, because it builds the API service, token, progress dialog and calendar
 * that the callbacks and onResume rely on.
 */
package com.zennenor.empoweredtls.view;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterForSpinner;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelEvalStoreInfo;
import com.zennenor.empoweredtls.model.ModelProcessEvalHeader;
import com.zennenor.empoweredtls.model.ModelSupervisorDetails;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityKitchenEvaluation extends ActivityBase {

    private static final String TAG = "ActivityKitchenEvaluation";
    /**
     * Width of the selectable date window in milliseconds. 300,000,000 ms is 300,000 s, about 83.3
     * hours or roughly 3.5 days, and it is subtracted from the current time each time the picker
     * opens.
     */
    private final long MIN_SELECTABLE_DATE = 300000000;

    @BindView(R.id.toolbar)
            Toolbar toolbar;

    @BindView(R.id.eval_title)
            AppCompatTextView textEvalTitle;

    @BindView(R.id.objective)
            AppCompatTextView textObjective;

    @BindView(R.id.auther)
            AppCompatTextView textAuthor;

    @BindView(R.id.button_select_date)
            AppCompatEditText btnSelectDate;

    @BindView(R.id.buttonStartEval)
            AppCompatButton buttonStartEval;

    @BindView(R.id.selectStoreSpinner)
            AppCompatEditText storeSelectionSpinner;

    @BindView(R.id.evalProgress)
            ProgressBar progressBar;

    @BindView(R.id.supervisorName)
            AutoCompleteTextView autoCompleteSupervisorName;

    APIInterface courseBaseService;
    private AdapterForSpinner storeListAdapter;
    private ProgressDialog progressDialog;
    private List<ModelEvalStoreInfo>  storeInfoList;
    private List<ModelSupervisorDetails> supervisorDetailsList;
    private Calendar myCalendar;
    private ArrayAdapter<String> arrayAdapter;
    private List<String> supervisorNameList;
    /**
     * Authorization value sent with the API call. It is empty until onCreate builds it as the
     * token type, a space, then the access token from the session, and it stays empty if that step
     * throws.
     */
    String access_token = "";
    /**
     * Holds the CommonFunctions.getEvalDate result for the last picked day. It stays empty until
     * the user picks a day and is sent as the evalDate extra.
     */
    private String selectedDate = "";
    List<ModelProcessEvalHeader> evalHeaderList;
    /**
     * Sent as the branchId and supervisorId extras when the evaluation starts; both begin at 0 and
     * are passed as held.
     */
    private int branchId = 0, supervisorId=0;


    /*
     * method that will call web API to get Process Eval Header details
     * */
    private void getProcessEvalHeader() {
        try {
            // The dialog is shown before the async call and is dismissed on every outcome: a
            // response, a failure, or a throw while enqueuing.
            progressDialog.show();
            Call<List<ModelProcessEvalHeader>> call = courseBaseService.getProcessEvalHeader(access_token);
            call.enqueue(new Callback<List<ModelProcessEvalHeader>>() {
                @Override
                public void onResponse(@NonNull Call<List<ModelProcessEvalHeader>> call, @NonNull Response<List<ModelProcessEvalHeader>> response) {
                    try {
                        progressDialog.dismiss();
                        // Only HTTP 200 fills the views; any other code shows the server error
                        // toast and leaves the header text as laid out.
                        if (response.code() == 200) {

                            evalHeaderList = response.body();
                            // Only the first header is used. An empty list or a null body throws
                            // here and falls to the catch below, which shows the server error
                            // toast.
                            ModelProcessEvalHeader processEvalHeader = evalHeaderList.get(0);

                            //pass data to UI
                            textEvalTitle.setText(processEvalHeader.getTitle());
                            textObjective.setText(processEvalHeader.getObjective());
                            textAuthor.setText(processEvalHeader.getCreatedBy());

                        }else{
                            Toast.makeText(ActivityKitchenEvaluation.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ignored) {
                        Toast.makeText(ActivityKitchenEvaluation.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<ModelProcessEvalHeader>> call, @NonNull Throwable t) {
                    // Network and conversion failures end here, and dismissing the dialog keeps
                    // the screen from staying blocked.
                    progressDialog.dismiss();

                        Toast.makeText(ActivityKitchenEvaluation.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();

                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(ActivityKitchenEvaluation.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();

        }
    }

    private void initCalender() {
        // The picker callback stores the day in myCalendar so the next dialog opens on it, then
        // builds selectedDate and the visible label. Calendar months are 0-based, so monthOfYear
        // is raised to 1-based first. For example, day 5 of the third month arrives as 2, becomes
        // 3, gives year-3-5 for getEvalDate and shows the label "Mar 5, " plus the year.
        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            monthOfYear = monthOfYear+ 1;
            selectedDate = CommonFunctions.getEvalDate(year+"-"+monthOfYear+"-"+dayOfMonth);
            LogPrint.i(TAG,"SelectedDate--> "+selectedDate);
            // Maps the 1-based month to a short name for the field text. That text also replaces
            // the placeholder that the start button checks.
            switch(monthOfYear){
                case 1:
                    btnSelectDate.setText("Jan "+dayOfMonth+", "+year);
                    break;

                case 2:
                    btnSelectDate.setText("Feb "+dayOfMonth+", "+year);
                    break;
                case 3:
                    btnSelectDate.setText("Mar "+dayOfMonth+", "+year);
                    break;
                case 4:
                    btnSelectDate.setText("Apr "+dayOfMonth+", "+year);
                    break;
                case 5:
                    btnSelectDate.setText("May "+dayOfMonth+", "+year);
                    break;
                case 6:
                    btnSelectDate.setText("Jun "+dayOfMonth+", "+year);
                    break;
                case 7:
                    btnSelectDate.setText("Jul "+dayOfMonth+", "+year);
                    break;
                case 8:
                    btnSelectDate.setText("Aug "+dayOfMonth+", "+year);
                    break;
                case 9:
                    btnSelectDate.setText("Sept "+dayOfMonth+", "+year);
                    break;
                case 10:
                    btnSelectDate.setText("Oct "+dayOfMonth+", "+year);
                    break;
                case 11:
                    btnSelectDate.setText("Nov "+dayOfMonth+", "+year);
                    break;
                case 12:
                    btnSelectDate.setText("Dec "+dayOfMonth+", "+year);
                    break;
            }
        };

        // Each click builds a fresh dialog that opens on myCalendar's day. initCalender runs on
        // every resume, so this listener is replaced each time with an equivalent one.
        btnSelectDate.setOnClickListener(view -> {
            CommonFunctions.hideKeyboard(ActivityKitchenEvaluation.this);
            DatePickerDialog datePickerDialog =  new DatePickerDialog(ActivityKitchenEvaluation.this, date, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));
            // The allowed range runs from now minus MIN_SELECTABLE_DATE up to now, so future days
            // and days older than about 3.5 days cannot be picked.
            long minDate = System.currentTimeMillis() - MIN_SELECTABLE_DATE;
            datePickerDialog.getDatePicker().setMinDate(minDate);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        });
    }

    private void setClickListeners() {
        // Checks run in order: date, then store, then supervisor. The first one that fails shows
        // its toast and stops; the questions screen opens only when all three pass. Any exception
        // is swallowed, so the click just does nothing.
        buttonStartEval.setOnClickListener(view -> {
            try {
                // The field keeps the placeholder string resource until a date is picked, so a
                // case-insensitive match means no date was chosen.
                if (btnSelectDate.getText().toString().equalsIgnoreCase(getResources().getString(R.string.eval_start_date))) {
                    Toast.makeText(ActivityKitchenEvaluation.this, "Select start date to continue", Toast.LENGTH_SHORT).show();
                }else{
                    if(storeSelectionSpinner.getText().toString().equals("")){
                        Toast.makeText(ActivityKitchenEvaluation.this, "Please Enter Store Name", Toast.LENGTH_SHORT).show();
                    }else{
                        // The supervisor name is taken as typed and sent twice, under
                        // auditDoneInPresence and under supervisorname.
                        if(!autoCompleteSupervisorName.getText().toString().equals("")){
                            Intent evaluationQuestionIntent = new Intent(ActivityKitchenEvaluation.this, ActivityKitchenEvaluationQuestions.class);
                            // The receiving screen looks up extras by exact key string, so
                            // renaming a key here breaks the lookup there.
                            evaluationQuestionIntent.putExtra("autherName",textAuthor.getText().toString());
                            evaluationQuestionIntent.putExtra("storeName",storeSelectionSpinner.getText().toString());
                            evaluationQuestionIntent.putExtra("auditDoneInPresence",autoCompleteSupervisorName.getText().toString());

                            evaluationQuestionIntent.putExtra("branchId",branchId);
                            evaluationQuestionIntent.putExtra("supervisorname",autoCompleteSupervisorName.getText().toString());
                            evaluationQuestionIntent.putExtra("supervisorId",supervisorId);
                            LogPrint.i(TAG,"branchId--> "+branchId);
                            evaluationQuestionIntent.putExtra("evalDate",selectedDate);
                            startActivity(evaluationQuestionIntent);
                        }else{
                            Toast.makeText(ActivityKitchenEvaluation.this, "Search Supervisor to continue", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        });
    }

    /**
     * method that will set up alert dialog for no internet connection.
     * */
    private void showNoNetworkDialog(){
        // Configures a failure-style alert with only the positive button enabled, so OK is the
        // single way out.
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this,modelAlertDialog);
        customAlertDialog.getWindow().setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside touches are ignored, so the user cannot stay on a screen that
        // has no data.
        customAlertDialog.setCancelable(false);
        customAlertDialog.setCanceledOnTouchOutside(false);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                // Closing the dialog also finishes the activity, returning to the previous screen.
                finish();
            }
        });
        customAlertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kitchen_evaluation);
        // Binding must come before any use of the annotated view fields, which are null until it
        // runs.
        ButterKnife.bind(this);

        // prevent screenshot
        if(StaticValues.IS_SCREENSHOT_DISABLED){
            // FLAG_SECURE blocks screenshots and screen recording of this window while the static
            // switch is on.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // A missing action bar makes these calls throw; the catch lets onCreate continue without
        // the up arrow.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black);
        } catch (Exception ex) {
            //nothing to do
        }

        // The service and token must exist before getProcessEvalHeader runs. If the session has no
        // login response, the exception is only logged and access_token stays empty.
        try {
            //initialize retrofit
            courseBaseService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);

            //get access token
            access_token = SessionStore.modelLoginResponse.getToken_type()+ " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {
            LogPrint.e(TAG, "Exception" + e.toString());
        }

        //initialize progress dialog
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        supervisorNameList = new ArrayList<>();

        // Only a connected device fetches the header; otherwise the dialog's only action closes
        // the screen.
        if (Connectivity.isConnected(this)) {
            //invoke method that get header details
            getProcessEvalHeader();
        }else{
            showNoNetworkDialog();
        }

        //initialize calender instance
        myCalendar = Calendar.getInstance();

        //initialize listeners for button click
        setClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reinstalls the date listener on every resume, relying on myCalendar set in onCreate.
        initCalender();
    }
}
