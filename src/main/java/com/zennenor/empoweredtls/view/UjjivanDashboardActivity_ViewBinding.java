/*
 * Wires a UjjivanDashboardActivity to its layout by looking up each view by resource id and
 * storing it in a matching field on the activity, using ButterKnife's Unbinder contract. The
 * constructor fills all the fields at once, and unbind later sets the same fields back to null.
 * The two must be called in that order, and unbind only once, because the binding drops its
 * reference to the activity on the first unbind. Any field added to the activity must be assigned
 * here and cleared in unbind.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;
import com.google.android.material.navigation.NavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

public class UjjivanDashboardActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it is non-null from construction until the first
     * unbind, and unbind uses it to detect a repeated call.
     */
    private UjjivanDashboardActivity target;

    public UjjivanDashboardActivity_ViewBinding(UjjivanDashboardActivity target) {
        // Uses the window's decor view as the search root, so every id below must be found
        // somewhere in the activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up each id under source. findRequiredViewAsType throws an IllegalStateException if the
     * id is missing or the view is not of the given class, and the quoted field name appears in
     * that error message. The activity is left only partly bound if any lookup fails.
     */
    public UjjivanDashboardActivity_ViewBinding(UjjivanDashboardActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        // The field name searchtollbar differs from the id searchtoolbar; the string passed here
        // must keep matching the field name, not the id.
        target.searchtollbar = Utils.findRequiredViewAsType(source, R.id.searchtoolbar, "field 'searchtollbar'", Toolbar.class);
        target.mListMenuItem = Utils.findRequiredViewAsType(source, R.id.list_menu_items, "field 'mListMenuItem'", ListView.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
        target.menuIcon = Utils.findRequiredViewAsType(source, R.id.menuIcon, "field 'menuIcon'", AppCompatImageView.class);
        target.profilePic = Utils.findRequiredViewAsType(source, R.id.profilePic, "field 'profilePic'", CircleImageView.class);
        target.textUserName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textUserName'", AppCompatTextView.class);
        target.textdesignation = Utils.findRequiredViewAsType(source, R.id.textdesignation, "field 'textdesignation'", AppCompatTextView.class);
        target.layout_footer = Utils.findRequiredViewAsType(source, R.id.layout_footer_new, "field 'layout_footer'", LinearLayout.class);
        // navigation_home is bound to the bottom_nav_home id, not to the navigation_home id.
        target.navigation_home = Utils.findRequiredViewAsType(source, R.id.bottom_nav_home, "field 'navigation_home'", LinearLayout.class);
        target.navigation_my_courses = Utils.findRequiredViewAsType(source, R.id.bottom_nav_my_courses, "field 'navigation_my_courses'", LinearLayout.class);
        target.navigation_todo = Utils.findRequiredViewAsType(source, R.id.bottom_nav_todo, "field 'navigation_todo'", LinearLayout.class);
        target.navigation_profile = Utils.findRequiredViewAsType(source, R.id.bottom_nav_profile, "field 'navigation_profile'", LinearLayout.class);
        // The navigation_home id goes to navigation_lxp_home, so these two fields hold different
        // views even though their names overlap.
        target.navigation_lxp_home = Utils.findRequiredViewAsType(source, R.id.navigation_home, "field 'navigation_lxp_home'", LinearLayout.class);
        target.bottom_nav_wall = Utils.findRequiredViewAsType(source, R.id.bottom_nav_wall, "field 'bottom_nav_wall'", LinearLayout.class);
        target.orgLogo = Utils.findRequiredViewAsType(source, R.id.orgLogo, "field 'orgLogo'", AppCompatImageView.class);
        target.imgLearn = Utils.findRequiredViewAsType(source, R.id.img_learn, "field 'imgLearn'", AppCompatImageView.class);
        target.imgDash = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgDash'", AppCompatImageView.class);
        target.imgWall = Utils.findRequiredViewAsType(source, R.id.img_wall, "field 'imgWall'", AppCompatImageView.class);
        target.img_gamification = Utils.findRequiredViewAsType(source, R.id.img_gamification, "field 'img_gamification'", AppCompatImageView.class);
        target.img_profile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'img_profile'", AppCompatImageView.class);
        target.img_setting = Utils.findRequiredViewAsType(source, R.id.img_setting, "field 'img_setting'", AppCompatImageView.class);

        // The title text views below line up with the icon fields above, for example home_title
        // with imgDash and learn_title with imgLearn.
        target.home_title = Utils.findRequiredViewAsType(source, R.id.home_title, "field 'home_title'", AppCompatTextView.class);
        target.gamification_title = Utils.findRequiredViewAsType(source, R.id.gamification_title, "field 'gamification_title'", AppCompatTextView.class);
        target.profile_title = Utils.findRequiredViewAsType(source, R.id.profile_title, "field 'profile_title'", AppCompatTextView.class);
        target.setting_title = Utils.findRequiredViewAsType(source, R.id.setting_title, "field 'setting_title'", AppCompatTextView.class);
        target.learn_title = Utils.findRequiredViewAsType(source, R.id.learn_title, "field 'learn_title'", AppCompatTextView.class);
        target.wall_title = Utils.findRequiredViewAsType(source, R.id.wall_title, "field 'wall_title'", AppCompatTextView.class);
        target.bottom_nav_setting = Utils.findRequiredViewAsType(source, R.id.bottom_nav_setting, "field 'bottom_nav_setting'", LinearLayout.class);
    }

    /**
     * Clears every field bound in the constructor so the activity no longer holds references to
     * views after unbinding.
     */
    @Override
    public void unbind() {
        UjjivanDashboardActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling this first makes every later call fail the check above, even though the fields
        // are cleared through the local copy.
        this.target = null;

        target.toolbar = null;
        target.container = null;
        target.searchtollbar = null;
        target.mListMenuItem = null;
        target.mDrawerLayout = null;
        target.navigationView = null;
        target.menuIcon = null;
        target.profilePic = null;
        target.textUserName = null;
        target.textdesignation = null;
        target.layout_footer = null;
        target.navigation_home = null;
        target.navigation_my_courses = null;
        target.navigation_todo = null;
        target.navigation_profile = null;
        target.navigation_lxp_home = null;
        target.bottom_nav_wall = null;
        target.orgLogo = null;
        target.imgLearn = null;
        target.imgDash = null;
        target.imgWall = null;
        target.img_gamification = null;
        target.img_profile = null;
        target.img_setting = null;
        target.home_title = null;
        target.gamification_title = null;
        target.profile_title = null;
        target.setting_title = null;
        target.learn_title = null;
        target.wall_title = null;
        target.bottom_nav_setting = null;
    }
}
