package com.zennenor.empoweredtls.offline.databasefunctions;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zennenor.empoweredtls.offline.models.UserInfo;
import com.zennenor.empoweredtls.offline.staticvalues.TableConst;

public class CRUDOperationsUser {
    private DatabaseHandler mDatabase;

    public CRUDOperationsUser(Context context) {
        mDatabase = new DatabaseHandler(context);
    }

    //get the readable form of database
    private SQLiteDatabase getReadableDatabase() {
        return mDatabase.getReadableDatabase();
    }

    //get the writeable form of database
    private SQLiteDatabase getWriteableDatabase() {
        return mDatabase.getWritableDatabase();
    }

    public UserInfo getUser(String userID, String orgID) {
        UserInfo retrivedUser = null;
        //Initiate the database for read
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            //query for the selected row
            String retriveQuery = "SELECT  * FROM " + TableConst.USER_INFO + " WHERE "
                    + TableConst.UserInfo.USER_ID + " = ? AND "
                    + TableConst.UserInfo.ORG_ID + " = ?";

            cursor = db.rawQuery(retriveQuery, new String[]{String.valueOf(userID), String.valueOf(orgID)});

            //noinspection TryFinallyCanBeTryWithResources
            try {
                //retrive if the returned row is valid
                if (cursor.moveToFirst()) {
                    retrivedUser = new UserInfo();
                    retrivedUser.setUserID(cursor.getString(cursor.getColumnIndex(TableConst.UserInfo.USER_ID)));
                    retrivedUser.setOrgID(cursor.getString(cursor.getColumnIndex(TableConst.UserInfo.ORG_ID)));
                    retrivedUser.setUserEmail(cursor.getString(cursor.getColumnIndex(TableConst.UserInfo.USER_EMAIL)));
                    retrivedUser.setUserName(cursor.getString(cursor.getColumnIndex(TableConst.UserInfo.USER_NAME)));
                    retrivedUser.setUserPassword(cursor.getString(cursor.getColumnIndex(TableConst.UserInfo.USER_PASSWORD)));
                }
            } catch (Exception e) {
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return retrivedUser;
    }

    /*
    * Function called from activities to insert the user into the database
    */
    public void insertUser(UserInfo user) {
        SQLiteDatabase db = this.getWriteableDatabase();
        try {
            ContentValues values = new ContentValues();

            //loading values
            values.put(TableConst.UserInfo.USER_ID, user.getUserID());
            values.put(TableConst.UserInfo.USER_NAME, user.getUserName());
            values.put(TableConst.UserInfo.USER_EMAIL, user.getUserEmail());
            values.put(TableConst.UserInfo.USER_PASSWORD, user.getUserPassword());
            values.put(TableConst.UserInfo.ORG_ID, user.getOrgID());

            //inserting the row in database
            db.insert(TableConst.USER_INFO, null, values);
        } catch (Exception e) {
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    // To check if user exits or not
    public boolean isUserExist(String userID, String orgID) {
        boolean userExists = false;
        // get readable form of database
        String selectQuery = "SELECT  " + TableConst.UserInfo.USER_ID + " FROM " + TableConst.USER_INFO +
                " WHERE " + TableConst.UserInfo.USER_ID + " = ? AND " + TableConst.UserInfo.ORG_ID + " = ?";
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // run the raw query
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(userID), String.valueOf(orgID)});

        if (cursor.getCount() > 0) {
            userExists = true;
        }
        cursor.close();
        sqLiteDatabase.close();
        //return the user exists true or false
        return userExists;
    }

    // To check if user is valid or not
    public boolean isUserValid(String userID, String orgID, String password) {
        boolean userIsValid = false;
        // get readable form of database
        String selectQuery = "SELECT  " + TableConst.UserInfo.USER_ID + " FROM " + TableConst.USER_INFO +
                " WHERE " + TableConst.UserInfo.USER_ID + " = ? AND " + TableConst.UserInfo.ORG_ID +
                " = ? AND " + TableConst.UserInfo.USER_PASSWORD + " = ?";

        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // run the raw query
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery,
                new String[]{String.valueOf(userID), String.valueOf(orgID), String.valueOf(password)});

        if (cursor.getCount() > 0) {
            userIsValid = true;
        }
        cursor.close();
        sqLiteDatabase.close();
        //return the user valid true or false
        return userIsValid;
    }

    public void updateUser(UserInfo userInfo) {
        SQLiteDatabase db = this.getWriteableDatabase();
        try {
            //create the object of the content value
            ContentValues values = new ContentValues();

            //load the values to the object in column and value pair
            values.put(TableConst.UserInfo.USER_NAME, userInfo.getUserName());
            values.put(TableConst.UserInfo.USER_EMAIL, userInfo.getUserEmail());

            //update row
            db.update(TableConst.USER_INFO,
                    values,
                    TableConst.UserInfo.USER_ID + " = ? AND " + TableConst.UserInfo.ORG_ID + " = ? ",
                    new String[]{
                            String.valueOf(userInfo.getUserID()),
                            String.valueOf(userInfo.getOrgID())});
        } catch (Exception e) {
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    public void updateUserPassword(UserInfo userInfo) {
        SQLiteDatabase db = this.getWriteableDatabase();
        try {
            //create the object of the content value
            ContentValues values = new ContentValues();

            //load the values to the object in column and value pair
            values.put(TableConst.UserInfo.USER_PASSWORD, userInfo.getUserPassword());

            //update row
            db.update(TableConst.USER_INFO,
                    values,
                    TableConst.UserInfo.USER_ID + " = ? AND " + TableConst.UserInfo.ORG_ID + " = ? ",
                    new String[]{
                            String.valueOf(userInfo.getUserID()),
                            String.valueOf(userInfo.getOrgID())});
        } catch (Exception e) {
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

}
