/*
 * Shows the user's notifications in a list, filtered by one of five tabs, and opens the screen
 * that a tapped notification points to. onCreate binds the views, builds the API client and the
 * authorization value, loads all notifications and wires up the tabs. Each tab calls
 * getNotification with a type filter and restyles the tabs so only the chosen one looks selected.
 * A tap on a Course item first runs the prerequisite check; every other tap, and a Course whose
 * prerequisite is done, goes through readNotification, which marks the item read and then calls
 * navigateFromNavigation. notificationList and notificationCall are shared between the load
 * callbacks and the tap handler.
 */
package com.zennenor.empoweredtls.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterNotificationsList;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelCoursePreReqData;
import com.zennenor.empoweredtls.model.ModelNotification;
import com.zennenor.empoweredtls.model.ModelPreReqStatus;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends ActivityBase {

    private static final String TAG = "FragmentNotification";
    /**
     * Set to true only by the wallfeed branch of navigateFromNavigation, just before this activity
     * finishes; being public static it outlives the activity, and this class never resets it.
     */
    public static boolean fromNotiClick = false;
    @BindView(R.id.listNotifications)
    ListView mListNotifications;
    @BindView(R.id.noNotification)
    AppCompatTextView mNoNotification;
    @BindView(R.id.progressNotification)
    ProgressBar progressBarNotification;
    APIInterface userBaseAPIService;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.allNotificationLayout)
    RelativeLayout allNotificationLayout;
    @BindView(R.id.learnTypeLayout)
    RelativeLayout learnTypeLayout;
    @BindView(R.id.surveyTypeLayout)
    RelativeLayout surveyTypeLayout;
    @BindView(R.id.quizTypeLayout)
    RelativeLayout quizTypeLayout;
    @BindView(R.id.iltTypeLayout)
    RelativeLayout iltTypeLayout;
    @BindView(R.id.allTypeText)
    AppCompatTextView allTypeText;
    @BindView(R.id.textLearn)
    AppCompatTextView textLearn;
    @BindView(R.id.textSurvey)
    AppCompatTextView textSurvey;
    @BindView(R.id.textQuiz)
    AppCompatTextView textQuiz;
    @BindView(R.id.textILT)
    AppCompatTextView textIlt;
    View rootView;
    /**
     * Backs the current adapter and is indexed by the item click handler. It is replaced only by a
     * non-empty 200 response, so after an empty or failed load it still holds the earlier list
     * while the ListView is hidden. It stays null until the first such response.
     */
    List<ModelNotification> notificationList;
    private int notificationCount = 0;
    /**
     * Authorization value of the form "<token_type> <access_token>", built in onCreate and sent
     * with every API call here; it stays null if building it throws.
     */
    private String access_token;
    /**
     * Holds the latest prerequisite response; checkForPreRequisiteCourses hands it straight to
     * showPreReqDialog.
     */
    private ModelPreReqStatus preReqStatus;
    /**
     * The most recent notification request. Each callback compares its own request with this field
     * and drops its result if a newer tab tap has replaced it.
     */
    private Call<List<ModelNotification>> notificationCall;

    /**
     * Opens a "Course" notification only if its prerequisite is completed; otherwise it shows the
     * prerequisite dialog. The notification at pos is taken from notificationList when the tap
     * happens.
     */
    private void checkForPreRequisiteCourses(int courseId, int pos) {
        try {
            // Read before the network call so the callback opens the item that was tapped, even if
            // a later load swaps notificationList in the meantime. An out-of-range pos throws
            // here, and the outer catch turns the tap into a no-op.
            final ModelNotification tappedNotification = notificationList.get(pos);
            ModelCoursePreReqData modelCoursePreReqData = new ModelCoursePreReqData();
            modelCoursePreReqData.setCourseId(courseId);
            userBaseAPIService.getPreRequisiteStatus(access_token, modelCoursePreReqData).enqueue(new Callback<ModelPreReqStatus>() {
                @Override
                public void onResponse(Call<ModelPreReqStatus> call, Response<ModelPreReqStatus> response) {
                    try {
                        // Opening is blocked only by a 200 whose course status is not "completed".
                        // Any other code, a null body or status, or any other exception falls back
                        // to readNotification, so an unclear check still opens the notification.
                        if (response.code() == 200) {
                            preReqStatus = response.body();
                            if (!preReqStatus.getCourseStatus().equalsIgnoreCase("completed")) {
                                showPreReqDialog(preReqStatus);
                            } else {
                                readNotification(tappedNotification);
                            }
                        } else {
                            readNotification(tappedNotification);
                        }
                    } catch (Exception ex) {
                        readNotification(tappedNotification);
                    }
                }

                @Override
                public void onFailure(Call<ModelPreReqStatus> call, Throwable t) {
                    // A transport failure only shows a toast; unlike the other error paths, the
                    // notification is neither marked read nor opened.
                    Toast.makeText(NotificationActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Loads notifications of one type and shows either the list or the empty-state text. The type
     * is "" for all, or "course", "survey", "quiz" or "classroom" from the tabs. The progress bar
     * appears at once and is hidden by whichever callback is still current.
     */
    private void getNotification(String type) {
        progressBarNotification.setVisibility(View.VISIBLE);
        final Call<List<ModelNotification>> request = userBaseAPIService.getNotification(access_token, 1, 200, type);
        // Recorded before enqueue so the callbacks can tell whether they belong to the latest
        // request. Example: tapping Quiz and then Survey quickly leaves notificationCall pointing
        // at the survey call, so the quiz response returns without touching the views.
        notificationCall = request;
        request.enqueue(new Callback<List<ModelNotification>>() {
            @Override
            public void onResponse(Call<List<ModelNotification>> call, Response<List<ModelNotification>> response) {
                if (request != notificationCall) {
                    return;
                }
                try {
                    progressBarNotification.setVisibility(View.GONE);
                    if (response.code() == 200) {
                        // A null body throws here, and the catch then only hides the progress bar,
                        // leaving the list and empty text as they were. An empty body shows the
                        // empty text but keeps the previous notificationList.
                        if (response.body().size() > 0) {
                            notificationList = response.body();

                            // A fresh adapter is built per load over the same list the click
                            // handler indexes, so positions stay in step.
                            AdapterNotificationsList adapterNotificationsList = new AdapterNotificationsList(NotificationActivity.this, notificationList);
                            mListNotifications.setAdapter(adapterNotificationsList);
                            mListNotifications.setVisibility(View.VISIBLE);
                            mNoNotification.setVisibility(View.GONE);
                        } else {
                            mListNotifications.setVisibility(View.GONE);
                            mNoNotification.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mListNotifications.setVisibility(View.GONE);
                        mNoNotification.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    progressBarNotification.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ModelNotification>> call, Throwable t) {
                // A stale failure is ignored just like a stale success. A current one only hides
                // the progress bar and leaves the previous content on screen.
                if (request != notificationCall) {
                    return;
                }
                try {
                    progressBarNotification.setVisibility(View.GONE);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Chooses the target screen from the notification type, compared without case. Course-like
     * types pass the second "/"-separated URL segment as CourseID: for example, "course/42" splits
     * into ["course", "42"], giving "42". Types not listed return without navigating.
     */
    private void navigateFromNavigation(ModelNotification modelNotification) {

        LogPrint.i("TAG", "--> " + modelNotification.getType());
        Intent intent;
        String type = modelNotification.getType();

        if (type.equalsIgnoreCase("Course")) {
            intent = new Intent(this, CourseDetailsNewActivity.class);
            intent.putExtra("isNotification", true);
            intent.putExtra("CourseID", modelNotification.getUrl().split("/")[1]);
        } else if (type.equalsIgnoreCase("DevelopmentPlan")) {
            intent = new Intent(this, CourseDetailsNewActivity.class);
            intent.putExtra("dev_plan", true);
            intent.putExtra("isNotification", true);
            intent.putExtra("CourseID", modelNotification.getUrl().split("/")[1]);
        } else if (type.equalsIgnoreCase("Survey")) {
            // Survey, Quiz and Poll open their screens with no extras; the URL is not read for
            // these types.
            intent = new Intent(this, SurveyActivity.class);
        } else if (type.equalsIgnoreCase("Quiz")) {
            intent = new Intent(this, ActivityQuizCorner.class);
        } else if (type.equalsIgnoreCase("Poll")) {
            intent = new Intent(this, OpinionPollListActivity.class);
        } else if (type.equalsIgnoreCase("wallfeed")) {
            // Opens nothing new: it raises fromNotiClick and closes this screen, returning to the
            // one beneath it on the back stack.
            fromNotiClick = true;
            finish();
            return;
        } else if (type.equalsIgnoreCase("DiscussionBoard")) {
            intent = new Intent(this, DiscussionActivity.class);
            // Besides CourseID, this branch also passes the notification title as CourseName.
            String[] courseid = modelNotification.getUrl().split("/");
            intent.putExtra("isNotification", true);
            intent.putExtra("CourseID", courseid[1]);
            intent.putExtra("CourseName", modelNotification.getTitle());
        } else if (type.equalsIgnoreCase("Enrollment1") || type.equalsIgnoreCase("Enrollment2") || type.equalsIgnoreCase("Enrollment3") ||
                type.equalsIgnoreCase("Enrollment4") || type.equalsIgnoreCase("Enrollment5") || type.equalsIgnoreCase("ScheduleCreation")) {
            // Enrollment1 to Enrollment5 and ScheduleCreation open course details the same way as
            // Course, without the dev_plan flag.
            intent = new Intent(this, CourseDetailsNewActivity.class);
            intent.putExtra("isNotification", true);
            intent.putExtra("CourseID", modelNotification.getUrl().split("/")[1]);
        } else {
            // Unknown types end here, so for them a tap only marks the notification read.
            return;
        }
        startActivity(intent);
    }

    /**
     * Marks the notification read on the server, then navigates from whichever callback runs, so a
     * failed mark-read never blocks opening. Because navigation waits for the call to finish, each
     * tap costs one round trip before the next screen appears.
     */
    private void readNotification(ModelNotification modelNotification) {
        userBaseAPIService.readNotification(access_token, modelNotification.getId()).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                navigateFromNavigation(modelNotification);
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                navigateFromNavigation(modelNotification);
            }
        });
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setViewForAllTypeNotifications() {
        allNotificationLayout.setBackground(getResources().getDrawable(R.drawable.bg_selected_notification_card));
        learnTypeLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
        surveyTypeLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
        quizTypeLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
        iltTypeLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));


        allTypeText.setTextColor(getResources().getColor(R.color.colorWhite));
        textLearn.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        textSurvey.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        textQuiz.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        textIlt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setViewForILTNotifications() {

        iltTypeLayout.setBackground(getResources().getDrawable(R.drawable.bg_selected_notification_card));
        surveyTypeLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
        quizTypeLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
        learnTypeLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
        allNotificationLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));


        textIlt.setTextColor(getResources().getColor(R.color.colorWhite));
        textQuiz.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        allTypeText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        textLearn.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        textSurvey.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setViewForLearnNotifications() {
        learnTypeLayout.setBackground(getResources().getDrawable(R.drawable.bg_selected_notification_card));
        allNotificationLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
        surveyTypeLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
        quizTypeLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
        iltTypeLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));

        textLearn.setTextColor(getResources().getColor(R.color.colorWhite));
        textSurvey.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        allTypeText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        textQuiz.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        textIlt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));


    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setViewForQuizNotifications() {
        quizTypeLayout.setBackground(getResources().getDrawable(R.drawable.bg_selected_notification_card));
        surveyTypeLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
        learnTypeLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
        allNotificationLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
        iltTypeLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));


        textQuiz.setTextColor(getResources().getColor(R.color.colorWhite));
        allTypeText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        textLearn.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        textSurvey.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        textIlt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setViewForSurveyNotifications() {
        surveyTypeLayout.setBackground(getResources().getDrawable(R.drawable.bg_selected_notification_card));
        learnTypeLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
        allNotificationLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
        quizTypeLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));
        iltTypeLayout.setBackground(getResources().getDrawable(R.drawable.white_text_back));

        textSurvey.setTextColor(getResources().getColor(R.color.colorWhite));
        allTypeText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        textLearn.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        textQuiz.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        textIlt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
    }

    /**
     * Builds an info alert with only an OK button that names the prerequisite course from the
     * response. OK closes the dialog and opens course details for that prerequisite course, not
     * the one in the notification, tagged with the fromPreReq extra. On this path the tapped
     * notification is left unread.
     */
    private void showPreReqDialog(ModelPreReqStatus preReqStatus) {
        ModelAlertDialog model = new ModelAlertDialog();
        model.setSuccess(true);
        model.setInfo(true);
        model.setAlertTitle(getResources().getString(R.string.warning));
        model.setAlertMsg("Please Complete " + preReqStatus.getCourseName() + " Course first");
        model.setPositiveEnabled(true);
        model.setNegativeEnabled(false);
        model.setNeutralEnabled(false);
        model.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(NotificationActivity.this, model);
        // Wrap-content size and a transparent window background let the dialog's own layout define
        // its look instead of the default dialog frame.
        customAlertDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                Intent intent = new Intent(NotificationActivity.this, CourseDetailsNewActivity.class);
                intent.putExtra("CourseID", preReqStatus.getCourseId());
                intent.putExtra("fromPreReq", "fromPreReq");
                startActivity(intent);
            }
        });
        customAlertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife.bind, which looks the bound views up in this
        // layout and throws if any is missing.
        setContentView(R.layout.fragment_notification);
        ButterKnife.bind(this);

        // FLAG_SECURE blocks screenshots and screen recording of this window while the app-wide
        // switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Any exception here is swallowed, so an action bar problem never stops the screen from
        // opening.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception ex) {
        }
        toolbar.setNavigationOnClickListener(view -> onBackPressed());


        // An exception here leaves userBaseAPIService or access_token null. Without a service, the
        // first getNotification throws inside the try below, a server-error toast appears, and the
        // progress bar stays visible.
        try {
            userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception ex) {
        }

        // When offline, nothing loads and no tab is highlighted until the user taps one. The tab
        // handlers below don't check connectivity; their failures just hide the progress bar.
        if (Connectivity.isConnected(NotificationActivity.this)) {
            try {
                getNotification("");
                setViewForAllTypeNotifications();
            } catch (Exception e) {
                Toast.makeText(NotificationActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
            }
        }


        // Taps are ignored when offline. For a Course item, the id parsed from the second URL
        // segment drives the prerequisite check; all other types are marked read and opened
        // directly.
        mListNotifications.setOnItemClickListener((parent, view, position, id) -> {
            if (Connectivity.isConnected(NotificationActivity.this)) {
                if (notificationList.get(position).getType().equalsIgnoreCase("Course")) {
                    checkForPreRequisiteCourses(Integer.parseInt(notificationList.get(position).getUrl().split("/")[1]), position);
                } else {
                    readNotification(notificationList.get(position));
                }
            }
        });

        // Each tab reloads with its filter and restyles the tabs. The new request replaces
        // notificationCall, so a slower earlier response is discarded.
        allNotificationLayout.setOnClickListener(view -> {
            getNotification("");
            setViewForAllTypeNotifications();

        });

        learnTypeLayout.setOnClickListener(view -> {
            getNotification("course");

            setViewForLearnNotifications();

        });

        surveyTypeLayout.setOnClickListener(view -> {

            getNotification("survey");
            setViewForSurveyNotifications();

        });

        quizTypeLayout.setOnClickListener(view -> {

            getNotification("quiz");
            setViewForQuizNotifications();

        });

        iltTypeLayout.setOnClickListener(view -> {
            getNotification("classroom");
            setViewForILTNotifications();

        });
    }
}
