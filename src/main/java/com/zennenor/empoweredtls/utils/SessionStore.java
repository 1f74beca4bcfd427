/*
 * Keeps login and session state for the whole process in public static fields: user, login and SSO
 * responses, organization data and theme, app configuration, and UI flags. No field is final or
 * has accessors or locking, so any code can overwrite any value, and values last until reassigned
 * or the process ends.
 */
package com.zennenor.empoweredtls.utils;

import com.zennenor.empoweredtls.model.ModelApplicationConfiguraion;
import com.zennenor.empoweredtls.model.ModelLoginResponse;
import com.zennenor.empoweredtls.model.ModelORGTheme;
import com.zennenor.empoweredtls.model.ModelOrganizationData;
import com.zennenor.empoweredtls.model.ModelUserDetails;
import com.zennenor.empoweredtls.model.ResponseGetSSOUser;

import java.util.List;

public class SessionStore {

    public static String ORG_NAME;
    public static String profileImageUrl;
    /**
     * Unlike the other flags, this starts true.
     */
    public static boolean courseActiveStatus = true;

    public static boolean isShowAssessmentPercentageDetails;
    public static boolean isShowAssessmentAttemptsDetails;

    public static boolean isCertificateApi;

    /**
     * Starts as an empty string rather than null, as does Avatar_Url.
     */
    public static String scannedData = "";
    public static boolean isScanned;

    public static boolean isEntryFromCatelog;
    public static int layoutOrientation;

    public static boolean isProfileUpdated;
    public static boolean blobStorageStatus;

    public static ModelUserDetails modelUserDetails;

    public static List<ModelApplicationConfiguraion> modelApplicationConfiguraionList;

    public static boolean isOnlineLogin;
    public static boolean isOfflineLogin;
    public static String applicationDateFormat;

    public static String AppName;

    public static String logoName;

    public static String SUB_ORG_NAME;

    public static String USER_ID;

    public static ModelOrganizationData modelOrganizationData;
    public static boolean isSSO;

    public static boolean FMCF_flag;
    public static String currentAppLang;

    /**
     * An int, not a boolean, starting at 0; the PreferenceKey.isSAML key shares its name.
     */
    public static int isSAML = 0;
    public static ResponseGetSSOUser ssoUserInfo;
    public static String Avatar_Url = "";
    public static ModelORGTheme MODEL_ORG_THEME;

    public static String displayRoleName;

    public static ModelLoginResponse modelLoginResponse;

}
