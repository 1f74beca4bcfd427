/*
 * Asks for an organisation code and routes the user from the login screen. The Go button trims the
 * code and compares it, ignoring case, with three known codes. Each match dismisses this dialog
 * and opens the sign-up activity with an SSO flag and the code. Any other non-empty text opens a
 * notice dialog instead, while the close image and the reset button only dismiss.
 */
package com.zennenor.empoweredtls.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.view.ActivityUjjivanSignUp;
import com.zennenor.empoweredtls.view.LoginActivity;

public class AddOrgDialog extends Dialog {

    // Logger tag
    private static final String TAG = "AddOrgDialog";
    LoginActivity loginActivity;
    @BindView(R.id.dialogLeaderClose)
    AppCompatImageView mDialogClose;
    @BindView(R.id.searchBox)
    AutoCompleteTextView mSearchBox;
    @BindView(R.id.button_reset)
    Button btnReset;
    @BindView(R.id.button_go)
    Button btnGo;
    private String[] rankArray;
    /**
     * The context is cast to LoginActivity, so creating the dialog from any other context throws
     * ClassCastException. That activity later starts the sign-up screen and supplies the
     * resources.
     */
    public AddOrgDialog(Context context) {
        super(context);
        this.loginActivity = (LoginActivity) context;

    }


    /**
     * Called from onCreate after binding, since every listener here uses a bound view.
     */
    private void setListener() {

        mDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The emptiness test uses untrimmed text, so input of only spaces passes it. It
                // then matches no code after trimming and reaches the notice dialog rather than
                // the error.
                if (mSearchBox.getText().toString() != null && !mSearchBox.getText().toString().equals("")) {

                    // Known organisation codes open the sign-up screen; others get an "SSO unavailable" notice
                    if (mSearchBox.getText().toString().trim().equalsIgnoreCase("orgone")) {
                        dismiss();
                        Intent intent = new Intent(loginActivity, ActivityUjjivanSignUp.class);
                        // The first code sends SSO_FLAG false; the other two send true.
                        intent.putExtra("SSO_FLAG", false);
                        intent.putExtra("sso_org", mSearchBox.getText().toString().trim());
                        loginActivity.startActivity(intent);
                    } else if (mSearchBox.getText().toString().trim().equalsIgnoreCase("ORGTWO")) {
                        dismiss();
                        Intent intent = new Intent(loginActivity, ActivityUjjivanSignUp.class);
                        intent.putExtra("SSO_FLAG", true);
                        // Only this branch lower-cases the code, so "OrgTwo" is sent as "orgtwo";
                        // the other branches pass the trimmed text as typed.
                        intent.putExtra("sso_org", mSearchBox.getText().toString().trim().toLowerCase());
                        loginActivity.startActivity(intent);
                    } else if (mSearchBox.getText().toString().trim().equalsIgnoreCase("ORGTHREE")) {
                        dismiss();
                        Intent intent = new Intent(loginActivity, ActivityUjjivanSignUp.class);
                        intent.putExtra("SSO_FLAG", true);
                        intent.putExtra("sso_org", mSearchBox.getText().toString().trim());
                        loginActivity.startActivity(intent);
                    } else {
                        dismiss();
                        // Built on the dialog's context and shown full-screen on a transparent
                        // background after this dialog has been dismissed.
                        final CourseDescriptionDialog coursePreviewDialog = new CourseDescriptionDialog(getContext(), getContext().getResources().getString(R.string.sso_describe), "SSO/AD Unavailable");
                        coursePreviewDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        coursePreviewDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        coursePreviewDialog.show();
                    }
                } else {
                    // Empty input keeps the dialog open, marks and focuses the field, and repeats
                    // the same message as a toast.
                    mSearchBox.setError(loginActivity.getResources().getString(R.string.enter_orgCode));
                    mSearchBox.requestFocus();
                    Toast.makeText(loginActivity, loginActivity.getResources().getString(R.string.enter_orgCode), Toast.LENGTH_SHORT).show();

                }

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_org_dialog);
        ButterKnife.bind(this);

        setListener();
    }
}
