/*
 * Holds the table and column names shared by DatabaseHandler's CREATE strings, queries and
 * ContentValues. If a column is renamed here, an existing database keeps its old column and
 * onUpgrade only adds the new, empty one.
 */
package com.zennenor.empoweredtls.database;

public class DatabaseKeys {

    public static final String TABLE_EMPLOYEE_LOGIN = "EmployeeLogin";

    public static final String KEY_UID = "uid";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_ORG_CODE = "org_code";
    public static final String KEY_IMEI_NO = "imei_no";
    public static final String KEY_GRANT_TYPE = "grant_type";
    public static final String KEY_IS_LOGGED_IN_WEB = "isLoggedin_web";
    public static final String KEY_IS_SAML = "isSAML";
    public static final String KEY_IS_DELETED = "isDeleted";

    /**
     * Both evaluation tables pair a text value with a text id, and lookups, counts and deletes all
     * filter on the id column.
     */
    public static final String TABLE_STAR_EVALUATION = "StarEvaluation";

    public static final String KEY_STAR_LIST = "starList";
    public static final String KEY_STARUSER_ID = "star_user_id";

    public static final String TABLE_STAR_EVALUATION_DETAILS = "StarEvaluationDetails";
    public static final String KEY_STAR_LIST_DETAILS = "starListDetails";
    public static final String KEY_STAR_DETAILS_ID = "star_details_id";
}
