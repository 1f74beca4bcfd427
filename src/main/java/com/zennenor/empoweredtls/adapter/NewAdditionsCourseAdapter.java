/*
 * Binds course records to rows of a RecyclerView list. onCreateViewHolder inflates a row and
 * MyViewHolder caches its views. onBindViewHolder fills those views from the list entry at that
 * position: it maps the course type to a label and icon, and hides the code row for
 * external-provider courses. It also turns the stored thumbnail path into a Glide load URL, based
 * on the path's form and on SessionStore.blobStorageStatus. A row tap goes to the listener set
 * through setClickListener, and setData swaps the backing list and redraws every row.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import com.bumptech.glide.request.RequestOptions;

public class NewAdditionsCourseAdapter extends RecyclerView.Adapter<NewAdditionsCourseAdapter.MyViewHolder> {
    private List<ModelCourseDetails> courseCategoryList;
    /**
     * Null until setClickListener is called; row taps do nothing while it stays null.
     */
    private NewAdditionOnItemClickListener mListener = null;
    private Context mContext;

    public NewAdditionsCourseAdapter(Context mContext, List<ModelCourseDetails> courseCategoryList) {
        this.mContext = mContext;
        this.courseCategoryList = courseCategoryList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params resolve against it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_top_rated_course, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ModelCourseDetails details = courseCategoryList.get(position);
        holder.txtcode.setText(details.getCode());
        holder.textTitle.setText(details.getTitle());
        // The raw course type is shown first. The switch below replaces it with a string resource
        // only for the seven known types. Any other type keeps the raw text and shows no
        // imgCourseType icon.
        holder.txtctype.setText(details.getCourseType());
        holder.ratingValue.setRating(details.getCourseRating());
        RequestOptions rOptions;
        // The same default image is the placeholder during loading and the error image, and every
        // Glide load in this bind shares it.
        rOptions = new RequestOptions().error(R.mipmap.default_course_image);
        rOptions = rOptions.placeholder(R.mipmap.default_course_image);
        // getCourseType must not be null here. Lowercasing makes the match case-insensitive, so
        // "ELearning" takes the "elearning" case.
        String type = details.getCourseType().toLowerCase();

        switch (type) {
            // certification and assessment both show the assessment label and icon.
            case "certification":
                holder.txtctype.setText(R.string.assessment);
                holder.imgCourseType.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_assessment_type));
                break;
            case "elearning":
                holder.txtctype.setText(R.string.elearning);
                holder.imgCourseType.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_elearning_type));
                break;
            case "blended":
                holder.txtctype.setText(R.string.blended);
                holder.imgCourseType.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_blended_type));
                break;
            case "classroom":
                holder.txtctype.setText(R.string.classroom);
                holder.imgCourseType.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_classroom_type));
                break;
            case "vilt":
                holder.txtctype.setText(R.string.vilt);
                holder.imgCourseType.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.content_external_link));
                break;
            case "webinar":
                holder.txtctype.setText(R.string.webinar);
                holder.imgCourseType.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_webinar_type));
                break;
            case "assessment":
                holder.txtctype.setText(R.string.assessment);
                holder.imgCourseType.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_assessment_type));
                break;
            default:
                // Rows are recycled, so an unknown type clears any icon a previous binding left
                // behind.
                holder.imgCourseType.setImageDrawable(null);
                break;
        }

        // A course counts as external when its provider string is non-null, non-empty and not the
        // text "null", or when isExternalProvider() is true. INVISIBLE hides the code row but
        // keeps its space, so the row height does not change.
        if ((details.getExternalProvider() != null && !details.getExternalProvider().isEmpty() &&
                !details.getExternalProvider().equals("null")) || details.isExternalProvider()) {
            holder.codelayout.setVisibility(View.INVISIBLE);
        }else {
            // Both branches set visibility explicitly because a recycled row may still carry the
            // other state.
            holder.codelayout.setVisibility(View.VISIBLE);
        }

        // Starts a load of the raw path. When a branch below loads into the same categoryImage,
        // Glide replaces this request and the later URL wins.
        if (details.getThumbnailPath() != null && details.getThumbnailPath().length() > 0)
            Glide.with(mContext).load(details.getThumbnailPath()).apply(rOptions).into(holder.categoryImage);

        // Resolve the thumbnail URL from the form of the stored path and the storage mode
        try {

            // An empty path shows the placeholder and no URL is built; a null one gets it in the
            // catch below.
            if (details.getThumbnailPath().length() <= 0) {
                holder.categoryImage.setImageDrawable(mContext.getDrawable(R.mipmap.swayam_placeholder));

            } else {

                try {

                    String contentPath = details.getThumbnailPath();
                    String[] inputStringSplit = details.getThumbnailPath().split("/");
                    String actualInputStringSplit = inputStringSplit[inputStringSplit.length - 1];
                    contentPath = details.getThumbnailPath().substring(0, details.getThumbnailPath().length() - actualInputStringSplit.length());

                    // matches needs the whole first segment to be "assets". For example,
                    // "assets/img/a.png" splits to ["assets","img","a.png"] and loads from
                    // ServiceClass.S3_CONTENT_URL plus the full path, while "assets2/a.png" falls
                    // through.
                    if (inputStringSplit[0].matches("assets")) {

                        contentPath = (ServiceClass.S3_CONTENT_URL + details.getThumbnailPath());

                        Glide.with(mContext).load(contentPath).apply(rOptions).into(holder.categoryImage);
                        contentPath = "https://uat.learning.example/" + details.getThumbnailPath();
                    } else {

                        inputStringSplit = details.getThumbnailPath().split("://");
                        actualInputStringSplit = inputStringSplit[inputStringSplit.length - 1];
                        contentPath = details.getThumbnailPath().substring(0, details.getThumbnailPath().length() - actualInputStringSplit.length());
                        if (contentPath.matches("https://")) {

                            contentPath = details.getThumbnailPath();

                            // With blob storage off, a URL that already contains
                            // ServiceClass.CONTENT_TRIM_BASE_URL is kept as is. Otherwise its
                            // ":10000/" or "/org-content/" segment is replaced by it, and a URL
                            // matching none of these loads unchanged.
                            if (!SessionStore.blobStorageStatus) {
                                if (details.getThumbnailPath().contains(ServiceClass.CONTENT_TRIM_BASE_URL)) {
                                    contentPath = details.getThumbnailPath();
                                } else if (details.getThumbnailPath().contains(":10000")) {
                                    contentPath = details.getThumbnailPath().replaceAll(":10000/", ServiceClass.CONTENT_TRIM_BASE_URL);
                                } else if (details.getThumbnailPath().contains("/org-content/")) {
                                    contentPath = details.getThumbnailPath().replaceAll("/org-content/", ServiceClass.CONTENT_TRIM_BASE_URL);
                                }

                                Glide.with(mContext).load(contentPath).apply(rOptions).into(holder.categoryImage);

                            } else {

                                // External-provider thumbnails keep their full https URL.
                                if ((details.getExternalProvider() != null && !details.getExternalProvider().isEmpty() &&
                                        !details.getExternalProvider().equals("null")) || details.isExternalProvider()) {
                                    Glide.with(mContext).load(contentPath).apply(rOptions).into(holder.categoryImage);
                                } else {

                                    String[] inputStringSplit2 = details.getThumbnailPath().split(SessionStore.ORG_NAME);
                                    contentPath = inputStringSplit2[inputStringSplit2.length - 1];

                                    String finalUrl = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + contentPath;
                                    Glide.with(mContext).load(finalUrl).apply(rOptions).into(holder.categoryImage);
                                }

                            }

                        } else {

                            // Paths that climb three levels are re-based on S3.
                            // "../../../media/a.png" splits with limit 2 into ["",
                            // "/media/a.png"], and the trailing slash is stripped from
                            // S3_CONTENT_URL so the join has a single slash. Pattern.quote keeps
                            // the dots literal.
                            if (details.getThumbnailPath().startsWith("../../..")) {
                                inputStringSplit = details.getThumbnailPath().split(java.util.regex.Pattern.quote("../../.."), 2);
                                contentPath = StringUtils.stripEnd(ServiceClass.S3_CONTENT_URL, "/") + inputStringSplit[1];
                                Glide.with(mContext).load(contentPath).apply(rOptions).into(holder.categoryImage);

                            } else {

                                // Any other path without the https scheme is appended to
                                // S3_CONTENT_URL unchanged.
                                contentPath = ServiceClass.S3_CONTENT_URL + details.getThumbnailPath();
                                Glide.with(mContext).load(contentPath).apply(rOptions).into(holder.categoryImage);
                            }

                        }
                    }
                } catch (Exception e) {

                    String mssg = e.getMessage().toString();
                }


            }
        } catch (Exception ex) {
            // Reached when the thumbnail path is null, since length() then throws. Any Glide
            // request still tied to this recycled view is cleared before the placeholder is set,
            // so an older image cannot land here later.
            Glide.with(mContext).clear(holder.categoryImage);
            holder.categoryImage.setImageDrawable(mContext.getDrawable(R.mipmap.swayam_placeholder));
        }


        // The lambda captures position at bind time but reads courseCategoryList and mListener
        // only when tapped, so a listener set after binding still receives taps.
        holder.layoutParent.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.newAdditionOnItemClick(courseCategoryList.get(position));
            }

        });

    }

    @Override
    public int getItemCount() {
        // The list must not be null; an empty list shows no rows.
        return courseCategoryList.size();
    }

    public void setClickListener(NewAdditionOnItemClickListener itemClickListener) {
        this.mListener = itemClickListener;
    }

    /**
     * Replaces the list reference and redraws every row, since no finer-grained change is
     * reported.
     */
    public void setData(List<ModelCourseDetails> list) {
        this.courseCategoryList = list;
        notifyDataSetChanged();

    }

    /**
     * Implemented by the host to receive the course of the tapped row.
     */
    public interface NewAdditionOnItemClickListener {
        public void newAdditionOnItemClick(ModelCourseDetails details);
    }

    /**
     * Looks up each row view once per inflated layout so binds reuse the references. The layout
     * must contain all eight ids; otherwise the matching field is null and binding throws.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layoutParent;
        LinearLayout codelayout;
        public TextView textTitle, txtcode, txtctype;
        public AppCompatImageView categoryImage;
        ImageView imgCourseType;
        RatingBar ratingValue;

        public MyViewHolder(View view) {
            super(view);
            txtcode = view.findViewById(R.id.txtcode);
            txtctype = view.findViewById(R.id.txtctype);
            textTitle = view.findViewById(R.id.textTitle);
            ratingValue = view.findViewById(R.id.ratingValue);
            categoryImage = view.findViewById(R.id.img_menu);
            layoutParent = view.findViewById(R.id.layout_parent);
            imgCourseType = view.findViewById(R.id.img_courseType);
            codelayout = view.findViewById(R.id.codelayout);
        }
    }



}
