/*
 * Runs the screen where the user sets up a star evaluation: picks a date and time, searches for an
 * employee by user id, and chooses the evaluation group, attendance and visit before starting.
 * onCreate reads the STAR_ALLOWED_DATE and STAR_VISIT_FREQUENCY configuration values from
 * SessionStore, sends the header and pins requests, wires the listeners, and offers to restore a
 * form saved in DatabaseHandler for the current user. Each Retrofit callback writes into shared
 * fields (EmployeeID, GroupID, VisitID, username, date_time and the visit list). The start button
 * reads those fields when tapped, so their values depend on which responses have arrived by then.
 * For a present employee the form is saved as Gson JSON and the questions screen opens; for an
 * absent one, an absent-status check, a confirmation dialog and a mark-absent request lead to the
 * submit screen with an almost empty preview.
 */
package com.zennenor.empoweredtls.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterForSpinner;
import com.zennenor.empoweredtls.database.DatabaseHandler;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.EmployeeLogin;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelApplicationConfiguraion;
import com.zennenor.empoweredtls.model.ModelEvaluationPreview;
import com.zennenor.empoweredtls.model.ModelPreviewQnA;
import com.zennenor.empoweredtls.model.ModelSearchLeaderboard;
import com.zennenor.empoweredtls.model.ModelSearchLeaderboardResponse;
import com.zennenor.empoweredtls.model.ModelStarAbsentStatus;
import com.zennenor.empoweredtls.model.ModelStarEvalHeader;
import com.zennenor.empoweredtls.model.ModelStarEvalInfo;
import com.zennenor.empoweredtls.model.ModelStarPins;
import com.zennenor.empoweredtls.model.ModelStarTranscationId;
import com.zennenor.empoweredtls.model.ModelStarUserInfo;
import com.zennenor.empoweredtls.model.ModelStarUserInfoResponse;
import com.zennenor.empoweredtls.model.ModelStarVisitOptionRequest;
import com.zennenor.empoweredtls.model.ModelStarVisitOptionResponse;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.gson.Gson;

