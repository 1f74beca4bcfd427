/*
 * Stores and reads offline course data in a local SQLite database through an Android helper. It
 * covers course, section and module rows, user-to-course assignment links, per-module course
 * variables and content completion records. The public methods each open a readable or writable
 * database through mDatabase, run one or a few statements, and close the database at their end, so
 * no connection is held between calls. Course variables and completion rows carry an is_sent flag:
 * the insert and update methods store whatever flag the caller's object holds, and the "to send"
 * queries return only rows whose flag is 0. Inserts never look for an existing row, so a matching
 * isXExist check paired with updateX is how a record is overwritten instead of duplicated.
 */
package com.zennenor.empoweredtls.offline.databasefunctions;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zennenor.empoweredtls.model.ModelOfflineData;
import com.zennenor.empoweredtls.offline.models.CourseContentCompletionValues;
import com.zennenor.empoweredtls.offline.models.CourseInfo;
import com.zennenor.empoweredtls.offline.models.CourseUserAssignment;
import com.zennenor.empoweredtls.offline.models.CourseValues;
import com.zennenor.empoweredtls.offline.models.ModuleInfo;
import com.zennenor.empoweredtls.offline.models.SectionInfo;
import com.zennenor.empoweredtls.offline.staticvalues.TableConst;

import java.util.ArrayList;
import java.util.List;

/**
 * Class provide the functionality of insert, update, delete, select
 * operations in database tables related to course and scorm package.
 */

public class CRUDOperationsCourse {

    /**
     * Helper that supplies the database connections; it is created once per instance and shared by
     * every method below.
     */
    private DatabaseHandler mDatabase;

    public CRUDOperationsCourse(Context pContext) {
        // Only builds the helper here; no database is opened until a method asks for one.
        mDatabase = new DatabaseHandler(pContext);
    }

    /**
     * Create readable database and return the instance of this database
     *
     * @return the instance of database
     */
    private SQLiteDatabase getReadableDatabase() {
        // Used by the select and existence-check methods, which close the returned database
        // themselves before returning.
        return mDatabase.getReadableDatabase();
    }

    /**
     * Create writable database and return the instance of this database
     *
     * @return the instance of database
     */
    private SQLiteDatabase getWritableDatabase() {
        // Used by the insert, update and delete methods, which close the returned database in
        // their finally blocks.
        return mDatabase.getWritableDatabase();
    }

    /**
     * Delete all records in the course info table
     */
    public void deleteAll() {
        SQLiteDatabase db = getWritableDatabase();
        // Clears only the course info table; module, section, assignment, variable and completion
        // rows are left as they are.
        db.execSQL("delete from " + TableConst.COURSE_INFO);
        db.close();
    }

    /**
     * Delete a module, then its section and course when they have no modules left
     *
     * @param pCourseID the id of course
     * @param pModuleID the id of module
     * @param pSectionID the id of section
     */
    public void deleteModuleAndData(long pCourseID, int pModuleID, int pSectionID) {
        // Holds the number of remaining module rows, first for the section and then for the
        // course.
        int count = 0;
        SQLiteDatabase db = getWritableDatabase();

        Cursor cursor = null;
        try {
            // The module is removed before any counting, so the counts below measure what is left
            // without it; deleting it later would make both counts at least one and the section
            // and course would never be removed.
            db.delete(TableConst.MODULE_INFO, TableConst.ModuleInfo.MODULE_ID
                            + "=?", new String[]{String.valueOf(pModuleID)});

            // A section id of 0 skips the section cleanup entirely, so only the course check runs
            // for such modules.
            if (pSectionID != 0) {
                // Lists the modules still tied to the section; only the row count is used. For
                // example, a section that held modules 5 and 6 with module 5 just deleted gives a
                // count of 1, so the section stays.
                cursor = db.rawQuery("SELECT  " + TableConst.ModuleInfo.MODULE_ID + " FROM " + TableConst.MODULE_INFO +
                        " WHERE " + TableConst.ModuleInfo.SECTION_ID + " = " + pSectionID, null);

                count = cursor.getCount();
                // Closed here because the same variable is reassigned to the course query below,
                // and only the cursor it holds at the end is closed in finally.
                cursor.close();

                // No module points at the section any more, so its section row is removed as well.
                if (count == 0) {
                    db.delete(TableConst.SECTION_INFO, TableConst.SectionInfo.SECTION_ID
                            + " = ? ", new String[]{String.valueOf(pSectionID)});
                }
            }

            // Counts modules of the course across all sections, including those whose section id
            // is 0.
            cursor = db.rawQuery("SELECT  " + TableConst.ModuleInfo.MODULE_ID + " FROM " + TableConst.MODULE_INFO +
                    " WHERE " + TableConst.ModuleInfo.COURSE_ID + " = " + pCourseID, null);

            count = cursor.getCount();

            // For example, deleting the last module of course 12 leaves 0 rows here, so the course
            // info row for 12 is deleted too; the assignment, variable and completion rows for
            // that course are not touched.
            if (count == 0) {
                db.delete(TableConst.COURSE_INFO, TableConst.CourseInfo.COURSE_ID
                        + " = ? ", new String[]{String.valueOf(pCourseID)});
            }
        } catch (Exception e) {
        } finally {
            // Closes the course query cursor; the section query cursor was already closed above.
            cursor.close();
            db.close();
        }
    }

