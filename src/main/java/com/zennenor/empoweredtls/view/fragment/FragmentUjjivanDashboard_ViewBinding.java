/*
 * Looks up the dashboard fragment's views by resource id from a root view and stores each one in a
 * matching field of the fragment, then clears the same fields on request. The constructor does all
 * the lookups at once and fails fast through ButterKnife's Utils if an id is absent from the
 * layout or belongs to a different view class. unbind nulls those fields and the kept target
 * reference, so one binder can be cleared only once, and the fragment can use the fields only
 * between construction and unbind.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.denzcoskun.imageslider.ImageSlider;
import com.zennenor.empoweredtls.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Ties one fragment instance to one inflated view tree; a fresh view needs a new binder, since
 * this one unbinds at most once.
 */
public class FragmentUjjivanDashboard_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which reads it to detect a repeated call and then
   * drops it.
   */
  private FragmentUjjivanDashboard target;

  /**
   * source must contain every id below; a lookup that finds nothing, or finds a view of another
   * class, throws IllegalStateException with the description string in its message, and fields
   * assigned before that point stay set.
   */
  public FragmentUjjivanDashboard_ViewBinding(FragmentUjjivanDashboard target, View source) {
    this.target = target;

    // Field and id names differ here: recyclerLeaderboard receives whatever view carries
    // R.id.recyclerHDFCLeaderboard, so renaming that id in the layout means changing this line
    // too.
    target.recyclerLeaderboard = Utils.findRequiredViewAsType(source, R.id.recyclerHDFCLeaderboard, "field 'recyclerLeaderboard'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbarLeaderboard, "field 'progressBar'", ProgressBar.class);
    target.textNoLeaderboardData = Utils.findRequiredViewAsType(source, R.id.textNoLeaderboardData, "field 'textNoLeaderboardData'", AppCompatTextView.class);
    target.cardMyCourses = Utils.findRequiredViewAsType(source, R.id.cardMyCourses, "field 'cardMyCourses'", LinearLayout.class);
    target.cardMyProgress = Utils.findRequiredViewAsType(source, R.id.cardMyProgress, "field 'cardMyProgress'", LinearLayout.class);
    target.menuToDo = Utils.findRequiredViewAsType(source, R.id.layout_to_do, "field 'menuToDo'", RelativeLayout.class);
    target.leaderboardTextLayout = Utils.findRequiredViewAsType(source, R.id.leaderboard_text_layout, "field 'leaderboardTextLayout'", RelativeLayout.class);
    target.titleTodoList = Utils.findRequiredViewAsType(source, R.id.titleTodoList, "field 'titleTodoList'", AppCompatTextView.class);
    target.menuExplore = Utils.findRequiredViewAsType(source, R.id.layout_explore, "field 'menuExplore'", RelativeLayout.class);
    // layout_ilt and layoutILT, like layout_help and layoutHelp further down, are separate ids
    // bound to separate fields of different classes (RelativeLayout versus LinearLayout), so
    // changes to one do not reach the other.
    target.layout_ilt = Utils.findRequiredViewAsType(source, R.id.layout_ilt, "field 'layout_ilt'", RelativeLayout.class);
    target.layout_help = Utils.findRequiredViewAsType(source, R.id.layout_help, "field 'layout_help'", RelativeLayout.class);
    target.menuKnowledgeCafe = Utils.findRequiredViewAsType(source, R.id.layout_knowledge_cafe, "field 'menuKnowledgeCafe'", RelativeLayout.class);
    // The class is checked at run time, so the view with this id must be a CircleImageView or a
    // subclass of it; a plain ImageView in the layout makes binding fail.
    target.userLeaderProfilePic = Utils.findRequiredViewAsType(source, R.id.textLeaderProfilePic, "field 'userLeaderProfilePic'", CircleImageView.class);
    target.userLeaderRank = Utils.findRequiredViewAsType(source, R.id.textMyRank, "field 'userLeaderRank'", AppCompatTextView.class);
    target.userLeaderName = Utils.findRequiredViewAsType(source, R.id.textLeaderName, "field 'userLeaderName'", AppCompatTextView.class);
    target.userLeaderPointsEarned = Utils.findRequiredViewAsType(source, R.id.textPointsEarned, "field 'userLeaderPointsEarned'", AppCompatTextView.class);
    target.textViewAllLeaders = Utils.findRequiredViewAsType(source, R.id.text_view_all_leaders, "field 'textViewAllLeaders'", AppCompatTextView.class);
    target.bannerHiddenText = Utils.findRequiredViewAsType(source, R.id.bannerHiddenText, "field 'bannerHiddenText'", AppCompatTextView.class);
    target.play_button_banner = Utils.findRequiredViewAsType(source, R.id.play_button_banner, "field 'play_button_banner'", AppCompatImageView.class);
    target.layoutILT = Utils.findRequiredViewAsType(source, R.id.layoutILT, "field 'layoutILT'", LinearLayout.class);
    target.layoutHRSaathi = Utils.findRequiredViewAsType(source, R.id.layout_HR_saathi, "field 'layoutHRSaathi'", LinearLayout.class);
    target.layoutSurvey = Utils.findRequiredViewAsType(source, R.id.layout_survey, "field 'layoutSurvey'", RelativeLayout.class);
    target.layoutHelp = Utils.findRequiredViewAsType(source, R.id.layoutHelp, "field 'layoutHelp'", LinearLayout.class);
    target.middle_layout = Utils.findRequiredViewAsType(source, R.id.middle_layout, "field 'middle_layout'", LinearLayout.class);
    target.footer_layout = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'footer_layout'", LinearLayout.class);
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", LinearLayout.class);
    // The _cspl views are looked up alongside the plain ones, so the layout must hold both sets of
    // ids; a layout missing either set fails during binding.
    target.top_layout_cspl = Utils.findRequiredViewAsType(source, R.id.top_layout_cspl, "field 'top_layout_cspl'", LinearLayout.class);
    target.showHideLinear = Utils.findRequiredViewAsType(source, R.id.showHideLinear, "field 'showHideLinear'", LinearLayout.class);
    target.cardBanner = Utils.findRequiredViewAsType(source, R.id.cardBanner, "field 'cardBanner'", CardView.class);
    target.continue_card = Utils.findRequiredViewAsType(source, R.id.continue_card, "field 'continue_card'", CardView.class);
    target.cardContinueLearning = Utils.findRequiredViewAsType(source, R.id.card_continue_learning, "field 'cardContinueLearning'", CardView.class);
    target.card_footer = Utils.findRequiredViewAsType(source, R.id.card_footer, "field 'card_footer'", CardView.class);
    // Unlike the other card_ ids, this one is cast to LinearLayout, so the layout element must
    // stay a LinearLayout for the class check to pass.
    target.card_footer_cspl = Utils.findRequiredViewAsType(source, R.id.card_footer_cspl, "field 'card_footer_cspl'", LinearLayout.class);
    target.LCPTCPDetailsLayout = Utils.findRequiredViewAsType(source, R.id.LCPTCPDetailsLayout, "field 'LCPTCPDetailsLayout'", LinearLayout.class);
    target.cardSurvey = Utils.findRequiredViewAsType(source, R.id.card_survey, "field 'cardSurvey'", CardView.class);
    target.cardCalender = Utils.findRequiredViewAsType(source, R.id.card_calender, "field 'cardCalender'", CardView.class);
    target.cardTeam = Utils.findRequiredViewAsType(source, R.id.card_my_team, "field 'cardTeam'", CardView.class);
    // The element with this id must be the slider library's ImageSlider class, not just any view.
    target.bannerImageSlider = Utils.findRequiredViewAsType(source, R.id.image_slider, "field 'bannerImageSlider'", ImageSlider.class);
    target.img_show_hide_banner = Utils.findRequiredViewAsType(source, R.id.img_show_hide_banner, "field 'img_show_hide_banner'", ImageView.class);
    target.show_hide_banner_text = Utils.findRequiredViewAsType(source, R.id.show_hide_banner_text, "field 'show_hide_banner_text'", TextView.class);
    target.leaderboard_back = Utils.findRequiredViewAsType(source, R.id.leaderboard_back, "field 'leaderboard_back'", RelativeLayout.class);
    target.pictureLayout = Utils.findRequiredViewAsType(source, R.id.pictureLayout, "field 'pictureLayout'", RelativeLayout.class);
    target.bannerLinear = Utils.findRequiredViewAsType(source, R.id.bannerLinear, "field 'bannerLinear'", LinearLayout.class);
    target.profab_layout = Utils.findRequiredViewAsType(source, R.id.profab_layout, "field 'profab_layout'", RelativeLayout.class);
    target.team_layout = Utils.findRequiredViewAsType(source, R.id.team_layout, "field 'team_layout'", RelativeLayout.class);
    target.titleKnowledgeCafe = Utils.findRequiredViewAsType(source, R.id.titleKnowledgeCafe, "field 'titleKnowledgeCafe'", AppCompatTextView.class);
    target.LCPDescription = Utils.findRequiredViewAsType(source, R.id.LCPDescription, "field 'LCPDescription'", AppCompatTextView.class);
    target.LCPdescriptionPoints = Utils.findRequiredViewAsType(source, R.id.LCPdescriptionPoints, "field 'LCPdescriptionPoints'", AppCompatTextView.class);
    target.TCPDescription = Utils.findRequiredViewAsType(source, R.id.TCPDescription, "field 'TCPDescription'", AppCompatTextView.class);
    target.TCPdescriptionPoints = Utils.findRequiredViewAsType(source, R.id.TCPdescriptionPoints, "field 'TCPdescriptionPoints'", AppCompatTextView.class);
    target.viewall_lcp = Utils.findRequiredViewAsType(source, R.id.viewall_lcp, "field 'viewall_lcp'", AppCompatTextView.class);
    target.viewall_tcp = Utils.findRequiredViewAsType(source, R.id.viewall_tcp, "field 'viewall_tcp'", AppCompatTextView.class);
    target.recent_course = Utils.findRequiredViewAsType(source, R.id.recent_course, "field 'recent_course'", AppCompatTextView.class);
    target.TeamCsplLayout = Utils.findRequiredViewAsType(source, R.id.TeamCsplLayout, "field 'TeamCsplLayout'", RelativeLayout.class);
    target.cardTeamCspl = Utils.findRequiredViewAsType(source, R.id.card_my_team_cspl, "field 'cardTeamCspl'", CardView.class);
    target.menuToDo_cspl = Utils.findRequiredViewAsType(source, R.id.layout_to_do_cspl, "field 'menuToDo_cspl'", RelativeLayout.class);
    target.menuKnowledgeCafe_cspl = Utils.findRequiredViewAsType(source, R.id.layout_knowledge_cafe_cspl, "field 'menuKnowledgeCafe_cspl'", RelativeLayout.class);
    // Another name mismatch: setting_cspl receives the view with id layout_hr_sarathi_cspl.
    target.setting_cspl = Utils.findRequiredViewAsType(source, R.id.layout_hr_sarathi_cspl, "field 'setting_cspl'", RelativeLayout.class);
    target.menuExplore_cspl = Utils.findRequiredViewAsType(source, R.id.layout_explore_cspl, "field 'menuExplore_cspl'", RelativeLayout.class);
    // Last lookup; unbind clears exactly the same set of fields, so a field added here needs a
    // matching null assignment there.
    target.menuCourses = Utils.findRequiredViewAsType(source, R.id.menuCourses, "field 'menuCourses'", AppCompatImageView.class);
  }

  /**
   * Drops every view reference the constructor stored in the fragment, so the fragment no longer
   * keeps the old view tree reachable; calling it a second time throws.
   */
  @Override
  public void unbind() {
    // Copied to a local so the binder's own reference can be cleared before the fragment's fields
    // are reset.
    FragmentUjjivanDashboard target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on these fragment fields are null, so fragment code that dereferences one after
    // unbind gets a NullPointerException.
    target.recyclerLeaderboard = null;
    target.progressBar = null;
    target.textNoLeaderboardData = null;
    target.cardMyCourses = null;
    target.cardMyProgress = null;
    target.menuToDo = null;
    target.leaderboardTextLayout = null;
    target.titleTodoList = null;
    target.menuExplore = null;
    target.layout_ilt = null;
    target.layout_help = null;
    target.menuKnowledgeCafe = null;
    target.userLeaderProfilePic = null;
    target.userLeaderRank = null;
    target.userLeaderName = null;
    target.userLeaderPointsEarned = null;
    target.textViewAllLeaders = null;
    target.bannerHiddenText = null;
    target.play_button_banner = null;
    target.layoutILT = null;
    target.layoutHRSaathi = null;
    target.layoutSurvey = null;
    target.layoutHelp = null;
    target.middle_layout = null;
    target.footer_layout = null;
    target.top_layout = null;
    target.top_layout_cspl = null;
    target.showHideLinear = null;
    target.cardBanner = null;
    target.continue_card = null;
    target.cardContinueLearning = null;
    target.card_footer = null;
    target.card_footer_cspl = null;
    target.LCPTCPDetailsLayout = null;
    target.cardSurvey = null;
    target.cardCalender = null;
    target.cardTeam = null;
    target.bannerImageSlider = null;
    target.img_show_hide_banner = null;
    target.show_hide_banner_text = null;
    target.leaderboard_back = null;
    target.pictureLayout = null;
    target.bannerLinear = null;
    target.profab_layout = null;
    target.team_layout = null;
    target.titleKnowledgeCafe = null;
    target.LCPDescription = null;
    target.LCPdescriptionPoints = null;
    target.TCPDescription = null;
    target.TCPdescriptionPoints = null;
    target.viewall_lcp = null;
    target.viewall_tcp = null;
    target.recent_course = null;
    target.TeamCsplLayout = null;
    target.cardTeamCspl = null;
    target.menuToDo_cspl = null;
    target.menuKnowledgeCafe_cspl = null;
    target.setting_cspl = null;
    target.menuExplore_cspl = null;
    target.menuCourses = null;
  }
}
