/*
 * Displays course rows in a RecyclerView and lets a caller page in more courses as the user
 * scrolls. The constructor attaches a scroll listener that calls OnLoadMoreListener once the end
 * of the list is near. It then blocks further calls through the shared loading flag until
 * setLoaded clears it. Each bind fills the code, title, type label, rounded rating and thumbnail.
 * It then picks which enroll or request buttons to show from the catalogue flag, the enrollment
 * mode and the course's own status. Taps on the card, enroll or request buttons go to the
 * OnItemClickListener set by setClickListener.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.CourseEnrollModule;
import com.zennenor.empoweredtls.model.ModelCourseDetails;

import java.util.List;

public class AdapterAvailableCourses extends RecyclerView.Adapter {

    private Context mContext;
    private List<ModelCourseDetails> courseDetailsList;
    private OnItemClickListener mListener;
    /**
     * Receives the load-more callback; it may be set after construction because the scroll
     * listener reads it only when the trigger fires.
     */
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Both positions are refreshed on every scroll event and only feed the load-more check.
     */
    private int totalItemCount;
    private int lastVisibleItem;
    /**
     * Set when load-more fires and cleared only by setLoaded, so at most one load runs at a time.
     */
    private boolean loading;
    /**
     * How many rows before the end the load-more trigger fires.
     */
    private int visibleThreshold = 5;
    /**
     * Compared case-insensitively with "true"; any other text hides both the enroll and request
     * areas.
     */
    private String isCatalogueShow;
    /**
     * Its value chooses the button rules in setEnrollRequestConfigView; when null, the "true"
     * branch changes no visibility.
     */
    private CourseEnrollModule courseEnrollModule;


    /**
     * The recycler view is used only to attach the scroll listener, and only if it has a
     * LinearLayoutManager.
     */
    public AdapterAvailableCourses(Context mContext, List<ModelCourseDetails> courseDetailsList, RecyclerView recyclerView,
                                   String isCatalogueShow, CourseEnrollModule courseEnrollModule) {
        this.mContext = mContext;
        this.courseDetailsList = courseDetailsList;
        this.isCatalogueShow = isCatalogueShow;
        this.courseEnrollModule = courseEnrollModule;
        // If the list is empty at construction, no scroll listener is attached, so load-more never
        // fires for this adapter even after items are added.
        if (courseDetailsList.size() > 0) {
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        totalItemCount = linearLayoutManager.getItemCount();
                        lastVisibleItem = linearLayoutManager
                                .findLastVisibleItemPosition();
                        // Example: 20 items with row 15 last visible gives 20 <= 15 + 5, so
                        // loading starts; with row 14 visible, 20 > 19 and nothing happens.
                        if (!loading
                                && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                            if (onLoadMoreListener != null) {
                                onLoadMoreListener.onLoadMore();
                            }
                            // The flag is set even when no listener is registered, so later
                            // scrolls stay blocked until setLoaded.
                            loading = true;
                        }
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_avilable_courses, viewGroup, false);
        return new AdapterAvailableCourses.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof AdapterAvailableCourses.MyViewHolder) {
            ModelCourseDetails courseData = courseDetailsList.get(i);
            AdapterAvailableCourses.MyViewHolder myViewHolder = (AdapterAvailableCourses.MyViewHolder) viewHolder;
            myViewHolder.courseCode.setText(courseData.getCode());
            myViewHolder.courseTitle.setText(courseData.getTitle());
            setCourseType(myViewHolder.courseType, courseData.getCourseType());
            // Rounds to whole stars before display, so 3.5 shows as 4 and 3.4 as 3.
            float ratingFloat = (float) Math.round(courseData.getCourseRating());
            myViewHolder.ratingValue.setRating(ratingFloat);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.default_image_square_ratio)
                    .error(R.mipmap.default_image_square_ratio);

            // An empty path skips Glide and shows the default square image directly; a non-empty
            // path shows that same image while loading or on error.
            if(courseData.getThumbnailPath().length()>0){
                Glide.with(mContext)
                        .load(courseData.getThumbnailPath())
                        .apply(options)
                        .into(myViewHolder.thumbnail);
            } else {
                myViewHolder.thumbnail.setImageDrawable(mContext.getDrawable(R.mipmap.default_image_square_ratio));
            }

            setEnrollRequestConfigView(courseData, myViewHolder);

        }

    }

    @Override
    public int getItemCount() {
        return courseDetailsList.size();
    }

    /**
     * Matches the lowercased type against fixed keys; "assessment" and "certification" share one
     * label, and any other value leaves the text view unchanged.
     */
    private void setCourseType(TextView courseType, String courseTypeString) {
        switch (courseTypeString.toLowerCase()) {
            case "elearning":
                courseType.setText(mContext.getResources().getString(R.string.elearning));
                break;
            case "classroom":
                courseType.setText(mContext.getResources().getString(R.string.classroom));
                break;
            case "webinar":
                courseType.setText(mContext.getResources().getString(R.string.webinar));
                break;
            case "assessment":
            case "certification":
                courseType.setText(mContext.getResources().getString(R.string.assessment));
                break;
            case "blended":
                courseType.setText(mContext.getResources().getString(R.string.blended));
                break;
        }
    }

    /**
     * Every visibility is set again on each bind because holders are reused across rows.
     */
    private void setEnrollRequestConfigView(ModelCourseDetails courseData, MyViewHolder vholder) {
        if (isCatalogueShow.equalsIgnoreCase("true")) {
            // SelfEnroll shows only the enroll area: the enrolled button if the course is
            // applicable, otherwise the enroll button.
            if (courseEnrollModule != null && courseEnrollModule.getValue().equalsIgnoreCase("SelfEnroll")) {
                vholder.enrollLayout.setVisibility(View.VISIBLE);
                vholder.requestLayout.setVisibility(View.GONE);
                if (courseData.isCourseApplicable()) {
                    vholder.enroll.setVisibility(View.GONE);
                    vholder.enrolled.setVisibility(View.VISIBLE);

                } else {
                    vholder.enroll.setVisibility(View.VISIBLE);
                    vholder.enrolled.setVisibility(View.GONE);
                }
            } else if (courseEnrollModule != null && courseEnrollModule.getValue().equalsIgnoreCase("TrainingApproval")) {
                if (courseData.isCourseApplicable()) {
                    vholder.enrollLayout.setVisibility(View.VISIBLE);
                    vholder.requestLayout.setVisibility(View.GONE);
                    vholder.enroll.setVisibility(View.GONE);
                    vholder.enrolled.setVisibility(View.VISIBLE);
                    vholder.request.setVisibility(View.GONE);
                    vholder.requested.setVisibility(View.GONE);
                } else {
                    if (courseData.getCourseApprovalStatus().equalsIgnoreCase("Enrolled")) {
                        vholder.enrollLayout.setVisibility(View.VISIBLE);
                        vholder.enrolled.setVisibility(View.VISIBLE);
                        vholder.enroll.setVisibility(View.GONE);
                        vholder.requestLayout.setVisibility(View.GONE);
                        vholder.request.setVisibility(View.GONE);
                        vholder.requested.setVisibility(View.GONE);
                    } else if (courseData.getCourseApprovalStatus().equalsIgnoreCase("Requested")) {
                        vholder.enrollLayout.setVisibility(View.GONE);
                        vholder.enrolled.setVisibility(View.GONE);
                        vholder.enroll.setVisibility(View.GONE);
                        vholder.requestLayout.setVisibility(View.VISIBLE);
                        vholder.request.setVisibility(View.GONE);
                        vholder.requested.setVisibility(View.VISIBLE);
                    } else {
                        vholder.enrollLayout.setVisibility(View.GONE);
                        vholder.requestLayout.setVisibility(View.VISIBLE);
                        vholder.enroll.setVisibility(View.GONE);
                        vholder.enrolled.setVisibility(View.GONE);
                        vholder.request.setVisibility(View.VISIBLE);
                        vholder.requested.setVisibility(View.GONE);
                    }
                }

            } else if (courseEnrollModule != null && courseEnrollModule.getValue().equalsIgnoreCase("DirectAccess")) {
                vholder.enrollLayout.setVisibility(View.GONE);
                vholder.requestLayout.setVisibility(View.GONE);
                vholder.enroll.setVisibility(View.GONE);
                vholder.enrolled.setVisibility(View.GONE);
                vholder.request.setVisibility(View.GONE);
                vholder.requested.setVisibility(View.GONE);
            } else if (courseEnrollModule != null && courseEnrollModule.getValue().equalsIgnoreCase("NoAccess")) {
                vholder.requestLayout.setVisibility(View.GONE);
                vholder.request.setVisibility(View.GONE);
                vholder.requested.setVisibility(View.GONE);
                if (courseData.isCourseApplicable()) {
                    vholder.enrollLayout.setVisibility(View.VISIBLE);
                    vholder.enrolled.setVisibility(View.VISIBLE);
                    vholder.enroll.setVisibility(View.GONE);
                } else {
                    vholder.enrollLayout.setVisibility(View.GONE);
                    vholder.enroll.setVisibility(View.GONE);
                    vholder.enrolled.setVisibility(View.GONE);
                }


            }
        } else {
            vholder.enrollLayout.setVisibility(View.GONE);
            vholder.requestLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the row's views and wires its click handlers once, looking up the current position at
     * click time rather than at bind time.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView courseCode, courseTitle, courseType;
        private CardView cardCourseItem;
        RatingBar ratingValue;
        private AppCompatImageView share;
        ImageView thumbnail;
        private AppCompatTextView txtProgress;
        AppCompatButton enroll, enrolled, request, requested;
        RelativeLayout enrollLayout, requestLayout;

        public MyViewHolder(View view) {
            super(view);

            cardCourseItem = view.findViewById(R.id.cardCourseItem);
            courseCode = view.findViewById(R.id.codeValue);
            courseTitle = view.findViewById(R.id.courseTitle);
            courseType = view.findViewById(R.id.courseType);
            ratingValue = view.findViewById(R.id.ratingValue);
            thumbnail = view.findViewById(R.id.courseImage);
            enroll = view.findViewById(R.id.enrollButton);
            enrolled = view.findViewById(R.id.enrolledButton);
            request = view.findViewById(R.id.requestButton);
            requested = view.findViewById(R.id.requestedButton);
            enrollLayout = view.findViewById(R.id.enrollLayout);
            requestLayout = view.findViewById(R.id.requestLayout);
            txtProgress = view.findViewById(R.id.progressText);

            cardCourseItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION (-1) while the row is being removed
                    // or laid out, so negative positions are ignored.
                    int itemPosition = getAdapterPosition();
                    if (mListener != null && itemPosition >= 0) {
                        mListener.onItemClick(courseDetailsList.get(itemPosition), itemPosition, thumbnail);
                    }
                }
            });

            enroll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int itemPosition = getAdapterPosition();
                    if (mListener != null && itemPosition >= 0) {
                        mListener.onEnrollClick(courseDetailsList.get(itemPosition), itemPosition, thumbnail);
                        // Switches this row to the enrolled look at once; the list data is not
                        // changed here, so the next bind redraws from the model.
                        enrollLayout.setVisibility(View.VISIBLE);
                        enrolled.setVisibility(View.VISIBLE);
                        enroll.setVisibility(View.GONE);
                    }
                }
            });

            request.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int itemPosition = getAdapterPosition();
                    if (mListener != null && itemPosition >= 0) {
                        mListener.onRequestClick(courseDetailsList.get(itemPosition), itemPosition, thumbnail);
                    }
                }
            });
        }
    }

    public void setClickListener(OnItemClickListener itemClickListener) {
        this.mListener = itemClickListener;
    }

    /**
     * Must be called after each load-more finishes; otherwise no further load is triggered.
     */
    public void setLoaded() {
        loading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Each callback receives the thumbnail view as the third argument.
     */
    public interface OnItemClickListener {
        void onItemClick(ModelCourseDetails item, int position, View sharedElement);

        void onEnrollClick(ModelCourseDetails item, int position, View sharedElement);

        void onRequestClick(ModelCourseDetails item, int position, View sharedElement);
    }

    /**
     * Only stores the flag; rows already on screen keep their buttons until they are bound again.
     */
    public void updateCatalogueFlag(String isCatalogueShow) {
        this.isCatalogueShow = isCatalogueShow;
    }

}
