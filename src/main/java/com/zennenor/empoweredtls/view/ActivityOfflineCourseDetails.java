/*
 * Shows one offline course's details and its saved modules, and lets the user open or delete a
 * module. onCreate reads the "CourseID" extra, loads that course through CRUDOperationsCourse and
 * calls setView. setView fills the header views, loads the image with Glide and attaches an
 * AdapterOfflineModules whose launch and delete clicks come back here. launchModule turns the
 * content type into a code and then either calls CommonFunctions.OpenDocument or starts
 * CoursePlayerActivity, recording the access with syncWithDatabase for four of the six types. A
 * confirmed delete removes the module's files, then its database rows, then calls refresh, which
 * offers to close the screen when isCourseExist reports the course gone.
 */
package com.zennenor.empoweredtls.view;

import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterOfflineModules;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.offline.databasefunctions.CRUDOperationsCourse;
import com.zennenor.empoweredtls.offline.models.CourseInfo;
import com.zennenor.empoweredtls.offline.models.CourseValues;
import com.zennenor.empoweredtls.offline.models.ModuleInfo;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class ActivityOfflineCourseDetails extends ActivityBase {

    /**
     * Name of the preferences file in which syncWithDatabase sets the "isDocumentTypeCourse" flag.
     */
    public static final String OfflineCoursePREFERENCES = "offlineCoursePreference";
    /**
     * Created empty in onCreate and passed unchanged to every CommonFunctions.OpenDocument call in
     * launchModule.
     */
    public ModelCourseDetails modelCourseDetails;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.imageCourse)
    AppCompatImageView imageCourse;//for image
    @BindView(R.id.courseCode)
    AppCompatTextView courseCode; //for code
    @BindView(R.id.language)
    AppCompatTextView language; //for language
    @BindView(R.id.courseType)
    AppCompatTextView courseType; //for course type
    @BindView(R.id.courseTitleText)
    AppCompatTextView courseTitleText;//for course title text
    @BindView(R.id.courseDescription)
    AppCompatTextView courseDescription;//for course description
    @BindView(R.id.moduleRecycleView)
    RecyclerView moduleRecycleView;//for Recycle view

    /**
     * Filled from the "CourseID" extra in onCreate, falling back to 0 when that key is absent;
     * setView and refresh query modules by this id.
     */
    long courseID = 0;
    CRUDOperationsCourse crudOperationsCourse;
    CourseInfo courseInfo;
    private AdapterOfflineModules adapterOfflineModules;
    /**
     * Assigned in setView, so refresh must not run before setView; refresh clears and refills this
     * same list, which is the one the adapter was given.
     */
    private List<ModuleInfo> moduleInfoList;
    private SharedPreferences mPref;
    private SharedPreferences.Editor mEdit;

    /**
     * Deletes a module's downloaded content under the app's files/Document folder. It removes the
     * file named by the last segment of the content path and the folder named by that segment up
     * to its first dot. An empty path skips all deletion, and any exception is swallowed, so a
     * failure leaves the files in place without notice.
     */
    private void deleteModule(ModuleInfo moduleInfo) {
        try {
            if (moduleInfo.getContentPath().length() > 0) {
                String filePath = moduleInfo.getContentPath();
                int filePathLength = filePath.length();
                // lastIndexOf returns -1 when there is no slash, so adding 1 starts at 0 and the
                // whole path is taken. For example, "x/y/lesson1.zip" gives "lesson1.zip".
                int fileNameStartFrom = filePath.lastIndexOf("/") + 1;
                String folderName = filePath.substring(fileNameStartFrom, filePathLength);
                String fldName;
                // The regex splits at literal dots and keeps the first piece, so "lesson1.zip"
                // gives "lesson1" and "a.b.zip" gives "a". A name with no dot comes back whole.
                String[] fldName1 = folderName.split("\\.");
                fldName = fldName1[0];
                ContextWrapper cw = new ContextWrapper(this);
                File directory = cw.getFilesDir();
                File file = new File(directory, "Document");
                // Builds the paths from the File's string form, giving for example
                // files/Document/lesson1.zip for the file and files/Document/lesson1 for the
                // folder passed to deleteDirectory.
                File fileN = new File(file + "/" + folderName);
                fileN.delete();
                File file1 = new File(file + "/" + fldName);
                CommonFunctions.deleteDirectory(file1);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows a dialog with only an OK button, and pressing OK dismisses it and finishes this
     * screen.
     */
    private void noModuleAvailable() {
        ModelAlertDialog alertDialog = new ModelAlertDialog();
        alertDialog.setSuccess(true);
        alertDialog.setInfo(true);
        alertDialog.setAlertTitle(getResources().getString(R.string.noOfflineModuleTitle));
        alertDialog.setAlertMsg(getResources().getString(R.string.noOfflineModule));
        alertDialog.setPositiveEnabled(true);
        alertDialog.setNegativeEnabled(false);
        alertDialog.setNeutralEnabled(false);
        alertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, alertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                finish();
            }
        });
        customAlertDialog.show();
    }

    /**
     * Reloads the modules after a delete. While isCourseExist reports the course, the list is
     * refilled from the database; otherwise the emptied list is shown and noModuleAvailable offers
     * to close the screen.
     */
    private void refresh() {
        moduleInfoList.clear();
        if (crudOperationsCourse.isCourseExist(courseID)) {
            moduleInfoList.addAll(crudOperationsCourse.getCourseWiseModule(courseID));
            // Both branches notify the adapter after clearing, so it never keeps showing rows that
            // were removed from the list.
            adapterOfflineModules.notifyDataSetChanged();
        } else {
            adapterOfflineModules.notifyDataSetChanged();
            noModuleAvailable();
        }
    }

    /**
     * Fills the header views from courseInfo and builds the module list, so courseInfo and
     * crudOperationsCourse must be set before it runs.
     */
    private void setView() {

        RequestOptions options = new RequestOptions()
                .error(R.drawable.course_placeholder)
                .placeholder(R.drawable.course_placeholder);
        // Glide is only asked to load when an image string is present; the placeholder drawable
        // shows while loading and also replaces a failed load.
        if (courseInfo.getCourseImage().length() > 0)
            Glide.with(this).load(courseInfo.getCourseImage()).apply(options).into(imageCourse);

        courseCode.setText(courseInfo.getCourseCode());
        courseDescription.setText(courseInfo.getCourseDescription());
        courseTitleText.setText(courseInfo.getCourseTitle());
        courseType.setText(courseInfo.getCourseType());

        // The module list comes straight from the database here, and later changes go through
        // refresh, which changes this instance in place.
        moduleInfoList = crudOperationsCourse.getCourseWiseModule(courseID);
        adapterOfflineModules = new AdapterOfflineModules(this, moduleInfoList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        moduleRecycleView.setLayoutManager(layoutManager);
        moduleRecycleView.setAdapter(adapterOfflineModules);
        adapterOfflineModules.setOnItemClickListener(new AdapterOfflineModules.OnItemClickListener() {
            // Asks for confirmation, and only the yes button deletes. It first removes the files,
            // using the path that moduleInfo already holds, then removes the database rows keyed
            // by course, module and section ids, and finally calls refresh to rebuild the list.
            @Override
            public void onDeleteItemClick(ModuleInfo moduleInfo, int position) {

                ModelAlertDialog alertDialog = new ModelAlertDialog();
                alertDialog.setSuccess(true);
                alertDialog.setInfo(true);
                alertDialog.setAlertTitle(getResources().getString(R.string.delete));
                alertDialog.setAlertMsg(getResources().getString(R.string.delete_y_n));
                alertDialog.setPositiveEnabled(true);
                alertDialog.setNegativeEnabled(true);
                alertDialog.setNeutralEnabled(false);
                alertDialog.setTextPositiveBtn(getResources().getString(R.string.yes));
                alertDialog.setTextNegativeBtn(getResources().getString(R.string.no));
                CustomAlertDialog customAlertDialog = new CustomAlertDialog(ActivityOfflineCourseDetails.this, alertDialog);
                customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                customAlertDialog.setCancelable(true);
                customAlertDialog.setCanceledOnTouchOutside(true);
                customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                    @Override
                    public void onClick() {
                        customAlertDialog.dismiss();
                        deleteModule(moduleInfo);
                        crudOperationsCourse.deleteModuleAndData(moduleInfo.getCourseID(), moduleInfo.getModuleID(), moduleInfo.getSectionID());
                        refresh();
                    }
                });
                customAlertDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
                    @Override
                    public void onClick() {
                        customAlertDialog.dismiss();
                    }
                });
                customAlertDialog.show();

            }

            @Override
            public void onLaunchItemClick(ModuleInfo moduleInfo, int position) {
                launchModule(moduleInfo);
            }
        });
    }

    /**
     * Records that a module was opened. It sets the "isDocumentTypeCourse" flag, then updates the
     * user's matching course value row or inserts one if none matches. The time is stored in
     * "yyyy-MM-dd HH:mm:ss" form.
     */
    private void syncWithDatabase(int CourseID, int ModuleID) {
        Calendar calendar = Calendar.getInstance();
        long mills = calendar.getTimeInMillis();
        // The flag is written and committed synchronously before the try block, so it is stored
        // even if building or saving the course value fails.
        mEdit.putBoolean("isDocumentTypeCourse", true);
        mEdit.commit();
        String cmpDate = CommonFunctions.getDateFromMilli(mills, "yyyy-MM-dd HH:mm:ss");
        // Any failure while building or saving the record is swallowed, so opening the module is
        // not affected.
        try {
            // Ties the record to the session's user and organisation and to the given course and
            // module, with cmpDate as the time.
            CourseValues values = new CourseValues(SessionStore.USER_ID, SessionStore.ORG_NAME, CourseID,
                    ModuleID, "", "", 0, cmpDate);
            if (crudOperationsCourse.isCourseValueExist(values)) {
                crudOperationsCourse.updateCourseVar(values);
            } else {
                crudOperationsCourse.insertCourseVar(values);
            }

        } catch (Exception e) {

        }
    }


    /**
     * Maps the module's content type, compared in lower case, to a code and launches the module
     * accordingly. For example, "Video" becomes "video" and code 3, which opens the module through
     * CommonFunctions.OpenDocument and then records the access. A type matching none of the six
     * strings leaves the code at -1, which matches no case, so nothing happens. A null type
     * throws, and the exception is swallowed the same way.
     */
    public void launchModule(ModuleInfo moduleInfo) {
        try {
            String module_Type = moduleInfo.getContentType();
            int fileType = -1;
            switch (module_Type.toLowerCase()) {
                case "scorm":
                    fileType = 0;
                    break;
                case "nonscorm":
                    fileType = 1;
                    break;
                case "document":
                    fileType = 2;
                    break;
                case "video":
                    fileType = 3;
                    break;
                case "classroom":
                    fileType = 5;
                    break;
                case "audio":
                    fileType = 4;
                    break;
            }
            switch (fileType) {
                // Classroom and scorm modules open without a syncWithDatabase call, while audio,
                // video, document and nonscorm modules record one after opening.
                case 5:
                    CommonFunctions.OpenDocument(ActivityOfflineCourseDetails.this, null, moduleInfo, moduleInfo.getCourseID(), modelCourseDetails);
                    break;
                case 4:
                    CommonFunctions.OpenDocument(ActivityOfflineCourseDetails.this, null, moduleInfo, moduleInfo.getCourseID(), modelCourseDetails);
                    syncWithDatabase(moduleInfo.getCourseID(), moduleInfo.getModuleID());
                    break;
                case 3:
                    CommonFunctions.OpenDocument(ActivityOfflineCourseDetails.this, null, moduleInfo, moduleInfo.getCourseID(), modelCourseDetails);
                    syncWithDatabase(moduleInfo.getCourseID(), moduleInfo.getModuleID());
                    break;
                case 2:
                    CommonFunctions.OpenDocument(ActivityOfflineCourseDetails.this, null, moduleInfo, moduleInfo.getCourseID(), modelCourseDetails);
                    syncWithDatabase(moduleInfo.getCourseID(), moduleInfo.getModuleID());
                    break;
                case 1:
                    // Both player cases send the same extras: the course id, the content path as
                    // "ModulePath", the local content path as "ModulePathOnline", the module id
                    // and the content type.
                    Intent intent2 = new Intent(ActivityOfflineCourseDetails.this, CoursePlayerActivity.class);
                    intent2.putExtra("courseID", moduleInfo.getCourseID());
                    intent2.putExtra("ModulePath", moduleInfo.getContentPath());
                    intent2.putExtra("ModulePathOnline", moduleInfo.getContentLocalPath());
                    intent2.putExtra("ModuleID", moduleInfo.getModuleID());
                    intent2.putExtra("ContentType", moduleInfo.getContentType());
                    startActivity(intent2);
                    syncWithDatabase(moduleInfo.getCourseID(), moduleInfo.getModuleID());
                    break;
                case 0:
                    Intent intent1 = new Intent(ActivityOfflineCourseDetails.this, CoursePlayerActivity.class);
                    intent1.putExtra("courseID", moduleInfo.getCourseID());
                    intent1.putExtra("ModulePath", moduleInfo.getContentPath());
                    intent1.putExtra("ModulePathOnline", moduleInfo.getContentLocalPath());
                    intent1.putExtra("ModuleID", moduleInfo.getModuleID());
                    intent1.putExtra("ContentType", moduleInfo.getContentType());
                    startActivity(intent1);
                    break;
            }
        } catch (Exception e) {

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline);
        ButterKnife.bind(this);
        // FLAG_SECURE keeps the window's contents out of screenshots and off non-secure displays
        // while the static switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setSupportActionBar(mToolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // Up navigation is configured only when the toolbar produced an action bar.
        if (actionBar != null) {
            try {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
            } catch (Exception e) {
            }
        }
        try {
            // The editor opened here is reused by syncWithDatabase on each module launch.
            mPref = getSharedPreferences(OfflineCoursePREFERENCES, MODE_PRIVATE);
            mEdit = mPref.edit();
        } catch (Exception e) {
        }
        crudOperationsCourse = new CRUDOperationsCourse(this);
        courseID = getIntent().getExtras().getLong("CourseID", 0);

        // The course is loaded before setView because setView reads courseInfo to fill the header.
        courseInfo = crudOperationsCourse.getCourse(courseID);
        modelCourseDetails = new ModelCourseDetails();
        setView();


    }
}
