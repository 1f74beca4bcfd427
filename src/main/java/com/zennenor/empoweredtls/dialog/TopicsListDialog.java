/*
 * Shows the topics of one course module as chips, fetched from the server by module id. onCreate
 * binds the views, builds the API client and authorization header, and only if both succeed either
 * starts the request or, when offline, shows a no-connection alert that finishes the host
 * activity. The request runs asynchronously, and its callback hides the progress bar and either
 * passes a non-empty list to setTopicsList or shows the no-topics text. Network failures and
 * exceptions also show a load-failed toast, while a non-200 or empty reply shows only the text.
 */
package com.zennenor.empoweredtls.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelCourseModules;
import com.zennenor.empoweredtls.model.ModelTopicList;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.CourseDetailsNewActivity;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopicsListDialog extends Dialog {

    @BindView(R.id.chipgroup) ChipGroup chipGroup;
    @BindView(R.id.topicProgress) ProgressBar progressBar;
    @BindView(R.id.btnCloseTopics) LinearLayout btnClose;
    @BindView(R.id.moduleTitle) AppCompatTextView textModuleName;
    @BindView(R.id.textNoTopicsAvailable) AppCompatTextView textNoTopicsForNow;
    /**
     * Typed as the activity rather than a plain Context because the no-network alert calls
     * finish() on it.
     */
    CourseDetailsNewActivity mContext;
    ModelCourseModules courseModules;
    private APIInterface userApiService;
    private String access_token;
    /**
     * Holds the last reply, set only when it is non-empty.
     */
    private List<ModelTopicList> modelTopicLists;


    public TopicsListDialog(CourseDetailsNewActivity context, ModelCourseModules modules) {
        super(context);
        this.mContext = context;
        this.courseModules = modules;
    }


    private void getTopicsList() {
        // Progress is shown before the call, and each callback path hides it again.
        progressBar.setVisibility(View.VISIBLE);
        // Authorization header goes first, module id second; enqueue returns at once and the
        // callback runs later.
        userApiService.getScheduleTopicsList(access_token, courseModules.getModuleId()).enqueue(new Callback<List<ModelTopicList>>() {
            @Override
            public void onResponse(Call<List<ModelTopicList>> call, Response<List<ModelTopicList>> response) {
                try {
                    progressBar.setVisibility(View.GONE);
                    // Testing the code first keeps size() off an error reply, whose body Retrofit
                    // leaves null; a null body on a 200 lands in the catch below.
                    if (response.code() == 200 && response.body().size() > 0) {
                        modelTopicLists = response.body();
                        setTopicsList(modelTopicLists);
                    } else {
                        textNoTopicsForNow.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ignored) {
                    textNoTopicsForNow.setVisibility(View.VISIBLE);
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<ModelTopicList>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(mContext, mContext.getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Adds one chip per topic in list order, appended to whatever the group already holds.
     */
    private void setTopicsList(List<ModelTopicList> list) {
        for (ModelTopicList topic : list) {
            Chip chip = new Chip(mContext);

            chip.setTextAppearanceResource(R.style.ChipTextStyle);
            chip.setElevation(5);
            // Converts 10 dp to pixels for the screen density, e.g. 25 px at density 2.5, and uses
            // it on all four sides.
            int px = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10,
                    mContext.getResources().getDisplayMetrics()
            );
            chip.setPadding(px, px, px, px);
            chip.setText(topic.getTopicName());

            chipGroup.addView(chip);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topics_list_dialog);
        ButterKnife.bind(this);
        // Stays false if the client or the session header cannot be built, which skips both the
        // request and the offline alert.
        boolean ready = false;
        try {
            userApiService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            ready = true;
        } catch (Exception ignored) {
            // Binding has already run, so these views exist even when setup fails.
            progressBar.setVisibility(View.GONE);
            textNoTopicsForNow.setVisibility(View.VISIBLE);
            Toast.makeText(mContext, mContext.getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
        }

        if (ready) {
            // Connectivity is checked only once, before the request; losing it later surfaces
            // through onFailure.
            if (Connectivity.isConnected(mContext)) getTopicsList();
            else showNoNetworkDialog();
        }


        // Close button works whether or not loading started.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    /**
     * Builds a one-button alert sized to its content over a transparent window background; its
     * button closes the alert and then finishes the activity that owns this dialog.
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

        CustomAlertDialog cdd = new CustomAlertDialog(mContext, modelAlertDialog);
        // Window size and background are set on the built dialog before show().
        cdd.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cdd.setCancelable(true);
        cdd.setCanceledOnTouchOutside(true);
        cdd.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                cdd.dismiss();
                mContext.finish();
            }
        });
        cdd.show();
    }


}
