package com.zennenor.empoweredtls.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.applandeo.materialcalendarview.CalendarView;
import com.google.android.material.tabs.TabLayout;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterCalenderEvents;
import com.zennenor.empoweredtls.adapter.AdapterCourseCategorySpinner;
import com.zennenor.empoweredtls.dialog.CalenderEventDialog;
import com.zennenor.empoweredtls.model.ModelCalenderEvents;
import com.zennenor.empoweredtls.model.ModelCalenderOrgRequestBody;
import com.zennenor.empoweredtls.model.ModelCalenderRequestBody;
import com.zennenor.empoweredtls.model.ModelOrgAcademy;
import com.zennenor.empoweredtls.model.ModelSortedEvents;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Training calendar of one month: the learner's, the trainer's or an academy's events, one row per
 * day; tapping an event opens CalenderEventDialog.
 */
public class ActivityMyCalender extends ActivityBase {

    /** Shown calendar: "learner", "trainer" or "organisation". */
    public static String tab_status = "learner";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.monthSpinner)
    AppCompatSpinner mMonthSpinner;
    @BindView(R.id.yearSpinner)
    AppCompatSpinner mYearSpinner;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.noEvent)
    AppCompatTextView mNoEvent;
    @BindView(R.id.recycleCalender)
    RecyclerView mRecycleCalender;
    @BindView(R.id.refreshButton)
    AppCompatButton mRefreshButton;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.calendarViewTrainer)
    CalendarView calendarViewTrainer;
    @BindView(R.id.calendarViewOrg)
    CalendarView calendarViewOrg;
    @BindView(R.id.organizationSpinner)
    AppCompatSpinner organizationSpinner;
    @BindView(R.id.academyText)
    AppCompatTextView academyText;
    @BindView(R.id.spinner)
    RelativeLayout spinner;

    APIInterface userApiService;
    String access_token;
    private List<ModelOrgAcademy> academyList = new ArrayList<>();
    private List<Integer> years = new ArrayList<>();
    private Call<List<ModelCalenderEvents>> eventsCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_calender);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
        }
        try {
            userApiService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {
        }
        tab_status = "learner";
        Calendar now = Calendar.getInstance();
        for (int y = now.get(Calendar.YEAR) - 2; y <= now.get(Calendar.YEAR) + 2; y++) {
            years.add(y);
        }
        mMonthSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                Arrays.copyOf(new DateFormatSymbols().getMonths(), 12)));
        mYearSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, years));
        mMonthSpinner.setSelection(now.get(Calendar.MONTH), false);
        mYearSpinner.setSelection(2, false);
        AdapterView.OnItemSelectedListener reload = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getEvents();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        mMonthSpinner.setOnItemSelectedListener(reload);
        mYearSpinner.setOnItemSelectedListener(reload);
        organizationSpinner.setOnItemSelectedListener(reload);
        mRefreshButton.setOnClickListener(v -> getEvents());

        TabLayout tabs = findViewById(R.id.calendarTabs);
        tabs.addTab(tabs.newTab().setText(R.string.calendar_tab_learner).setTag("learner"));
        tabs.addTab(tabs.newTab().setText(R.string.calendar_tab_trainer).setTag("trainer"));
        tabs.addTab(tabs.newTab().setText(R.string.calendar_tab_org).setTag("organisation"));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab_status = (String) tab.getTag();
                showCalendar();
                if (tab_status.equals("organisation") && academyList.isEmpty()) {
                    getAcademies();
                } else {
                    getEvents();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        showCalendar();
        getEvents();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private CalendarView shownCalendar() {
        return tab_status.equals("trainer") ? calendarViewTrainer : tab_status.equals("organisation") ? calendarViewOrg : calendarView;
    }

    private void showCalendar() {
        calendarView.setVisibility(View.GONE);
        calendarViewTrainer.setVisibility(View.GONE);
        calendarViewOrg.setVisibility(View.GONE);
        shownCalendar().setVisibility(View.VISIBLE);
        int org = tab_status.equals("organisation") ? View.VISIBLE : View.GONE;
        spinner.setVisibility(org);
        organizationSpinner.setVisibility(org);
        academyText.setVisibility(org);
    }

    private void getAcademies() {
        userApiService.getOrgAcademyList(access_token).enqueue(new Callback<List<ModelOrgAcademy>>() {
            @Override
            public void onResponse(Call<List<ModelOrgAcademy>> call, Response<List<ModelOrgAcademy>> response) {
                if (response.code() == 200 && response.body() != null && response.body().size() > 0) {
                    academyList = response.body();
                    organizationSpinner.setAdapter(new AdapterCourseCategorySpinner(ActivityMyCalender.this, academyList));
                }
                getEvents();
            }

            @Override
            public void onFailure(Call<List<ModelOrgAcademy>> call, Throwable t) {
                getEvents();
            }
        });
    }

    private void getEvents() {
        int month = mMonthSpinner.getSelectedItemPosition() + 1;
        int year = years.get(mYearSpinner.getSelectedItemPosition());
        try {
            Calendar page = Calendar.getInstance();
            page.set(year, month - 1, 1);
            shownCalendar().setDate(page);
        } catch (Exception e) {
        }
        Call<List<ModelCalenderEvents>> call;
        if (tab_status.equals("organisation")) {
            ModelCalenderOrgRequestBody body = new ModelCalenderOrgRequestBody();
            body.setMonth(month);
            body.setYear(year);
            if (!academyList.isEmpty()) {
                body.setAcademyId(academyList.get(Math.max(0, organizationSpinner.getSelectedItemPosition())).getId());
            }
            call = userApiService.getOrgCalenderEvents(access_token, body);
        } else {
            ModelCalenderRequestBody body = new ModelCalenderRequestBody();
            body.setMonth(month);
            body.setYear(year);
            call = tab_status.equals("trainer") ? userApiService.getTrainerCalenderEvents(access_token, body)
                    : userApiService.getCalenderEvents(access_token, body);
        }
        mProgressBar.setVisibility(View.VISIBLE);
        if (eventsCall != null) {
            eventsCall.cancel();
        }
        eventsCall = call;
        call.enqueue(new Callback<List<ModelCalenderEvents>>() {
            @Override
            public void onResponse(Call<List<ModelCalenderEvents>> call, Response<List<ModelCalenderEvents>> response) {
                if (call != eventsCall) {
                    return;
                }
                mProgressBar.setVisibility(View.GONE);
                if (response.code() == 200 && response.body() != null && response.body().size() > 0) {
                    setEvents(response.body());
                } else {
                    setEvents(new ArrayList<ModelCalenderEvents>());
                }
            }

            @Override
            public void onFailure(Call<List<ModelCalenderEvents>> call, Throwable t) {
                if (call != eventsCall) {
                    return;
                }
                mProgressBar.setVisibility(View.GONE);
                Toast.makeText(ActivityMyCalender.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Groups the events by their start day ("yyyy-MM-dd" of "yyyy-MM-dd HH:mm:ss"), in the order given. */
    private void setEvents(List<ModelCalenderEvents> events) {
        Map<String, ArrayList<ModelCalenderEvents>> days = new LinkedHashMap<>();
        for (ModelCalenderEvents event : events) {
            String day = event.getStart().substring(0, 10);
            if (!days.containsKey(day)) {
                days.put(day, new ArrayList<ModelCalenderEvents>());
            }
            days.get(day).add(event);
        }
        final List<ModelSortedEvents> sortedEvents = new ArrayList<>();
        for (Map.Entry<String, ArrayList<ModelCalenderEvents>> entry : days.entrySet()) {
            sortedEvents.add(new ModelSortedEvents(entry.getKey(), entry.getValue()));
        }
        mNoEvent.setVisibility(sortedEvents.isEmpty() ? View.VISIBLE : View.GONE);
        AdapterCalenderEvents adapter = new AdapterCalenderEvents(this, sortedEvents);
        adapter.setClickListener(new AdapterCalenderEvents.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int index) {
                new CalenderEventDialog(ActivityMyCalender.this,
                        sortedEvents.get(position).getCalenderEventsArrayList().get(index)).show();
            }
        });
        mRecycleCalender.setLayoutManager(new LinearLayoutManager(this));
        mRecycleCalender.setAdapter(adapter);
    }
}
