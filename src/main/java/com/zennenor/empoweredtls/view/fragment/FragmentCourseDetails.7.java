package com.zennenor.empoweredtls.view.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.CourseEnrollModule;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.CourseDetailsNewActivity;
import helpers.PathSeparatorHelper;
import imageoptions.ImageRequestOptions;

/**
 * Shows a course's header details and its enrol and request controls. The views are bound through
 * ButterKnife and are null until binding has run.
 */
public class FragmentCourseDetails extends Fragment {
    /**
     * When true, setCourseDetails hides the author row.
     */
    boolean dev_plan = false;
    CourseDetailsNewActivity courseDetailsActivity;
    /**
     * Starts as a fresh instance, so the null checks in setEnrollRequestConfigView pass unless it
     * is reassigned to null.
     */
    private CourseEnrollModule courseEnrollModule = new CourseEnrollModule();
    @BindView(R.id.rejectLayout)
    RelativeLayout rejectLayout;
    @BindView(R.id.externalicon)
    AppCompatImageView externalicon;

    @BindView(R.id.rejected)
    AppCompatButton rejected;

    @BindView(R.id.codelayout)
    LinearLayout codelayout;

    @BindView(R.id.typevalue)
    AppCompatTextView typevalue;
    @BindView(R.id.codeValue)
    AppCompatTextView codeValue;
    @BindView(R.id.authorValue)
    AppCompatTextView authorValue;

    @BindView(R.id.imgDesciption)
    AppCompatImageView imgDesciption;
    @BindView(R.id.author_layout)
    LinearLayout author_layout;

