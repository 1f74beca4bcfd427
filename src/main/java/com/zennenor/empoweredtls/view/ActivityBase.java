package com.zennenor.empoweredtls.view;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.utils.SessionStore;

import java.util.ArrayList;
import java.util.List;

/** Base of the app's screens: the mandatory to-do list (FMCF) gate. */
public class ActivityBase extends AppCompatActivity {

    /** Ids of the courses on the to-do list marked "Mandatory" (filled by TODOListActivity). */
    public static List<Integer> intList = new ArrayList<>();
    public SharedPreferences sharedpreferences;

    /**
     * True (after an alert) when mandatory to-do courses are pending and courseId is not one of
     * them; false when the course may be opened.
     */
    public static boolean checkTODO(int courseId, Activity activity) {
        if (SessionStore.FMCF_flag && !TODOListActivity.isTODOCompleted && !intList.contains(courseId)) {
            showAlert(activity, true);
            return true;
        }
        return false;
    }

    public static void showAlert(Activity activity, boolean isWarning) {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(!isWarning);
        modelAlertDialog.setAlertTitle(activity.getString(R.string.warning));
        modelAlertDialog.setAlertMsg(activity.getString(R.string.completeallCourse));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(activity.getString(R.string.ok));
        final CustomAlertDialog dialog = new CustomAlertDialog(activity, modelAlertDialog);
        dialog.setOnPositiveButtonClickListener(dialog::dismiss);
        dialog.show();
    }
}
