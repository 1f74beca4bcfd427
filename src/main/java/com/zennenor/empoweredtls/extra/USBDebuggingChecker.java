/*
 * Detects whether USB debugging is on and shows a warning about it. isUsbDebuggingEnabled reads
 * the global ADB setting. checkAndAlert shows a one-button dialog whose button closes the app's
 * task.
 */
package com.zennenor.empoweredtls.extra;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;

public class USBDebuggingChecker {

    /**
     * Fills a ModelAlertDialog with only the positive button enabled and labels it with the exit
     * string, then wraps it in CustomAlertDialog and sets its window before show.
     */
    public static void checkAndAlert(Context context, AppCompatActivity activity) {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(context.getString(R.string.warning));
        modelAlertDialog.setAlertMsg(activity.getString(R.string.usb_debugging));

        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(context.getString(R.string.exit));

        final CustomAlertDialog dialog = new CustomAlertDialog(context, modelAlertDialog);
        dialog.getWindow()
                .setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The user can still dismiss the dialog with back or an outside touch, which leaves the
        // activity running.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnPositiveButtonClickListener(() -> {
            // finishAffinity closes this activity and the ones below it in the task that share its
            // affinity.
            activity.finishAffinity();
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * A missing setting reads as the default 0, giving false; any non-zero value, such as 1, gives
     * true.
     */
    public static boolean isUsbDebuggingEnabled(Context context) {
        return Settings.Global.getInt(
                context.getContentResolver(),
                Settings.Global.ADB_ENABLED,
                0
        ) != 0;
    }


}