    /**
     * Get user's all assigned course
     *
     * @param pUserID user id
     * @param pOrgID org id
     * @return the list of course that is assigned to user
     */
    public List<CourseUserAssignment> getAssignedCourses(String pUserID, String pOrgID) {
        // Stays empty when the user has no assignment rows in that organisation.
        List<CourseUserAssignment> contactsList = new ArrayList<CourseUserAssignment>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;

        try {
            // User and org ids go in as bound arguments, so both must match exactly as stored
            // strings.
            cursor = db.rawQuery("SELECT  * FROM " + TableConst.COURSE_USER_ASSIGNMENT + " WHERE " + TableConst.CourseUserAssignment.USER_ID +
                    " = ? AND " + TableConst.CourseUserAssignment.ORG_ID + " = ?",
                    new String[]{String.valueOf(pUserID), String.valueOf(pOrgID)});

            // moveToFirst returns false on an empty result, which skips the loop and returns the
            // empty list.
            if (cursor.moveToFirst()) {
                do {
                    int linkID = cursor.getInt(cursor.getColumnIndex(TableConst.CourseUserAssignment.LINK_ID));
                    int courseID = cursor.getInt(cursor.getColumnIndex(TableConst.CourseUserAssignment.COURSE_ID));

                    // User and org ids are taken from the arguments rather than the row; the query
                    // only matched rows where they are equal anyway.
                    contactsList.add(new CourseUserAssignment(linkID, pUserID, courseID, pOrgID));
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
        } finally {
            cursor.close();
            db.close();
        }

        return contactsList;
    }

    /**
     * Get all content completion list which "is_sent" column is "0"
     * for specific module id but not send or synced to server
     *
     * @param pUserID - it's the user id
     * @param pOrgID - it's the org id
     * @param pCourseID - it's the course id
     * @param pModuleID - it's the module id
     * @return - list of content completion values
     */
    public List<CourseValues> getContentCompletionToSendByModuleID(String pUserID, String pOrgID, int pCourseID, int pModuleID) {

        // Completion rows are returned as CourseValues objects, so their variable name and value
        // fields are never set here.
        List<CourseValues> contactsList = new ArrayList<CourseValues>();

        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = null;
        try {
            // Matches user and org by bound arguments, and module and course by their numbers
            // placed in the text; only rows with is_sent equal to 0 are returned, which are the
            // ones not yet marked as sent.
            cursor = db.rawQuery("select * from " + TableConst.CONTENT_COMPLETION_VALUES + " where " + TableConst
                    .ContentCompletionValues.USER_ID + " = ? AND " + TableConst.ContentCompletionValues.ORG_ID + " = ? AND " +
                    TableConst.ContentCompletionValues.IS_SENT + "=0 AND " + TableConst.ContentCompletionValues.MODULE_ID + "=  " +
                    pModuleID + " AND " + TableConst.ContentCompletionValues.COURSE_ID + "=  " + pCourseID,
                    new String[]{String.valueOf(pUserID), String.valueOf(pOrgID)});

            if (cursor.moveToFirst()) {
                do {
                    // Only the id, owner ids, course, module, flag and date time are copied from
                    // the completion row.
                    CourseValues contentValues = new CourseValues();

                    contentValues.setID(cursor.getInt(cursor.getColumnIndex(TableConst.ContentCompletionValues.ID)));
                    contentValues.setUserID(cursor.getString(cursor.getColumnIndex(TableConst.ContentCompletionValues.USER_ID)));
                    contentValues.setOrgID(cursor.getString(cursor.getColumnIndex(TableConst.ContentCompletionValues.ORG_ID)));
                    contentValues.setCourseID(cursor.getInt(cursor.getColumnIndex(TableConst.ContentCompletionValues.COURSE_ID)));
                    contentValues.setModuleID(cursor.getInt(cursor.getColumnIndex(TableConst.ContentCompletionValues.MODULE_ID)));
                    contentValues.setIsSent(cursor.getInt(cursor.getColumnIndex(TableConst.ContentCompletionValues.IS_SENT)));
                    contentValues.setDateTime(cursor.getString(cursor.getColumnIndex(TableConst.ContentCompletionValues.DATE_TIME)));

                    contactsList.add(contentValues);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            cursor.close();
            db.close();
        }

        return contactsList;
    }

    /**
     * Get all course information from database by course id
     *
     * @param pCourseID
     * @return an instance of course
     */
    public CourseInfo getCourse(long pCourseID) {
        // Stays null when no course info row has this id, so callers must check for null.
        CourseInfo couresInfo = null;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;

        try {
            // The course id is placed directly into the query text as a number.
            cursor = db.rawQuery("SELECT  * FROM " + TableConst.COURSE_INFO + " WHERE " + TableConst.CourseInfo.COURSE_ID + " = " + pCourseID, null);

            // Only the first matching row is read; any later row with the same id is ignored.
            if (cursor.moveToFirst()) {
                couresInfo = new CourseInfo();

                couresInfo.setCourseID(cursor.getInt(cursor.getColumnIndex(TableConst.CourseInfo.COURSE_ID)));
                couresInfo.setCourseCode(cursor.getString(cursor.getColumnIndex(TableConst.CourseInfo.COURSE_CODE)));
                couresInfo.setCourseTitle(cursor.getString(cursor.getColumnIndex(TableConst.CourseInfo.COURSE_TITLE)));
                couresInfo.setLanguage(cursor.getString(cursor.getColumnIndex(TableConst.CourseInfo.LANGUAGE)));
                couresInfo.setCourseType(cursor.getString(cursor.getColumnIndex(TableConst.CourseInfo.COURSE_TYPE)));
                couresInfo.setCourseDescription(cursor.getString(cursor.getColumnIndex(TableConst.CourseInfo.COURSE_DESCRIPTION)));
                couresInfo.setCourseImage(cursor.getString(cursor.getColumnIndex(TableConst.CourseInfo.COURSE_IMAGE)));
            }

        } catch (Exception e) {
        } finally {
            cursor.close();
            db.close();
        }

        return couresInfo;
    }

    /**
     * Get course wise all module information
     *
     * @param pCourseID
     * @return the list of course wise module
     */
    public List<ModuleInfo> getCourseWiseModule(long pCourseID) {

        // Stays empty when the course has no module rows.
        List<ModuleInfo> moduleList = new ArrayList<ModuleInfo>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;

        try {
            // The left join keeps modules whose section id has no section row; for those the
            // section name column is NULL. Only the section name is taken from the section table,
            // and all other columns come from the module row.
            cursor = db.rawQuery("select SI." + TableConst.SectionInfo.SECTION_NAME + ", MF.*  from " + TableConst.MODULE_INFO + " MF left join " +
                    TableConst.SECTION_INFO + " SI on SI." + TableConst.SectionInfo.SECTION_ID + " = MF." + TableConst.ModuleInfo.SECTION_ID +
                    " where MF." + TableConst.ModuleInfo.COURSE_ID + " = " + pCourseID, null);

            if (cursor.moveToFirst()) {
                do {
                    ModuleInfo module = new ModuleInfo();

                    // Section id here is the module table's own column, because the join selects
                    // nothing else from the section table.
                    module.setModuleID(cursor.getInt(cursor.getColumnIndex(TableConst.ModuleInfo.MODULE_ID)));
                    module.setCourseID(cursor.getInt(cursor.getColumnIndex(TableConst.ModuleInfo.COURSE_ID)));
                    module.setSectionID(cursor.getInt(cursor.getColumnIndex(TableConst.ModuleInfo.SECTION_ID)));
                    module.setModuleTitle(cursor.getString(cursor.getColumnIndex(TableConst.ModuleInfo.MODULE_TITLE)));
                    module.setModuleDescription(cursor.getString(cursor.getColumnIndex(TableConst.ModuleInfo.MODULE_DESCRIPTION)));
                    module.setContentType(cursor.getString(cursor.getColumnIndex(TableConst.ModuleInfo.CONTENT_TYPE)));
                    module.setContentPath(cursor.getString(cursor.getColumnIndex(TableConst.ModuleInfo.CONTENT_PATH)));
                    // Content size is read as a float, matching how insertModule and updateModule
                    // store it.
                    module.setContentSize(cursor.getFloat(cursor.getColumnIndex(TableConst.ModuleInfo.CONTENT_SIZE)));
                    module.setContentLocalPath(cursor.getString(cursor.getColumnIndex(TableConst.ModuleInfo.CONTENT_LOCAL_PATH)));
                    // Cursor.getString returns null for the NULL name a left join yields, so
                    // modules without a section carry a null section name.
                    module.setSectionName(cursor.getString(cursor.getColumnIndex(TableConst.SectionInfo.SECTION_NAME)));

                    moduleList.add(module);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
        } finally {
            cursor.close();
            db.close();
        }

        return moduleList;
    }

    /**
     * Get a module info by module id
     *
     * @param pModuleID
     * @return an instance of module info
     */
    public ModuleInfo getModule(int pModuleID) {
        // Stays null when no module row has this id; unlike getCourseWiseModule, the section name
        // is never filled in.
        ModuleInfo moduleInfo = null;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;

        try {
            // Only the first matching row is read if several share the module id.
            cursor = db.rawQuery("SELECT  * FROM " + TableConst.MODULE_INFO + " WHERE " + TableConst.ModuleInfo.MODULE_ID + " = " + pModuleID, null);

            if (cursor.moveToFirst()) {
                moduleInfo = new ModuleInfo();

                moduleInfo.setModuleID(cursor.getInt(cursor.getColumnIndex(TableConst.ModuleInfo.MODULE_ID)));
                moduleInfo.setCourseID(cursor.getInt(cursor.getColumnIndex(TableConst.ModuleInfo.COURSE_ID)));
                moduleInfo.setSectionID(cursor.getInt(cursor.getColumnIndex(TableConst.ModuleInfo.SECTION_ID)));
                moduleInfo.setModuleTitle(cursor.getString(cursor.getColumnIndex(TableConst.ModuleInfo.MODULE_TITLE)));
                moduleInfo.setModuleDescription(cursor.getString(cursor.getColumnIndex(TableConst.ModuleInfo.MODULE_DESCRIPTION)));
                moduleInfo.setContentType(cursor.getString(cursor.getColumnIndex(TableConst.ModuleInfo.CONTENT_TYPE)));
                moduleInfo.setContentPath(cursor.getString(cursor.getColumnIndex(TableConst.ModuleInfo.CONTENT_PATH)));
                moduleInfo.setContentSize(cursor.getFloat(cursor.getColumnIndex(TableConst.ModuleInfo.CONTENT_SIZE)));
                moduleInfo.setContentLocalPath(cursor.getString(cursor.getColumnIndex(TableConst.ModuleInfo.CONTENT_LOCAL_PATH)));
            }

        } catch (Exception e) {
        } finally {
            cursor.close();
            db.close();
        }

        return moduleInfo;
    }

    /**
     * Get all scorm package values in local database
     *
     * @return the list of course case of scorm package
     */
    public List<CourseValues> getScormDataFromDb() {

        List<CourseValues> contactsList = new ArrayList<CourseValues>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;

        try {
            // No user, org or is_sent filter is applied, so rows of every user are returned, sent
            // or not.
            cursor = db.rawQuery("select * from " + TableConst.COURSE_VALUES, null);

            if (cursor.moveToFirst()) {
                do {
                    CourseValues contentValues = new CourseValues();
                    // Each row becomes one CourseValues object with all of its stored columns
                    // copied in.
                    contentValues.setID(cursor.getInt(cursor.getColumnIndex(TableConst.CourseValues.ID)));
                    contentValues.setUserID(cursor.getString(cursor.getColumnIndex(TableConst.CourseValues.USER_ID)));
                    contentValues.setOrgID(cursor.getString(cursor.getColumnIndex(TableConst.CourseValues.ORG_ID)));
                    contentValues.setCourseID(cursor.getInt(cursor.getColumnIndex(TableConst.CourseValues.COURSE_ID)));
                    contentValues.setModuleID(cursor.getInt(cursor.getColumnIndex(TableConst.CourseValues.MODULE_ID)));
                    contentValues.setVarName(cursor.getString(cursor.getColumnIndex(TableConst.CourseValues.VAR_NAME)));
                    contentValues.setVarValue(cursor.getString(cursor.getColumnIndex(TableConst.CourseValues.VAR_VALUE)));
                    contentValues.setIsSent(cursor.getInt(cursor.getColumnIndex(TableConst.CourseValues.IS_SENT)));
                    contentValues.setDateTime(cursor.getString(cursor.getColumnIndex(TableConst.CourseValues.DATE_TIME)));

                    contactsList.add(contentValues);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            cursor.close();
            db.close();
        }

        return contactsList;
    }

    /**
     * Get a section info by section id
     *
     * @param pSectionID the id of section
     * @return the section information
     */
    public SectionInfo getSection(int pSectionID) {

        // Stays null when no section row has this id.
        SectionInfo section = null;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;

        try {
            // The section id is placed into the query text as a number.
            cursor = db.rawQuery("SELECT  * FROM " + TableConst.SECTION_INFO + " WHERE " + TableConst.SectionInfo.SECTION_ID + " = " + pSectionID, null);

            if (cursor.moveToFirst()) {
                section = new SectionInfo();

                // Only the course id, section id and name are read; any other column in the row is
                // ignored.
                section.setCourseID(cursor.getInt(cursor.getColumnIndex(TableConst.SectionInfo.COURSE_ID)));
                section.setSectionID(cursor.getInt(cursor.getColumnIndex(TableConst.SectionInfo.SECTION_ID)));
                section.setSectionName(cursor.getString(cursor.getColumnIndex(TableConst.SectionInfo.SECTION_NAME)));
            }

        } catch (Exception e) {
        } finally {
            cursor.close();
            db.close();
        }

        return section;
    }

    /**
     * Get user wise all course information
     *
     * @param pUserID user id
     * @param pOrgID org id
     * @return the list of course of a specific user
     */
    public List<CourseInfo> getUserWiseCourse(String pUserID, String pOrgID) {

        // Stays empty when the user has no assigned course that also has a course info row.
        List<CourseInfo> contactsList = new ArrayList<CourseInfo>();

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        try {
            // The inner select collects the course ids linked to the user and org, and the outer
            // select returns course info rows for those ids; an assignment whose course row was
            // deleted yields nothing.
            cursor = db.rawQuery("SELECT  * FROM " + TableConst.COURSE_INFO + " WHERE " + TableConst.CourseInfo.COURSE_ID + " in ( SELECT " + TableConst.CourseInfo.COURSE_ID +
                    " FROM " + TableConst.COURSE_USER_ASSIGNMENT + " WHERE " + TableConst.UserInfo.USER_ID +
                    " = ? AND " + TableConst.UserInfo.ORG_ID + " = ?)",
                    new String[]{String.valueOf(pUserID), String.valueOf(pOrgID)});


            if (cursor.moveToFirst()) {
                do {
                    CourseInfo couresInfo = new CourseInfo();
                    // The same seven course fields are copied as in getCourse, one object per
                    // matching row.
                    couresInfo.setCourseID(cursor.getInt(cursor.getColumnIndex(TableConst.CourseInfo.COURSE_ID)));
                    couresInfo.setCourseCode(cursor.getString(cursor.getColumnIndex(TableConst.CourseInfo.COURSE_CODE)));
                    couresInfo.setCourseTitle(cursor.getString(cursor.getColumnIndex(TableConst.CourseInfo.COURSE_TITLE)));
                    couresInfo.setLanguage(cursor.getString(cursor.getColumnIndex(TableConst.CourseInfo.LANGUAGE)));
                    couresInfo.setCourseType(cursor.getString(cursor.getColumnIndex(TableConst.CourseInfo.COURSE_TYPE)));
                    couresInfo.setCourseDescription(cursor.getString(cursor.getColumnIndex(TableConst.CourseInfo.COURSE_DESCRIPTION)));
                    couresInfo.setCourseImage(cursor.getString(cursor.getColumnIndex(TableConst.CourseInfo.COURSE_IMAGE)));

                    contactsList.add(couresInfo);
                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
        } finally {
            cursor.close();
            db.close();
        }

        return contactsList;
    }

    /**
     * Get a var information by variable name
     *
     * @param pUserID user id
     * @param pOrgID org id
     * @param pCourseID course id
     * @param pModuleID module id
     * @param pVar variable name
     * @return the value of variable
     */
    public String getValueByVarName(String pUserID, String pOrgID, int pCourseID, int pModuleID, String pVar) {

        // Returned unchanged when no row matches, so a missing variable reads as an empty string
        // rather than null.
        String value = "";
        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = null;

        try {
            // A row matches only when user, org, variable name, module and course all agree; user,
            // org and name are bound, while module and course are written into the text.
            cursor = db.rawQuery("select * from " + TableConst.COURSE_VALUES + " where " + TableConst
                    .CourseValues.USER_ID + " = ? AND " + TableConst.CourseValues.ORG_ID + " = ? AND " +
                    TableConst.CourseValues.VAR_NAME + " =? AND " + TableConst.CourseValues.MODULE_ID + "=  " +
                    pModuleID + " AND " + TableConst.CourseValues.COURSE_ID + "=  " + pCourseID,
                    new String[]{String.valueOf(pUserID), String.valueOf(pOrgID), String.valueOf(pVar)});

            if (cursor.moveToFirst()) {
                // Only the first matching row's value is returned if several rows share the same
                // five keys.
                value = cursor.getString(cursor.getColumnIndex(TableConst.CourseValues.VAR_VALUE));
            }
        } catch (Exception e) {
        } finally {
            cursor.close();
            db.close();
        }

        return value;
    }

    /**
     * Get distinct module and course id pairs which "is_sent" column is "0"
     * for specific user and org id
     *
     * @param pUserID - it's the user id
     * @param pOrgID - it's the org id
     * @return - list of module and course id pairs
     */
    public List<ModelOfflineData> getValuesDistinctCourseIdModuleID(String pUserID, String pOrgID) {

        // One entry per distinct module and course pair still waiting to be sent.
        List<ModelOfflineData> contactsList = new ArrayList<ModelOfflineData>();

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;

        try {
            // Distinct collapses rows sharing both ids. For example, unsent rows (module 5, course
            // 1), (5, 1) and (6, 1) give two entries: (5, 1) and (6, 1).
            cursor = db.rawQuery("select distinct " + TableConst.CourseValues.MODULE_ID + "," + TableConst.CourseValues.COURSE_ID + " from " +
                    TableConst.COURSE_VALUES +
                    " where " + TableConst.CourseValues.USER_ID + " = ? AND " + TableConst.CourseValues.ORG_ID + " = ? AND " +
                    TableConst.CourseValues.IS_SENT + "=0  ",
                    new String[]{String.valueOf(pUserID), String.valueOf(pOrgID)});

            if (cursor.moveToFirst()) {
                do {
                    ModelOfflineData modelOfflineData = new ModelOfflineData();
                    // Only the two ids are set on each object; the other fields keep the defaults
                    // of ModelOfflineData.
                    modelOfflineData.setModuleId(cursor.getInt(cursor.getColumnIndex(TableConst.CourseValues.MODULE_ID)));
                    modelOfflineData.setCourseId(cursor.getInt(cursor.getColumnIndex(TableConst.CourseValues.COURSE_ID)));
                    contactsList.add(modelOfflineData);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
        } finally {
            cursor.close();
            db.close();
        }

        return contactsList;
    }

    /**
     * Get distinct all module id which "is_sent" column is "0"
     * for specific user and org id
     *
     * @param pUserID - it's the user id
     * @param pOrgID - it's the org id
     * @return - list of module ids
     */
    public List<Integer> getValuesDistinctModuleID(String pUserID, String pOrgID) {

        // One entry per module id that still has unsent variables for this user and org.
        List<Integer> contactsList = new ArrayList<Integer>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;

        try {
            // Unlike the pair query above, the course id is not part of the distinct set, so one
            // module id used under two courses appears once.
            cursor = db.rawQuery("select distinct " + TableConst.CourseValues.MODULE_ID + " from " + TableConst.COURSE_VALUES +
                    " where " + TableConst.CourseValues.USER_ID + " = ? AND " + TableConst.CourseValues.ORG_ID + " = ? AND " +
                    TableConst.CourseValues.IS_SENT + "=0  ",
                    new String[]{String.valueOf(pUserID), String.valueOf(pOrgID)});

            if (cursor.moveToFirst()) {
                do {
                    // The module id is read as an int and boxed into the list.
                    contactsList.add(cursor.getInt(cursor.getColumnIndex(TableConst.CourseValues.MODULE_ID)));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            cursor.close();
            db.close();
        }

        return contactsList;
    }

    /**
     * Get all values which "is_sent" column is "0"
     * for specific module id but not send or synced to server
     *
     * @param pUserID - it's the user id
     * @param pOrgID - it's the org id
     * @param pModuleID - it's module id
     * @return - list of course values
     */
    public List<CourseValues> getValuesToSendByModuleID(String pUserID, String pOrgID, int pModuleID) {

        // Stays empty when the module has no unsent variables for this user and org.
        List<CourseValues> contactsList = new ArrayList<CourseValues>();

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;

        try {
            // The course id is not part of the filter, so unsent rows for this module under any
            // course are returned together.
            cursor = db.rawQuery("select * from " + TableConst.COURSE_VALUES + " where " + TableConst.CourseValues.USER_ID + " = ? AND " +
                    TableConst.CourseValues.ORG_ID + " = ? AND " + TableConst.CourseValues.IS_SENT + "=0 AND " +
                    TableConst.CourseValues.MODULE_ID + "=  " + pModuleID,
                    new String[]{String.valueOf(pUserID), String.valueOf(pOrgID)});

            if (cursor.moveToFirst()) {
                do {
                    CourseValues contentValues = new CourseValues();

                    // Every stored column of the variable row is copied into the returned object,
                    // including the is_sent flag, which is always 0 here.
                    contentValues.setID(cursor.getInt(cursor.getColumnIndex(TableConst.CourseValues.ID)));
                    contentValues.setUserID(cursor.getString(cursor.getColumnIndex(TableConst.CourseValues.USER_ID)));
                    contentValues.setOrgID(cursor.getString(cursor.getColumnIndex(TableConst.CourseValues.ORG_ID)));
                    contentValues.setCourseID(cursor.getInt(cursor.getColumnIndex(TableConst.CourseValues.COURSE_ID)));
                    contentValues.setModuleID(cursor.getInt(cursor.getColumnIndex(TableConst.CourseValues.MODULE_ID)));
                    contentValues.setVarName(cursor.getString(cursor.getColumnIndex(TableConst.CourseValues.VAR_NAME)));
                    contentValues.setVarValue(cursor.getString(cursor.getColumnIndex(TableConst.CourseValues.VAR_VALUE)));
                    contentValues.setIsSent(cursor.getInt(cursor.getColumnIndex(TableConst.CourseValues.IS_SENT)));
                    contentValues.setDateTime(cursor.getString(cursor.getColumnIndex(TableConst.CourseValues.DATE_TIME)));

                    contactsList.add(contentValues);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
        } finally {
            cursor.close();
            db.close();
        }

        return contactsList;
    }

    /**
     * Insert content completion value in content completion table
     *
     * @param pCourseValues - it's course values object
     */
    public void insertContentCompletion(CourseContentCompletionValues pCourseValues) {

        // Adds a new completion row without checking for an existing one; isContentCompletionExist
        // and updateContentCompletion match on the same user, org, course and module keys.
        SQLiteDatabase db = getWritableDatabase();
        try {
            ContentValues values = new ContentValues();

            values.put(TableConst.ContentCompletionValues.USER_ID, pCourseValues.getUserID());
            values.put(TableConst.ContentCompletionValues.ORG_ID, pCourseValues.getOrgID());
            values.put(TableConst.ContentCompletionValues.MODULE_ID, pCourseValues.getModuleID());
            values.put(TableConst.ContentCompletionValues.COURSE_ID, pCourseValues.getCourseID());
            // The is_sent flag is stored exactly as the object holds it, so a row written with 0
            // is later returned by getContentCompletionToSendByModuleID.
            values.put(TableConst.ContentCompletionValues.IS_SENT, pCourseValues.getIsSent());
            values.put(TableConst.ContentCompletionValues.DATE_TIME, pCourseValues.getDateTime());

            // Inserting Row
            db.insert(TableConst.CONTENT_COMPLETION_VALUES, null, values);
        } catch (Exception e) {
        } finally {
            db.close();
        }
    }

    /**
     * Insert a course info in course info table
     *
     * @param pInstance - course info object
     */
    public void insertCourse(CourseInfo pInstance) {

        // Adds a course row with the caller's course id; it does not check for an existing one,
        // and isCourseExist and updateCourse use the same id.
        SQLiteDatabase db = getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            // The course id comes from the object rather than being generated by the database.
            values.put(TableConst.CourseInfo.COURSE_ID, pInstance.getCourseID());
            values.put(TableConst.CourseInfo.COURSE_CODE, pInstance.getCourseCode());
            values.put(TableConst.CourseInfo.COURSE_TITLE, pInstance.getCourseTitle());
            values.put(TableConst.CourseInfo.LANGUAGE, pInstance.getLanguage());
            values.put(TableConst.CourseInfo.COURSE_TYPE, pInstance.getCourseType());
            values.put(TableConst.CourseInfo.COURSE_DESCRIPTION, pInstance.getCourseDescription());
            values.put(TableConst.CourseInfo.COURSE_IMAGE, pInstance.getCourseImage());

            // insert all attributes in row
            db.insert(TableConst.COURSE_INFO, null, values);

        } catch (Exception e) {
        } finally {
            db.close();
        }
    }

    /**
     * Insert user to course assignment in course user assignment table
     *
     * @param pInstance course user assignment object
     */
    public void insertCourseAssignment(CourseUserAssignment pInstance) {

        // Adds a user-to-course link; isCourseAssignmentExist checks the same course, user and org
        // combination.
        SQLiteDatabase db = getWritableDatabase();

        try {
            ContentValues values = new ContentValues();

            // No link id is put, so its value is left to the table definition.
            values.put(TableConst.CourseUserAssignment.USER_ID, pInstance.getUserID());
            values.put(TableConst.CourseUserAssignment.COURSE_ID, pInstance.getCourseID());
            values.put(TableConst.CourseUserAssignment.ORG_ID, pInstance.getOrgID());

            // insert all attributes in row
            db.insert(TableConst.COURSE_USER_ASSIGNMENT, null, values);

        } catch (Exception e) {
        } finally {
            db.close();
        }
    }

    /**
     * Insert a course variable and its value
     *
     * @param pCourseValues Course value object
     */
    public void insertCourseVar(CourseValues pCourseValues) {

        // Adds a variable row; isCourseValueExist and updateCourseVar match on user, org, course,
        // module and variable name.
        SQLiteDatabase db = getWritableDatabase();

        try {
            ContentValues values = new ContentValues();

            values.put(TableConst.CourseValues.USER_ID, pCourseValues.getUserID());
            values.put(TableConst.CourseValues.ORG_ID, pCourseValues.getOrgID());
            values.put(TableConst.CourseValues.MODULE_ID, pCourseValues.getModuleID());
            values.put(TableConst.CourseValues.COURSE_ID, pCourseValues.getCourseID());
            values.put(TableConst.CourseValues.VAR_NAME, pCourseValues.getVarName());
            values.put(TableConst.CourseValues.VAR_VALUE, pCourseValues.getVarValue());
            // The is_sent flag comes from the object, so whether the row counts as waiting to be
            // sent depends on the caller's value.
            values.put(TableConst.CourseValues.IS_SENT, pCourseValues.getIsSent());
            values.put(TableConst.CourseValues.DATE_TIME, pCourseValues.getDateTime());

            // insert all attributes in row
            db.insert(TableConst.COURSE_VALUES, null, values);

        } catch (Exception e) {
        } finally {
            db.close();
        }
    }

    /**
     * Insert a module information in module info table
     *
     * @param pModuleInfo Module info object
     */
    public void insertModule(ModuleInfo pModuleInfo) {

        // Adds a module row keyed by the caller's module id; isModuleExist and updateModule use
        // the same id.
        SQLiteDatabase db = getWritableDatabase();

        try {
            ContentValues values = new ContentValues();

            values.put(TableConst.ModuleInfo.MODULE_ID, pModuleInfo.getModuleID());
            values.put(TableConst.ModuleInfo.COURSE_ID, pModuleInfo.getCourseID());
            // A section id of 0 stored here makes deleteModuleAndData skip the section cleanup
            // when this module is deleted.
            values.put(TableConst.ModuleInfo.SECTION_ID, pModuleInfo.getSectionID());
            values.put(TableConst.ModuleInfo.MODULE_TITLE, pModuleInfo.getModuleTitle());
            values.put(TableConst.ModuleInfo.MODULE_DESCRIPTION, pModuleInfo.getModuleDescription());
            values.put(TableConst.ModuleInfo.CONTENT_TYPE, pModuleInfo.getContentType());
            values.put(TableConst.ModuleInfo.CONTENT_PATH, pModuleInfo.getContentPath());
            values.put(TableConst.ModuleInfo.CONTENT_SIZE, pModuleInfo.getContentSize());
            values.put(TableConst.ModuleInfo.CONTENT_LOCAL_PATH, pModuleInfo.getContentLocalPath());

            // insert all attributes in row
            db.insert(TableConst.MODULE_INFO, null, values);

        } catch (Exception e) {
        } finally {
            db.close();
        }
    }

    /**
     * Insert a section info in section info table
     *
     * @param pSectionInfo Section info object
     */
    public void insertSection(SectionInfo pSectionInfo) {

        // Adds a section row keyed by the caller's section id; isSectionExist and updateSection
        // use the same id.
        SQLiteDatabase db = getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put(TableConst.SectionInfo.COURSE_ID, pSectionInfo.getCourseID());
            values.put(TableConst.SectionInfo.SECTION_ID, pSectionInfo.getSectionID());
            values.put(TableConst.SectionInfo.SECTION_NAME, pSectionInfo.getSectionName());

            // insert all attributes in row
            db.insert(TableConst.SECTION_INFO, null, values);
        } catch (Exception e) {
        } finally {
            db.close();
        }
    }

    /**
     * Check whether a module completion entry is exist or not
     *
     * @param pContentCompletionValues content completion value object
     * @return true if module completion exists otherwise false
     */
    public boolean isContentCompletionExist(CourseContentCompletionValues pContentCompletionValues) {

        // Decides existence by row count, so one or more matching completion rows give true.
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        try {
            // User and org are bound, while course and module ids from the object are placed into
            // the query text as numbers.
            cursor = db.rawQuery("SELECT  " + TableConst.ContentCompletionValues.ID + " FROM " + TableConst.CONTENT_COMPLETION_VALUES + " WHERE " +
                    TableConst.ContentCompletionValues.USER_ID + "= ? AND " + TableConst.ContentCompletionValues.ORG_ID +
                    "= ? AND " + TableConst.ContentCompletionValues.COURSE_ID + "= " + pContentCompletionValues.getCourseID() + " AND " +
                    TableConst.ContentCompletionValues.MODULE_ID + "= " + pContentCompletionValues.getModuleID() + " ",
                    new String[]{String.valueOf(pContentCompletionValues.getUserID()), String.valueOf(pContentCompletionValues.getOrgID())});
            // getCount is the number of matching rows, so 0 maps to false and any positive count
            // to true.
            int count = cursor.getCount();
            return count > 0 ? true : false;
        } catch (Exception e) {
        } finally {
            cursor.close();
            db.close();
        }
        return false;
    }

    /**
     * Check whether a course and user assignment entry is already exist or not
     *
     * @param pInstance
     * @return true if record exists otherwise return false
     */
    public boolean isCourseAssignmentExist(CourseUserAssignment pInstance) {

        // A link exists only when course, user and org all match; user and org are bound and the
        // course id is part of the text.
        String COURSE_AVAIL__QUERY = "SELECT  " + TableConst.CourseUserAssignment.LINK_ID + " FROM " + TableConst.COURSE_USER_ASSIGNMENT +
                " WHERE " + TableConst.CourseUserAssignment.COURSE_ID + " = " + pInstance.getCourseID() + " AND " +
                TableConst.CourseUserAssignment.USER_ID +
                " = ? AND " + TableConst.CourseUserAssignment.ORG_ID + " = ?";

        SQLiteDatabase db = getReadableDatabase();
        // This check has no try block, and it closes the cursor and database directly after
        // counting.
        Cursor cursor = db.rawQuery(COURSE_AVAIL__QUERY,
                new String[]{String.valueOf(pInstance.getUserID()), String.valueOf(pInstance.getOrgID())});
        int count = cursor.getCount();

        cursor.close();
        db.close();

        // True for one or more matching links; only the count is read and the link id itself is
        // ignored.
        return count > 0 ? true : false;
    }

    /**
     * Check whether a course is already exist or not
     *
     * @param pCourseID
     * @return true if record exists otherwise false
     */
    public boolean isCourseExist(long pCourseID) {

        // Selects only the id column, since just the number of rows matters.
        String NODE_AVAIL_QUERY = "SELECT  " + TableConst.CourseInfo.COURSE_ID + " FROM " + TableConst.COURSE_INFO + " WHERE " +
                TableConst.CourseInfo.COURSE_ID + " = " + pCourseID;

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(NODE_AVAIL_QUERY, null);
        // True follows for any positive count, so duplicate course rows still read as one existing
        // course.
        int count = cursor.getCount();

        cursor.close();
        db.close();

        return count > 0 ? true : false;
    }

    /**
     * Check whether a course variable is already exist or not
     *
     * @param pCourseValues
     * @return true if record exists otherwise return false
     */
    public boolean isCourseValueExist(CourseValues pCourseValues) {
        // Uses the same five keys as updateCourseVar, so a true result means that update will
        // match at least one row.
        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = null;
        try {
            // The variable name is bound as the third argument, after user and org.
            cursor = db.rawQuery("SELECT  " + TableConst.CourseValues.ID + " FROM " + TableConst.COURSE_VALUES + " WHERE " +
                    TableConst.CourseValues.USER_ID + "= ? AND " + TableConst.CourseValues.ORG_ID +
                    "= ? AND " + TableConst.CourseValues.COURSE_ID + "= " + pCourseValues.getCourseID() + " AND " +
                    TableConst.CourseValues.MODULE_ID + "= " + pCourseValues.getModuleID() + " AND " + TableConst.CourseValues.VAR_NAME + "= ? ",
                    new String[]{String.valueOf(pCourseValues.getUserID()), String.valueOf(pCourseValues.getOrgID()),
                            String.valueOf(pCourseValues.getVarName())});
            int count = cursor.getCount();
            return count > 0 ? true : false;
        } catch (Exception e) {
        } finally {
            cursor.close();
            db.close();
        }
        return false;
    }

    /**
     * Check whether a module is already exist or not
     *
     * @param pModuleID
     * @return true if record exists otherwise return false
     */
    public boolean isModuleExist(int pModuleID) {

        // Existence is decided by module id alone, with no course or section in the filter.
        String MODULE_AVAIL_QUERY = "SELECT  " + TableConst.ModuleInfo.MODULE_ID + " FROM " + TableConst.MODULE_INFO + " WHERE " +
                TableConst.ModuleInfo.MODULE_ID + " = " + pModuleID;

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(MODULE_AVAIL_QUERY, null);
        // Any positive count gives true.
        int count = cursor.getCount();

        cursor.close();
        db.close();

        return count > 0 ? true : false;
    }

    /**
     * Check whether a section is already exist or not
     *
     * @param pSectionID
     * @return true if record exists otherwise return false
     */
    public boolean isSectionExist(int pSectionID) {

        // Existence is decided by section id alone, with no course in the filter.
        String SECTION_AVAIL_QUERY = "SELECT  " + TableConst.SectionInfo.SECTION_ID + " FROM " + TableConst.SECTION_INFO + " WHERE " +
                TableConst.SectionInfo.SECTION_ID + " = " + pSectionID;

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(SECTION_AVAIL_QUERY, null);
        // Any positive count gives true.
        int count = cursor.getCount();

        cursor.close();
        db.close();

        return count > 0 ? true : false;
    }

    /**
     * Update the content completion value in content completion table
     *
     * @param pValues Content completion values
     */
    public void updateContentCompletion(CourseContentCompletionValues pValues) {

        // Updates every completion row matching user, org, course and module, and leaves the
        // matched keys unchanged.
        SQLiteDatabase db = getWritableDatabase();

        try {
            ContentValues values = new ContentValues();

            // Only the flag and date time change; passing an is_sent value other than 0 removes
            // the rows from getContentCompletionToSendByModuleID.
            values.put(TableConst.ContentCompletionValues.IS_SENT, pValues.getIsSent());
            values.put(TableConst.ContentCompletionValues.DATE_TIME, pValues.getDateTime());

            // updating row
            db.update(TableConst.CONTENT_COMPLETION_VALUES, values, TableConst.ContentCompletionValues.USER_ID + "=? AND " +
                            TableConst.ContentCompletionValues.ORG_ID + "=? AND " + TableConst.ContentCompletionValues.COURSE_ID +
                            "=? AND " + TableConst.ContentCompletionValues.MODULE_ID + "=? ", new String[]{pValues.getUserID(), pValues.getOrgID(),
                    String.valueOf(pValues.getCourseID()), String.valueOf(pValues.getModuleID())});
        } catch (Exception e) {
        } finally {
            db.close();
        }
    }

    /**
     * Update a course info in course info table
     *
     * @param pInstance Course info object
     */
    public void updateCourse(CourseInfo pInstance) {

        // The course id is used only to find the row and is never itself changed.
        SQLiteDatabase db = getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            // All six descriptive columns are overwritten, so a null field in the object replaces
            // the stored value.
            values.put(TableConst.CourseInfo.COURSE_CODE, pInstance.getCourseCode());
            values.put(TableConst.CourseInfo.COURSE_TITLE, pInstance.getCourseTitle());
            values.put(TableConst.CourseInfo.LANGUAGE, pInstance.getLanguage());
            values.put(TableConst.CourseInfo.COURSE_TYPE, pInstance.getCourseType());
            values.put(TableConst.CourseInfo.COURSE_DESCRIPTION, pInstance.getCourseDescription());
            values.put(TableConst.CourseInfo.COURSE_IMAGE, pInstance.getCourseImage());

            // updating row
            db.update(TableConst.COURSE_INFO, values, TableConst.CourseInfo.COURSE_ID + " = ?",
                    new String[]{String.valueOf(pInstance.getCourseID())});
        } catch (Exception e) {
        } finally {
            db.close();
        }
    }

    /**
     * Update a course variable and value
     *
     * @param pCourseValues Course variable object
     */
    public void updateCourseVar(CourseValues pCourseValues) {

        // Changes the value, flag and date time of the variable rows matching all five keys.
        SQLiteDatabase db = getWritableDatabase();

        try {
            ContentValues values = new ContentValues();

            values.put(TableConst.CourseValues.VAR_VALUE, pCourseValues.getVarValue());
            // Writing a flag other than 0 removes these rows from the unsent queries.
            values.put(TableConst.CourseValues.IS_SENT, pCourseValues.getIsSent());
            values.put(TableConst.CourseValues.DATE_TIME, pCourseValues.getDateTime());

            // updating row
            db.update(TableConst.COURSE_VALUES, values, TableConst.CourseValues.USER_ID + "=? AND " +
                    TableConst.CourseValues.ORG_ID + "=? AND " + TableConst.CourseValues.COURSE_ID + "=? AND " + TableConst.CourseValues.MODULE_ID
                    + "=? AND " + TableConst.CourseValues.VAR_NAME + "=? ",
                    new String[]{pCourseValues.getUserID(), pCourseValues.getOrgID(), String.valueOf(pCourseValues.getCourseID()),
                            String.valueOf(pCourseValues.getModuleID()), pCourseValues.getVarName()});
        } catch (Exception e) {
        } finally {
            db.close();
        }
    }

    /**
     * Update a module info in module info table
     *
     * @param pModuleInfo Module info object
     */
    public void updateModule(ModuleInfo pModuleInfo) {

        // Finds the row by module id and rewrites everything else, including its course and
        // section, so a module can be moved under another course or section.
        SQLiteDatabase db = getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put(TableConst.ModuleInfo.COURSE_ID, pModuleInfo.getCourseID());
            // Changing the section here does not remove a section left empty; only
            // deleteModuleAndData performs that cleanup.
            values.put(TableConst.ModuleInfo.SECTION_ID, pModuleInfo.getSectionID());
            values.put(TableConst.ModuleInfo.MODULE_TITLE, pModuleInfo.getModuleTitle());
            values.put(TableConst.ModuleInfo.MODULE_DESCRIPTION, pModuleInfo.getModuleDescription());
            values.put(TableConst.ModuleInfo.CONTENT_TYPE, pModuleInfo.getContentType());
            values.put(TableConst.ModuleInfo.CONTENT_PATH, pModuleInfo.getContentPath());
            values.put(TableConst.ModuleInfo.CONTENT_SIZE, pModuleInfo.getContentSize());
            values.put(TableConst.ModuleInfo.CONTENT_LOCAL_PATH, pModuleInfo.getContentLocalPath());

            // updating row
            db.update(TableConst.MODULE_INFO, values, TableConst.ModuleInfo.MODULE_ID + " = ?",
                    new String[]{String.valueOf(pModuleInfo.getModuleID())});
        } catch (Exception e) {
        } finally {
            db.close();
        }

    }

    /**
     * Update a section info in section info table
     *
     * @param pSectionInfo Section info object
     */
    public void updateSection(SectionInfo pSectionInfo) {

        // Finds the row by section id and rewrites its course id and name.
        SQLiteDatabase db = getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            // Changing the course id moves the section to another course; the module rows that
            // point at this section keep their own course ids.
            values.put(TableConst.SectionInfo.COURSE_ID, pSectionInfo.getCourseID());
            values.put(TableConst.SectionInfo.SECTION_NAME, pSectionInfo.getSectionName());

            // updating row
            db.update(TableConst.SECTION_INFO, values, TableConst.SectionInfo.SECTION_ID + " = ?",
                    new String[]{String.valueOf(pSectionInfo.getSectionID())});
        } catch (Exception e) {
        } finally {
            db.close();
        }
    }

}
