/*
 * Supplies an ILTCourseActivity list with training schedules, one card per schedule showing the
 * logo, academy, code, time range, date range and venue, plus a status area chosen from the
 * schedule's request status. getView reuses rows through a MyHolder stored in the row's tag. It
 * then rebinds every field and resets visibility on each call, because a recycled row still
 * carries the previous schedule's state. User actions go out through MyItemClickListener: the
 * radioButton image reports the schedule, and the submit button reports the schedule with the
 * availability chosen in that row's radio group.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelRequestScheduleDetails;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.view.ILTCourseActivity;

import java.util.List;

public class AdapterSchedules extends BaseAdapter {

    /**
     * Typed as the activity so it can serve Glide and resources; because the constructor casts to
     * it, the context passed in must be an ILTCourseActivity or construction throws
     * ClassCastException.
     */
    private ILTCourseActivity mActivity;
    private LayoutInflater inflater;
    private List<ModelRequestScheduleDetails> requestScheduleDetailsList;
    /**
     * Both click handlers call this listener with no null check, so setMyClickListener must be
     * called before any row is tapped.
     */
    private MyItemClickListener mListenr = null;
    /**
     * Holds the last availability choice made in any row. It is shared by all rows and is used
     * only as the fallback when submit finds no checked button in its own row.
     */
    String status = "";

    public interface MyItemClickListener {
        void onMyItemClick(ModelRequestScheduleDetails modelRequestScheduleDetails);
        void onMyRadioItemClick(String status,ModelRequestScheduleDetails modelRequestScheduleDetails);
    }

    public void setMyClickListener(MyItemClickListener listener) {
        mListenr = listener;
    }

    public AdapterSchedules(Context mActivity, List<ModelRequestScheduleDetails> requestScheduleDetailsList) {
        this.mActivity = (ILTCourseActivity) mActivity;
        this.requestScheduleDetailsList = requestScheduleDetailsList;

        // Inflater from the same context, used by getView for every new row.
        this.inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return requestScheduleDetailsList.size();
    }

    @Override
    public Object getItem(int i) {
        return requestScheduleDetailsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so an item's id changes when items before it are added or removed.
        return i;
    }

    @Override
    public View getView(int i, View row, ViewGroup parent) {
        MyHolder holder;

        // A null row means there is nothing to recycle: inflate it, look up every view once, and
        // store the holder in the tag so later calls skip findViewById.
        if(row == null) {

            holder = new MyHolder();

            row = inflater.inflate(R.layout.item_schedules, parent, false);

            holder.mAcademy = row.findViewById(R.id.academy);

            holder.mRequestedText = row.findViewById(R.id.requestedText);
            holder.mScheduleCode = row.findViewById(R.id.scheduleCode);
            holder.mScheduleTime = row.findViewById(R.id.scheduleTime);
            holder.mScheduleDate = row.findViewById(R.id.scheduleDate);
            holder.mVenueDetails = row.findViewById(R.id.venueDetails);

            holder.mRadioRequested = row.findViewById(R.id.radioRequested);
            holder.mRadioPending = row.findViewById(R.id.radioPending);
            holder.mRadioRejected = row.findViewById(R.id.radioRejected);
            holder.mRadioWaiting = row.findViewById(R.id.radioWaiting);

            holder.radioButton = row.findViewById(R.id.radioButton);

            holder.click_layout = row.findViewById(R.id.click_layout);
            holder.status_layout = row.findViewById(R.id.status_layout);
            holder.availableStatus = row.findViewById(R.id.availableStatus);

            holder.availability_layout = row.findViewById(R.id.availability_layout);

            holder.cardlayout = row.findViewById(R.id.cardlayout);
            holder.radioGroup = row.findViewById(R.id.radio_group);
            holder.radioAvailable = row.findViewById(R.id.radio_available);
            holder.radioUnavailable = row.findViewById(R.id.radio_unavailable);
            holder.buttonSubmit = row.findViewById(R.id.buttonSubmit);


            holder.imageCourse = row.findViewById(R.id.imageCourse);



            row.setTag(holder);
        } else {
            // Recycled row: reuse its holder, whose views still show the earlier item until they
            // are rebound below.
            holder = (MyHolder) row.getTag();
        }

        final ModelRequestScheduleDetails modelRequestScheduleDetails = requestScheduleDetailsList.get(i);


// The logo is loaded only for a non-empty URL; otherwise the image is hidden. A null logo throws
// in length(), and the catch hides the image view.
try {
    //set logo
    if (modelRequestScheduleDetails.getEventLogo().length()>0) {
        holder.imageCourse.setVisibility(View.VISIBLE);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.placeholder)
                .error(R.mipmap.placeholder);
        Glide.with(mActivity).load(modelRequestScheduleDetails.getEventLogo()).apply(options).into(holder.imageCourse);
    }
    else{
        holder.imageCourse.setVisibility(View.GONE);
    }
}catch (Exception e){
    holder.imageCourse.setVisibility(View.GONE);
}


        // Each bind clears the row's choice, and submit stays hidden until a choice is made in
        // this row.
        holder.radioGroup.clearCheck();
        holder.buttonSubmit.setVisibility(View.INVISIBLE);



        holder.mAcademy.setText(modelRequestScheduleDetails.getAcademyAgencyName());

        holder.mScheduleCode.setText(modelRequestScheduleDetails.getScheduleCode());

        holder.mScheduleTime.setText(modelRequestScheduleDetails.getStartTime());
        holder.mScheduleTime.append(" - ");
        holder.mScheduleTime.append(modelRequestScheduleDetails.getEndTime());

        // Each date is parsed with the pattern yyyy-MM-dd HH:mm:ss and written as MMM dd yyyy
        // (short month name, then day and year); start and end are joined with a dash.
        holder.mScheduleDate.setText(CommonFunctions.getDateFromDiffFormat(modelRequestScheduleDetails.getStartDate(), "yyyy-MM-dd HH:mm:ss","MMM dd yyyy"));
        holder.mScheduleDate.append(" - ");
        holder.mScheduleDate.append(CommonFunctions.getDateFromDiffFormat(modelRequestScheduleDetails.getEndDate(), "yyyy-MM-dd HH:mm:ss","MMM dd yyyy"));

        holder.mVenueDetails.setText(modelRequestScheduleDetails.getPostalAddress());

        // An empty status shows click_layout; any other status hides it and shows the status
        // banner instead.
        if(modelRequestScheduleDetails.getTrainingRequesStatus().equalsIgnoreCase("")){
            holder.click_layout.setVisibility(View.VISIBLE);
            holder.status_layout.setVisibility(View.GONE);
        }else{
            holder.click_layout.setVisibility(View.GONE);
            holder.status_layout.setVisibility(View.VISIBLE);
        }

        // Reset on each bind because a recycled row may have had it shown. Only Registered turns
        // it on, and that also hides both other areas, overriding the choice made just above.
        holder.availability_layout.setVisibility(View.GONE);
        if(modelRequestScheduleDetails.getTrainingRequesStatus().equalsIgnoreCase("Registered")){
            holder.click_layout.setVisibility(View.GONE);
            holder.status_layout.setVisibility(View.GONE);
            holder.availability_layout.setVisibility(View.VISIBLE);

        }


        // matches tests the whole string as a regular expression. With these plain literals that
        // is an exact, case-sensitive match, unlike the case-insensitive checks above, so
        // Registered and an empty status fall through every branch. A status not listed keeps the
        // banner colour and text from the row's previous bind.
        if (modelRequestScheduleDetails.getTrainingRequesStatus().matches("Requested")) {
            holder.status_layout.setBackgroundColor(mActivity.getResources().getColor(android.R.color.holo_blue_dark));
            holder.availableStatus.setText("Requested");
        }else if(modelRequestScheduleDetails.getTrainingRequesStatus().matches("Availability")){
            holder.status_layout.setBackgroundColor(mActivity.getResources().getColor(android.R.color.holo_green_dark));
            holder.availableStatus.setText("Available");
        }else if(modelRequestScheduleDetails.getTrainingRequesStatus().matches("Unavailability")){
            holder.status_layout.setBackgroundColor(mActivity.getResources().getColor(android.R.color.holo_red_dark));
            holder.availableStatus.setText("Unavailable");
        }else if(modelRequestScheduleDetails.getTrainingRequesStatus().matches("Rejected")) {
            holder.status_layout.setBackgroundColor(mActivity.getResources().getColor(android.R.color.holo_red_dark));
            holder.availableStatus.setText("Rejected");
        }else if(modelRequestScheduleDetails.getTrainingRequesStatus().matches("BatchFull")){
            holder.status_layout.setBackgroundColor(mActivity.getResources().getColor(android.R.color.holo_blue_dark));
            holder.availableStatus.setText("Batch is currently full");
        }else if(modelRequestScheduleDetails.getTrainingRequesStatus().matches("Waiting")){
            holder.status_layout.setBackgroundColor(mActivity.getResources().getColor(android.R.color.holo_blue_dark));
            holder.availableStatus.setText("The batch is full, you are in the waiting list");
        }else if(modelRequestScheduleDetails.getTrainingRequesStatus().matches("Expired")){
            holder.status_layout.setBackgroundColor(mActivity.getResources().getColor(android.R.color.holo_red_dark));
            holder.availableStatus.setText("Expired");
        }else if(modelRequestScheduleDetails.getTrainingRequesStatus().matches("Approved")){
            holder.status_layout.setBackgroundColor(mActivity.getResources().getColor(android.R.color.holo_green_light));
            holder.availableStatus.setText("Approved");
        }

        //condition for trainer
        if(modelRequestScheduleDetails.isTrainer()){
            holder.click_layout.setVisibility(View.GONE);
            holder.status_layout.setVisibility(View.VISIBLE);
            holder.availability_layout.setVisibility(View.GONE);
            holder.status_layout.setBackgroundColor(mActivity.getResources().getColor(android.R.color.holo_red_dark));
            holder.availableStatus.setText("As you are a trainer, you cannot request for this schedule");
        }



        // Reports this row's schedule to the listener, with no status.
        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListenr.onMyItemClick(modelRequestScheduleDetails);
            }
        });





        // A new listener is set on every bind, replacing the one a recycled row had for its
        // earlier item. A choice shows submit and records it in the adapter-wide status.
        holder.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // clearCheck above runs before this listener replaces the old one, so the old listener
            // receives -1; since -1 matches neither branch, it leaves submit hidden and status
            // unchanged.
            if (checkedId == R.id.radio_available) {
                holder.buttonSubmit.setVisibility(View.VISIBLE);
                status = "Availability";
            } else if(checkedId == R.id.radio_unavailable) {
                holder.buttonSubmit.setVisibility(View.VISIBLE);
                status = "Unavailability";
            }
        });



        // Sends this row's availability choice together with this row's item.
        holder.buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's own checked button takes priority over the shared status, so a choice
                // made in another row cannot leak into this submit. For example, checking
                // Available here and then Unavailable in a later row still sends Availability for
                // this row.
                int checkedId = holder.radioGroup.getCheckedRadioButtonId();
                String rowStatus = checkedId == R.id.radio_available ? "Availability"
                        : checkedId == R.id.radio_unavailable ? "Unavailability" : status;
                mListenr.onMyRadioItemClick( rowStatus,modelRequestScheduleDetails);
            }
        });






        return row;
    }




    /**
     * Caches a row's views so getView looks each one up only once per inflated row; the private
     * fields are readable from the adapter because MyHolder is an inner class.
     */
    public class MyHolder {
        private AppCompatTextView mAcademy, mRequestedText, mScheduleCode, mScheduleTime, mScheduleDate, mVenueDetails,availableStatus;
        private AppCompatImageView mRadioRequested, mRadioPending, mRadioRejected, mRadioWaiting,imageCourse;
        private AppCompatImageView radioButton;
        private LinearLayout click_layout,status_layout,availability_layout;
        private CardView cardlayout;

        private RadioGroup radioGroup;
        private RadioButton radioAvailable;
        private RadioButton radioUnavailable;
        private AppCompatButton buttonSubmit;


    }
}
