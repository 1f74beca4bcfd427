package com.zennenor.empoweredtls.offline.databasefunctions;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zennenor.empoweredtls.offline.staticvalues.TableConst;

/** The offline database LXP_DB with its seven tables. */
public class DatabaseHandler extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "LXP_DB";
    private static final int DATABASE_VERSION = 1;

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TableConst.USER_INFO + " ("
                + TableConst.UserInfo.USER_ID + " TEXT, "
                + TableConst.UserInfo.USER_NAME + " TEXT, "
                + TableConst.UserInfo.USER_EMAIL + " TEXT, "
                + TableConst.UserInfo.USER_PASSWORD + " TEXT, "
                + TableConst.UserInfo.ORG_ID + " TEXT)");
        db.execSQL("CREATE TABLE " + TableConst.COURSE_INFO + " ("
                + TableConst.CourseInfo.COURSE_ID + " INTEGER, "
                + TableConst.CourseInfo.COURSE_CODE + " TEXT, "
                + TableConst.CourseInfo.COURSE_TITLE + " TEXT, "
                + TableConst.CourseInfo.LANGUAGE + " TEXT, "
                + TableConst.CourseInfo.COURSE_TYPE + " TEXT, "
                + TableConst.CourseInfo.COURSE_DESCRIPTION + " TEXT, "
                + TableConst.CourseInfo.COURSE_IMAGE + " TEXT)");
        db.execSQL("CREATE TABLE " + TableConst.SECTION_INFO + " ("
                + TableConst.SectionInfo.SECTION_ID + " INTEGER, "
                + TableConst.SectionInfo.COURSE_ID + " INTEGER, "
                + TableConst.SectionInfo.SECTION_NAME + " TEXT)");
        db.execSQL("CREATE TABLE " + TableConst.MODULE_INFO + " ("
                + TableConst.ModuleInfo.MODULE_ID + " INTEGER, "
                + TableConst.ModuleInfo.COURSE_ID + " INTEGER, "
                + TableConst.ModuleInfo.SECTION_ID + " INTEGER, "
                + TableConst.ModuleInfo.MODULE_TITLE + " TEXT, "
                + TableConst.ModuleInfo.MODULE_DESCRIPTION + " TEXT, "
                + TableConst.ModuleInfo.CONTENT_TYPE + " TEXT, "
                + TableConst.ModuleInfo.CONTENT_PATH + " TEXT, "
                + TableConst.ModuleInfo.CONTENT_SIZE + " REAL, "
                + TableConst.ModuleInfo.CONTENT_LOCAL_PATH + " TEXT)");
        db.execSQL("CREATE TABLE " + TableConst.COURSE_USER_ASSIGNMENT + " ("
                + TableConst.CourseUserAssignment.LINK_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + TableConst.CourseUserAssignment.USER_ID + " TEXT, "
                + TableConst.CourseUserAssignment.COURSE_ID + " INTEGER, "
                + TableConst.CourseUserAssignment.ORG_ID + " TEXT)");
        db.execSQL("CREATE TABLE " + TableConst.COURSE_VALUES + " ("
                + TableConst.CourseValues.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + TableConst.CourseValues.USER_ID + " TEXT, "
                + TableConst.CourseValues.ORG_ID + " TEXT, "
                + TableConst.CourseValues.COURSE_ID + " INTEGER, "
                + TableConst.CourseValues.MODULE_ID + " INTEGER, "
                + TableConst.CourseValues.VAR_NAME + " TEXT, "
                + TableConst.CourseValues.VAR_VALUE + " TEXT, "
                + TableConst.CourseValues.IS_SENT + " INTEGER, "
                + TableConst.CourseValues.DATE_TIME + " TEXT)");
        db.execSQL("CREATE TABLE " + TableConst.CONTENT_COMPLETION_VALUES + " ("
                + TableConst.ContentCompletionValues.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + TableConst.ContentCompletionValues.USER_ID + " TEXT, "
                + TableConst.ContentCompletionValues.ORG_ID + " TEXT, "
                + TableConst.ContentCompletionValues.COURSE_ID + " INTEGER, "
                + TableConst.ContentCompletionValues.MODULE_ID + " INTEGER, "
                + TableConst.ContentCompletionValues.IS_SENT + " INTEGER, "
                + TableConst.ContentCompletionValues.DATE_TIME + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
