/*
 * Keeps the app's local SQLite store: one table of saved login rows and two evaluation tables,
 * each pairing a stored text value with a text id. Each public method opens the helper's shared
 * database through getReadableDatabase or getWritableDatabase and runs one select, insert, update
 * or delete. Failures come back as 0 or null instead of an exception, except that the count
 * methods catch only SQLiteException. Every table and column name comes from DatabaseKeys, so the
 * CREATE strings, the queries and the ContentValues keys must change together. Schema changes go
 * through DB_VERSION: onCreate builds the tables in a new file, and onUpgrade adds missing tables
 * and columns to an older one.
 */
package com.zennenor.empoweredtls.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.zennenor.empoweredtls.model.EmployeeLogin;

public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Raising this number makes the framework call onUpgrade the next time an existing database
     * with a lower stored version is opened; a fresh install goes to onCreate instead.
     */
    private static final int DB_VERSION = 3;

    /**
     * Used as the database file name, so every DatabaseHandler instance opens the same file.
     */
    private static final String DB_NAME = "EmpoweredTLS";

    //Create Table

    String CREATE_EMPLOYEE_LOGIN_TABLE = "CREATE TABLE IF NOT EXISTS " + DatabaseKeys.TABLE_EMPLOYEE_LOGIN + " ("
            + DatabaseKeys.KEY_UID + " INTEGER PRIMARY KEY AUTOINCREMENT , "
            + DatabaseKeys.KEY_USER_ID + " TEXT, "
            + DatabaseKeys.KEY_PASSWORD + " TEXT, "
            + DatabaseKeys.KEY_ORG_CODE + " TEXT, "
            + DatabaseKeys.KEY_IMEI_NO + " TEXT, "
            + DatabaseKeys.KEY_GRANT_TYPE + " TEXT, "
            + DatabaseKeys.KEY_IS_LOGGED_IN_WEB + " TEXT, "
            + DatabaseKeys.KEY_IS_SAML + " INTEGER, "
            + DatabaseKeys.KEY_IS_DELETED + " INTEGER )";

    /**
     * Neither evaluation table has a key or unique constraint, so several rows can share one id,
     * and the getters return only the first row the cursor yields.
     */
    String CREATE_EVALUATION_TABLE = "CREATE TABLE IF NOT EXISTS " + DatabaseKeys.TABLE_STAR_EVALUATION + " ("
            + DatabaseKeys.KEY_STAR_LIST + " TEXT, "
            + DatabaseKeys.KEY_STARUSER_ID + " TEXT)";

    String CREATE_EVALUATION_DETAILS_TABLE = "CREATE TABLE IF NOT EXISTS " + DatabaseKeys.TABLE_STAR_EVALUATION_DETAILS + " ("
            + DatabaseKeys.KEY_STAR_LIST_DETAILS + " TEXT, "
            + DatabaseKeys.KEY_STAR_DETAILS_ID + " TEXT)";

    public DatabaseHandler(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // IF NOT EXISTS lets these statements run again without error on a database that already
        // has the tables, which onUpgrade relies on.
        sqLiteDatabase.execSQL(CREATE_EMPLOYEE_LOGIN_TABLE);
        sqLiteDatabase.execSQL(CREATE_EVALUATION_TABLE);
        sqLiteDatabase.execSQL(CREATE_EVALUATION_DETAILS_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Creates any whole table that an older database lacks before columns are added to the
        // existing ones.
        onCreate(sqLiteDatabase);
        // The stored login and evaluations stay; each column an older table lacks is added, and
        // one it already has fails and is skipped.
        for (String create : new String[] {CREATE_EMPLOYEE_LOGIN_TABLE, CREATE_EVALUATION_TABLE, CREATE_EVALUATION_DETAILS_TABLE}) {
            // The column list is the text between the first '(' and the last ')', split on commas.
            // For example, the evaluation table yields "starList TEXT" and "star_user_id TEXT"
            // once trimmed. A column definition containing a comma or a parenthesis would split
            // wrongly.
            for (String column : create.substring(create.indexOf('(') + 1, create.lastIndexOf(')')).split(",")) {
                try {
                    // Word 5 of the statement split on single spaces is the table name: CREATE,
                    // TABLE, IF, NOT, EXISTS, EmployeeLogin. This needs the exact prefix used in
                    // the CREATE strings above.
                    sqLiteDatabase.execSQL("ALTER TABLE " + create.split(" ")[5] + " ADD COLUMN " + column.trim());
                } catch (SQLiteException e) {
                }
            }
        }
    }

    /**
     * Removes every saved login row and returns what delete reports, or 0 if opening the database
     * or deleting throws.
     */
    public int deleteAllEmployee() {
        int noUsersDeleted = 0;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            noUsersDeleted =   db.delete(DatabaseKeys.TABLE_EMPLOYEE_LOGIN, null, null);
            return noUsersDeleted;
        } catch (Exception e) {
            return noUsersDeleted;
        }
    }

    /**
     * Deletes every evaluation row whose id equals modoleId and returns the count, or 0 on any
     * exception.
     */
    public int deleteStarList(String modoleId) {
        int noStartListeleted = 0;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            noStartListeleted =   db.delete(DatabaseKeys.TABLE_STAR_EVALUATION, DatabaseKeys.KEY_STARUSER_ID + " = ?",
                    new String[] { modoleId });
            return noStartListeleted;
        } catch (Exception e) {
            return noStartListeleted;
        }
    }

    /**
     * Does the same as deleteStarList for the details table, keyed by detailsId.
     */
    public int deleteStarListDetails(String detailsId) {
        int noStartListeleted = 0;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            noStartListeleted =   db.delete(DatabaseKeys.TABLE_STAR_EVALUATION_DETAILS, DatabaseKeys.KEY_STAR_DETAILS_ID + " = ?",
                    new String[] { detailsId });
            return noStartListeleted;
        } catch (Exception e) {
            return noStartListeleted;
        }
    }

    /**
     * Counts the matching rows by running the full select and reading the cursor's size. Only
     * SQLiteException is caught; other exceptions reach the caller.
     */
    public int getEValCount(String modoleId) {
        int cntr = 0;

        try {
            String countQuery = "SELECT  * FROM " + DatabaseKeys.TABLE_STAR_EVALUATION + " WHERE " + DatabaseKeys.KEY_STARUSER_ID + "=?";
            SQLiteDatabase db = this.getReadableDatabase();
            // String.valueOf turns a null id into the text "null". A null id therefore matches
            // only rows that stored that literal text.
            Cursor c = db.rawQuery(countQuery, new String[] { String.valueOf(modoleId) });
            cntr = c.getCount();
            c.close();
            return cntr;
        } catch (SQLiteException e) {
            return 0;
        }
    }

    /**
     * Works like getEValCount on the details table, with the same catch and the same handling of a
     * null id.
     */
    public int getEValCountDetails(String detailsId) {
        int cntr = 0;

        try {
            String countQuery = "SELECT  * FROM " + DatabaseKeys.TABLE_STAR_EVALUATION_DETAILS + " WHERE " + DatabaseKeys.KEY_STAR_DETAILS_ID + "=?";
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor c = db.rawQuery(countQuery, new String[] { String.valueOf(detailsId) });
            cntr = c.getCount();
            c.close();
            return cntr;
        } catch (SQLiteException e) {
            return 0;
        }
    }

    /**
     * Returns the number of saved login rows. insertEmployeeLogin never removes older rows, so
     * this can be more than one.
     */
    public int getEmpCount() {
        int cntr = 0;

        try {
            String countQuery = "SELECT  * FROM " + DatabaseKeys.TABLE_EMPLOYEE_LOGIN;
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor c = db.rawQuery(countQuery, null);
            cntr = c.getCount();
            c.close();
            return cntr;
        } catch (SQLiteException e) {
            return 0;
        }
    }

    /**
     * Builds an EmployeeLogin from the first login row only, and returns null when the table is
     * empty or the query fails. If a column read throws after the object is created, the partly
     * filled object is returned. The isSAML column is not copied onto the object.
     */
    public EmployeeLogin getEmployeeData() {
        EmployeeLogin employeeLogin = null;

        try {
            String selectQuery = "SELECT  * FROM " + DatabaseKeys.TABLE_EMPLOYEE_LOGIN;
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor c = db.rawQuery(selectQuery, null);

            if (c.moveToFirst()) {
                employeeLogin = new EmployeeLogin();
                employeeLogin.setUser_id(c.getString(c.getColumnIndex(DatabaseKeys.KEY_USER_ID)));
                employeeLogin.setPassword(c.getString(c.getColumnIndex(DatabaseKeys.KEY_PASSWORD)));
                employeeLogin.setOrg_code(c.getString(c.getColumnIndex(DatabaseKeys.KEY_ORG_CODE)));
                employeeLogin.setImei_no(c.getString(c.getColumnIndex(DatabaseKeys.KEY_IMEI_NO)));
                employeeLogin.setGrant_type(c.getString(c.getColumnIndex(DatabaseKeys.KEY_GRANT_TYPE)));
                employeeLogin.setIsLoggedin_web(c.getInt(c.getColumnIndex(DatabaseKeys.KEY_IS_LOGGED_IN_WEB)));
                employeeLogin.setIsDeleted(c.getInt(c.getColumnIndex(DatabaseKeys.KEY_IS_DELETED)));
                employeeLogin.setUid(c.getInt(c.getColumnIndex(DatabaseKeys.KEY_UID)));
            }
            c.close();
        } catch (Exception e) {

        }
        return employeeLogin;
    }

    /**
     * Range suppresses the lint warning that getColumnIndex may return -1.
     */
    @SuppressLint("Range")
    public String getEvalData(String modoleId) {
        // Stays null unless a matching row is read, so a null result means either no row or a
        // failure.
        String strRateVal = null;
        try {
            String selectQuery = "SELECT  * FROM " + DatabaseKeys.TABLE_STAR_EVALUATION + " WHERE " + DatabaseKeys.KEY_STARUSER_ID + "=?";
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor c = db.rawQuery(selectQuery, new String[] { String.valueOf(modoleId) });

            if (c.moveToFirst()) {
                strRateVal = c.getString(c.getColumnIndex(DatabaseKeys.KEY_STAR_LIST));
            }
            c.close();
        } catch (Exception e) {

        }
        return strRateVal;
    }

    @SuppressLint("Range")
    public String getEvalDetailsData(String id) {
        String strRateVal = null;
        try {
            String selectQuery = "SELECT  * FROM " + DatabaseKeys.TABLE_STAR_EVALUATION_DETAILS + " WHERE " + DatabaseKeys.KEY_STAR_DETAILS_ID + "=?";
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor c = db.rawQuery(selectQuery, new String[] { String.valueOf(id) });

            if (c.moveToFirst()) {
                strRateVal = c.getString(c.getColumnIndex(DatabaseKeys.KEY_STAR_LIST_DETAILS));
            }
            c.close();
        } catch (Exception e) {

        }
        return strRateVal;
    }

    /**
     * Appends a login row without replacing any existing one and returns the new row id. insert
     * reports -1 if SQLite rejects the row, and 0 comes back if building the values throws, for
     * example for a null employeeLogin.
     */
    public long insertEmployeeLogin(EmployeeLogin employeeLogin) {
        long lastId = 0;

        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put(DatabaseKeys.KEY_USER_ID, employeeLogin.getUser_id());
            cv.put(DatabaseKeys.KEY_PASSWORD, employeeLogin.getPassword());
            cv.put(DatabaseKeys.KEY_ORG_CODE, employeeLogin.getOrg_code());
            cv.put(DatabaseKeys.KEY_IMEI_NO, employeeLogin.getImei_no());
            cv.put(DatabaseKeys.KEY_GRANT_TYPE, employeeLogin.getGrant_type());
            cv.put(DatabaseKeys.KEY_IS_LOGGED_IN_WEB, employeeLogin.getIsLoggedin_web());
            // isSAML is written only here, because updateEmployeeLogin leaves it out, so it keeps
            // its first inserted value.
            cv.put(DatabaseKeys.KEY_IS_SAML, employeeLogin.isSAML());
            cv.put(DatabaseKeys.KEY_IS_DELETED, employeeLogin.getIsDeleted());

            lastId = db.insert(DatabaseKeys.TABLE_EMPLOYEE_LOGIN, null, cv);

        } catch (Exception ex) {

        }
        return lastId;
    }

    /**
     * Adds a details row but does not replace an existing row with the same detailsId. Run
     * deleteStarListDetails first if getEvalDetailsData must return only the new value.
     */
    public long insertEvaluationDetails(String starListDetails, String detailsId) {
        long lastId = 0;

        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put(DatabaseKeys.KEY_STAR_LIST_DETAILS, starListDetails);
            cv.put(DatabaseKeys.KEY_STAR_DETAILS_ID, detailsId);

            lastId = db.insert(DatabaseKeys.TABLE_STAR_EVALUATION_DETAILS, null, cv);

        } catch (Exception ex) {

        }
        return lastId;
    }

    /**
     * Follows the same pattern for the evaluation table keyed by modoleId; pair it with
     * deleteStarList to replace a value.
     */
    public long insertEvaluationQuestion(String starList, String modoleId) {
        long lastId = 0;

        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put(DatabaseKeys.KEY_STAR_LIST, starList);
            cv.put(DatabaseKeys.KEY_STARUSER_ID, modoleId);

            lastId = db.insert(DatabaseKeys.TABLE_STAR_EVALUATION, null, cv);

        } catch (Exception ex) {

        }
        return lastId;
    }

    /**
     * Rewrites the rows whose user_id matches and leaves user_id and isSAML unchanged. The
     * returned value is the number of rows updated, not a row id. It is 0 when no row matches or
     * when an exception is thrown.
     */
    public long updateEmployeeLogin(EmployeeLogin employeeLogin) {
        long lastId = 0;

        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put(DatabaseKeys.KEY_PASSWORD, employeeLogin.getPassword());
            cv.put(DatabaseKeys.KEY_ORG_CODE, employeeLogin.getOrg_code());
            cv.put(DatabaseKeys.KEY_IMEI_NO, employeeLogin.getImei_no());
            cv.put(DatabaseKeys.KEY_GRANT_TYPE, employeeLogin.getGrant_type());
            cv.put(DatabaseKeys.KEY_IS_LOGGED_IN_WEB, employeeLogin.getIsLoggedin_web());
            cv.put(DatabaseKeys.KEY_IS_DELETED, employeeLogin.getIsDeleted());

            lastId = db.update(DatabaseKeys.TABLE_EMPLOYEE_LOGIN, cv, DatabaseKeys.KEY_USER_ID + " = ?",
                    new String[] { String.valueOf(employeeLogin.getUser_id()) });

        } catch (Exception ex) {

        }
        return lastId;
    }
}
