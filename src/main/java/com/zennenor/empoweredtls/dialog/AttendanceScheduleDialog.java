/*
 * Shows a dialog listing the attendance dates of one training schedule and passes the chosen date
 * on to the QR scanner. onCreate builds the API client and authorization header from the stored
 * login. If online, it requests the dates; if offline, it shows an alert that closes the host
 * activity. The asynchronous reply fills calenderList and an AdapterOptions whose radio rows
 * record one selectedPosition. Pressing Scan reads that selection through getSelectedItem and
 * starts QRCodeScanActivity with both schedule models and the date. Dates whose status is neither
 * NA nor Attended show as disabled holiday rows.
 */
package com.zennenor.empoweredtls.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelAttendanceCalender;
import com.zennenor.empoweredtls.model.ModelILTInfo;
import com.zennenor.empoweredtls.model.ModelScheduleNewDetails;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.ILTScheduleList;
import com.zennenor.empoweredtls.view.QRCodeScanActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceScheduleDialog extends Dialog {

    /**
     * Host activity, used as the Context for toasts, the inflater and starting the scanner, and
     * finished when the offline alert is confirmed.
     */
    ILTScheduleList mContext;

    @BindView(R.id.btnCancelAttendance)
    AppCompatButton mBtnCancelMarkAteendance;
    @BindView(R.id.btnScan)
    AppCompatButton mBtnScanForAttendance;
    @BindView(R.id.progressAttendance)
    ProgressBar mProgressBar;
    @BindView(R.id.attendanceDaysList)
    ListView mAttendanceDaysList;

    private String access_token;
    private APIInterface userApiService;
    /**
     * Set only on a non-empty 200 reply; the adapter holds this same list and getSelectedItem
     * indexes it, so both must be replaced together.
     */
    List<ModelAttendanceCalender> calenderList;
    /**
     * Stays null until dates load, which launchScanner treats as no dates available.
     */
    private AdapterOptions adapterDayOptions;

    /**
     * Supplies the schedule ID for the request and is forwarded unchanged to the scanner.
     */
    private ModelScheduleNewDetails modelSchedule;
    /**
     * Supplies the course and module IDs for the request and is forwarded unchanged to the
     * scanner.
     */
    ModelScheduleNewDetails modelScheduleDetails;


    /**
     * Requests the schedule's attendance dates and fills the list asynchronously; the spinner
     * shows from the call until either callback runs.
     */
    private void getAttendanceDaysList() {
        mProgressBar.setVisibility(View.VISIBLE);

        ModelILTInfo modelILTInfo = new ModelILTInfo();
        modelILTInfo.setScheduleID(modelSchedule.getScheduleID());
        modelILTInfo.setCourseId(modelScheduleDetails.getCourseID());
        modelILTInfo.setModuleId(modelScheduleDetails.getModuleID());
        modelILTInfo.setUserId(0);

        userApiService.getAttendanceDetails(access_token, modelILTInfo).enqueue(new Callback<List<ModelAttendanceCalender>>() {
            @Override
            public void onResponse(Call<List<ModelAttendanceCalender>> call, Response<List<ModelAttendanceCalender>> response) {
                try {
                    mProgressBar.setVisibility(View.GONE);

                    // A 200 with an empty list skips the first branch and lands in the final else,
                    // as does any code other than 204; for example a 500 or an empty 200 both
                    // dismiss with "Something went wrong...".
                    if (response.code() == 200 && response.body().size() > 0) {
                        calenderList = response.body();
                        adapterDayOptions = new AdapterOptions(calenderList);
                        mAttendanceDaysList.setAdapter(adapterDayOptions);

                    } else if (response.code() == 204) {
                        dismiss();
                        Toast.makeText(mContext, "No Dates available", Toast.LENGTH_SHORT).show();
                    } else {
                        dismiss();
                        Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<List<ModelAttendanceCalender>> call, Throwable t) {
                // On a transport failure the spinner hides and the error is only logged; the
                // dialog stays open with no adapter, so Scan reports no dates.
                mProgressBar.setVisibility(View.GONE);
                LogPrint.e("ILTSchedule", "Failure--> " + t.toString());
            }
        });
    }

    public AttendanceScheduleDialog(ILTScheduleList activity, ModelScheduleNewDetails modelScheduleNewDetails, ModelScheduleNewDetails modelScheduleDetails) {
        super(activity);
        this.mContext = activity;
        this.modelSchedule = modelScheduleNewDetails;
        this.modelScheduleDetails = modelScheduleDetails;
    }

    /**
     * Runs from the Scan button; it checks that dates loaded and a row is selected before leaving
     * for the scanner.
     */
    private void launchScanner() {
        if (adapterDayOptions == null) {
            Toast.makeText(mContext, "No Dates available", Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty string means no radio was tapped, because selectedPosition is still -1.
        String presentDay = adapterDayOptions.getSelectedItem();

        if (presentDay.equals("")) {
            Toast.makeText(mContext, R.string.err_msg_select_attend_date, Toast.LENGTH_SHORT).show();
        } else {
            // The dialog is dismissed first, so it is no longer showing when the user returns from
            // the scanner.
            dismiss();
            Intent intent = new Intent(mContext, QRCodeScanActivity.class);
            intent.putExtra("modelScheduleDetails", modelScheduleDetails);
            intent.putExtra("modelSchedule", modelSchedule);
            intent.putExtra("presentDate", presentDay);
            mContext.startActivity(intent);
        }
    }

    /**
     * Wires both buttons and the row click; the actual selection comes from the radio buttons' own
     * listeners set in getView.
     */
    private void setListener() {
        mBtnScanForAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    launchScanner();
                } catch (Exception ignored) {
                }
            }
        });
        mBtnCancelMarkAteendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mAttendanceDaysList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                calenderList.get(position);

                // Only reports the tapped index; it does not change selectedPosition.
                Toast.makeText(mContext, "Selected -> " + position, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Builds a one-button connectivity alert; its OK finishes the host activity, while back or an
     * outside touch only closes the alert.
     */
    private void showNoNetworkDialog() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(mContext.getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(mContext.getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(mContext.getResources().getString(R.string.ok));
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(mContext, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                mContext.finish();
            }
        });
        customAlertDialog.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendance_schedule_list_dialog);
        // Must follow setContentView, since the bound views are looked up in the window's content.
        ButterKnife.bind(this);

        try {
            // The header is the token type, a space, then the access token, so a type of Bearer
            // gives "Bearer <token>". Any exception here, such as no stored login, is swallowed
            // and leaves both fields null.
            userApiService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " +
                    SessionStore.modelLoginResponse.getAccess_token();


        } catch (Exception ignored) {
        }

        // Connectivity is checked once, at creation.
        if (Connectivity.isConnected(mContext)) {
            try {
                getAttendanceDaysList();
            } catch (Exception ignored) {
            }
        } else {
            showNoNetworkDialog();
        }

        // Runs before the reply arrives, because the request is asynchronous and Retrofit delivers
        // its callbacks later on the main thread.
        mAttendanceDaysList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        setListener();
    }

    /**
     * Adapter of date rows shown as radio buttons; it keeps the single selected index, with -1
     * meaning none.
     */
    public class AdapterOptions extends BaseAdapter {
        List<ModelAttendanceCalender> attendanceCalenderList;
        private LayoutInflater inflater;
        private int selectedPosition = -1;

        public AdapterOptions(List<ModelAttendanceCalender> attendanceCalenderList) {
            this.attendanceCalenderList = attendanceCalenderList;
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return attendanceCalenderList.size();
        }

        @Override
        public Object getItem(int position) {
            return attendanceCalenderList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Each position is its own view type, and getViewTypeCount equals the row count, so
         * ListView only recycles a view back into the same row; with 3 dates the types are 0 to 2.
         * Because the holiday branch's red background and disabled state are never reset, they
         * stay on their own row.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // ListView requires at least one view type, so an empty list still reports 1.
            if (attendanceCalenderList.size() == 0) {
                return 1;
            } else {
                return attendanceCalenderList.size();
            }
        }

        /**
         * The tag holds the position set in getView. Redrawing re-runs setChecked on every visible
         * row, so tapping row 2 after row 0 unchecks row 0.
         */
        private void itemCheckChanged(View v) {
            selectedPosition = (Integer) v.getTag();
            notifyDataSetChanged();
        }

        /**
         * Reads calenderList rather than this adapter's list; onResponse builds the adapter from
         * that same list. Returns "" when nothing is selected.
         */
        public String getSelectedItem() {
            if (selectedPosition != -1)
                return calenderList.get(selectedPosition).getAttendanceDate();
            else return "";
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            Holder holder = new Holder();
            if (view == null) {
                view = inflater.inflate(R.layout.item_attendance_days, parent, false);
                holder.radioOption = view.findViewById(R.id.radioOptionAttendanceDay);
                holder.cardContainer = view.findViewById(R.id.cardContainer);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }
            ModelAttendanceCalender item = attendanceCalenderList.get(position);

            // NA and Attended, compared case-insensitively, are selectable. Any other status
            // becomes a disabled row with a red card and a " (Holiday)" suffix.
            if (item.getAttendanceStatus().equalsIgnoreCase("NA") || item.getAttendanceStatus().equalsIgnoreCase("Attended")) {
                holder.radioOption.setText(CommonFunctions.getFormattedDate(item.getAttendanceDate()));
            } else {
                holder.cardContainer.setCardBackgroundColor(mContext.getResources().getColor(R.color.review_red));
                holder.radioOption.setText(CommonFunctions.getFormattedDate(item.getAttendanceDate()) + " (Holiday)");
                holder.radioOption.setEnabled(false);
            }


            // The checked state comes from selectedPosition on every bind instead of being kept in
            // the view.
            holder.radioOption.setChecked(position == selectedPosition);
            holder.radioOption.setTag(position);
            holder.radioOption.setOnClickListener(v -> itemCheckChanged(v));
            return view;
        }

        public class Holder {
            private RadioButton radioOption;
            private CardView cardContainer;
        }
    }
}