public class ActivityStarEval extends ActivityBase {
    /**
     * Log tag passed to LogPrint.e by the onCreate setup and the employee search; the visit-option
     * failure logs under its own tag.
     */
    private static final String TAG = "ActivityProcessEval";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindViews({R.id.date, R.id.time, R.id.store_name_title, R.id.area, R.id.group, R.id.reportsto, R.id.store_code, R.id.employee_name})
    AppCompatEditText date_text,time_text,store_name_title,area,group,reportsto,store_code,employee_name;
    @BindView(R.id.buttonStartEval)
    AppCompatButton buttonStartEval;
    @BindView(R.id.objective)
    AppCompatTextView textObjective;
    @BindView(R.id.selectEmployeeId)
    AutoCompleteTextView selectEmployeeId;
    @BindView(R.id.attedance_spinner)
    Spinner attedance_spinner;
    @BindViews({R.id.evaluation_spinner, R.id.visit_spinner})
    Spinner evaluation_spinner,visit_spinner;
    @BindView(R.id.evalProgress)
    ProgressBar progressBar;
    @BindView(R.id.created_layout)
    CardView created_layout;
    private final long MIN_SELECTABLE_DATE = 300000000;
    DatePickerDialog.OnDateSetListener dateListener;
    private Calendar myCalendar;
    /**
     * Rows of the last search response that had at least one row. The suggestion click matches the
     * picked name against it, and getSearchedEmployee returns it.
     */
    private List<ModelSearchLeaderboardResponse> EmployeeNameList;
    /**
     * Holds getName() of each row of the latest search, in response order, and backs
     * arrayAdapter2, so a suggestion's text is a name, not an id.
     */
    private List<String> EmployeeIdList;
    private AdapterForSpinner storeListAdapter;
    private ArrayAdapter<String> arrayAdapter;
    private boolean employeeIdSelected = false;
    /**
     * Built again on each absent-status or mark-absent call; every other request goes through
     * courseBaseService.
     */
    private APIInterface courseBaseAPIService;
    private ArrayAdapter<String> arrayAdapter2;
    /**
     * Created once in onCreate. It stays null if ServiceClass throws, and each later request then
     * fails inside its own try block without any message.
     */
    APIInterface courseBaseService;
    DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;
    DatabaseHandler dbHandler;
    EmployeeLogin employeeLogin;
    /**
     * Token type and access token joined by one space and sent with every request. It stays "" if
     * the session login response cannot be read.
     */
    String access_token ="";
    private String timer="";
    private int index;
    String[] evaluationList;
    String[] decsriptionList;
    private String selectedDate="";
    /**
     * Static, so its value is shared by every instance of this screen and outlives it. The
     * attendance spinner and the restore path set it, and the start button branches on it.
     */
    public static boolean isPresent;
    /**
     * True only while the restore path writes the saved id into selectEmployeeId, so that
     * programmatic text change starts no search.
     */
    public static boolean isFromContinue;
    /**
     * Index 0 is always the "Select Visit" placeholder with id 0, followed by the server options,
     * so a visit_spinner position indexes this list directly.
     */
    private List<ModelStarVisitOptionResponse> visitOptionResponseList = new ArrayList<>();
    ModelStarUserInfoResponse modelStarUserInfoResponse;
    private int branchId =0;
    private int supervisorId =0;
    int Selected_BranchID =0;
    /**
     * Configuration text that sets how far back the date picker may go, for example "Previous 7
     * Days". It stays "" when the device is offline at start, and then no range case matches.
     */
    String StarAllowedDate ="";
    /**
     * Sent as the visit type of every visit-option request.
     */
    String StarVisitFrequency ="";
    /**
     * Zero means no employee is known yet. While text is typed, a search response can set it to
     * its last row before any suggestion is picked.
     */
    int EmployeeID=0;
    int GroupID=0;
    /**
     * Zero until a real visit option is selected. Only the placeholder and the empty-response path
     * give 0, and the placeholder never overwrites a chosen id.
     */
    int VisitID =0;
    /**
     * Sent to the server and to the questions screen in the form "dd-MM-yyyy HH:mm:ss". Picker
     * changes set the seconds to 00.
     */
    String date_time="";
    List<ModelStarEvalHeader> evalHeaderList;
    /**
     * Static; filled by getStarEvalPins or from a restored form. It is copied into the saved JSON,
     * so it is saved as null when the pins request failed.
     */
    public static List<ModelStarPins> modelStarPinsList;
    /**
     * Static; the user-info response or a restore sets it. "N/A" marks that no store name came
     * back, and the restore path tests for exactly that text.
     */
    public static String store_name ="N/A";
    String username = "";
    /**
     * Both flags are static, so any code that can reach this class may set them before this screen
     * resumes; onResume clears each one after acting on it.
     */
    public static boolean IsRefresh =  false;
    public static boolean IsResume =  false;
    /**
     * Zero or negative offsets from today that bound the date picker. getDate sets the day offset
     * and getMonth the month offset; an unmatched configuration leaves both at 0.
     */
    int day_value =0;
    int month_value = 0;
    /**
     * Absorbs the selection callback the evaluation spinner fires after its adapter is set, so
     * only a later change by the user deletes the saved form.
     */
    public boolean isStart = true;
    /**
     * Key of the saved-form rows in DatabaseHandler: the decrypted stored login id, or
     * SessionStore.USER_ID when no login row exists.
     */
    String userid;
    /**
     * Set from the mark-absent response body just before the preview screen opens.
     */
    String evalTransactionID = "";
    /**
     * Order matters here: the configuration values are read before initCalender because it
     * branches on StarAllowedDate. dbHandler and userid are set before the method ends, and the
     * Retrofit callbacks that use them are delivered on the main thread only after onCreate
     * returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_eval);
        ButterKnife.bind(this);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null. The empty catch lets the screen run without the
        // back arrow instead of failing.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {
        }
        // A missing session response leaves access_token as "". Requests are still sent, and the
        // error only shows in the log.
        try {
            courseBaseService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            access_token=SessionStore.modelLoginResponse.getToken_type()+" "+SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e){
            LogPrint.e(TAG,"Exception"+e.toString());
        }
        // Created before any search can start, because every search response clears it first.
        EmployeeIdList = new ArrayList<>();
        myCalendar = Calendar.getInstance();
        // When offline, no configuration is read and no request is sent. The dialog's OK button
        // closes the screen.
        if(Connectivity.isConnected(this)){
            // When two entries share a code, the later one overwrites the earlier.
            for (ModelApplicationConfiguraion configuraion : SessionStore.modelApplicationConfiguraionList) {
                if (configuraion.getCode().equalsIgnoreCase("STAR_ALLOWED_DATE")) {
                    StarAllowedDate = configuraion.getStorageStatus();
                }
                if (configuraion.getCode().equalsIgnoreCase("STAR_VISIT_FREQUENCY")) {
                    StarVisitFrequency = configuraion.getStorageStatus();
                }
            }
            // Both requests run at the same time and their responses can come back in either
            // order. The header response fills the evaluation spinner; the pins response only
            // stores the list.
            getStarEvalHeader();
            getStarEvalPins();
        } else {
            showNoNetworkDialog();
        }

        // Sets the date and time fields and their pickers from StarAllowedDate, which must already
        // be read at this point.
        initCalender();
        setClickListeners();

        // Each text change sends a new search. Nothing here cancels or orders earlier ones, so
        // whichever response arrives last fills the suggestions.
        selectEmployeeId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                try{
                    // Any edit outside a restore clears employeeIdSelected, so a previously picked
                    // employee must be picked again after the text changes.
                    if(!isFromContinue){
                        employeeIdSelected = false;
                        ModelSearchLeaderboard model = new ModelSearchLeaderboard();
                        // The text is encrypted with DataSecurity and newlines are removed from
                        // the result before it is sent. Any failure in encryption or in sending is
                        // ignored by the empty catch.
                        model.setSearchText(DataSecurity.EncryptServerBody(editable.toString()).replaceAll("\n", ""));
                        model.setSearchByColumn(DataSecurity.EncryptServerBody("UserId"));
                        getSearchedEmployee(model);
                    }
                }catch(Exception e){

                }
            }
        });

        // Runs when a suggestion is tapped. It sets the employee and then asks for the visit
        // options and the user info of that employee.
        selectEmployeeId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The tapped suggestion's row sets EmployeeID and username before both
                    // requests below.
                    String pickedName = arrayAdapter2.getItem(position).toString();
                    // The first row whose name equals the picked text wins, so two employees with
                    // the same name resolve to the earlier row. With no match, EmployeeID and
                    // username keep their previous values.
                    for (ModelSearchLeaderboardResponse row : EmployeeNameList) {
                        if (pickedName.equals(row.getName())) {
                            EmployeeID = row.getId();
                            username = row.getName();
                            break;
                        }
                    }
                    // setText runs afterTextChanged at once, which clears employeeIdSelected and
                    // sends one more search for the picked name. The next line must run after it
                    // to set the flag back, so that the later response neither overwrites
                    // EmployeeID nor reopens the dropdown.
                    selectEmployeeId.setText(arrayAdapter2.getItem(position).toString());
                    selectEmployeeId.dismissDropDown();
                    employeeIdSelected = true;
                    selectEmployeeId.setError(null);

                    // Uses the current GroupID, which is still 0 if the header response has not
                    // arrived. false leaves visit_spinner on its placeholder.
                    ModelStarVisitOptionRequest modelVisit = new ModelStarVisitOptionRequest();
                    modelVisit.setEmployeeId(EmployeeID);
                    modelVisit.setGroupId(GroupID);
                    modelVisit.setVisitType(StarVisitFrequency);

                    getStarVisitOptions(modelVisit, false);
                    // This request sends the employee id encrypted, while the visit request above
                    // sends it as a plain number.
                    ModelStarUserInfo modelUserInfo = new ModelStarUserInfo();
                    modelUserInfo.setID(DataSecurity.EncryptServerBody(String.valueOf(EmployeeID)));
                    getUserInfo(modelUserInfo);
                } catch (Exception e) {

                }
            }
        });

        // Decides by the selected label: "Present" starts the question flow and "Absent" the
        // submit flow. Any other label, such as the placeholder, leaves isPresent as it was.
        attedance_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (attedance_spinner.getSelectedItem().toString().equals("Present")){
                    buttonStartEval.setText("Start Evaluation");
                    isPresent = true;
                }
                else if (attedance_spinner.getSelectedItem().toString().equals("Absent")){
                    buttonStartEval.setText("Submit");
                    isPresent = false;
                }
                else{
                    // The start button still refuses a placeholder choice because its own check
                    // reads the label.
                    buttonStartEval.setText("Start Evaluation");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // dbHandler reads the stored login; when that row is null, the session's USER_ID is used
        // instead.
        dbHandler = new DatabaseHandler(this);
        employeeLogin = dbHandler.getEmployeeData();
        try {
            userid = employeeLogin != null ? DataSecurity.DecryptServerResponce(employeeLogin.getUser_id()) : SessionStore.USER_ID;

            // Any saved-form row for this user brings up the continue-or-new dialog. A database
            // error here ends the app with a RuntimeException.
            if(dbHandler.getEValCount(userid)>0){
                showSavedListDialog();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
   }

    /**
     * Loads the evaluation groups for evaluation_spinner and installs the spinner listener that
     * keeps GroupID, the visit options and the saved form in step with the chosen group.
     */
    private void getStarEvalHeader() {
        try {
            courseBaseService.getActiveStarEval(access_token).enqueue(new Callback<List<ModelStarEvalHeader>>() {
                @Override
                public void onResponse(Call<List<ModelStarEvalHeader>> call, Response<List<ModelStarEvalHeader>> response) {
                    try {
                        // On a non-200 code, the else branch hides the created_layout card. An
                        // empty list throws at get(0), and the empty catch then leaves the spinner
                        // without an adapter.
                        if (response.code() == 200) {
                            evalHeaderList = response.body();
                            // textObjective shows getCreatedBy() of the first group only, whatever
                            // group is selected later.
                            textObjective.setText(evalHeaderList.get(0).getCreatedBy());

                            // Titles are stored in the same order as evalHeaderList, so spinner
                            // position i is evalHeaderList index i.
                            evaluationList=new String[evalHeaderList.size()];

                            for (int i = 0; i < evalHeaderList.size(); i++) {
                                evaluationList[i]=evalHeaderList.get(i).getTitle();
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(ActivityStarEval.this, android.R.layout.simple_list_item_1, evaluationList);
                            evaluation_spinner.setAdapter(adapter);
                            // Covers a restore that ran before this response arrived: GroupID is
                            // already set, and the row with that id is selected. If several rows
                            // match, the last one wins.
                            for (int i = 0; i < evalHeaderList.size(); i++) {
                                if (GroupID != 0 && evalHeaderList.get(i).getId() == GroupID) {
                                    evaluation_spinner.setSelection(i);
                                }
                            }

                            // The listener is set after the adapter and the preselection, and
                            // Spinner reports its first selection later from layout. That is the
                            // call isStart absorbs.
                            evaluation_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                @Override
                                public void onItemSelected(AdapterView<?> arg0, View arg1,
                                                           int position, long id) {
                                    // GroupID always follows the spinner position, including the
                                    // first call that comes from setting up the spinner.
                                    GroupID = evalHeaderList.get(position).getId();

                                    // With an employee known, the visit options are reloaded for
                                    // the new group, and true selects its first real option.
                                    if(EmployeeID!=0){
                                        ModelStarVisitOptionRequest modelVisit = new ModelStarVisitOptionRequest();
                                        modelVisit.setEmployeeId(EmployeeID);
                                        modelVisit.setGroupId(GroupID);
                                        modelVisit.setVisitType(StarVisitFrequency);

                                        getStarVisitOptions(modelVisit, true);
                                    }

                                    // the first selection comes from setting up the spinner; later ones discard saved progress
                                    if(isStart){
                                        isStart = false;
                                    }else {
                                        // Deletes both the details row and the list rows for this
                                        // user, so the dialog shown at start no longer appears for
                                        // the old form. A database error ends the app.
                                        try {
                                            if(dbHandler.getEValCountDetails(userid)>0){
                                                dbHandler.deleteStarListDetails(userid);
                                            }
                                            if(dbHandler.getEValCount(userid)>0){
                                                dbHandler.deleteStarList(userid);
                                            }
                                        } catch (Exception e) {
                                            throw new RuntimeException(e);
                                        }
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> arg0) {

                                }
                            });
                        } else {
                            // Without a group list the setup card is hidden, which leaves the
                            // evaluation spinner empty.
                            created_layout.setVisibility(View.GONE);
                            Toast.makeText(ActivityStarEval.this, getResources().getString(R.string.error_evaluation),Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<List<ModelStarEvalHeader>> call, Throwable t) {
                    Toast.makeText(ActivityStarEval.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Fetches the pin list and keeps it in the static modelStarPinsList, which the start button
     * later copies into the saved form.
     */
    private void getStarEvalPins() {
        try {
            courseBaseService.getStarEvalPins(access_token).enqueue(new Callback<List<ModelStarPins>>() {
                @Override
                public void onResponse(Call<List<ModelStarPins>> call, Response<List<ModelStarPins>> response) {
                    try {
                        if (response.code() == 200) {
                            // Not read elsewhere on this screen except when the form is saved. A
                            // failed request leaves the previous value, or null.
                            modelStarPinsList = response.body();
                        } else {
                            Toast.makeText(ActivityStarEval.this, getResources().getString(R.string.nodatafound), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<List<ModelStarPins>> call, Throwable t) {
                    Toast.makeText(ActivityStarEval.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Fills the read-only info fields for the chosen employee from one response.
     */
    private void getUserInfo(ModelStarUserInfo modelUserInfo) {
        try {
            courseBaseService.getStarUserInfo(access_token,modelUserInfo).enqueue(new Callback<ModelStarUserInfoResponse>() {
                @Override
                public void onResponse(Call<ModelStarUserInfoResponse> call, Response<ModelStarUserInfoResponse> response) {
                    try {
                        if (response.code() == 200) {
                            modelStarUserInfoResponse = response.body();
                            // Each field falls back to its label resource when the value is null,
                            // empty or the literal text "null". For example, an area of "null"
                            // shows the R.string.area label instead.
                            if(modelStarUserInfoResponse.getUserName()!=null && !modelStarUserInfoResponse.getUserName().isEmpty() && !modelStarUserInfoResponse.getUserName().equals("null")){
                                employee_name.setText(modelStarUserInfoResponse.getUserName());
                            } else {
                                employee_name.setText(getResources().getString(R.string.employee_name));
                            }
                            if(modelStarUserInfoResponse.getConfigurationColumn2()!=null && !modelStarUserInfoResponse.getConfigurationColumn2().isEmpty() && !modelStarUserInfoResponse.getConfigurationColumn2().equals("null")){
                                store_code.setText(modelStarUserInfoResponse.getConfigurationColumn2());
                            } else{
                                store_code.setText(getResources().getString(R.string.store_code));
                            }
                            // store_name follows the shown store name, so it is "N/A" whenever the
                            // label is used instead.
                            if(modelStarUserInfoResponse.getConfigurationColumn3()!=null && !modelStarUserInfoResponse.getConfigurationColumn3().isEmpty() && !modelStarUserInfoResponse.getConfigurationColumn3().equals("null")){
                                store_name_title.setText(modelStarUserInfoResponse.getConfigurationColumn3());
                                store_name = modelStarUserInfoResponse.getConfigurationColumn3();
                            } else {
                                store_name_title.setText(getResources().getString(R.string.store_name_title));
                                store_name = "N/A";
                            }
                            if(modelStarUserInfoResponse.getArea()!=null && !modelStarUserInfoResponse.getArea().isEmpty() && !modelStarUserInfoResponse.getArea().equals("null")){
                                area.setText(modelStarUserInfoResponse.getArea());
                            } else {
                                area.setText(getResources().getString(R.string.area));
                            }
                            if(modelStarUserInfoResponse.getGroup()!=null && !modelStarUserInfoResponse.getGroup().isEmpty() && !modelStarUserInfoResponse.getGroup().equals("null")){
                                group.setText(modelStarUserInfoResponse.getGroup());
                            } else {
                                group.setText(getResources().getString(R.string.group));
                            }
                            if(modelStarUserInfoResponse.getReportsTo()!=null && !modelStarUserInfoResponse.getReportsTo().isEmpty() && !modelStarUserInfoResponse.getReportsTo().equals("null")){
                                reportsto.setText(modelStarUserInfoResponse.getReportsTo());
                            } else {
                                reportsto.setText(getResources().getString(R.string.reportsto));
                            }
                        } else {
                            Toast.makeText(ActivityStarEval.this, getResources().getString(R.string.nodatafound), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<ModelStarUserInfoResponse> call, Throwable t) {
                    Toast.makeText(ActivityStarEval.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Fetches the visits open to the employee in the group. It replaces visitOptionResponseList
     * and the visit_spinner adapter, and isEvalSelected chooses whether the first real option is
     * preselected.
     */
    private void getStarVisitOptions(ModelStarVisitOptionRequest modelVisit, boolean isEvalSelected) {
        try {
            courseBaseService.getStarVisitOptions(access_token, modelVisit).enqueue(new Callback<List<ModelStarVisitOptionResponse>>() {
                @Override
                public void onResponse(Call<List<ModelStarVisitOptionResponse>> call, Response<List<ModelStarVisitOptionResponse>> response) {
                    try {
                        // An empty list shows the error toast and leaves only the placeholder
                        // option, with VisitID cleared.
                        if (response.code() == 200 && response.body().size() > 0) {
                            // The list object is cleared and refilled in place rather than
                            // replaced.
                            visitOptionResponseList.clear();
                            progressBar.setVisibility(View.GONE);
                            // The placeholder carries id 0 so that its position lines up with the
                            // spinner's first entry. For example, two server options become a
                            // three-entry list, and position 2 is the second server option.
                            visitOptionResponseList.add(new ModelStarVisitOptionResponse(0, "Select Visit"));
                            visitOptionResponseList.addAll(response.body());

                            decsriptionList=new String[visitOptionResponseList.size()];

                            for (int i = 0; i < visitOptionResponseList.size(); i++) {
                                decsriptionList[i]=visitOptionResponseList.get(i).getDescription();
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(ActivityStarEval.this, android.R.layout.simple_list_item_1, decsriptionList);
                            visit_spinner.setAdapter(adapter);

                            // Index 1 exists here, because the size check above guarantees at
                            // least one server option after the placeholder.
                            if(isEvalSelected) {
                                visit_spinner.setSelection(1);
                            }

                            visit_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                @Override
                                public void onItemSelected(AdapterView<?> arg0, View arg1,
                                                           int position, long id) {
                                    // The choice is made by label, so going back to the
                                    // placeholder keeps the last chosen VisitID. For example,
                                    // choosing position 2 and then position 0 leaves the id of
                                    // position 2.
                                    if(!visit_spinner.getSelectedItem().toString().equals("Select Visit")) {
                                        VisitID = visitOptionResponseList.get(position).getId();
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> arg0) {

                                }
                            });
                        } else {
                            // A non-200 code keeps the old list, spinner and VisitID and only
                            // shows the toast. A null body on a 200 code throws and lands in the
                            // catch below.
                            progressBar.setVisibility(View.GONE);
                            if (response.code() == 200) {
                                visitOptionResponseList.clear();
                                visitOptionResponseList.add(new ModelStarVisitOptionResponse(0, "Select Visit"));
                                VisitID = 0;
                                visit_spinner.setAdapter(new ArrayAdapter<String>(ActivityStarEval.this, android.R.layout.simple_list_item_1, new String[]{"Select Visit"}));
                            }
                            Toast.makeText(ActivityStarEval.this, "Unable to get Visit list", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<List<ModelStarVisitOptionResponse>> call, Throwable t) {
                    LogPrint.e("ErrStack","--> "+t.toString());
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Sends the search and returns at once. The return value is EmployeeNameList as the previous
     * response left it, because this response fills it later on the main thread.
     */
    private List<ModelSearchLeaderboardResponse> getSearchedEmployee(ModelSearchLeaderboard model) {
        try {
            progressBar.setVisibility(View.VISIBLE);
            courseBaseService.getUserBySearch(access_token,model).enqueue(new Callback<List<ModelSearchLeaderboardResponse>>() {
                @Override
                public void onResponse(Call<List<ModelSearchLeaderboardResponse>> call, Response<List<ModelSearchLeaderboardResponse>> response) {
                    try {
                        // Runs for every response, so an error or an empty reply also empties the
                        // names.
                        EmployeeIdList.clear();
                        progressBar.setVisibility(View.GONE);
                        // Both a non-200 code and an empty list count as "not found".
                        if (response.code() == 200 && response.body().size() > 0) {
                            EmployeeNameList = response.body();
                            // Until a suggestion is picked, EmployeeID and username hold the last
                            // row of the response. The item click handler sets the picked row.
                            for (ModelSearchLeaderboardResponse modelSearchLeaderboard : EmployeeNameList) {
                                EmployeeIdList.add(modelSearchLeaderboard.getName());
                                if (!employeeIdSelected) {
                                    username = modelSearchLeaderboard.getName();
                                    EmployeeID = modelSearchLeaderboard.getId();
                                }
                            }
                            // A new adapter is built for each response, so a suggestion position
                            // always refers to the latest names.
                            arrayAdapter2 = new ArrayAdapter<>(ActivityStarEval.this, android.R.layout.simple_list_item_1, EmployeeIdList);
                            selectEmployeeId.setAdapter(arrayAdapter2);
                            // Stays closed for the search that setText sends after a pick, so the
                            // dropdown does not reopen over the chosen name.
                            if(!employeeIdSelected) {
                                selectEmployeeId.showDropDown();
                            }
                            // Filters the suggestions by the name held in username.
                            arrayAdapter2.getFilter().filter(username);
                        } else {
                            // Clearing the flag here makes the start button refuse this text until
                            // a suggestion is picked.
                            employeeIdSelected = false;
                            selectEmployeeId.setError("Employee Id does not exist.");
                        }
                    } catch (Exception e) {
                        LogPrint.e(TAG,"Exception--> "+e.toString());
                    }
                }

                @Override
                public void onFailure(Call<List<ModelSearchLeaderboardResponse>> call, Throwable t) {
                    // A failed search only hides the progress bar; the old suggestions and flags
                    // stay as they are.
                    progressBar.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
            LogPrint.e(TAG,"Exception--> "+e.toString());
        }
        return EmployeeNameList;
    }

    /**
     * Sets the range of the date picker from StarAllowedDate, fills the date and time fields with
     * the current moment, and installs the date and time pickers. Both pickers write selectedDate
     * and date_time.
     */
    private void initCalender(){
        // Values containing "Day" or "Time", such as "Same Day", "Current Time" or "Previous 3
        // Days", go to getDate; all others, including "", go to getMonth.
        if(StarAllowedDate.contains("Days") || StarAllowedDate.contains("Day") || StarAllowedDate.contains("Time")) {
            getDate(StarAllowedDate);
        } else {
            getMonth(StarAllowedDate);
        }
        // Fixed when the screen is built: it is the latest moment the time picker accepts, and the
        // time shown first in it.
        final Calendar cal = Calendar.getInstance();
        SimpleDateFormat formatterSelectedDate = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        // The first date text uses the device locale, with a zero-padded day and a month
        // abbreviation.
        date_text.setText(formatterSelectedDate.format(new Date()));
        SimpleDateFormat formatterSelectedTime = new SimpleDateFormat("HH:mm", Locale.getDefault());
        time_text.setText(formatterSelectedTime.format(new Date()));
        // English locale keeps the digits stable on any device; 9 h 5 min 7 s gives a time part of
        // "09:05:07".
        date_time = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(cal.getTime());
        // Padded like the date listener below: day 5 of month 3 becomes "05-03-" followed by the
        // year.
        selectedDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(cal.getTime());

        // Runs when a date is picked. The date goes into myCalendar with its earlier time kept,
        // and date_time and date_text are rebuilt.
        dateListener = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // Hour and minute come from myCalendar: the time picked earlier, or the moment the
            // screen was built. If that time is later than cal on the picked date, cal's is used,
            // as the time picker allows no later time.
            Calendar time = myCalendar.after(cal) ? cal : myCalendar;
            // Hour and minute are zero-padded to two digits, for example 9 becomes "09".
            int hour = time.get(Calendar.HOUR_OF_DAY);
            String hour0= "";
            if(hour<10) {
                hour0 = "0"+String.valueOf(hour);
            } else {
                hour0 = String.valueOf(hour);
            }

            int mins = time.get(Calendar.MINUTE);
            String mins0= "";
            if(mins<10) {
                mins0 = "0"+String.valueOf(mins);
            } else {
                mins0 = String.valueOf(mins);
            }

            // DatePicker months start at 0, so monthOfYear 2 becomes "03".
            String mnt = String.valueOf(""+(monthOfYear+1));
            final String mnt1;
            if(monthOfYear+1<10) {
                mnt1 = "0"+String.valueOf((monthOfYear+1));
            } else {
                mnt1 = mnt;
            }

            // The day is padded the same way: day 7 becomes "07".
            String day = ""+(dayOfMonth);
            final String addOneDay;
            if(dayOfMonth<10) {
                addOneDay = "0" + (dayOfMonth);
            } else {
                addOneDay = day;
            }

            selectedDate = addOneDay+"-"+mnt1+"-"+year;

            // Seconds are always written as 00 here, unlike the first value, which carries real
            // seconds.
            date_time = selectedDate+" "+hour0+":"+mins0+":00";

            // The shown date is built by hand: the day is not padded and September reads "Sept".
            // For example, day 5 of month index 2 shows "5 Mar " followed by the year.
            switch (monthOfYear + 1){
                case 1:{
                    date_text.setText(dayOfMonth+" Jan "+year);
                    break;
                }case 2:{
                    date_text.setText(dayOfMonth+" Feb "+year);
                    break;
                }
                case 3:{
                    date_text.setText(dayOfMonth+" Mar "+year);
                    break;
                }
                case 4:{
                    date_text.setText(dayOfMonth+" Apr "+year);
                    break;
                }
                case 5:{
                    date_text.setText(dayOfMonth+" May "+year);
                    break;
                }
                case 6:{
                    date_text.setText(dayOfMonth+" Jun "+year);
                    break;
                }
                case 7:{
                    date_text.setText(dayOfMonth+" Jul "+year);
                    break;
                }
                case 8:{
                    date_text.setText(dayOfMonth+" Aug "+year);
                    break;
                }
                case 9:{
                    date_text.setText(dayOfMonth+" Sept "+year);
                    break;
                }
                case 10:{
                    date_text.setText(dayOfMonth+" Oct "+year);
                    break;
                }
                case 11:{
                    date_text.setText(dayOfMonth+" Nov "+year);
                    break;
                }
                case 12:{
                    date_text.setText(dayOfMonth+" Dec "+year);
                    break;
                }
            }
            timer = selectedDate;
        };

        // A disabled date_text gets no clicks, so "Same Day" and "Current Time" never open this
        // picker.
        date_text.setOnClickListener(view -> {
            CommonFunctions.hideKeyboard(ActivityStarEval.this);
            datePickerDialog = new DatePickerDialog(ActivityStarEval.this, dateListener, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));
            // The earliest date is today shifted by the configured offset. For example, "Previous
            // 7 Days" gives day_value -7, so dates back to a week ago can be picked; an unmatched
            // value allows only today.
            Calendar cal1 = Calendar.getInstance();
            if(StarAllowedDate.contains("Days") || StarAllowedDate.contains("Day") || StarAllowedDate.contains("Time")) {
                cal1.add(Calendar.DATE, day_value);
            } else {
                cal1.add(Calendar.MONTH, month_value);
            }
            // The latest date is now, so future dates cannot be picked.
            datePickerDialog.getDatePicker().setMinDate(cal1.getTimeInMillis());
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        });
        // Opens a 12-hour time picker starting at cal's time, not at the time picked before.
        time_text.setOnClickListener(view -> {
            timePickerDialog = new TimePickerDialog(
                    ActivityStarEval.this,
                    new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int hourOfDay,
                                              int minute) {
                            // Kept so that a rejected time can be undone and myCalendar keeps its
                            // earlier value.
                            final long previous = myCalendar.getTimeInMillis();
                            myCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                            myCalendar.set(Calendar.MINUTE, minute);
                            String hour = "";
                            if (hourOfDay < 10) {
                                hour = "0" + String.valueOf(hourOfDay);
                            } else {
                                hour = String.valueOf(hourOfDay);
                            }
                            String mins = "";
                            if (minute < 10) {
                                mins = "0" + String.valueOf(minute);
                            } else {
                                mins = String.valueOf(minute);
                            }

                                // cal is fixed when the screen is built. On the picked date, any
                                // time later than that moment is rejected; on an earlier date
                                // every time passes. A rejected time is not shown, and date_time
                                // and myCalendar keep their previous values.
                                if (myCalendar.getTimeInMillis() > cal.getTimeInMillis()) {
                                    myCalendar.setTimeInMillis(previous);
                                    Toast.makeText(ActivityStarEval.this, "Please select valid time", Toast.LENGTH_SHORT).show();
                                } else {
                                    time_text.setText(hour + ":" + mins);
                                    timer = hour + ":" + mins;
                                    date_time = selectedDate + " " + hour + ":" + mins + ":00";
                                }
                        }
                    }, cal.get(Calendar.HOUR_OF_DAY),
                    cal.get(Calendar.MINUTE), false
            );
            timePickerDialog.show();
        });
    }

    /**
     * Asks the server whether this employee is already absent for the chosen group and visit, and
     * shows the confirmation dialog only when the answer is false.
     */
    private void checkAbsentStatus() {
        try {
            ModelStarAbsentStatus model = new ModelStarAbsentStatus();
            // The employee id is encrypted for this request, while markAbsent sends it as a plain
            // number.
            model.setEmployeeId(DataSecurity.EncryptServerBody(String.valueOf(EmployeeID)));
            model.setVisitId(VisitID);
            model.setGroupId(GroupID);
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            courseBaseAPIService.checkAbsentStatus(access_token, model).enqueue(new retrofit2.Callback<Boolean>() {
                @Override
                public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                    try{
                        if(response.code()==200){
                            // A null body throws while the Boolean is unboxed, which the catch
                            // reports as a server error.
                            if(!response.body()){
                                showSubmitConfirmationDialog();
                            } else {
                                Toast.makeText(ActivityStarEval.this, "Selected employee has already been marked absent for current evaluation!", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(ActivityStarEval.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e){
                        Toast.makeText(ActivityStarEval.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Boolean> call, Throwable t) {
                    Toast.makeText(ActivityStarEval.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e){
        }
    }

    /**
     * Records the absence with the chosen date and time, then opens the preview. The return value
     * is evalTransactionID as it stands before the response, "" on the first call; the caller
     * ignores it.
     */
    private String markAbsent() {
        try {
            ModelStarTranscationId models = new ModelStarTranscationId();
            models.setDateAndTime(date_time);
            // EmployeeID, GroupID and VisitID are sent as plain numbers.
            models.setEmployeeId(EmployeeID);
            models.setGroupId(GroupID);
            models.setVisitId(VisitID);
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            courseBaseAPIService.markAbsent(access_token,models).enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try{
                        if(response.code()==200){
                            evalTransactionID=response.body();
                            preparePreviewData();
                        } else {
                            Toast.makeText(ActivityStarEval.this, "Failed", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e){
                        Toast.makeText(ActivityStarEval.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Toast.makeText(ActivityStarEval.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e){
        }
        return evalTransactionID;
    }

    /**
     * Opens the post-evaluation submit screen with a preview that has no score: marks, percentage
     * and audit type are blank, the violation count is 0, and the question list is empty.
     */
    private void preparePreviewData() {
        try {
            ModelEvaluationPreview modelEvaluationPreview = new ModelEvaluationPreview();
            ArrayList<ModelPreviewQnA> qnaList = new ArrayList<>();

            modelEvaluationPreview.setTotalMarks("");
            modelEvaluationPreview.setPercentage("");
            modelEvaluationPreview.setMarksObtained("");
            // The date is the text shown in date_text, so its format depends on whether the picker
            // was used.
            modelEvaluationPreview.setEvalDate(date_text.getText().toString());
            modelEvaluationPreview.setStoreName(store_name);
            modelEvaluationPreview.setAuthName(username);
            modelEvaluationPreview.setAuditType("");
            modelEvaluationPreview.setCountOfExtremeViolation(0);
            modelEvaluationPreview.setPreviewQnAList(qnaList);

            Intent intent = new Intent(ActivityStarEval.this, ActivityStarPostEvalSubmit.class);
            // Sent as the "previewData" extra.
            intent.putExtra("previewData", modelEvaluationPreview);
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * Validates the form and starts either the present flow (save the form, open the questions) or
     * the absent flow (status check, confirmation, mark absent).
     */
    private void setClickListeners(){
        buttonStartEval.setOnClickListener(view -> {
            try {
                // Checks run in this order and only the first failing one shows a toast: empty id
                // text, attendance placeholder, visit placeholder, and then whether a suggestion
                // was picked.
                if(selectEmployeeId.getText().toString().equals("")){
                    Toast.makeText(ActivityStarEval.this, "Select Employee ID to continue", Toast.LENGTH_SHORT).show();
                } else if(attedance_spinner.getSelectedItem().toString().equals("Select Attendance")){
                    Toast.makeText(ActivityStarEval.this, "Select Attendance to continue", Toast.LENGTH_SHORT).show();
                } else if(visit_spinner.getSelectedItem().toString().equals("Select Visit")){
                    Toast.makeText(ActivityStarEval.this, "Select Visit to continue", Toast.LENGTH_SHORT).show();
                } else {
                    // employeeIdSelected becomes true on a suggestion pick or a restore, and false
                    // when the text is edited or a search finds nothing. Typed text alone does not set it.
                    if (employeeIdSelected) {
                        // isPresent only becomes true from the "Present" label, or from a restored
                        // form.
                        if(isPresent){
                            // Snapshot of the whole form, including labels, spinner texts and the
                            // visit list, so that the restore dialog can rebuild the screen
                            // without any request.
                            ModelStarEvalInfo modelStarEvalInfo = new ModelStarEvalInfo();
                            modelStarEvalInfo.setEvalDate(date_text.getText().toString());
                            modelStarEvalInfo.setAutherName(username);
                            modelStarEvalInfo.setVisitId(VisitID);
                            modelStarEvalInfo.setPresent(isPresent);
                            modelStarEvalInfo.setEmployeeId(EmployeeID);
                            modelStarEvalInfo.setGroupId(GroupID);
                            modelStarEvalInfo.setModelStarPinsList(modelStarPinsList);
                            modelStarEvalInfo.setDateAndTime(date_time);

                            modelStarEvalInfo.setEmployeename(employee_name.getText().toString());
                            modelStarEvalInfo.setStorecode(store_code.getText().toString());
                            modelStarEvalInfo.setStoreName(store_name);
                            modelStarEvalInfo.setArea(area.getText().toString());
                            modelStarEvalInfo.setGroup(group.getText().toString());
                            modelStarEvalInfo.setReportsTo(reportsto.getText().toString());
                            modelStarEvalInfo.setVisitOptionResponseList(visitOptionResponseList);
                            modelStarEvalInfo.setAttedanceValue(attedance_spinner.getSelectedItem().toString());
                            modelStarEvalInfo.setVisitValue(visit_spinner.getSelectedItem().toString());
                            modelStarEvalInfo.setEmployeedIDText(selectEmployeeId.getText().toString());
                            modelStarEvalInfo.setEvalTime(time_text.getText().toString());
                            modelStarEvalInfo.setEvalTitle(evaluation_spinner.getSelectedItem().toString());
                            modelStarEvalInfo.setEvalHeader(textObjective.getText().toString());

                            // Both branches insert the new JSON; the details rows are deleted
                            // first only when some exist, so the newest snapshot replaces an
                            // earlier one. A database error ends the app.
                            try {
                                String json = "";
                                if(dbHandler.getEValCountDetails(userid)>0){
                                    dbHandler.deleteStarListDetails(userid);
                                    Gson g = new Gson();
                                    json = g.toJson(modelStarEvalInfo);
                                    dbHandler.insertEvaluationDetails(json,userid);
                                } else{
                                    Gson g = new Gson();
                                    json = g.toJson(modelStarEvalInfo);
                                    dbHandler.insertEvaluationDetails(json,userid);
                                }

                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                            // The questions screen gets ids, author, date_time and the shown date
                            // as extras; the pins travel through the static list and the saved
                            // JSON.
                            Intent intent = new Intent(ActivityStarEval.this, ActivityStarEvalQuestions.class);
                            intent.putExtra("employeeId", EmployeeID);
                            intent.putExtra("groupId", GroupID);
                            intent.putExtra("autherName", username);
                            intent.putExtra("isPresent", isPresent);
                            intent.putExtra("visitId", VisitID);
                            intent.putExtra("dateAndTime", date_time);
                            intent.putExtra("evalDate", date_text.getText().toString());
                            startActivity(intent);
                        } else {
                            // Nothing is submitted yet: the confirmation dialog opens only if the
                            // server says this employee is not already absent.
                            checkAbsentStatus();
                        }
                    } else {
                        selectEmployeeId.setError("Employee Id does not exist.");
                        Toast.makeText(ActivityStarEval.this, "Please enter valid Employee ID to continue", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e){
            }
        });
    }

    /**
     * Applies a day-based STAR_ALLOWED_DATE value: it disables fields or sets day_value. Values
     * that match no case change nothing, leaving day_value at 0.
     */
    private void getDate(String duration){
        switch (duration){
            //Minimum number of days from current date
            case "Current Time":{
                // Both fields are disabled, so the date and time shown at screen start are used.
                date_text.setEnabled(false);
                time_text.setEnabled(false);
                break;
            }
            // A negative offset moves the earliest pickable date back by that many days.
            case "Previous 3 Days":{
                day_value = -3;
                break;
            }
            case "Previous 7 Days":{
                day_value = -7;
                break;
            }
            case "Previous 14 Days":{
                day_value = -14;
                break;            }
            // Only the date is locked; the time can still be picked, up to the moment the screen
            // was built.
            case "Same Day":{
                date_text.setEnabled(false);
                break;
            }
        }
    }

    /**
     * Applies a month-based value to month_value. Any other text, including "", leaves it at 0, so
     * the picker allows only today.
     */
    private void getMonth(String duration){
        switch (duration){
            //Minimum number of months from current date
            case "Previous 1 Month":{
                month_value = -1;
                break;
            }
            case "Previous 6 Months":{
                month_value = -6;
                break;
            }
            case "Previous 12 Months":{
                month_value = -12;
                break;
            }
        }
    }

    /**
     * Modal dialog without cancel: its only button closes the screen, as it cannot work offline.
     */
    private void showNoNetworkDialog() {
        final ModelAlertDialog model = new ModelAlertDialog();
        model.setSuccess(false);
        model.setInfo(false);
        model.setAlertTitle(getResources().getString(R.string.noConnection));
        model.setAlertMsg(getResources().getString(R.string.noInternet));
        model.setPositiveEnabled(true);
        model.setNegativeEnabled(false);
        model.setNeutralEnabled(false);
        model.setTextPositiveBtn(getResources().getString(R.string.ok));
        // The window is sized to its content and given a transparent background so that the
        // dialog's own layout shows without the default frame.
        final CustomAlertDialog alertDialog = new CustomAlertDialog(ActivityStarEval.this, model);
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                alertDialog.dismiss();
                finish();
            }
        });
        alertDialog.show();
    }

    /**
     * Offers to continue the saved form or start new. Continue rebuilds every field from the JSON
     * details row without requests; New deletes the saved rows.
     */
    private void showSavedListDialog() {
        final ModelAlertDialog model = new ModelAlertDialog();
        model.setSuccess(true);
        model.setInfo(true);
        model.setAlertMsg("Do you want to continue previous evaluation or submit new evaluation?");
        model.setPositiveEnabled(true);
        model.setNegativeEnabled(true);
        model.setNeutralEnabled(false);
        model.setTextPositiveBtn("Continue");
        model.setTextNegativeBtn("New");
        final CustomAlertDialog alertDialog = new CustomAlertDialog(ActivityStarEval.this, model);
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        // Restores only when a details row exists.
        alertDialog.setOnPositiveButtonClickListener(() -> {
            try {
                // restore the saved evaluation into the form
                if(dbHandler.getEValCountDetails(userid)>0){
                    // Set before any field is written so that the setText on selectEmployeeId
                    // below sends no search.
                    isFromContinue = true;
                    alertDialog.dismiss();
                    String mdata = dbHandler.getEvalDetailsData(userid);

                    Gson gson = new Gson();
                    ModelStarEvalInfo modelStarEvalInfo = gson.fromJson(mdata, ModelStarEvalInfo.class);

                    // Set first so that a header response arriving later preselects this group.
                    GroupID = modelStarEvalInfo.getGroupId();

                    // Relies on the attendance entries being in the order placeholder, Present,
                    // Absent. The spinner listener later sets isPresent again from the chosen
                    // label.
                    if(modelStarEvalInfo.getAttedanceValue().equals("Present")){
                        attedance_spinner.setSelection(1);
                    } else if(modelStarEvalInfo.getAttedanceValue().equals("Absent")){
                        attedance_spinner.setSelection(2);
                    } else {
                        attedance_spinner.setSelection(0);
                    }

                    // Reset so that the selection change caused by the restore is taken as setup
                    // and does not delete the form being restored.
                    isStart = true;

                    // The group is locked after a restore, so the saved answers stay tied to it.
                    evaluation_spinner.setEnabled(false);
                    evaluation_spinner.setAlpha(.6F);
                    // If evalHeaderList is not loaded yet, getStarEvalHeader selects the group when
                    // it arrives. The match is by group id, not by title.
                    for (int i = 0; evalHeaderList != null && i < evalHeaderList.size(); i++) {
                        if(evalHeaderList.get(i).getId()==GroupID){
                            evaluation_spinner.setSelection(i);
                        }
                    }

                    // The restored id counts as picked, so the start button accepts it without a
                    // new search.
                    employeeIdSelected = true;
                    modelStarPinsList = modelStarEvalInfo.getModelStarPinsList();
                    isPresent = modelStarEvalInfo.isPresent();
                    store_name = modelStarEvalInfo.getStoreName();
                    EmployeeID = modelStarEvalInfo.getEmployeeId();
                    VisitID = modelStarEvalInfo.getVisitId();
                    username = modelStarEvalInfo.getAutherName();
                    date_time = modelStarEvalInfo.getDateAndTime();
                    // No text watcher search runs here, because isFromContinue is still true.
                    selectEmployeeId.setText(modelStarEvalInfo.getEmployeedIDText());
                    selectEmployeeId.setError(null);

                    // Cleared right after the id is written, so later edits search normally again.
                    isFromContinue = false;

                    date_text.setText(modelStarEvalInfo.getEvalDate());
                    employee_name.setText(modelStarEvalInfo.getEmployeename());
                    store_code.setText(modelStarEvalInfo.getStorecode());

                    // "N/A" marks a missing store name, so the label resource is shown instead of
                    // that text.
                    if(modelStarEvalInfo.getStoreName().equalsIgnoreCase("N/A")){
                        store_name_title.setText(getResources().getString(R.string.store_name_title));
                    } else {
                        store_name_title.setText(modelStarEvalInfo.getStoreName());
                    }

                    area.setText(modelStarEvalInfo.getArea());
                    group.setText(modelStarEvalInfo.getGroup());
                    reportsto.setText(modelStarEvalInfo.getReportsTo());
                    time_text.setText(modelStarEvalInfo.getEvalTime());
                    textObjective.setText(modelStarEvalInfo.getEvalHeader());

                    // The saved list is used as is, with its placeholder at index 0, so positions
                    // match the adapter built below.
                    visitOptionResponseList = modelStarEvalInfo.getVisitOptionResponseList();

                    decsriptionList=new String[visitOptionResponseList.size()];

                    for (int i = 0; i < visitOptionResponseList.size(); i++) {
                        decsriptionList[i] = visitOptionResponseList.get(i).getDescription();
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(ActivityStarEval.this, android.R.layout.simple_list_item_1, decsriptionList);
                    visit_spinner.setAdapter(adapter);

                    // The saved visit is found by its label, ignoring case; if several entries
                    // match, the last one is selected.
                    for (int i = 0; i < decsriptionList.length; i++) {
                        if(decsriptionList[i].equalsIgnoreCase(modelStarEvalInfo.getVisitValue())) {
                            visit_spinner.setSelection(i);
                        }
                    }

                    // Same rule as in getStarVisitOptions: the placeholder never overwrites
                    // VisitID.
                    visit_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> arg0, View arg1,
                                                   int position, long id) {
                            if(!visit_spinner.getSelectedItem().toString().equals("Select Visit")) {
                                VisitID = visitOptionResponseList.get(position).getId();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> arg0) {

                        }
                    });
                }
            } catch (Exception e){
                // Any failure while restoring is dropped, and the form may be left partly filled.
                e.toString();
            }
        });
        // Starts a new form: the dialog closes and both saved parts are deleted. A database error
        // ends the app.
        alertDialog.setOnNegativeButtonClickListener(() -> {
            alertDialog.dismiss();
            try {
                if(dbHandler.getEValCountDetails(userid)>0){
                    dbHandler.deleteStarListDetails(userid);
                }
                if(dbHandler.getEValCount(userid)>0){
                    dbHandler.deleteStarList(userid);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        alertDialog.show();
    }

    /**
     * Asks for confirmation before an absence is recorded; Confirm calls markAbsent and Cancel
     * only closes the dialog.
     */
    private void showSubmitConfirmationDialog(){
        final ModelAlertDialog model = new ModelAlertDialog();
        model.setSuccess(true);
        model.setInfo(true);
        model.setAlertMsg(getResources().getString(R.string.absent_confirmation_msg));
        model.setPositiveEnabled(true);
        model.setNegativeEnabled(true);
        model.setNeutralEnabled(false);
        model.setTextPositiveBtn("Confirm");
        model.setTextNegativeBtn(getResources().getString(R.string.cancel));
        final CustomAlertDialog alertDialog = new CustomAlertDialog(ActivityStarEval.this, model);
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnPositiveButtonClickListener(() -> {
            alertDialog.dismiss();
            markAbsent();
        });
        alertDialog.setOnNegativeButtonClickListener(() -> {
            alertDialog.dismiss();
        });
        alertDialog.show();
    }

    /**
     * Reacts to the two static flags. Each is cleared before it acts, so the fresh instance
     * started by the restart does not restart again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Replaces this screen with a new instance, which loads everything again from
            // onCreate.
            if(IsRefresh){
                IsRefresh = false;
                finish();
                startActivity(new Intent(ActivityStarEval.this, ActivityStarEval.class));
            }
            // Locks the evaluation spinner in the same way as a restore.
            if(IsResume){
                IsResume = false;
                evaluation_spinner.setEnabled(false);
                evaluation_spinner.setAlpha(.6F);
            }
        } catch (Exception e){

        }
    }
}
