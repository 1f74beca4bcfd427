/*
 * Shows an app-update prompt in a full-screen dialog with HTML release notes. Priority level 1
 * hides the dismiss button, leaving upgrade as the only button, and any other level shows it.
 * Upgrade sets WelcomeActivity.isUpdated, closes the dialog, and opens the app link in an
 * ACTION_VIEW intent when a usable link is present.
 */
package com.zennenor.empoweredtls.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelVersionHistory;
import com.zennenor.empoweredtls.view.WelcomeActivity;

public class UpdateDialog extends Dialog {
    @BindView(R.id.updateAvailable)
    AppCompatTextView updateAvailable;
    @BindView(R.id.releaseNote)
    AppCompatTextView releaseNote;
    @BindView(R.id.btnUpgrade)
    AppCompatButton btnUpgrade;
    @BindView(R.id.btnDismiss)
    AppCompatButton btnDismiss;
    private Context mContext;
    private ModelVersionHistory modelVersionHistory;

    public UpdateDialog(Context context, ModelVersionHistory modelVersionHistory) {
        super(context, R.style.full_screen_dialog);
        mContext = context;
        this.modelVersionHistory = modelVersionHistory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_dialog);
        ButterKnife.bind(this);
        // Release note is parsed as HTML, and the view gets its own scrolling so long notes can be
        // scrolled inside it.
        releaseNote.setText(Html.fromHtml(modelVersionHistory.getReleaseNote()));
        releaseNote.setMovementMethod(new ScrollingMovementMethod());
        if (modelVersionHistory.getPriorityLevel() == 1) {
            btnDismiss.setVisibility(View.GONE);
        } else {
            btnDismiss.setVisibility(View.VISIBLE);
        }
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag and dismiss come before the link check, so both happen even when no link is
                // opened.
                WelcomeActivity.isUpdated = true;
                dismiss();
                // Link must be non-null and longer than one character; e.g. "" or "x" opens
                // nothing.
                if (modelVersionHistory != null && modelVersionHistory.getAppLink() != null && modelVersionHistory.getAppLink().length() > 1) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(modelVersionHistory.getAppLink()));
                    mContext.startActivity(i);
                }
            }
        });
    }
}
