/*
 * Assigns the dialog's four ButterKnife-annotated view fields by ID and clears them on unbind.
 * ButterKnife.bind(dialog) finds this class by name and calls the one-argument constructor. That
 * constructor searches the window's decor view, so it must run after setContentView.
 */
package com.zennenor.empoweredtls.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class AttendanceScheduleDialog_ViewBinding implements Unbinder {
    private AttendanceScheduleDialog target;

    public AttendanceScheduleDialog_ViewBinding(AttendanceScheduleDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public AttendanceScheduleDialog_ViewBinding(AttendanceScheduleDialog target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the ID is absent or the view has another type, and the
        // message names the field.
        target.mBtnCancelMarkAteendance = Utils.findRequiredViewAsType(source, R.id.btnCancelAttendance, "field 'mBtnCancelMarkAteendance'", AppCompatButton.class);
        target.mBtnScanForAttendance = Utils.findRequiredViewAsType(source, R.id.btnScan, "field 'mBtnScanForAttendance'", AppCompatButton.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressAttendance, "field 'mProgressBar'", ProgressBar.class);
        target.mAttendanceDaysList = Utils.findRequiredViewAsType(source, R.id.attendanceDaysList, "field 'mAttendanceDaysList'", ListView.class);
    }

    
    /**
     * A second call throws, since the first sets target to null before clearing the fields.
     */
    public void unbind() {
        AttendanceScheduleDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBtnCancelMarkAteendance = null;
        target.mBtnScanForAttendance = null;
        target.mProgressBar = null;
        target.mAttendanceDaysList = null;
    }
}