    @BindView(R.id.enroll)
    AppCompatButton enroll;
    @BindView(R.id.enrollLayout)
    RelativeLayout enrollLayout;
    @BindView(R.id.enrolled)
    AppCompatButton enrolled;
    @BindView(R.id.mCourseCode)
    AppCompatTextView mCourseCode;
    @BindView(R.id.mCourseImage)
    public AppCompatImageView mCourseImage;
    @BindView(R.id.mCourseLanguage)
    AppCompatTextView mCourseLanguage;
    @BindView(R.id.mCourseTitle)
    AppCompatTextView mCourseTitle;
    @BindView(R.id.mCourseType)
    AppCompatTextView mCourseType;
    @BindView(R.id.mCourseTypeImage)
    AppCompatImageView mCourseTypeImage;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.request)
    AppCompatButton request;
    @BindView(R.id.requestLayout)
    RelativeLayout requestLayout;
    @BindView(R.id.requested)
    AppCompatButton requested;
    @BindView(R.id.titleCourseDescription)
    AppCompatTextView titleCourseDescription;
    @BindView(R.id.txtAssignmentType)
    AppCompatTextView txtAssignmentType;

    /**
     * Fills the header from one course. Everything runs inside a single try. An exception, for
     * instance from a null thumbnail path or a null course type, stops at that point, leaves later
     * views as they were and skips setView().
     */
    private void setCourseDetails(ModelCourseDetails courseDetails) {
        try {

            // The literal text "null" counts as no provider, the same as null or empty.
            if (courseDetails.getExternalProvider()!=null && !courseDetails.getExternalProvider().isEmpty() && !courseDetails.getExternalProvider().equals("null"))
            {
                // Provider names are matched ignoring case. "Great Skill" and unlisted providers
                // leave externalicon as it was.
                if (courseDetails.getExternalProvider().equalsIgnoreCase("coursera"))
                {
                    externalicon.setImageResource(R.mipmap.coursera);
                }
                else if (courseDetails.getExternalProvider().equalsIgnoreCase("LinkedIn"))
                {
                    externalicon.setImageResource(R.mipmap.linkedin);
                }
                else if (courseDetails.getExternalProvider().equalsIgnoreCase("Skillsoft"))
                {
                    externalicon.setImageResource(R.mipmap.skillsoft);
                }
                else if (courseDetails.getExternalProvider().equalsIgnoreCase("Zobble"))
                {
                    externalicon.setImageResource(R.mipmap.zobble);
                }
                else if (courseDetails.getExternalProvider().equalsIgnoreCase("Great Skill"))
                {
                    // no icon for this provider
                }
                else if (courseDetails.getExternalProvider().equalsIgnoreCase("udemy"))
                {
                    externalicon.setImageResource(R.mipmap.udemy);
                }
            }

            // Same provider test as above: courses with a provider hide the code row, all others
            // show it.
            if (courseDetails.getExternalProvider()!=null && !courseDetails.getExternalProvider().isEmpty() && !courseDetails.getExternalProvider().equals("null"))
            {
                codelayout.setVisibility(View.GONE);
            }
            else {
                codelayout.setVisibility(View.VISIBLE);
            }
            String imagePath = "";
            // Both error and placeholder are the banner, so a pending or failed load shows it.
            ImageRequestOptions requestOptions = new ImageRequestOptions()
                    .error(R.mipmap.course_details_banner)
                    .placeholder(R.mipmap.course_details_banner);

            if (courseDetails.getThumbnailPath().length() > 0) {
                try {
                    String[] path = courseDetails.getThumbnailPath().split("/");
                    String imageName = path[path.length - 1];
                    // Offset where the file name starts. For "assets/img/a.png" (16 chars) the
                    // name "a.png" has 5, so position is 11 and pathNew is "assets/img/".
                    int position = courseDetails.getThumbnailPath().length() - imageName.length();

                    String pathNew = (courseDetails.getThumbnailPath().substring(0, position));

                    // matches() needs the whole first segment to equal "assets".
                    // "assets/img/a.png" qualifies; "/assets/img/a.png" does not, since its first
                    // segment is empty.
                    if ((path[0]).matches("assets")) {
                        imagePath = ServiceClass.S3_CONTENT_URL + courseDetails.getThumbnailPath();
                        Glide.with(getContext())
                                .load(imagePath)
                                .apply(requestOptions)
                                .into(mCourseImage);

                        imagePath = "https://uat.learning-portal.example/" + courseDetails.getThumbnailPath();
                    } else {
                        String[] firstImageEndPoint = courseDetails.getThumbnailPath().split("://");
                        String firstImage = firstImageEndPoint[firstImageEndPoint.length - 1];
                        position = courseDetails.getThumbnailPath().length() - firstImage.length();
                        pathNew = (courseDetails.getThumbnailPath().substring(0, position));

                        if (pathNew.matches("https://")) {
                            String url = courseDetails.getThumbnailPath();
                            // Without blob storage, content-server URLs are rewritten onto
                            // CONTENT_TRIM_BASE_URL before loading.
                            if (!SessionStore.blobStorageStatus) {

                                // Checked first so a URL that already contains the trimmed base is
                                // loaded unchanged instead of being rewritten again.
                                if (courseDetails.getThumbnailPath().contains(ServiceClass.CONTENT_TRIM_BASE_URL)) {
                                    url = courseDetails.getThumbnailPath();
                                } else if (courseDetails.getThumbnailPath().contains(":10000")) {
                                    // replaceAll takes a regex. ":10000/" has no metacharacters,
                                    // so it is replaced literally, together with its trailing
                                    // slash. A $ or \ in the replacement string would be read
                                    // specially.
                                    url = courseDetails.getThumbnailPath().replaceAll(":10000/", ServiceClass.CONTENT_TRIM_BASE_URL);
                                } else if (courseDetails.getThumbnailPath().contains("/org-content/")) {
                                    // Same literal replacement for the "/org-content/" segment.
                                    url = courseDetails.getThumbnailPath().replaceAll("/org-content/", ServiceClass.CONTENT_TRIM_BASE_URL);
                                }
                                Glide.with(getContext())
                                        .load(url)
                                        .apply(requestOptions)
                                        .into(mCourseImage);
                            } else {
                                // With blob storage on, courses with a provider load their
                                // thumbnail URL unchanged.
                                if (courseDetails.getExternalProvider()!=null && !courseDetails.getExternalProvider().isEmpty() && !courseDetails.getExternalProvider().equals("null"))
                                {
                                    Glide.with(getContext())
                                            .load(url)
                                            .apply(requestOptions)
                                            .into(mCourseImage);
                                }
                                else
                                {
                                    String[]firstImageEndPoint1 = courseDetails.getThumbnailPath().split(SessionStore.ORG_NAME);
                                    String firstImage1 = firstImageEndPoint1[firstImageEndPoint1.length - 1];
                                    url = ServiceClass.S3_CONTENT_URL+SessionStore.ORG_NAME+firstImage1;
                                    Glide.with(getContext())
                                            .load(url)
                                            .apply(requestOptions)
                                            .into(mCourseImage);
                                }

                            }
                        } else if (courseDetails.getThumbnailPath().equals("\"../../..\"")) {
                            String[]firstImageEndPoint1 = courseDetails.getThumbnailPath().split("../../..");
                            String firstImage1 = firstImageEndPoint1[1];
                            String url = PathSeparatorHelper.join(ServiceClass.S3_CONTENT_URL,"/") + firstImage1;
                            Glide.with(getContext())
                                    .load(url)
                                    .apply(requestOptions)
                                    .into(mCourseImage);
                        } else {
                            String url2 = ServiceClass.S3_CONTENT_URL + courseDetails.getThumbnailPath();
                            // Unlike the other branches, this load is tied to the fragment's
                            // lifecycle rather than the context's, so Glide stops it along with
                            // the fragment.
                            Glide.with(this)
                                    .load(url2)
                                    .apply(requestOptions)
                                    .into(mCourseImage);
                        }
                    }

                } catch (Exception e) {
                    String str = e.getMessage().toString();
                }
            } else {
                // An empty thumbnail path shows the banner without going through Glide.
                mCourseImage.setImageDrawable(getContext().getDrawable(R.mipmap.course_details_banner));
            }

            // Unknown assignment types still show their text but keep the current background
            // color.
            if (courseDetails.getAssignmentType() != null && !courseDetails.getAssignmentType().equals("")) {
                txtAssignmentType.setText(courseDetails.getAssignmentType());
                if (courseDetails.getAssignmentType().equalsIgnoreCase("mandatory")) {
                    txtAssignmentType.setBackgroundColor(getResources().getColor(R.color.mandatory));
                }
                else if (courseDetails.getAssignmentType().equalsIgnoreCase("optional")) {
                    txtAssignmentType.setBackgroundColor(getResources().getColor(R.color.optional));
                }
                else if (courseDetails.getAssignmentType().equalsIgnoreCase("Recommended")){
                    txtAssignmentType.setBackgroundColor(getResources().getColor(R.color.recommended));
                }
                else if (courseDetails.getAssignmentType().equalsIgnoreCase("Compliance")){
                    txtAssignmentType.setBackgroundColor(getResources().getColor(R.color.compliance));
                }
                txtAssignmentType.setVisibility(View.VISIBLE);
            } else {
                txtAssignmentType.setVisibility(View.GONE);
            }


            // Author is hidden for development-plan and external courses
            if (dev_plan)
                author_layout.setVisibility(View.GONE);
            // Neither check sets the author row VISIBLE, so in all other cases it keeps its layout
            // visibility.
            if (CourseDetailsNewActivity.FromExternal)
            {
                author_layout.setVisibility(View.GONE);
            }

            ratingBar.setRating(courseDetails.getCourseRating());
            mCourseCode.setText(courseDetails.getCourseCode());
            codeValue.setText(courseDetails.getCourseCode());
            // Raw type first; the switch below replaces it with a localized label for most known
            // types.
            typevalue.setText(courseDetails.getCourseType());
            authorValue.setText(courseDetails.getAdminName());
            mCourseTitle.setText(courseDetails.getCourseTitle());
            String htmlDescription = courseDetails.getDescription();
            if (htmlDescription != null && !htmlDescription.isEmpty() && !htmlDescription.equalsIgnoreCase(""))
                titleCourseDescription.setText(Html.fromHtml(htmlDescription));
            // Falls back to "English" when the language is null or empty.
            if (!TextUtils.isEmpty(courseDetails.getLanguage()))
                mCourseLanguage.setText(courseDetails.getLanguage());
            else mCourseLanguage.setText("English");

            // The description icon is hidden for null, empty or the text "null", but never made
            // visible here.
            if (htmlDescription == null || htmlDescription.length() == 0 || htmlDescription.equalsIgnoreCase("null")) {
                this.imgDesciption.setVisibility(View.GONE);
            }


            // Types outside these cases leave the icon and mCourseType unchanged and typevalue
            // showing the raw type set above. "assessment" also keeps the raw type in typevalue,
            // while "certification" shows the assessment label.
            switch (courseDetails.getCourseType().toLowerCase()) {
                case "elearning":
                    // courseDetailsActivity must be set before this runs; it is the context for
                    // all the type icons.
                    mCourseTypeImage.setImageDrawable(
                            ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.ic_elearning_type)
                    );
                    mCourseType.setText(getResources().getString(R.string.elearning));
                    typevalue.setText(getResources().getString(R.string.elearning));

                    break;

                case "webinar":
                    mCourseTypeImage.setImageDrawable(
                            ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.ic_webinar_type)
                    );
                    mCourseType.setText(getResources().getString(R.string.webinar));
                    typevalue.setText(getResources().getString(R.string.webinar));
                    break;

                case "vilt":
                    mCourseTypeImage.setImageDrawable(
                            ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.content_external_link)
                    );
                    mCourseType.setText(getResources().getString(R.string.vilt));
                    typevalue.setText(getResources().getString(R.string.vilt));
                    break;

                case "classroom":
                    mCourseTypeImage.setImageDrawable(
                            ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.ic_classroom_type)
                    );
                    mCourseType.setText(getResources().getString(R.string.classroom));
                    typevalue.setText(getResources().getString(R.string.classroom));
                    break;

                case "certification":
                    mCourseTypeImage.setImageDrawable(
                            ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.ic_assessment_type)
                    );
                    mCourseType.setText(getResources().getString(R.string.assessment));
                    typevalue.setText(getResources().getString(R.string.assessment));
                    break;

                case "assessment":
                    mCourseTypeImage.setImageDrawable(
                            ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.ic_assessment_type)
                    );
                    mCourseType.setText(getResources().getString(R.string.assessment));
                    break;

                case "blended":
                    mCourseTypeImage.setImageDrawable(
                            ContextCompat.getDrawable(courseDetailsActivity, R.mipmap.ic_blended_type)
                    );
                    mCourseType.setText(getResources().getString(R.string.blended));
                    typevalue.setText(getResources().getString(R.string.blended));
                    break;
            }
            // Reached only when nothing above threw.
            setView();

        } catch (Exception e) {

        }
    }


    /**
     * Shows the enrol, request and rejected controls for the mode held in courseEnrollModule,
     * compared ignoring case. getValue() must not be null. A value matching no branch leaves the
     * enrol and request containers hidden and the other views as they were.
     */
    private void setEnrollRequestConfigView(ModelCourseDetails courseDetails) {

        // Reset first so every branch starts with both containers hidden.
        enrollLayout.setVisibility(View.GONE);
        requestLayout.setVisibility(View.GONE);

        if (courseEnrollModule != null && courseEnrollModule.getValue().equalsIgnoreCase("SelfEnroll")) {
            enrollLayout.setVisibility(View.VISIBLE);
            requestLayout.setVisibility(View.GONE);

            // In SelfEnroll mode a course that is not applicable gets the enroll button, an
            // applicable one the enrolled label.
            if (!courseDetails.isCourseApplicable()) {
                enroll.setVisibility(View.VISIBLE);
                enrolled.setVisibility(View.GONE);
            } else {
                enroll.setVisibility(View.GONE);
                enrolled.setVisibility(View.VISIBLE);
            }

        } else if (courseEnrollModule != null && courseEnrollModule.getValue().equalsIgnoreCase("TrainingRequest")) {
            // In TrainingRequest mode an applicable course shows no control at all.
            if (courseDetails.isCourseApplicable()) {
                enrollLayout.setVisibility(View.GONE);
                enrolled.setVisibility(View.GONE);
                enroll.setVisibility(View.GONE);
                requestLayout.setVisibility(View.GONE);
                request.setVisibility(View.GONE);
                requested.setVisibility(View.GONE);
                rejectLayout.setVisibility(View.GONE);
                rejected.setVisibility(View.GONE);
            } else {
                if (courseDetails.getCourseApprovalStatus() != null && courseDetails.getCourseApprovalStatus().equalsIgnoreCase("Requested")) {
                    enrollLayout.setVisibility(View.GONE);
                    enrolled.setVisibility(View.GONE);
                    enroll.setVisibility(View.GONE);
                    requestLayout.setVisibility(View.VISIBLE);
                    request.setVisibility(View.GONE);
                    requested.setVisibility(View.VISIBLE);
                    rejectLayout.setVisibility(View.GONE);
                    rejected.setVisibility(View.GONE);
                } else {
                    // No approval status yet, so the request button is offered.
                    if (courseDetails.getCourseApprovalStatus() == null || courseDetails.getCourseApprovalStatus().equals("")) {
                        enrollLayout.setVisibility(View.GONE);
                        enrolled.setVisibility(View.GONE);
                        enroll.setVisibility(View.GONE);
                        requestLayout.setVisibility(View.VISIBLE);
                        request.setVisibility(View.VISIBLE);
                        requested.setVisibility(View.GONE);
                        rejectLayout.setVisibility(View.GONE);
                        rejected.setVisibility(View.GONE);
                    } else {
                        // A status other than Requested, Enrolled, Rejected or empty matches
                        // neither check, so only the initial container resets apply.
                        if (courseDetails.getCourseApprovalStatus() != null && courseDetails.getCourseApprovalStatus().equalsIgnoreCase("Enrolled")) {
                            enrollLayout.setVisibility(View.VISIBLE);
                            enroll.setVisibility(View.GONE);
                            enrolled.setVisibility(View.VISIBLE);
                            requestLayout.setVisibility(View.GONE);
                            request.setVisibility(View.GONE);
                            requested.setVisibility(View.GONE);
                            rejectLayout.setVisibility(View.GONE);
                            rejected.setVisibility(View.GONE);
                        } else if (courseDetails.getCourseApprovalStatus() != null && courseDetails.getCourseApprovalStatus().equalsIgnoreCase("Rejected")) {
                            enrollLayout.setVisibility(View.GONE);
                            enrolled.setVisibility(View.GONE);
                            enroll.setVisibility(View.GONE);
                            requestLayout.setVisibility(View.GONE);
                            request.setVisibility(View.GONE);
                            requested.setVisibility(View.GONE);
                            rejectLayout.setVisibility(View.VISIBLE);
                            rejected.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

        } else if (courseEnrollModule != null && courseEnrollModule.getValue().equalsIgnoreCase("TrainingApproval")) {
            // With an applicable course the enrolled label is shown.
            if (courseDetails.isCourseApplicable()) {
                enrollLayout.setVisibility(View.VISIBLE);
                requestLayout.setVisibility(View.GONE);
                enroll.setVisibility(View.GONE);
                enrolled.setVisibility(View.VISIBLE);
                request.setVisibility(View.GONE);
            } else {
                if (courseDetails.getCourseApprovalStatus() != null && courseDetails.getCourseApprovalStatus().equalsIgnoreCase("Enrolled")) {
                    enrollLayout.setVisibility(View.VISIBLE);
                    enrolled.setVisibility(View.VISIBLE);
                    enroll.setVisibility(View.GONE);
                    requestLayout.setVisibility(View.GONE);
                    request.setVisibility(View.GONE);
                } else {
                    // With no status, approval mode offers the enroll button, whereas request mode
                    // offers the request button.
                    if (courseDetails.getCourseApprovalStatus() == null || courseDetails.getCourseApprovalStatus().equals("")) {
                        enrollLayout.setVisibility(View.VISIBLE);
                        enrolled.setVisibility(View.GONE);
                        enroll.setVisibility(View.VISIBLE);
                        requestLayout.setVisibility(View.GONE);
                        request.setVisibility(View.GONE);

                    } else {
                        if (courseDetails.getCourseApprovalStatus() != null && courseDetails.getCourseApprovalStatus().equalsIgnoreCase("Requested")) {
                            enrollLayout.setVisibility(View.GONE);
                            enrolled.setVisibility(View.GONE);
                            enroll.setVisibility(View.GONE);
                            requestLayout.setVisibility(View.VISIBLE);
                            request.setVisibility(View.GONE);
                            requested.setVisibility(View.VISIBLE);
                            // Returning here skips the hide of requested below, so this is the
                            // only TrainingApproval path that leaves requested visible.
                            return;
                        }
                        // Any other non-empty status offers the request button again.
                        enrollLayout.setVisibility(View.GONE);
                        requestLayout.setVisibility(View.VISIBLE);
                        enroll.setVisibility(View.GONE);
                        enrolled.setVisibility(View.GONE);
                        request.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Runs for every TrainingApproval outcome except the Requested status, which returns
            // early. This branch never touches the reject views.
            requested.setVisibility(View.GONE);
        } else if (courseEnrollModule != null && courseEnrollModule.getValue().equalsIgnoreCase("DirectAccess")) {
            enrollLayout.setVisibility(View.GONE);
            requestLayout.setVisibility(View.GONE);
            enroll.setVisibility(View.GONE);
            enrolled.setVisibility(View.GONE);
            request.setVisibility(View.GONE);
            requested.setVisibility(View.GONE);


        } else if (courseEnrollModule != null && courseEnrollModule.getValue().equalsIgnoreCase("NoAccess")) {
            requestLayout.setVisibility(View.GONE);
            request.setVisibility(View.GONE);
            requested.setVisibility(View.GONE);
            if (courseDetails.isCourseApplicable()) {
                enrollLayout.setVisibility(View.VISIBLE);
                enrolled.setVisibility(View.VISIBLE);
                enroll.setVisibility(View.GONE);
            } else {
                enrollLayout.setVisibility(View.GONE);
                enroll.setVisibility(View.GONE);
                enrolled.setVisibility(View.GONE);
            }


        } else if (courseEnrollModule != null && courseEnrollModule.getValue().equalsIgnoreCase("Requested")) {
            enrollLayout.setVisibility(View.GONE);
            enrolled.setVisibility(View.GONE);
            enroll.setVisibility(View.GONE);
            requestLayout.setVisibility(View.VISIBLE);
            request.setVisibility(View.GONE);
            requested.setVisibility(View.VISIBLE);
            rejectLayout.setVisibility(View.GONE);
            rejected.setVisibility(View.GONE);
        } else if (courseEnrollModule != null && courseEnrollModule.getValue().equalsIgnoreCase("Enrolled")) {
            enrollLayout.setVisibility(View.VISIBLE);
            enrolled.setVisibility(View.VISIBLE);
            enroll.setVisibility(View.GONE);
            requestLayout.setVisibility(View.GONE);
            request.setVisibility(View.GONE);
            requested.setVisibility(View.GONE);
            rejectLayout.setVisibility(View.GONE);
            rejected.setVisibility(View.GONE);
        } else if (courseEnrollModule != null && courseEnrollModule.getValue().equalsIgnoreCase("Rejected")) {
            enrollLayout.setVisibility(View.GONE);
            enrolled.setVisibility(View.GONE);
            enroll.setVisibility(View.GONE);
            requestLayout.setVisibility(View.GONE);
            request.setVisibility(View.GONE);
            requested.setVisibility(View.GONE);
            rejectLayout.setVisibility(View.VISIBLE);
            rejected.setVisibility(View.VISIBLE);
        } else if (courseEnrollModule != null && courseEnrollModule.getValue().equalsIgnoreCase("")) {
            enrollLayout.setVisibility(View.GONE);
            enrolled.setVisibility(View.GONE);
            enroll.setVisibility(View.GONE);
            requestLayout.setVisibility(View.VISIBLE);
            request.setVisibility(View.VISIBLE);
            requested.setVisibility(View.GONE);
            rejectLayout.setVisibility(View.GONE);
            rejected.setVisibility(View.GONE);
        }
    }
}
