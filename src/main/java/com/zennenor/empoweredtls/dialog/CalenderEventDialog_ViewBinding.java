/*
 * Assigns the nine ButterKnife-annotated view fields of CalenderEventDialog by ID and nulls them
 * on unbind. The one-argument constructor searches the dialog window's decor view, so binding
 * works only after setContentView has placed the calender_event layout.
 */
package com.zennenor.empoweredtls.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class CalenderEventDialog_ViewBinding implements Unbinder {
    private CalenderEventDialog target;

    public CalenderEventDialog_ViewBinding(CalenderEventDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: each throws if its ID is missing or its view is not the declared
     * type, and the error names the field. A successful constructor therefore leaves none of the
     * nine fields null.
     */
    public CalenderEventDialog_ViewBinding(CalenderEventDialog target, View source) {
        this.target = target;
        target.textCourseName = Utils.findRequiredViewAsType(source, R.id.textCourseName, "field 'textCourseName'", AppCompatTextView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", AppCompatTextView.class);
        target.textModuleName = Utils.findRequiredViewAsType(source, R.id.textModuleName, "field 'textModuleName'", AppCompatTextView.class);
        target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", AppCompatTextView.class);
        target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", AppCompatTextView.class);
        target.textVenue = Utils.findRequiredViewAsType(source, R.id.textVenue, "field 'textVenue'", AppCompatTextView.class);
        target.gotocourse = Utils.findRequiredViewAsType(source, R.id.gotocourse, "field 'gotocourse'", AppCompatTextView.class);
        target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", AppCompatTextView.class);
        target.btnCloseReview = Utils.findRequiredViewAsType(source, R.id.btnCloseReview, "field 'btnCloseReview'", LinearLayout.class);
    }

    
    /**
     * Unbinding twice throws IllegalStateException, because target is cleared on the first call
     * before the fields are nulled.
     */
    public void unbind() {
        CalenderEventDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textCourseName = null;
        target.textTitle = null;
        target.textModuleName = null;
        target.textDate = null;
        target.textTime = null;
        target.textVenue = null;
        target.gotocourse = null;
        target.ok = null;
        target.btnCloseReview = null;
    }
}
