/*
 * Runs the screen that gathers what a process evaluation needs before it starts: a header with
 * title, objective and author, plus a store, a supervisor, an audit type and a start date.
 * onCreate builds the API service and the access token. When online, it queues the header and
 * store-list requests, whose callbacks fill the texts and the store dropdown; when offline, it
 * shows a blocking dialog that closes the screen. initCalender, run on each resume, wires the date
 * field to a picker that writes the display text and the selectedDate and timer fields. The start
 * button checks the fields in order and, once the typed store matches a loaded store name, passes
 * everything to ActivityProcessEvalQuestions as intent extras.
 */
package com.zennenor.empoweredtls.view;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityProcessEval extends ActivityBase {

    private static final String TAG = "ActivityProcessEval";
    /**
     * Subtracted from the current time in milliseconds to set the earliest day the picker allows;
     * 300000000 ms is 300000 seconds, about 83 hours before now.
     */
    private final long MIN_SELECTABLE_DATE = 300000000;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.text_eval_title)
    AppCompatTextView textEvalTitle;
    @BindView(R.id.text_objective)
    AppCompatTextView textObjective;
    @BindView(R.id.text_title)
    AppCompatTextView textTitle;
    @BindView(R.id.text_author)
    AppCompatTextView textAuthor;
    @BindView(R.id.btn_selectDate)
    AppCompatEditText btnSelectDate;

    @BindView(R.id.storeSelectionSpinner)
    AutoCompleteTextView storeSelectionSpinner;

    @BindView(R.id.audit_types)
    Spinner auditTypesSpinner;
    @BindView(R.id.btn_eval_start)
    AppCompatButton buttonStartEval;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.auto_complete_supervisor_name)
    AutoCompleteTextView autoCompleteSupervisorName;
    /**
     * Authorization value sent with every request here, built in onCreate as the token type, a
     * space, then the token, so type T and token X give "T X"; if building it throws, the field
     * keeps its initial value.
     */
    String access_token = "";
    /**
     * Set by the date listener to the same string as selectedDate and sent as the time extra.
     */
    private String timer = "";
    List<ModelProcessEvalHeader> evalHeaderList;
    APIInterface courseBaseService;
    private ProgressDialog progressDialog;
    /**
     * Holds the last picked year, month and day so the picker reopens on that date; it starts as
     * the current date.
     */
    private Calendar myCalendar;
    private AdapterForSpinner storeListAdapter;
    /**
     * Filled by the store-list response; its order matches the names in usersList, and the start
     * button searches it by name.
     */
    private List<ModelEvalStoreInfo> storeInfoList;
    /**
     * Shared by the store dropdown and the supervisor search; each successful response replaces it
     * with a new adapter.
     */
    private ArrayAdapter<String> arrayAdapter;
    private List<String> supervisorNameList;
    private List<ModelSupervisorDetails> supervisorDetailsList;
    private int supervisorId;
    /**
     * Picked day plus hour and minute in the form built by initCalender, passed on as the evalDate
     * extra.
     */
    private String selectedDate = "";
    private int branchId = 0;
    private int index;
    String[] usersList;
    /**
     * Location id of the last store picked from the dropdown; the start button uses the id found
     * by name instead.
     */
    int Selected_BranchID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_eval);
        ButterKnife.bind(this);

        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            //do not take screenshots
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so these calls sit in a try; in that case the back
        // arrow is simply not shown.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {
        }
        try {
            // If this throws, for example with no stored login, courseBaseService stays null and
            // each request method catches the exception it then gets.
            courseBaseService = ServiceClass.courseBaseUrlRetrofitClient()
                    .create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        } catch (Exception ex) {
            LogPrint.e(TAG, "Exception" + ex.toString());
        }
        // getProcessEvalHeader shows this dialog and only the store-list callbacks dismiss it, so
        // both requests share one dialog.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Getting Stores...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);


        supervisorNameList = new ArrayList<>();

        // The org name match ignores case; the same check in getProcessEvalHeader picks which
        // header entry is shown.
        if (SessionStore.ORG_NAME.equalsIgnoreCase("keventers")) {
            textTitle.setText(getResources().getString(R.string.menu_process_eval_keven));
        }

        // Both requests are queued at once and their callbacks can arrive in either order.
        if (Connectivity.isConnected(ActivityProcessEval.this)) {
            getProcessEvalHeader();
            getStoreList();


        } else {
            showNoNetworkDialog();
        }

        // Created before onResume runs, since initCalender's click listener reads it.
        myCalendar = Calendar.getInstance();
        setClickListeners();

        // Stores the picked store's location id both as the view tag, which getSearchedSupervisor
        // reads, and in Selected_BranchID. Position i indexes storeInfoList, whose order matches
        // the adapter's names.
        storeSelectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                storeSelectionSpinner.setTag(storeInfoList.get(i).getLocationId());
                Selected_BranchID = storeInfoList.get(i).getLocationId();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and replaces the date listener each time. The picker's hour and
        // minute come from the Calendar made here, so they reflect the time of the resume, not the
        // moment of picking.
        initCalender();
    }

    private void getProcessEvalHeader() {
        try {
            // The dialog shown here is dismissed by getStoreList's callbacks; neither callback
            // below dismisses it.
            progressDialog.show();
            courseBaseService.getProcessEvalHeader(access_token).enqueue(new Callback<List<ModelProcessEvalHeader>>() {
                @Override
                public void onFailure(Call<List<ModelProcessEvalHeader>> call, Throwable e) {
                    Toast.makeText(ActivityProcessEval.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(Call<List<ModelProcessEvalHeader>> call, Response<List<ModelProcessEvalHeader>> response) {
                    try {
                        // Only status 200 counts as success; any other code shows the no-data
                        // message and leaves the texts unchanged.
                        if (response.code() == 200) {
                            evalHeaderList = response.body();

                            ModelProcessEvalHeader modelProcessEvalHeader;

                            // The keventers organisation takes the second header and every other
                            // organisation takes the first, so a keventers response needs at least
                            // two entries. Otherwise get(1) throws, the catch below reports no data
                            // found, and the title, objective and author texts stay unset.
                            if (SessionStore.ORG_NAME.equalsIgnoreCase("keventers"))
                                modelProcessEvalHeader = evalHeaderList.get(1);
                            else
                                modelProcessEvalHeader = evalHeaderList.get(0);

                            textEvalTitle.setText(modelProcessEvalHeader.getTitle());
                            textObjective.setText(modelProcessEvalHeader.getObjective());
                            textAuthor.setText(modelProcessEvalHeader.getCreatedBy());
                        } else {

                            Toast.makeText(ActivityProcessEval.this, getResources().getString(R.string.nodatafound), Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception ex) {
                        LogPrint.e(TAG, "Exception--> " + ex.toString());
                        Toast.makeText(ActivityProcessEval.this, getResources().getString(R.string.nodatafound), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception ex) {
        }

    }

    /**
     * Sends the supervisor name typed so far and, on a non-empty reply, fills the name dropdown
     * with each entry's user id. It also records the store's location id from the store field's
     * tag in branchId.
     */
    private List<ModelSupervisorDetails> getSearchedSupervisor() {
        try {
            // If no store selection has set the tag, unboxing null throws here; the outer catch
            // hides the progress bar and no request is sent.
            branchId = (int) storeSelectionSpinner.getTag();
            progressBar.setVisibility(View.VISIBLE);
            courseBaseService.getSearchedSupervisor(access_token,
                    autoCompleteSupervisorName.getText().toString()).enqueue(new Callback<List<ModelSupervisorDetails>>() {
                @Override
                public void onFailure(Call<List<ModelSupervisorDetails>> call, Throwable e) {
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(Call<List<ModelSupervisorDetails>> call, Response<List<ModelSupervisorDetails>> response) {
                    try {
                        // Cleared on every reply, before the status check, so names from an
                        // earlier search never carry over.
                        supervisorNameList.clear();
                        progressBar.setVisibility(View.GONE);
                        // A 200 reply with an empty body counts as no match; a null body throws
                        // and is only logged.
                        if (response.code() == 200 && response.body().size() > 0) {
                            supervisorDetailsList = response.body();
                            for (ModelSupervisorDetails modelSupervisorDetails : supervisorDetailsList) {
                                supervisorNameList.add(modelSupervisorDetails.getUserId());
                            }
                            arrayAdapter = new ArrayAdapter<>(ActivityProcessEval.this, android.R.layout.simple_list_item_1, supervisorNameList);
                            autoCompleteSupervisorName.setAdapter(arrayAdapter);
                            // Filtering with the current text makes the dropdown show only the
                            // names that match what was typed.
                            arrayAdapter.getFilter().filter(autoCompleteSupervisorName.getText().toString());
                        } else {

                            Toast.makeText(ActivityProcessEval.this, "Name does not exist.", Toast.LENGTH_SHORT).show();
                        }


                    } catch (Exception ex) {
                        LogPrint.e(TAG, "Exception--> " + ex.toString());
                    }
                }
            });
        } catch (Exception ex) {
            progressBar.setVisibility(View.GONE);
            LogPrint.e(TAG, "Exception--> " + ex.toString());
        }
        return supervisorDetailsList;
    }

    /**
     * Fetches every store for the search field; its callbacks dismiss the dialog shown by
     * getProcessEvalHeader.
     */
    private void getStoreList() {

        try {

            courseBaseService.getStoreInfo(access_token).enqueue(new Callback<List<ModelEvalStoreInfo>>() {

                @Override
                public void onFailure(Call<List<ModelEvalStoreInfo>> call, Throwable e) {
                    progressDialog.dismiss();
                    LogPrint.e("ErrStack", "--> " + e.toString());
                }

                @Override
                public void onResponse(Call<List<ModelEvalStoreInfo>> call, Response<List<ModelEvalStoreInfo>> response) {
                    try {
                        // Needs status 200 and at least one store. Otherwise the dialog closes, a
                        // message shows, and storeInfoList keeps its earlier value; if no list
                        // ever loaded, a non-empty store entry makes the start button's loop throw
                        // and report that the evaluation cannot start.
                        if (response.code() == 200 && response.body().size() > 0) {
                            progressBar.setVisibility(View.GONE);
                            storeInfoList = response.body();
                            // usersList[i] is the name of storeInfoList.get(i), which keeps
                            // positions aligned for the selection listener.
                            usersList = new String[storeInfoList.size()];
                            for (int i = 0; i < storeInfoList.size(); i++) {
                                usersList[i] = storeInfoList.get(i).getName();

                            }

                            arrayAdapter = new ArrayAdapter<>(ActivityProcessEval.this, android.R.layout.simple_list_item_1, usersList);
                            storeSelectionSpinner.setAdapter(arrayAdapter);
                            progressDialog.dismiss();

                        } else {
                            progressDialog.dismiss();
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(ActivityProcessEval.this, "Unable to get Store User info", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        progressDialog.dismiss();
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception ex) {
            progressBar.setVisibility(View.GONE);
        }
    }

    private void initCalender() {
        Calendar cal = Calendar.getInstance();
        // On a pick, saves year, month and day into myCalendar and builds selectedDate from the
        // picked day plus cal's hour and minute, with the seconds fixed at zero.
        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {

            DateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH);
            //convert to string
            mFormat.format(cal.getTime());
            // Saved so the next time the picker opens, it starts on this date.
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // Hour and minute are padded to two digits: 9 becomes 09, while 14 stays 14.
            String hour = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
            if (cal.get(Calendar.HOUR_OF_DAY) < 10) {
                hour = "0" + String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
            }
            String min = String.valueOf(cal.get(Calendar.MINUTE));
            if (cal.get(Calendar.MINUTE) < 10) {
                min = "0" + String.valueOf(cal.get(Calendar.MINUTE));
            }
            // monthOfYear is zero based, hence the +1. The parts are not padded, so month index 2
            // and day 5 give year-3-5; the result of getEvalDate then gets T, hour, minute and :00
            // appended.
            selectedDate = CommonFunctions.getEvalDate(
                    String.valueOf(year) + "-"
                            + (monthOfYear + 1) + "-"
                            + String.valueOf(dayOfMonth));
            selectedDate = selectedDate + "T" + hour + ":" + min + ":00";
            LogPrint.i(TAG, "SelectedDate--> " + selectedDate);
            // Writes the field text as a short month name, the day, a comma and the year; every
            // case, default included, copies selectedDate into timer. Replacing the placeholder
            // text is what lets the start button pass its date check.
            switch (monthOfYear + 1) {

                case 1:
                    btnSelectDate.setText("Jan " + dayOfMonth + ", " + year);
                    timer = selectedDate;
                    break;
                case 2:
                    btnSelectDate.setText("Feb " + dayOfMonth + ", " + year);
                    timer = selectedDate;
                    break;
                case 3:
                    btnSelectDate.setText("Mar " + dayOfMonth + ", " + year);
                    timer = selectedDate;
                    break;
                case 4:
                    btnSelectDate.setText("Apr " + dayOfMonth + ", " + year);
                    timer = selectedDate;
                    break;
                case 5:
                    btnSelectDate.setText("May " + dayOfMonth + ", " + year);
                    timer = selectedDate;
                    break;
                case 6:
                    btnSelectDate.setText("Jun " + dayOfMonth + ", " + year);
                    timer = selectedDate;
                    break;
                case 7:
                    btnSelectDate.setText("Jul " + dayOfMonth + ", " + year);
                    timer = selectedDate;
                    break;
                case 8:
                    btnSelectDate.setText("Aug " + dayOfMonth + ", " + year);
                    timer = selectedDate;
                    break;
                case 9:
                    btnSelectDate.setText("Sept " + dayOfMonth + ", " + year);
                    timer = selectedDate;
                    break;
                case 10:
                    btnSelectDate.setText("Oct " + dayOfMonth + ", " + year);
                    timer = selectedDate;
                    break;
                case 11:
                    btnSelectDate.setText("Nov " + dayOfMonth + ", " + year);
                    timer = selectedDate;
                    break;
                case 12:
                    btnSelectDate.setText("Dec " + dayOfMonth + ", " + year);
                    timer = selectedDate;
                    break;
                default:
                    timer = selectedDate;

            }
        };
        // Hides the keyboard first, then opens the picker on myCalendar's date.
        btnSelectDate.setOnClickListener(view -> {
            CommonFunctions.hideKeyboard(ActivityProcessEval.this);
            DatePickerDialog datePickerDialog = new DatePickerDialog(ActivityProcessEval.this, date, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));

            long now = System.currentTimeMillis();
            // Limits picks to between MIN_SELECTABLE_DATE milliseconds ago and now, so no future
            // day can be chosen.
            datePickerDialog.getDatePicker().setMinDate(now-MIN_SELECTABLE_DATE);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        });
    }

    private void setClickListeners() {
        // Validates the inputs and opens the questions screen with them as extras.
        buttonStartEval.setOnClickListener(view -> {
            try {


                // Set true only when the typed store text equals a loaded store name exactly, case
                // included; only then does the questions screen open.
                boolean isInvalidStore = false;

                int storeLocationId = 0;
                //check selected store is correct or not
                if (!storeSelectionSpinner.getText().toString().equals("")) {

                    String searchedStore = storeSelectionSpinner.getText().toString();

                    // The loop has no break, so with duplicate names the location id of the last
                    // match wins.
                    for (ModelEvalStoreInfo info : storeInfoList) {

                        if (info.getName().equals(searchedStore)) {
                            isInvalidStore = true;
                            storeLocationId = info.getLocationId();
                        }
                    }
                }

                Toast toast = null;
                // The date field still showing its placeholder means no date was picked. The
                // checks run in the order date, supervisor, store, and only the first one that
                // fails is reported.
                if (btnSelectDate.getText().toString().equalsIgnoreCase(getResources().getString(R.string.eval_start_date))) {

                    toast = Toast.makeText(ActivityProcessEval.this, "Select start date to continue", Toast.LENGTH_SHORT);
                    toast.show();

                } else if (autoCompleteSupervisorName.getText().toString().equals("")) {

                    toast = Toast.makeText(ActivityProcessEval.this, "Search Supervisor to continue", Toast.LENGTH_SHORT);
                    toast.show();
                } else if (storeSelectionSpinner.getText().toString().equals("") || storeSelectionSpinner.getText().toString().equals("")) {

                    toast = Toast.makeText(ActivityProcessEval.this, "Search Store to continue", Toast.LENGTH_SHORT);
                    toast.show();

                } else {
                    if (isInvalidStore) {
                        // branchId comes from the name match above, not from Selected_BranchID.
                        Intent intent = new Intent(ActivityProcessEval.this, ActivityProcessEvalQuestions.class);
                        intent.putExtra("autherName", textAuthor.getText().toString());
                        intent.putExtra("storeName", storeSelectionSpinner.getText().toString());
                        intent.putExtra("auditDoneInPresence", autoCompleteSupervisorName.getText().toString());
                        intent.putExtra("branchId", storeLocationId);
                        intent.putExtra("supervisorname", autoCompleteSupervisorName.getText().toString());
                        intent.putExtra("supervisorId", supervisorId);
                        // getSelectedItem returns null on an empty spinner. The resulting
                        // exception is caught by the surrounding catch, which shows a message,
                        // and no screen opens.
                        intent.putExtra("auditType", auditTypesSpinner.getSelectedItem().toString());
                        intent.putExtra("time", timer);
                        LogPrint.i(TAG, "branchId--> " + storeLocationId);
                        intent.putExtra("evalDate", selectedDate);

                        startActivity(intent);
                    } else {
                        toast = Toast.makeText(ActivityProcessEval.this, "Invalid Store", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }


            } catch (Exception ex) {
                // Any exception from the checks or the extras lands here and keeps the user on
                // this screen.
                LogPrint.e(TAG, "Exception--> " + ex.toString());
                Toast.makeText(ActivityProcessEval.this, "Unable to start evaluation", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows a one-button dialog that cannot be cancelled, so OK is the only way out, and OK closes
     * this activity.
     */
    private void showNoNetworkDialog() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        final CustomAlertDialog alert = new CustomAlertDialog(this, modelAlertDialog);
        // Wraps the content and uses a clear background so the dialog's own layout decides its
        // look.
        alert.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);
        alert.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                alert.dismiss();
                ActivityProcessEval.this.finish();
            }
        });
        alert.show();
    }
}
