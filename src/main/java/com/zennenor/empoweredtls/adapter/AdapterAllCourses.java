/*
 * Shows a list of course cards in a RecyclerView. It binds each ModelCourseDetails to a card and
 * passes card, enroll, request and share taps to an OnItemClickListener the caller supplies. Each
 * constructor may add a scroll listener that calls an OnLoadMoreListener near the end of the list,
 * then stays quiet until the caller calls setLoaded, which gives simple paging. Binding depends on
 * shared state: the dev_plan and linearapproach flags, the isCatalogueShow string, the
 * courseEnrollModule value, and static flags on AllCoursesActivity and SessionStore. Thumbnail
 * URLs are rebuilt from several stored path forms before Glide loads them, and sharing builds a
 * Firebase short dynamic link and hands it to the system share sheet.
 */
package com.zennenor.empoweredtls.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.CourseDescriptionDialog;
import com.zennenor.empoweredtls.model.CourseEnrollModule;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.AllCoursesActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Extends the raw RecyclerView.Adapter type, so onBindViewHolder receives a plain ViewHolder and
 * casts it to MyViewHolder or ProgressViewHolder itself.
 */
public class AdapterAllCourses extends RecyclerView.Adapter {
    /**
     * How close to the end the last visible row may be before the next page is requested. With 20
     * rows loaded, a last visible position of 15 gives 20 <= 20 and fires; a position of 14 gives
     * 20 <= 19 and does not.
     */
    private int visibleThreshold = 5;
    /**
     * Refreshed by the scroll listener on every scroll event and compared only inside it.
     */
    private int lastVisibleItem, totalItemCount;
    /**
     * Set to true right after a load-more request so that further scrolling does not fire again;
     * only setLoaded clears it.
     */
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * dev_plan selects the development-plan card layout and skips ratings, course codes and the
     * enroll/request controls. linearapproach only matters when dev_plan is set, and it locks each
     * course until the one before it is completed. Only the third constructor sets these two
     * flags.
     */
    private boolean dev_plan=false,linearapproach=false;
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROGRESS = 0;
    /**
     * Set only by the second constructor. When true, binding hides the course code row and picks a
     * provider icon from getExternalProvider.
     */
    private boolean fromExternal=false;
    /**
     * Held by reference, not copied, so rows the caller appends to this list appear once the
     * caller notifies the adapter.
     */
    private List<ModelCourseDetails> courseDetailsList;
    private Context mContext;
    private AdapterAllCourses.OnItemClickListener mListener;
    /**
     * Compared case-insensitively to "true"; any other non-null value hides the enroll and request
     * areas. A null value throws when a non-dev row is bound.
     */
    private String isCatalogueShow;
    /**
     * Its getValue selects the enrollment mode in setEnrollRequestConfigView. The third
     * constructor leaves it null, and then no mode branch runs.
     */
    private CourseEnrollModule courseEnrollModule;

