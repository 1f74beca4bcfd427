/*
 * Holds shared static settings and builds the endpoint URLs for the server calls. Every URL method
 * appends a fixed path to the current PROFAB_URL, and GetDepartment also appends PROFAB_BUYERID as
 * a query parameter. The non-final fields are process-wide values that any class can read and
 * reassign.
 */
package com.zennenor.empoweredtls.profab;

public class ProfabValues {

//    LocalURL
    public static final String PROFAB_LocalURL = "http://192.168.91.240:8076/";
    public static final String PROFAB_LocalURL_2 = "http://192.168.91.83:8010/";
    public static final String PROFAB_TestingURL = "http://192.168.91.27:8055/";

    public static final String PROFAB_STATIC_URL = "http://203.0.113.10:8018/";
    public static final String FolderName = "/Android/data/com.zennenor.e_learningapp/";
    public static final String PROFAB_PROPERTY = "empoweredtls.profab";
    /**
     * Not final, and each URL method reads it at call time, so reassigning it changes the host for
     * every later call.
     */
    public static String PROFAB_URL = "http://203.0.113.10:8018/";
    public static final String PROFAB_STATIC_NIMBLE = "http://203.0.113.10:8011/";

    public static final boolean isBuyerNeeded = true;

    /**
     * Sent as BID, so with the default "1" the department URL ends in Mobile_GetDepartments?BID=1.
     */
    public static String PROFAB_BUYERID = "1";

    public static String ContentName;

    public static String empcode;
    public static String WebServicetoken = "";

    public static int profabDepartmentID = 0;
    public static int profabDesignationID = 0;

    public static int ProfabGroupID = 0;

    public static int ProfabSubGroupID = 0;

    /**
     * A primitive with no initializer, so it stays 0 until assigned.
     */
    public static int ProfabProduct;

    public static boolean isResource = false;

    public static String GetDepartment() {

        return PROFAB_URL + "WEBAPI/Home/Mobile_GetDepartments?BID=" + PROFAB_BUYERID;
    }

    public static String getDesignations() {

        return PROFAB_URL + "WEBAPI/Home/Mobile_GetDesignations";
    }

    public static String GetProductGroup() {

        return PROFAB_URL + "WEBAPI/Home/GetProductGroup";
    }

    public static String GetProductSubGroup() {

        // Unlike the three methods above, which use WEBAPI/Home, this one and those below build
        // paths that start with api/.
        return PROFAB_URL + "api/Home/GetProductSubGroup";
    }

    public static String GetProductFeature() {

        return PROFAB_URL + "api/Home/GetProductFeature";
    }

    public static String GetProduct() {

        return PROFAB_URL + "api/Home/GetProducts";
    }

    public static String GetProductBenefits() {

        return PROFAB_URL + "api/Home/GetProductBenefits";
    }

    public static String GetProductAdvantages() {

        return PROFAB_URL + "api/Home/GetProductAdvantages";
    }

    // Get Product Content

    public static String GetProductContent() {

        return PROFAB_URL + "api/Home/GetProductContentWithFilePath";
    }


    // Save Course Completion Status

    public static String SaveCourseCompletionStatusURLWebAPI() {

        return PROFAB_URL + "api/CourseDetails/SaveCourseCompletionStatus";
    }

}
