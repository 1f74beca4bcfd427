/*
 * Lists instructor-led course schedules: each row shows the course title, module title and start
 * date with time. A go button hands the row's model to an OnItemClickListener. The constructor
 * also attaches a scroll listener for paging. It calls OnLoadMoreListener.onLoadMore once the last
 * visible row comes within five rows of the end. Further calls are then blocked until the caller
 * invokes setLoaded after appending data.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelScheduleNewDetails;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AdapterILTCourseDetail extends RecyclerView.Adapter<AdapterILTCourseDetail.MyViewHolder> {

    private Context mContext;
    private List<ModelScheduleNewDetails> scheduleDetailsList;
    private OnItemClickListener mListener = null;
    /**
     * Paging gate: true from the moment a load is requested until setLoaded clears it.
     */
    private boolean loading;
    private int totalItemCount;
    /**
     * Number of rows left before the end at which the next page is requested.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem;
    private OnLoadMoreListener onLoadMoreListener;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView ILTCourseTitle, date_txt, moduleName;
        public FloatingActionButton goButton;

        public MyViewHolder(View itemView) {
            super(itemView);

            ILTCourseTitle = itemView.findViewById(R.id.ILTCourseTitle);
            date_txt = itemView.findViewById(R.id.date_txt);
            moduleName = itemView.findViewById(R.id.moduleName);

            goButton = itemView.findViewById(R.id.goButton);
            goButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns -1 while the row has no position, such as during
                    // a pending layout update, so that case is dropped.
                    int position = getAdapterPosition();
                    if (mListener != null) {
                        if (position >= 0) {
                            mListener.onItemClick(scheduleDetailsList.get(position), position);
                        }
                    }

                }
            });
        }
    }


    public AdapterILTCourseDetail(Context mContext, List<ModelScheduleNewDetails> scheduleDetailsList, RecyclerView recyclerView) {
        this.mContext = mContext;
        this.scheduleDetailsList = scheduleDetailsList;

        // The scroll listener is attached only if the list already has rows when the adapter is
        // built and the RecyclerView already has a LinearLayoutManager. Otherwise paging never
        // starts for this adapter.
        if (scheduleDetailsList.size() > 0) {

            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

                final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                        .getLayoutManager();

                recyclerView
                        .addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView,
                                                   int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);


                                totalItemCount = linearLayoutManager.getItemCount();
                                lastVisibleItem = linearLayoutManager
                                        .findLastVisibleItemPosition();
                                // With 20 items and the last visible position at 15, 20 <= 15 + 5
                                // holds and a load is requested. loading is set even when no
                                // listener is registered, so the gate stays closed until
                                // setLoaded.
                                if (!loading
                                        && totalItemCount <= (lastVisibleItem + visibleThreshold)) {


                                    if (onLoadMoreListener != null) {
                                        onLoadMoreListener.onLoadMore();
                                    }
                                    loading = true;
                                }
                            }
                        });
            }

        }


    }


    @Override
    public AdapterILTCourseDetail.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ilt_course, parent, false);


        return new AdapterILTCourseDetail.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AdapterILTCourseDetail.MyViewHolder myViewHolder, int i) {


        final ModelScheduleNewDetails modelScheduleDetails = scheduleDetailsList.get(i);
        // The start time arrives as a 24-hour "HH:mm:ss" string and is reformatted as "HH:mm", so
        // "14:30:00" shows as "14:30".
        final SimpleDateFormat time12Hrs = new SimpleDateFormat("HH:mm:ss");

        Date time1=null;

        try {
             time1 = time12Hrs.parse(modelScheduleDetails.getScheduleStartTimeDetails());
        } catch (ParseException e) {
            // A start time that does not parse stops binding with an unchecked exception.
            throw new RuntimeException(e);
        }
        final SimpleDateFormat format=new SimpleDateFormat("HH:mm");
        String time12Hrs1 = format.format(time1);

        // The date is formatted by CommonFunctions and joined to the time with a single space.
        myViewHolder.date_txt.setText(CommonFunctions.getAttedanceFormattedDate(modelScheduleDetails.getStartDate())+" "+time12Hrs1);
        // String.valueOf turns a null title or module title into the text "null".
        myViewHolder.ILTCourseTitle.setText(String.valueOf(modelScheduleDetails.getCourseTitle()));
        myViewHolder.moduleName.setText(String.valueOf(modelScheduleDetails.getModuleTitle()));
    }

    @Override
    public int getItemCount() {
        return scheduleDetailsList.size();
    }

    public void setClickListener(OnItemClickListener itemClickListener) {
        this.mListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ModelScheduleNewDetails scheduleDetails, int position);
    }

    public void setLoaded() {
        loading = false;
    }

    /**
     * The listener is read on each scroll event, so it may be set after construction.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }
}
