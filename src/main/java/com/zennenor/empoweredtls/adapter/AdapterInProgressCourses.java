/*
 * Shows a list of course cards, each with its code, title, type label, rating, thumbnail and a
 * progress bar set from the course's status. It can also show enroll or request controls, picked
 * from a catalogue flag and the course enrollment module's value. The adapter holds the caller's
 * list and reads it on every bind and every click. Row taps and enroll or request taps are passed
 * to a listener registered with setClickListener. A scroll listener asks an OnLoadMoreListener for
 * more data near the end of the list; the caller must call setLoaded after each load so it can
 * fire again.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.CourseEnrollModule;
import com.zennenor.empoweredtls.model.ModelCourseDetails;

import java.util.List;

public class AdapterInProgressCourses extends RecyclerView.Adapter {

    /**
     * Receives row, enroll and request taps; while null, taps are ignored.
     */
    private OnItemClickListener mListener;
    /**
     * How many rows from the end the last visible row may be before another load is requested.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
    /**
     * True from the moment a load is requested until setLoaded is called; it stops the scroll
     * listener from asking again on every scroll event.
     */
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROGRESS = 0;
    private List<ModelCourseDetails> courseDetailsList;
    /**
     * Compared case-insensitively with "true" to decide whether enroll or request controls may
     * show at all.
     */
    private String isCatalogueShow;
    private Context mContext;
    /**
     * Its value picks the enrollment mode used by setEnrollRequestConfigView; it may be null, and
     * then no mode branch runs.
     */
    private CourseEnrollModule courseEnrollModule;
    //Class Constructor
    public AdapterInProgressCourses(Context context, List<ModelCourseDetails> courseDetailsList, RecyclerView recyclerView, String isCatalogueShow, CourseEnrollModule courseEnrollModule) {
        this.mContext = context;
        this.courseDetailsList = courseDetailsList;
        this.isCatalogueShow = isCatalogueShow;
        this.courseEnrollModule=courseEnrollModule;
        // The load-more scroll listener is attached only if the list already has items and the
        // RecyclerView uses a LinearLayoutManager; an empty first list or another layout manager
        // means onLoadMore is never called from here.
        if (courseDetailsList.size() > 0) {
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        totalItemCount = linearLayoutManager.getItemCount();
                        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                        // Fires once the last visible row is within visibleThreshold of the end;
                        // for example, with 20 items and row 15 visible, 15 + 5 = 20 and 20 <= 20
                        // triggers, while row 14 gives 19 and does not.
                        if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                            if (onLoadMoreListener != null) {
                                onLoadMoreListener.onLoadMore();
                            }
                            // Set even when no listener is registered, so a later listener gets no
                            // call until setLoaded resets the flag.
                            loading = true;
                        }
                    }
                });
            }
        }
    }

    //Interface
    public interface OnItemClickListener {
        /**
         * Called on a tap anywhere on the row; the view passed is the row's thumbnail, not the
         * tapped view.
         */
        void onItemClick(ModelCourseDetails courseDetails, int index, View view);

        /**
         * Called when the enroll button is tapped, again with the thumbnail as the view.
         */
        void onEnrollClick(ModelCourseDetails itemdata, int pos, View view);

        void onRequestClick(ModelCourseDetails itemdata, int pos, View view);
    }

    public void setClickListener(OnItemClickListener itemClickListener) {
        this.mListener = itemClickListener;
    }

    /**
     * Inflates the same course card layout for every viewType, so each holder created here is a
     * MyViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_all_courses, parent, false);

        return new MyViewHolder(v);
    }

    //Class ViewHolder
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView courseCode, courseTitle, courseType;
        public ProgressBar courseProgress;
        RelativeLayout enrollLayout, requestLayout;
        ImageView thumbnail;
        RatingBar ratingValue;
        AppCompatButton enroll, enrolled, request, requested;
        private AppCompatImageView share;
        private AppCompatTextView txtProgress;

        /**
         * Looks up each child view once and wires the three click handlers; each handler reads the
         * holder's current adapter position at tap time, so it stays correct after rows move.
         */
        public MyViewHolder(View view) {
            super(view);
            courseCode = (TextView) view.findViewById(R.id.codeValue);
            courseTitle = (TextView) view.findViewById(R.id.courseTitle);
            courseType = (TextView) view.findViewById(R.id.courseType);
            courseProgress = (ProgressBar) view.findViewById(R.id.courseProgress);
            ratingValue = view.findViewById(R.id.ratingValue);
            thumbnail = view.findViewById(R.id.courseImage);
            enroll = view.findViewById(R.id.enrollButton);
            enrolled = view.findViewById(R.id.enrolledButton);
            request = view.findViewById(R.id.requestButton);
            requested = view.findViewById(R.id.requestedButton);
            enrollLayout = view.findViewById(R.id.enrollLayout);
            requestLayout = view.findViewById(R.id.requestLayout);
            txtProgress = view.findViewById(R.id.progressText);

            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();

                    // getAdapterPosition returns a negative value while the row has no position,
                    // such as during removal, so the tap is dropped rather than indexing the list
                    // with it.
                    if (mListener != null && pos >= 0) {
                        mListener.onItemClick(courseDetailsList.get(pos), pos, thumbnail);
                    }
                }
            });

            enroll.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();

                    if (mListener != null && pos >= 0) {
                        mListener.onEnrollClick(courseDetailsList.get(pos), pos, thumbnail);

                        // Switches this row to its enrolled look at once without a rebind; the
                        // next bind recomputes the buttons from the course data.
                        enrollLayout.setVisibility(View.VISIBLE);
                        enrolled.setVisibility(View.VISIBLE);
                        enroll.setVisibility(View.GONE);
                    }
                }
            });

            request.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();

                    if (mListener != null && pos >= 0) {
                        mListener.onRequestClick(courseDetailsList.get(pos), pos, thumbnail);
                    }
                }
            });
        }
    }

    //Progressbar ViewHolder
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        /**
         * Bound as indeterminate in onBindViewHolder, so it spins with no fixed progress value.
         */
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any holder that is not a MyViewHolder is treated as a ProgressViewHolder.
        if (holder instanceof MyViewHolder) {
            ModelCourseDetails courseDetails = courseDetailsList.get(position);

            ((MyViewHolder) holder).courseCode.setText(courseDetails.getCode());
            ((MyViewHolder) holder).courseTitle.setText(courseDetails.getTitle());
            setCourseType(((MyViewHolder) holder).courseType, courseDetails.getCourseType());
            ((MyViewHolder) holder).ratingValue.setRating(courseDetails.getCourseRating());

            // Status is compared case-insensitively: "inprogress" shows 50 and the in-progress
            // label, "completed" shows 100, and any other value or null shows 0 and "not started".
            if (courseDetails.getStatus() != null) {
                if (courseDetails.getStatus().equalsIgnoreCase("inprogress")) {
                    ((MyViewHolder) holder).courseProgress.setProgress(50);
                    ((MyViewHolder) holder).txtProgress.setText(mContext.getResources().getString(R.string.in_progress));
                } else if (courseDetails.getStatus().equalsIgnoreCase("completed")) {
                    ((MyViewHolder) holder).courseProgress.setProgress(100);
                    ((MyViewHolder) holder).txtProgress.setText(mContext.getResources().getString(R.string.completed));
                } else {
                    ((MyViewHolder) holder).courseProgress.setProgress(0);
                    ((MyViewHolder) holder).txtProgress.setText(mContext.getResources().getString(R.string.not_started));
                }
            } else {
                ((MyViewHolder) holder).courseProgress.setProgress(0);
                ((MyViewHolder) holder).txtProgress.setText(mContext.getResources().getString(R.string.not_started));
            }

            // The same default image serves as placeholder while loading and as the image Glide
            // shows if the load fails.
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.default_image_square_ratio)
                    .placeholder(R.mipmap.default_image_square_ratio);



            // An empty thumbnail path skips Glide and sets the default image directly, so a
            // recycled row does not keep an earlier course's picture.
            if (courseDetails.getThumbnailPath().length() > 0){

                Glide.with(mContext).load(courseDetails.getThumbnailPath()).apply(options).into(((MyViewHolder) holder).thumbnail);
            }else{
                ((MyViewHolder) holder).thumbnail.setImageDrawable(  mContext.getDrawable(R.mipmap.default_image_square_ratio));
            }
            // Runs last in the bind so the button visibility reflects this course, not the course
            // the recycled holder showed before.
            setEnrollRequestConfigView(courseDetails, ((MyViewHolder) holder));
        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Maps a course type, lower-cased first so matching ignores case, to a localized label.
     */
    private void setCourseType(TextView courseType, String type) {
        switch (type.toLowerCase()) {
            // Both "assessment" and "certification" show the same assessment label.
            case "assessment":
            case "certification":
                courseType.setText(mContext.getResources().getString(R.string.assessment));
                break;
            case "elearning":
                courseType.setText(mContext.getResources().getString(R.string.elearning));
                break;
            case "blended":
                courseType.setText(mContext.getResources().getString(R.string.blended));
                break;
            case "classroom":
                courseType.setText(mContext.getResources().getString(R.string.classroom));
                break;
            case "webinar":
                courseType.setText(mContext.getResources().getString(R.string.webinar));
                break;
            // An unknown type leaves whatever text the view already holds.
            default:
                break;
        }
    }


    /**
     * Sets which of the enroll layout (enroll or enrolled button) and the request layout (request
     * or requested button) show. SelfEnroll shows enrolled or enroll by isCourseApplicable,
     * DirectAccess hides all of them, and NoAccess shows only the enrolled button for applicable
     * courses. TrainingApproval is handled below.
     */
    private void setEnrollRequestConfigView(ModelCourseDetails courseDetails, MyViewHolder myViewHolder) {
        // When the catalogue flag is not "true", both layouts are hidden and the enrollment mode
        // is not read.
        if (isCatalogueShow.equalsIgnoreCase("true")) {
            // With a null module, or a value other than the four named modes, no branch runs and
            // the views keep the visibility from their previous bind.
            if ((courseEnrollModule!=null)&&(courseEnrollModule.getValue().equalsIgnoreCase("SelfEnroll"))) {
                myViewHolder.enrollLayout.setVisibility(View.VISIBLE);
                myViewHolder.requestLayout.setVisibility(View.GONE);
                if (courseDetails.isCourseApplicable() == true) {
                    myViewHolder.enroll.setVisibility(View.GONE);
                    myViewHolder.enrolled.setVisibility(View.VISIBLE);
                } else {
                    myViewHolder.enroll.setVisibility(View.VISIBLE);
                    myViewHolder.enrolled.setVisibility(View.GONE);
                }
            } else if ((courseEnrollModule!=null)&&(courseEnrollModule.getValue().equalsIgnoreCase("TrainingApproval"))) {
                // TrainingApproval checks, in order: an applicable course shows enrolled, then
                // approval status "Enrolled" shows enrolled, then "Requested" shows requested; any
                // other status shows the request button.
                if (courseDetails.isCourseApplicable() == true) {
                    myViewHolder.enrollLayout.setVisibility(View.VISIBLE);
                    myViewHolder.requestLayout.setVisibility(View.GONE);
                    myViewHolder.enroll.setVisibility(View.GONE);
                    myViewHolder.enrolled.setVisibility(View.VISIBLE);
                    myViewHolder.request.setVisibility(View.GONE);
                    myViewHolder.requested.setVisibility(View.GONE);
                } else if (courseDetails.getCourseApprovalStatus().equalsIgnoreCase("Enrolled")) {
                    myViewHolder.enrollLayout.setVisibility(View.VISIBLE);
                    myViewHolder.enrolled.setVisibility(View.VISIBLE);
                    myViewHolder.enroll.setVisibility(View.GONE);
                    myViewHolder.requestLayout.setVisibility(View.GONE);
                    myViewHolder.request.setVisibility(View.GONE);
                    myViewHolder.requested.setVisibility(View.GONE);
                } else if (courseDetails.getCourseApprovalStatus().equalsIgnoreCase("Requested")) {
                    myViewHolder.enrollLayout.setVisibility(View.GONE);
                    myViewHolder.enrolled.setVisibility(View.GONE);
                    myViewHolder.enroll.setVisibility(View.GONE);

                    myViewHolder.requestLayout.setVisibility(View.VISIBLE);
                    myViewHolder.request.setVisibility(View.GONE);
                    myViewHolder.requested.setVisibility(View.VISIBLE);
                } else {
                    // No approval match yet, so only the request button is offered; tapping it
                    // goes to onRequestClick.
                    myViewHolder.enrollLayout.setVisibility(View.GONE);
                    myViewHolder.requestLayout.setVisibility(View.VISIBLE);
                    myViewHolder.enroll.setVisibility(View.GONE);
                    myViewHolder.enrolled.setVisibility(View.GONE);
                    myViewHolder.request.setVisibility(View.VISIBLE);
                    myViewHolder.requested.setVisibility(View.GONE);
                }
            }else if ((courseEnrollModule!=null)&&(courseEnrollModule.getValue().equalsIgnoreCase("DirectAccess"))) {
                // Direct access needs no action from the user, so every enroll and request control
                // is hidden.
                myViewHolder.enrollLayout.setVisibility(View.GONE);
                myViewHolder.requestLayout.setVisibility(View.GONE);
                myViewHolder.enroll.setVisibility(View.GONE);
                myViewHolder.enrolled.setVisibility(View.GONE);
                myViewHolder.request.setVisibility(View.GONE);
                myViewHolder.requested.setVisibility(View.GONE);
            }
            else if ((courseEnrollModule!=null)&&(courseEnrollModule.getValue().equalsIgnoreCase("NoAccess"))) {
                // The request path is hidden in this mode, so a course that is not applicable
                // shows no controls.
                myViewHolder.requestLayout.setVisibility(View.GONE);
                myViewHolder.request.setVisibility(View.GONE);
                myViewHolder.requested.setVisibility(View.GONE);
                if (courseDetails.isCourseApplicable() == true) {
                    myViewHolder.enrollLayout.setVisibility(View.VISIBLE);
                    myViewHolder.enroll.setVisibility(View.GONE);
                    myViewHolder.enrolled.setVisibility(View.VISIBLE);
                } else {
                    myViewHolder.enrollLayout.setVisibility(View.GONE);
                    myViewHolder.enrolled.setVisibility(View.GONE);
                    myViewHolder.enroll.setVisibility(View.GONE);
                }
            }
        } else {
            // Only the two parent layouts are hidden; the buttons inside them keep their
            // visibility but cannot be seen.
            myViewHolder.enrollLayout.setVisibility(View.GONE);
            myViewHolder.requestLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Affects rows bound after this call; it does not notify the adapter, so rows already on
     * screen keep their buttons until they are rebound.
     */
    public void updateCatalogueFlag(String isCatalogueShow) {
        this.isCatalogueShow = isCatalogueShow;
    }

    /**
     * Clears the loading flag so the scroll listener may request the next page.
     */
    public void setLoaded() {
        loading = false;
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list object directly, so items the caller adds show after the
        // adapter is notified.
        return courseDetailsList.size();
    }

    /**
     * May be set after construction; the scroll listener reads this field each time it fires.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }
}
