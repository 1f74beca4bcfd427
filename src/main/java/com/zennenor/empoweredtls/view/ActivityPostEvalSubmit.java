/*
 * Holds the evaluation preview object and audit-presence string received in its intent and offers
 * two buttons. The preview button starts the evaluation preview activity with both values passed
 * on unchanged; the close button opens the dashboard activity and finishes this screen.
 */
package com.zennenor.empoweredtls.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelEvaluationPreview;
import com.zennenor.empoweredtls.utils.StaticValues;

public class ActivityPostEvalSubmit extends ActivityBase {

    private static final String TAG = "ActivityPostEvalSubmit";

    @BindView(R.id.button_preview_eval)
    AppCompatButton btnPreviewEval;
    @BindView(R.id.button_close_eval)
    AppCompatButton btnCloseEval;

    private ModelEvaluationPreview evaluationPreview;
    private String auditDoneInPresence = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_eval_submit);

        ButterKnife.bind(this);

        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            // FLAG_SECURE keeps the window out of screenshots, screen recordings and the
            // recent-apps thumbnail while the static switch is on.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        try {
            Intent intent = getIntent();
            if (intent != null) {
                // If the cast throws, the presence string keeps its empty default; a missing extra
                // instead yields null, which the preview button forwards as is.
                evaluationPreview = (ModelEvaluationPreview) intent.getSerializableExtra("previewData");
                auditDoneInPresence = intent.getStringExtra("auditDoneInPresence");

            }
        } catch (Exception e) {
        }

        setClickListeners();
    }

    private void setClickListeners() {
        btnPreviewEval.setOnClickListener(v -> {

            Intent intent = new Intent(ActivityPostEvalSubmit.this, ActivityEvaluationPreview.class);
            intent.putExtra("previewData", evaluationPreview);
            intent.putExtra("auditDoneInPresence", auditDoneInPresence);
            startActivity(intent);
        });

        btnCloseEval.setOnClickListener(v -> {
            startActivity(new Intent(ActivityPostEvalSubmit.this, UjjivanDashboardActivity.class));
            // Finishing removes this screen from the back stack, so back from the dashboard does
            // not return here.
            finish();
        });



    }


}