    /**
     * Paging is wired only if the list already has rows and the RecyclerView already has a
     * LinearLayoutManager at construction. An adapter built with an empty list never gets a scroll
     * listener, so it never asks for more pages.
     */
    public AdapterAllCourses(Context context, List<ModelCourseDetails> courseDetailsList,RecyclerView recyclerView,String isCatalogueShow,CourseEnrollModule courseEnrollModule) {
        mContext = context;
        this.courseDetailsList = courseDetailsList;
        this.isCatalogueShow = isCatalogueShow;
        this.courseEnrollModule = courseEnrollModule;
        if (courseDetailsList.size()>0 && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            // Request the next page once the list is scrolled close to its end
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager
                            .findLastVisibleItemPosition();
                    // Fires once per trigger. The flag stays true until setLoaded, so scrolling
                    // back and forth near the end does not repeat the request.
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // The flag is set even when no OnLoadMoreListener is registered, so paging
                        // stays blocked until setLoaded is called.
                        loading = true;
                    }
                }
            });
        }
    }
    /**
     * Same as the first constructor plus the fromExternal flag. It attaches its own paging scroll
     * listener under the same conditions.
     */
    public AdapterAllCourses(Context context, List<ModelCourseDetails> courseDetailsList,RecyclerView recyclerView,String isCatalogueShow,CourseEnrollModule courseEnrollModule,boolean fromExternal) {
        mContext = context;
        this.courseDetailsList = courseDetailsList;
        this.isCatalogueShow = isCatalogueShow;
        this.courseEnrollModule = courseEnrollModule;
        this.fromExternal = fromExternal;
        if (courseDetailsList.size()>0 && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager
                            .findLastVisibleItemPosition();
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        loading = true;
                    }
                }
            });
        }
    }
    /**
     * For development-plan lists. It sets dev_plan and linearapproach but leaves
     * courseEnrollModule null and fromExternal false; paging is wired as in the other
     * constructors.
     */
    public AdapterAllCourses(Context context, List<ModelCourseDetails> courseDetailsList,RecyclerView recyclerView,String isCatalogueShow,boolean isdev_plan,boolean islinearapproach) {
        mContext = context;
        this.courseDetailsList = courseDetailsList;
        this.isCatalogueShow = isCatalogueShow;
        dev_plan=isdev_plan;
        linearapproach=islinearapproach;
        if (courseDetailsList.size()>0 && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager
                            .findLastVisibleItemPosition();
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        loading = true;
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the position itself, so every row has its own view type. A recycled holder is
        // handed only to a request for the same type, and onCreateViewHolder ignores the value.
        return position;
    }

    /**
     * Non-static inner class, so its tap handlers can read the adapter's mListener and
     * courseDetailsList. Each handler looks up the adapter position at tap time, so it acts on
     * whatever course the holder shows when tapped.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView txtLable,txtAssignmentType,txtProgress, txtCompletionDate, txtResult,txtpercentageText,courseCompletiondate;
        private CardView cardCourseItem;
        public TextView courseCode, courseTitle, courseType;
        AppCompatButton enroll,enrolled,request,rejected,requested,btnCompletionDays;
        RatingBar ratingValue;
        ImageView thumbnail,courseTypeimg;
        public ProgressBar courseProgress;
        RelativeLayout enrollLayout,rejectLayout,requestLayout;
        private LinearLayout icon_layout,linearLayoutpercentage,linearLayoutdate,codeLayout;
        private AppCompatImageView share,externalicon;
        private AppCompatTextView abouttitle,titleCourseDescription,courseCompletiondays;

        public MyViewHolder(View view) {
            super(view);
            txtLable = (AppCompatTextView) view.findViewById(R.id.txt_lable);
            txtAssignmentType=(AppCompatTextView) view.findViewById(R.id.assignmentType);
            cardCourseItem = (CardView) view.findViewById(R.id.cardCourseDetails);
            courseCode = (TextView) view.findViewById(R.id.codeValue);
            courseTitle = (TextView) view.findViewById(R.id.courseTitle);
            courseType = (TextView) view.findViewById(R.id.courseType);
            courseTypeimg = (ImageView) view.findViewById(R.id.courseTypeimg);
            courseProgress = (ProgressBar) view.findViewById(R.id.courseProgress);
            ratingValue = (RatingBar) view.findViewById(R.id.ratingValue);
            thumbnail = (ImageView) view.findViewById(R.id.courseImage);
            enroll=(AppCompatButton)view.findViewById(R.id.enrollButton);
            enrolled=(AppCompatButton)view.findViewById(R.id.enrolledButton);
            request=(AppCompatButton)view.findViewById(R.id.requestButton);
            rejected=(AppCompatButton)view.findViewById(R.id.rejectedButton);
            requested=(AppCompatButton)view.findViewById(R.id.requestedButton);
            enrollLayout=(RelativeLayout)view.findViewById(R.id.enrollLayout);
            rejectLayout=(RelativeLayout)view.findViewById(R.id.rejectLayout);
            requestLayout=(RelativeLayout)view.findViewById(R.id.requestLayout);
            icon_layout=(LinearLayout)view.findViewById(R.id.icon_layout);
            txtProgress = (AppCompatTextView)view.findViewById(R.id.progressText);
            txtCompletionDate = (AppCompatTextView)view.findViewById(R.id.courseCompletiondateText);
            txtpercentageText = (AppCompatTextView)view.findViewById(R.id.percentageText);
            linearLayoutdate=(LinearLayout)view.findViewById(R.id.lineardate);
            linearLayoutpercentage=(LinearLayout)view.findViewById(R.id.linear);
            // Looked up with the same id as txtProgress, so both fields refer to one view. Hiding
            // courseCompletiondate in catalogue mode therefore hides the progress text.
            courseCompletiondate=(AppCompatTextView)view.findViewById(R.id.progressText);
            share=(AppCompatImageView)view.findViewById(R.id.share);
            externalicon=(AppCompatImageView)view.findViewById(R.id.externalicon);
            abouttitle=(AppCompatTextView)view.findViewById(R.id.abouttitle);
            titleCourseDescription=(AppCompatTextView)view.findViewById(R.id.titleCourseDescription);
            codeLayout=(LinearLayout)view.findViewById(R.id.codeLayout);
            courseCompletiondays=(AppCompatTextView)view.findViewById(R.id.courseCompletiondays);
            btnCompletionDays=(AppCompatButton)view.findViewById(R.id.btn_completion_days);
            // Exceptions thrown by onItemClick are caught and ignored, so a tap that fails does
            // nothing visible.
            cardCourseItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position=getAdapterPosition();
                    try{
                        if (mListener != null) {
                            // getAdapterPosition returns NO_POSITION (-1) while the holder's
                            // position is unknown, for example during a pending layout, so such
                            // taps are ignored.
                            if (position >= 0) {
                                mListener.onItemClick(courseDetailsList.get(position), position, thumbnail);
                            }
                        }
                    }catch (Exception e)
                    {

                    }

                }
            });
            enroll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position=getAdapterPosition();
                    if (mListener != null) {
                        if (position >= 0) {
                            mListener.onEnrollClick(courseDetailsList.get(position), position, thumbnail);
                            // The buttons switch to the enrolled state as soon as the callback
                            // returns, without waiting for any result from the listener. The next
                            // bind sets them again from the course data and flags.
                            enrollLayout.setVisibility(View.VISIBLE);
                            enrolled.setVisibility(View.VISIBLE);
                            enroll.setVisibility(View.GONE);
                        }
                    }
                }
            });
            // Unlike enroll, a request tap leaves the buttons as they are. The requested state
            // appears only when the row is rebound with updated data.
            request.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position=getAdapterPosition();
                    if (mListener != null) {
                        if (position >= 0) {
                            mListener.onRequestClick(courseDetailsList.get(position), position, thumbnail);
                        }
                    }
                }
            });
            share.setOnClickListener((v)->{
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                // Shares the course code. mContext must be an Activity here, or the cast throws.
                shareArticleExternally(courseDetailsList.get(position).getCode(), ((Activity) mContext));
            });

        }
    }

    /**
     * The layout depends only on dev_plan, and a MyViewHolder is always returned. The holder
     * constructor attaches listeners to the card, enroll, request and share views, so both layouts
     * must contain those ids.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if(dev_plan) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_all_dev_courses, parent, false);
        }else{
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_all_courses, parent, false);
        }
        return new AdapterAllCourses.MyViewHolder(itemView);
    }
    /**
     * Shows the enroll, enrolled, request, requested and rejected controls for one row. It
     * combines the catalogue flag and the enrollment mode in courseEnrollModule with the course's
     * applicability and approval status. It is called only for non-dev rows, after the rest of the
     * card is bound.
     */
    private void setEnrollRequestConfigView(ModelCourseDetails courseDetails, AdapterAllCourses.MyViewHolder holder) {

        // Outside catalogue mode both button areas are hidden and nothing else changes. In
        // catalogue mode progress, icons and both areas are hidden first, then a mode may show an
        // area again.
        if(isCatalogueShow.equalsIgnoreCase("true")){
            holder.courseProgress.setVisibility(View.GONE);
            holder.icon_layout.setVisibility(View.GONE);
            holder.courseCompletiondate.setVisibility(View.GONE);
            holder.enrollLayout.setVisibility(RelativeLayout.GONE);
            holder.requestLayout.setVisibility(RelativeLayout.GONE);
            // SelfEnroll: an applicable course shows the enrolled badge, and any other course
            // shows the enroll button; the request area stays hidden.
            if (courseEnrollModule != null && courseEnrollModule.getValue().equalsIgnoreCase("SelfEnroll")){
                holder.enrollLayout.setVisibility(RelativeLayout.VISIBLE);
                holder.requestLayout.setVisibility(RelativeLayout.GONE);
                if (courseDetails.isCourseApplicable()){
                    holder.enroll.setVisibility(View.GONE);
                    holder.enrolled.setVisibility(View.VISIBLE);
                }else{

                    holder.enroll.setVisibility(View.VISIBLE);
                    holder.enrolled.setVisibility(View.GONE);
                }

            }else if (courseEnrollModule != null && courseEnrollModule.getValue().equalsIgnoreCase("TrainingRequest")){
                // TrainingRequest: an applicable course shows only the enrolled badge. Otherwise
                // the approval status picks exactly one of requested, request, enrolled or
                // rejected. getCourseApprovalStatus must not be null here, and a status matching
                // none of the four leaves the views as the earlier lines and the last bind set
                // them.
                if (courseDetails.isCourseApplicable()){
                    holder.enrollLayout.setVisibility(View.VISIBLE);
                    holder.enrolled.setVisibility(View.VISIBLE);
                    holder.enroll.setVisibility(View.GONE);
                    holder.requestLayout.setVisibility(View.GONE);
                    holder.request.setVisibility(View.GONE);
                    holder.requested.setVisibility(View.GONE);
                    holder.rejectLayout.setVisibility(View.GONE);
                    holder.rejected.setVisibility(View.GONE);
                }else{
                    if (courseDetails.getCourseApprovalStatus().equalsIgnoreCase("Requested")){
                        holder.enrollLayout.setVisibility(View.GONE);
                        holder.enrolled.setVisibility(View.GONE);
                        holder.enroll.setVisibility(View.GONE);
                        holder.requestLayout.setVisibility(RelativeLayout.VISIBLE);
                        holder.request.setVisibility(View.GONE);
                        holder.requested.setVisibility(View.VISIBLE);
                        holder.rejectLayout.setVisibility(View.GONE);
                        holder.rejected.setVisibility(View.GONE);
                    }else if (courseDetails.getCourseApprovalStatus().equalsIgnoreCase("")){
                        holder.enrollLayout.setVisibility(View.GONE);
                        holder.enrolled.setVisibility(View.GONE);
                        holder.enroll.setVisibility(View.GONE);
                        holder.requestLayout.setVisibility(RelativeLayout.VISIBLE);
                        holder.request.setVisibility(View.VISIBLE);
                        holder.requested.setVisibility(View.GONE);
                        holder.rejectLayout.setVisibility(View.GONE);
                        holder.rejected.setVisibility(View.GONE);
                    }else if (courseDetails.getCourseApprovalStatus().equalsIgnoreCase("Enrolled")){
                        holder.enrollLayout.setVisibility(View.VISIBLE);
                        holder.enrolled.setVisibility(View.VISIBLE);
                        holder.enroll.setVisibility(View.GONE);
                        holder.requestLayout.setVisibility(RelativeLayout.GONE);
                        holder.request.setVisibility(View.GONE);
                        holder.requested.setVisibility(View.GONE);
                        holder.rejectLayout.setVisibility(View.GONE);
                        holder.rejected.setVisibility(View.GONE);
                    }else if (courseDetails.getCourseApprovalStatus().equalsIgnoreCase("Rejected")){
                        holder.enrollLayout.setVisibility(View.GONE);
                        holder.enrolled.setVisibility(View.GONE);
                        holder.enroll.setVisibility(View.GONE);
                        holder.requestLayout.setVisibility(View.GONE);
                        holder.request.setVisibility(View.GONE);
                        holder.requested.setVisibility(View.GONE);
                        holder.rejectLayout.setVisibility(View.VISIBLE);
                        holder.rejected.setVisibility(View.VISIBLE);
                    }
                }
            }else if (courseEnrollModule != null && courseEnrollModule.getValue().equalsIgnoreCase("TrainingApproval")){
                // TrainingApproval: an applicable or "Enrolled" course shows the enrolled badge,
                // and an empty status shows the enroll button. "Requested" shows the requested
                // badge, and any other status, such as "Rejected", shows the request button again.
                // The rejected views are not touched in this mode.
                if (courseDetails.isCourseApplicable()){
                    holder.enrollLayout.setVisibility(View.VISIBLE);
                    holder.requestLayout.setVisibility(View.GONE);
                    holder.enroll.setVisibility(View.GONE);
                    holder.enrolled.setVisibility(View.VISIBLE);
                    holder.request.setVisibility(View.GONE);
                }else{
                    if (courseDetails.getCourseApprovalStatus().equalsIgnoreCase("Enrolled")){
                        holder.enrollLayout.setVisibility(View.VISIBLE);
                        holder.enrolled.setVisibility(View.VISIBLE);
                        holder.enroll.setVisibility(View.GONE);
                        holder.requestLayout.setVisibility(View.GONE);
                        holder.request.setVisibility(View.GONE);
                    }else if (courseDetails.getCourseApprovalStatus().equalsIgnoreCase("")){
                        holder.enrollLayout.setVisibility(View.VISIBLE);
                        holder.enrolled.setVisibility(View.GONE);
                        holder.enroll.setVisibility(View.VISIBLE);
                        holder.requestLayout.setVisibility(View.GONE);
                        holder.request.setVisibility(View.GONE);
                    }else if (courseDetails.getCourseApprovalStatus().equalsIgnoreCase("Requested")){
                        holder.enrollLayout.setVisibility(View.GONE);
                        holder.enrolled.setVisibility(View.GONE);
                        holder.enroll.setVisibility(View.GONE);
                        holder.requestLayout.setVisibility(View.VISIBLE);
                        holder.request.setVisibility(View.GONE);
                        holder.requested.setVisibility(View.VISIBLE);
                        // Returns early so that the line after this block, which hides the
                        // requested badge, does not undo it.
                        return;
                    }else {
                        holder.enrollLayout.setVisibility(View.GONE);
                        holder.requestLayout.setVisibility(View.VISIBLE);
                        holder.enroll.setVisibility(View.GONE);
                        holder.enrolled.setVisibility(View.GONE);
                        holder.request.setVisibility(View.VISIBLE);
                    }

                }
                // Reached by every TrainingApproval path except "Requested".
                holder.requested.setVisibility(View.GONE);
            }else if(courseEnrollModule != null && courseEnrollModule.getValue().equalsIgnoreCase("DirectAccess")) {
                // DirectAccess hides every enroll and request control; the rejected views keep
                // their previous state.
                holder.enrollLayout.setVisibility(View.GONE);
                holder.requestLayout.setVisibility(View.GONE);
                holder.enroll.setVisibility(View.GONE);
                holder.enrolled.setVisibility(View.GONE);
                holder.request.setVisibility(View.GONE);
                holder.requested.setVisibility(View.GONE);
            } else if(courseEnrollModule != null && courseEnrollModule.getValue().equalsIgnoreCase("NoAccess")){
                // NoAccess never offers a button; only an applicable course shows the enrolled
                // badge.
                holder.requestLayout.setVisibility(View.GONE);
                holder.request.setVisibility(View.GONE);
                holder.requested.setVisibility(View.GONE);
                if (courseDetails.isCourseApplicable()){
                    holder.enrollLayout.setVisibility(View.VISIBLE);
                    holder.enrolled.setVisibility(View.VISIBLE);
                    holder.enroll.setVisibility(View.GONE);
                }else{
                    holder.enrollLayout.setVisibility(View.GONE);
                    holder.enroll.setVisibility(View.GONE);
                    holder.enrolled.setVisibility(View.GONE);
                }


            }
        }
        else{
            // Non-catalogue lists never show enroll or request controls; the badges inside these
            // areas keep whatever visibility they had.
            holder.enrollLayout.setVisibility(View.GONE);
            holder.requestLayout.setVisibility(View.GONE);
        }

    }
    /**
     * Binds one card in a fixed order: dev-plan or catalogue specifics, then title, type and
     * description, then provider icon and code row, rating, progress, thumbnail and enroll
     * controls, and finally the search override. Later steps can override visibility set by
     * earlier ones, so moving a step changes what is shown.
     */
    @Override
    @SuppressLint("ResourceType")
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        if(viewHolder instanceof MyViewHolder) {
            MyViewHolder holder = (MyViewHolder)viewHolder;
            // Set back to visible further down for every row, once the branch-specific fields are
            // bound.
            holder.courseTypeimg.setVisibility(View.GONE);
            ModelCourseDetails courseDetails = courseDetailsList.get(position);
            if(dev_plan) {
                holder.courseCode.setVisibility(View.GONE);
                holder.codeLayout.setVisibility(View.GONE);
                holder.courseType.setVisibility(View.GONE);
                holder.ratingValue.setVisibility(View.GONE);
                holder.abouttitle.setVisibility(View.VISIBLE);
                holder.titleCourseDescription.setVisibility(View.VISIBLE);
                // In a linear plan a course stays locked until the previous one is completed
                if(linearapproach) {
                    // Reset to the enabled, opaque state first, because holders are reused and a
                    // row locked on an earlier bind would otherwise stay dimmed.
                    holder.cardCourseItem.setAlpha(1f);
                    holder.cardCourseItem.setClickable(true);
                    holder.cardCourseItem.setEnabled(true);
                    // The first course is never locked. For position 3, the card is dimmed to half
                    // opacity and disabled unless the course at position 2 has status "completed"
                    // in any letter case. A null status on that previous course throws.
                    if (position != 0) {
                        if (!courseDetailsList.get(position - 1).getStatus().equalsIgnoreCase("completed")) {
                            holder.cardCourseItem.setAlpha(0.5f);
                            holder.cardCourseItem.setClickable(false);
                            holder.cardCourseItem.setEnabled(false);
                        }
                    }
                }
            }else {
                // Known assignment types get their own background colour. Any other non-empty type
                // is shown with the background left as it was.
                if(courseDetails.getAssignmentType()!=null && !courseDetails.getAssignmentType().equals("")){
                    holder.txtAssignmentType.setText(courseDetails.getAssignmentType());
                    if(courseDetails.getAssignmentType().equalsIgnoreCase("mandatory")){
                        holder.txtAssignmentType.setBackgroundColor(mContext.getResources().getColor(R.color.mandatory));
                    }else if(courseDetails.getAssignmentType().equalsIgnoreCase("optional")){
                        holder.txtAssignmentType.setBackgroundColor(mContext.getResources().getColor(R.color.optional));
                    }else if(courseDetails.getAssignmentType().equalsIgnoreCase("Recommended")){
                        holder.txtAssignmentType.setBackgroundColor(mContext.getResources().getColor(R.color.recommended));
                    }else if(courseDetails.getAssignmentType().equalsIgnoreCase("Compliance")){
                        holder.txtAssignmentType.setBackgroundColor(mContext.getResources().getColor(R.color.compliance));
                    }
                    holder.txtAssignmentType.setVisibility(View.VISIBLE);
                }else {
                    holder.txtAssignmentType.setVisibility(View.GONE);
                }

                // Completion days show only on the catalogue screen, flagged by the static
                // AllCoursesActivity.isCatalogueScreen, and only for positive values: 30 gives the
                // text "30Days", while 0 hides the label. Any exception here is ignored and leaves
                // the label as it was.
                try {
                    if(AllCoursesActivity.isCatalogueScreen){
                        if(courseDetails.getCompletionPeriodDays()>0){
                            ((MyViewHolder)viewHolder).courseCompletiondays.setText(courseDetails.getCompletionPeriodDays()+"Days");
                            ((MyViewHolder)viewHolder).courseCompletiondays.setVisibility(View.VISIBLE);
                        }else {
                            ((MyViewHolder)viewHolder).courseCompletiondays.setVisibility(View.GONE);
                        }
                    }else{
                        ((MyViewHolder)viewHolder).courseCompletiondays.setVisibility(View.GONE);
                    }
                }catch (Exception e)
                {

                }




                // Courses created fewer than 3 days ago get the "New" label: 2 shows it and 3
                // hides it.
                if(courseDetails.getCourseCreationdDays()<3){
                    holder.txtLable.setText("New");
                    holder.txtLable.setVisibility(View.VISIBLE);
                }else{
                    holder.txtLable.setVisibility(View.GONE);
                }
                // Catalogue cards never show the description title or text; dev-plan cards show
                // both.
                holder.abouttitle.setVisibility(View.GONE);
                holder.titleCourseDescription.setVisibility(View.GONE);
            }
            holder.courseTypeimg.setVisibility(View.VISIBLE);
            holder.courseCode.setText(courseDetails.getCode());
            holder.courseTitle.setText(courseDetails.getTitle());
            // Skips null, empty and the literal text "null". In those cases the type text and icon
            // are not reset and keep what this holder showed before.
            if(courseDetails.getCourseType() != null && !courseDetails.getCourseType().isEmpty() && !courseDetails.getCourseType().equals("null")){
                setCourseType(holder.courseType, holder.courseTypeimg, courseDetails.getCourseType());
            }
            // The description is rendered as HTML. When it is null or empty, the text view keeps
            // its previous contents.
            if(courseDetails.getDescription()!= null && !courseDetails.getDescription().isEmpty() && !courseDetails.getDescription().equalsIgnoreCase("")){
                holder.titleCourseDescription.setText(Html.fromHtml(courseDetails.getDescription()));

            }
            // With fromExternal set, getExternalProvider must be non-null or this throws. Names
            // are matched case-insensitively, and an unmatched name leaves the icon unchanged.
            if(fromExternal){
                holder.codeLayout.setVisibility(View.GONE);
                if(courseDetails.getExternalProvider().equalsIgnoreCase("coursera")){
                    holder.externalicon.setImageResource(R.mipmap.coursera);
                }else if(courseDetails.getExternalProvider().equalsIgnoreCase("LinkedIn")){
                    holder.externalicon.setImageResource(R.mipmap.linkedin);
                }
                else if(courseDetails.getExternalProvider().equalsIgnoreCase("Skillsoft")){
                    holder.externalicon.setImageResource(R.mipmap.skillsoft);
                }else if(courseDetails.getExternalProvider().equalsIgnoreCase("Zobble")){
                    holder.externalicon.setImageResource(R.mipmap.zobble);
                }else if(courseDetails.getExternalProvider().equalsIgnoreCase("Great Skill")){

                }else if(courseDetails.getExternalProvider().equalsIgnoreCase("udemy")){
                    holder.externalicon.setImageResource(R.mipmap.udemy);
                }
            }
            // Runs after the fromExternal block and decides the code row for every card. Any
            // non-null provider, even an empty string, or the isExternalProvider flag hides the
            // row; otherwise it is shown.
            if(courseDetails.getExternalProvider()!=null || courseDetails.isExternalProvider()){
                holder.codeLayout.setVisibility(View.GONE);

            }else{
                holder.codeLayout.setVisibility(View.VISIBLE);
            }
            // The listener captures this bind's courseDetails, so each rebind replaces it with one
            // for the current course.
            holder.titleCourseDescription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(courseDetails.getDescription() != null && !courseDetails.getDescription().isEmpty() && !courseDetails.getDescription().equalsIgnoreCase("")){
                        CourseDescriptionDialog courseDescriptionDialog = new CourseDescriptionDialog(mContext, courseDetails.getDescription());
                        // The size and transparent background are applied to the dialog window
                        // before show. The dialog's own layout then fills the screen without the
                        // default window background.
                        courseDescriptionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        courseDescriptionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        courseDescriptionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface arg0) {
                                courseDescriptionDialog.dismiss();
                            }
                        });
                        courseDescriptionDialog.show();
                    }
                }
            });
            // Ratings appear only on catalogue cards; the dev-plan branch above hides the rating
            // bar.
            if(!dev_plan) {
                holder.ratingValue.setRating(courseDetails.getCourseRating());
            }



            try {
                if (dev_plan) {
                    ((MyViewHolder)viewHolder).linearLayoutpercentage.setVisibility(View.VISIBLE);
                    ((MyViewHolder)viewHolder).linearLayoutdate.setVisibility(View.VISIBLE);
                } else {
                    ((MyViewHolder)viewHolder).linearLayoutpercentage.setVisibility(View.VISIBLE);
                    ((MyViewHolder)viewHolder).linearLayoutdate.setVisibility(View.VISIBLE);
                }
            }catch (Exception e)
            {
                holder.linearLayoutpercentage.setVisibility(View.GONE);
                holder.linearLayoutdate.setVisibility(View.GONE);

            }

            // Maps the status to a fixed bar value. "inprogress" gives 50 with the in-progress
            // drawable, and "completed" gives 100 with the completed drawable. Any other or null
            // status gives 0 and "Not started".
            if(courseDetails.getStatus()!=null){

                if (courseDetails.getStatus().equalsIgnoreCase("inprogress")){
                    holder.courseProgress.setProgress(50);
                    holder.txtProgress.setText("In Progress");
                    holder.courseProgress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bg_tint_inprogress));
                }else if (courseDetails.getStatus().equalsIgnoreCase("completed")){
                    holder.courseProgress.setProgress(100);
                    holder.txtProgress.setText("Completed");
                    holder.courseProgress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bg_tint_completed));
                }
                else{
                    holder.courseProgress.setProgress(0);
                    holder.txtProgress.setText("Not started");
                    holder.courseProgress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bg_tint_inprogress));
                }

            }else {
                holder.courseProgress.setProgress(0);
                holder.txtProgress.setText("Not started");
                holder.courseProgress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bg_tint_inprogress));
            }

            // The same placeholder is shown while loading and when Glide fails to load the URL.
            RequestOptions options = new RequestOptions().error(R.mipmap.swayam_placeholder)
                    .placeholder(R.mipmap.swayam_placeholder);
            // Resolve the thumbnail URL depending on how the path is stored (asset, absolute https, relative)
            try {
                // An empty path shows the placeholder. A null path throws and is caught by the
                // outer handler, which shows the placeholder.
                if (courseDetails.getThumbnailPath().length() > 0) {
                    try {
                        // Only the first segment is checked. "assets/img/a.png" splits to
                        // ["assets","img","a.png"], and matches requires the whole segment to
                        // equal "assets". A path with a leading slash, such as "/assets/...",
                        // gives an empty first segment and takes the other branch.
                        String[] org_img_filename = courseDetails.getThumbnailPath().split("/");
                        String filename = org_img_filename[org_img_filename.length - 1];
                        if (org_img_filename[0].matches("assets")) {
                            // Leading slashes are stripped and the rest is appended directly to
                            // the content URL: "assets/img/a.png" becomes S3_CONTENT_URL +
                            // "assets/img/a.png".
                            String url_path = ServiceClass.S3_CONTENT_URL + StringUtils.stripStart(courseDetails.getThumbnailPath(),"/");
                            Glide.with(mContext).load(url_path)
                                    .apply(options)
                                    .into(((MyViewHolder) viewHolder).thumbnail);
                        }else{
                            String[] ends_with = courseDetails.getThumbnailPath().split("://");
                            String http_path = ends_with[ends_with.length-1];
                            String getPath = courseDetails.getThumbnailPath().substring(0,courseDetails.getThumbnailPath().length()-http_path.length());
                            if(getPath.matches("https://")){
                                String albaniaUrl;
                                if(SessionStore.blobStorageStatus){
                                    // Because && binds tighter than ||, this reads as (provider
                                    // non-null, non-empty and not "null") or isExternalProvider.
                                    // Such URLs are loaded unchanged.
                                    if(courseDetails.getExternalProvider()!=null && !courseDetails.getExternalProvider().isEmpty() && !courseDetails.getExternalProvider().equals("null") || courseDetails.isExternalProvider()){
                                        albaniaUrl=courseDetails.getThumbnailPath();
                                    }
                                    else {
                                        String[] string = courseDetails.getThumbnailPath().split(SessionStore.ORG_NAME);
                                        String final_string = string[string.length - 1];
                                        albaniaUrl=ServiceClass.S3_CONTENT_URL+SessionStore.ORG_NAME+final_string;
                                    }
                                }else{
                                    // Without blob storage, URLs that already contain
                                    // CONTENT_TRIM_BASE_URL are kept. Otherwise ":10000/" or
                                    // "/org-content/" is replaced by that base, and anything else
                                    // is used unchanged. Both replacements use replaceAll, so
                                    // every occurrence is rewritten.
                                    if(courseDetails.getThumbnailPath().contains(ServiceClass.CONTENT_TRIM_BASE_URL)){
                                        albaniaUrl=courseDetails.getThumbnailPath();
                                    }
                                    else if(courseDetails.getThumbnailPath().contains(":10000")){
                                        albaniaUrl=courseDetails.getThumbnailPath().replaceAll(":10000/",ServiceClass.CONTENT_TRIM_BASE_URL);
                                    }else if(courseDetails.getThumbnailPath().contains("/org-content/")){
                                        albaniaUrl=courseDetails.getThumbnailPath().replaceAll("/org-content/",ServiceClass.CONTENT_TRIM_BASE_URL);
                                    }else {
                                        albaniaUrl=courseDetails.getThumbnailPath();
                                    }
                                }

                                Glide.with(mContext).load(albaniaUrl)
                                        .apply(options)
                                        .into(((MyViewHolder)viewHolder).thumbnail);
                            }else {
                                // Paths starting with the relative marker keep only the text after
                                // it, appended to the content URL with its trailing slash
                                // removed.
                                if(courseDetails.getThumbnailPath().startsWith("../../..")){
                                    // Example: "../../../uploads/a.png" yields "/uploads/a.png".
                                    // Quoting the marker stops its dots from acting as regex
                                    // wildcards, and the limit of 2 keeps any later marker inside
                                    // the remainder.
                                    String[] firstSplits = courseDetails.getThumbnailPath().split(java.util.regex.Pattern.quote("../../.."), 2);
                                    String getTopics = firstSplits[1];
                                    final String albaniaUrl=StringUtils.stripEnd(ServiceClass.S3_CONTENT_URL,"/")+getTopics;
                                    Glide.with(mContext).load(albaniaUrl)
                                            .apply(options)
                                            .into(((MyViewHolder)viewHolder).thumbnail);
                                }
                                else {
                                    // Any other path, such as "img/a.png", is appended to the
                                    // content URL as it is.
                                    final String fileLocalPathURI = ServiceClass.S3_CONTENT_URL + courseDetails.getThumbnailPath();
                                    Glide.with(mContext).load(fileLocalPathURI)
                                            .apply(options)
                                            .into(((MyViewHolder)viewHolder).thumbnail);
                                }
                            }

                        }
                    } catch (Exception e) {
                        // Any failure while building or loading the URL falls back to the
                        // placeholder image.
                        Glide.with(mContext).load(R.mipmap.swayam_placeholder).into(holder.thumbnail);
                        String msg = String.valueOf(e.getMessage());

                    }
                }else{
                    ((MyViewHolder)viewHolder).thumbnail.setImageDrawable(mContext.getDrawable(R.mipmap.swayam_placeholder));
                }
            }
            catch(Exception e){
                Glide.with(mContext).load(R.mipmap.swayam_placeholder).into(holder.thumbnail);
                String msg = String.valueOf(e.getMessage());
            }

            // Enroll and request controls are set last and only for non-dev rows; dev-plan cards
            // never show them.
            if(!dev_plan) {
                setEnrollRequestConfigView(courseDetails,holder);
            }

        }else {
            ((ProgressViewHolder)viewHolder).progressBar.setIndeterminate(true);
        }

        // Runs after all other binding and for every row. On search results it hides the progress
        // bar and code row whatever was set above, based on the static
        // AllCoursesActivity.isFromSearch flag read at bind time.
        if(AllCoursesActivity.isFromSearch){
            MyViewHolder holder = (MyViewHolder)viewHolder;
            holder.courseProgress.setVisibility(View.GONE);
            holder.codeLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Returns the position as the item id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Counts courses only; no extra row is added for a loading indicator.
        return courseDetailsList.size();
    }

    /**
     * Callbacks for the three card taps. Each receives the course, its adapter position and the
     * card's thumbnail view.
     */
    public interface OnItemClickListener {
        void onItemClick(ModelCourseDetails courseDetails, int position, View view);
        void onEnrollClick(ModelCourseDetails courseDetails, int position, View view);
        void onRequestClick(ModelCourseDetails courseDetails, int position, View view);
    }

    /**
     * Taps are ignored until a listener is set; a later call replaces the earlier listener.
     */
    public void setClickListener(AdapterAllCourses.OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Call after a requested page has been added; otherwise the scroll listener never asks for
     * another page.
     */
    public void setLoaded() {
        loading = false;
    }

    /**
     * Stored for the scroll listeners, which read it on each scroll, so it can be set after
     * construction.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.onLoadMoreListener = mOnLoadMoreListener;
    }

    /**
     * Holds a row with a single progress bar; the bind path only sets the bar to indeterminate.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        }
    }

    /**
     * Maps the lowercased course type to a label string and icon. "assessment" and "certification"
     * share one label and icon, and an unknown type clears both the text and the image (resource
     * 0).
     */
    private void setCourseType(TextView courseType, ImageView iconView, String type){
        switch(type.toLowerCase()){
            case "webinar":
                courseType.setText(mContext.getResources().getString(R.string.webinar));
                iconView.setImageResource(R.drawable.webinartype);
                break;
            case "classroom":
                courseType.setText(mContext.getResources().getString(R.string.classroom));
                iconView.setImageResource(R.drawable.classroomtype);
                break;
            case "vilt":
                courseType.setText(mContext.getResources().getString(R.string.vilt_title));
                iconView.setImageResource(R.drawable.vilttype);
                break;
            case "elearning":
                courseType.setText(mContext.getResources().getString(R.string.elearning));
                iconView.setImageResource(R.mipmap.content_ic_elearning);
                break;
            case "blended":
                courseType.setText(mContext.getResources().getString(R.string.blended));
                iconView.setImageResource(R.drawable.blendedtype);
                break;
            case "assessment":
            case "certification":
                courseType.setText(mContext.getResources().getString(R.string.assessment));
                iconView.setImageResource(R.drawable.assessmenttype);
                break;
            default:
                courseType.setText("");
                iconView.setImageResource(0);
                break;
        }
    }
    /**
     * Builds a course link that carries the URI-encoded course code as its query value and asks
     * Firebase Dynamic Links for a short link asynchronously. On success it opens the share sheet,
     * and on failure it shows a toast. The listener is registered with the activity, so it is tied
     * to that activity's lifecycle.
     */
    public void shareArticleExternally(String articleID, Activity activity){
        String shareableLink="https://learning-portal.example/course?coursename="+Uri.encode(articleID);
        // Initializes the default Firebase app with this context before getInstance is used.
        FirebaseApp.initializeApp(mContext);
        FirebaseDynamicLinks.getInstance().createDynamicLink().setLink(Uri.parse(shareableLink)).setDomainUriPrefix("share.learning-portal.example").setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build()).setIosParameters(
                new DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID").setAppStoreId("YOUR_APP_STORE_ID").setCustomScheme("com.example.learningapp").build()
        ).setGoogleAnalyticsParameters(
                new DynamicLink.GoogleAnalyticsParameters.Builder().setSource("orkut").setMedium("social").setCampaign("example-promo").build()
        ).setItunesConnectAnalyticsParameters(
                new DynamicLink.ItunesConnectAnalyticsParameters.Builder().setProviderToken("123456").setCampaignToken("example-promo").build()
        ).setSocialMetaTagParameters(
                new DynamicLink.SocialMetaTagParameters.Builder().setTitle("Learning Hub").build()
        ).buildShortDynamicLink().addOnCompleteListener(activity, new OnCompleteListener<ShortDynamicLink>() {
            @Override
            public void onComplete(Task<ShortDynamicLink> task) {
                if (task.isSuccessful()) {
                    Uri shortLink = task.getResult().getShortLink();
                    // Two forms of the same message: the HTML one goes into EXTRA_HTML_TEXT and
                    // the plain one into EXTRA_TEXT.
                    String sharableTextForWebLink = String.format("<p>\" I found something interesting to learn. Check this out %s", shortLink.toString());
                    String sharableTextForAppLink = " I found something interesting to learn. Check this out " + shortLink.toString();
                    shareLink(activity, "Share Course", sharableTextForAppLink, sharableTextForWebLink);

                } else {
                    String msg = task.getException().toString();
                    Toast toast=Toast.makeText(activity, "Course link could not be generated please try again!", Toast.LENGTH_SHORT);
                    toast.show();

                }
            }
        });


    }

    /**
     * Sends a plain-text ACTION_SEND with the app text, subject and HTML text through a chooser.
     * If no installed app can handle it, nothing happens and no message is shown.
     */
    public void shareLink(Activity activity,String title, String sharableTextForAppLink, String sharableTextForWebLink) {
        Intent intentShare = new Intent(Intent.ACTION_SEND);
        intentShare.setType("text/plain");
        intentShare.putExtra(Intent.EXTRA_TEXT, sharableTextForAppLink);
        intentShare.putExtra(Intent.EXTRA_SUBJECT, title);
        intentShare.putExtra(Intent.EXTRA_HTML_TEXT, sharableTextForWebLink);
        if (intentShare.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(Intent.createChooser(intentShare, "Share Course"));
        }
    }

    /**
     * Affects only rows bound after this call; the caller must notify the adapter for visible rows
     * to change.
     */
    public void updateCatalogueFlag(String isCatalogue) {
        this.isCatalogueShow = isCatalogue;
    }
}
