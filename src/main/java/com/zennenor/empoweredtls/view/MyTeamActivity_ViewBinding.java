/*
 * Looks up MyTeamActivity's toolbar and profile views by id and stores them in its fields. The
 * one-argument constructor searches from the activity window's decor view. Each lookup is
 * required, so a missing id or wrong view type throws, and the error names the field.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyTeamActivity_ViewBinding implements Unbinder {
    private MyTeamActivity target;

    public MyTeamActivity_ViewBinding(MyTeamActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyTeamActivity_ViewBinding(MyTeamActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.userProfileImage = Utils.findRequiredViewAsType(source, R.id.userProfileImage, "field 'userProfileImage'", CircleImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", AppCompatTextView.class);
        target.userEmail = Utils.findRequiredViewAsType(source, R.id.userEmail, "field 'userEmail'", AppCompatTextView.class);
        target.userMobile = Utils.findRequiredViewAsType(source, R.id.userMobile, "field 'userMobile'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        MyTeamActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released before the view fields are nulled.
        this.target = null;

        target.toolbar = null;
        target.userProfileImage = null;
        target.userName = null;
        target.userEmail = null;
        target.userMobile = null;
    }
}
