/*
 * Gathers app-wide constants and switches: security and feature flags, server environment names,
 * preference file names and keys, broadcast action strings, course status and sort values,
 * organization codes, and an input filter that rejects emoji. The constants are plain strings, so
 * an equals check against them is exact and case-sensitive. Several fields are non-final statics,
 * so any code can change them at run time and the change is seen process-wide.
 */
package com.zennenor.empoweredtls.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.HashMap;

public class StaticValues {

    /**
     * Non-final, so these are starting values other code may reassign: the debug-mode, emulator,
     * root, USB-debugging and screenshot switches start true; tamper, sign, pinning, root-log and
     * readyToInit start false.
     */
    public static boolean isDebugModeDetection=true;
    public static boolean isTamperCheck=false;
    public static boolean isEmulatorDetection = true;
    public static boolean showRootDetectionLogMessages=false;
    public static boolean isCheckForRoot=true;
    public static boolean isUsbDebbuggingRestricted = true;
    public static boolean readyToInit=false;
    public static boolean IS_SIGN_ENABLE=false;
    public static boolean certificatePinning = false;
    public static boolean IS_SCREENSHOT_DISABLED = true;
    /**
     * Starts false, as every unassigned static boolean does.
     */
    public static boolean isCeoMesssageShown;
    /**
     * Never created here, so it is null until some code assigns a map; a put or get before that
     * throws NullPointerException.
     */
    public static HashMap<Integer, Boolean> downloadingFiles;
    /**
     * Environment names; DEFAULT_SERVER_ADDRESS holds one of these names, the string "AZURE", not
     * a host address.
     */
    public static final String PREPROD="PREPROD";
    public static final String DEVELOPMENT="DEVELOPMENT";
    public static final String TESTING="TESTING";
    public static final String UAT="UAT";
    public static final String AZURE="AZURE";
    public static final String DEFAULT_SERVER_ADDRESS = StaticValues.AZURE;
    /**
     * The four-letter text "null", for comparing against values that carry that word, which a Java
     * null check would not catch.
     */
    public static final String NULL_VALUE = "null";
    public static final String VERSION = "Gamification_Version";
    /**
     * Unlike its neighbours this key is not final, so it can be reassigned.
     */
    public static String dataKey = "dataKey";
    /**
     * Sort mode strings; "undefined" is itself a value to compare against, not a missing one.
     */
    public static final String SORT_BY_UNDEFINED = "undefined";
    public static final String SORT_BY_ALPHABETICALLY = "a-z";
    public static final String SORT_BY_RECENTELY = "recently";

    /**
     * Catalogue visibility is carried as the strings "true" and "false", so compare with equals or
     * Boolean.parseBoolean rather than treating these as booleans.
     */
    public static final String SHOW_CATALOGUE = "true";
    public static final String HIDE_CATALOGUE = "false";
    public static final String COURSES_ALL = "All";
    public static final String PAGE_TITLE_CATALOGUE = "catalogue";
    public static final String LANGUAGE_CHANGE = "LanguageChange";
    public static final String PREFERENCE = "LXP_PREF";

    /**
     * Broadcast action strings; a sender and receiver match only when both use the same constant's
     * exact text.
     */
    public static final String DOWNLOAD_BROADCAST = "download_file_refresh";
    public static final String DOWNLOAD_BROADCAST_ONLINE = "download_file_refresh_online";
    /**
     * Same value as PreferenceKey.SHARED_PREF_NAME and a different file from PREFERENCE, so data
     * written under one name is not visible under the other.
     */
    public static final String SHARED_PREF_NAME="mysharedpref";
    public static final String VALUE_REFRESH="value_changed_refresh";
    public static final String COURSE_LIST_REFRESH="course_list_refresh";
    /**
     * Course status values as lowercase words with no separators, such as "inprogress".
     */
    public static final String COURSE_STATUS_COMPLETED = "completed";
    public static final String COURSE_STATUS_IN_PROGRESS = "inprogress";
    public static final String COURSE_STATUS_NOT_STARTED = "notstarted";
    public static final String SURVEY_QUESTION_REFRESH="survey_que_index_refresh";
    public static final String ASSESSMENT_QUESTION_REFRESH="ass_que_index_refresh";

    /**
     * Organization codes in a nested static class, read without an instance; values mix upper and
     * lower case and some names do not match their values, so look codes up by value and match
     * them case-sensitively unless both sides are lowercased first.
     */
    public static class ORG_NAME_LIST {
        public static final String QUICKHEAL = "quickheal";
        public static final String LENEXIS = "lenexis";
        public static final String SANJEEVGROUP = "sapml";
        public static final String AARTI = "AIL";
        public static final String ELGI = "elgi";
        public static final String MAS = "mas";
        public static final String MAS_MRHMFL = "mrhmfl";
        public static final String MAS_MFSL = "mfsl";
        public static final String SSFB = "ssfb";
        public static final String UJJIVAN = "ujjivan";
        public static final String CAP = "cap";
        public static final String ESQUIRE = "esquire";
        public static final String HDBFS = "HDBFS";
        public static final String MAX_FASHION = "maxfashion";
        public static final String BOSCH = "bosch";
        public static final String CHOICE = "chl";
        public static final String UCO = "uco";
        public static final String SPECTRA = "spectra";
        /**
         * Holds the same value as the constant just above, so the two cannot both be case labels
         * in one switch and an equals check cannot tell them apart; PreferenceKey.SSO_ORG_NAME
         * repeats it too.
         */
        public static final String SSO_ORG_NAME = "spectra";
        public static final String TEGA = "til";
        public static final String NB = "nb";
        public static final String JOKEY = "page";
        public static final String SAJJAN = "sajjan";
        public static final String SHFL = "shfl";
        public static final String EVALUESERVE = "Evalueserve";
        public static final String MBA = "mba";
        public static final String ZINNOV = "zinnov";
        public static final String ATYETI = "atyeti";
        public static final String NPBL = "npbl";
        public static final String ORRA = "orra";
        public static final String PEPPERFRY = "pepperfry";
        public static final String ENTH = "enth";
        public static final String CSL = "csl";
        public static final String EFL = "efl";
        public static final String VYOMLABS = "vyomlabs";

        public static final String ACTIVE = "active";
        public static final String CHOICE_UAT = "canhuat";
        public static final String LTFS_UAT = "ltfsuat";
        public static final String SEMBCORP = "sembcorp";
        public static final String SERVICE = "service";
        public static final String SUZLONUAT = "suzlonuat";
        public static final String TCNSUAT = "tcnsuat";
        public static final String SALES = "sales";
        public static final String EVSALES = "salesev";
        public static final String HHFL = "hhfluat";
        public static final String SMARTQUAT = "smartquat";

        public static final String AMBUJANEOTIA = "ambujaneotia";
        public static final String WNSUAT = "wns";
        public static final String HDB = "HDB";
        public static final String ICICIS = "ICICIS";
        public static final String HDFCISG = "HDFCISG";
        public static final String SBIG = "sbigen";
        public static final String KOTAK_GI = "kotak";
        public static final String ASAINTPAINTS = "asianpaints";
        public static final String TATAMOTORS = "tatamotors";
        public static final String BCPL = "bcpl";
        public static final String SUZLON = "suzlon";
        public static final String IDFC = "idfc";
        public static final String IMS_GROUP = "imsplgroup";
        public static final String LTFS = "ltfs";
        public static final String CSPL = "cspl";
        public static final String CSPL1 = "cspl1";
        public static final String GODREJ = "ghfl";
        public static final String PIRAMAL = "pplcpd";
        public static final String EVEREST = "everest";
        public static final String TAIBA = "taiba";
        public static final String DOMINOS = "dominos";
        public static final String CHAI_POINT = "chaipoint";
        public static final String INSURANCEDEKHO = "insurancedekho";
        public static final String HERSHEY = "hershey";
        public static final String ZYDUS = "zydus";
        public static final String CIL = "cil";
        public static final String MPOCKET = "mpokket";

        public static final String CIMA = "cima";

        public static final String THDC = "thdc";
        public static final String FASHION = "fashion";
        public static final String CORPORATE = "corporate";
        public static final String SUDLIFE = "sudlife";
        public static final String SUDUAT = "suduat";
        public static final String SUZLON_EXTERNAL = "suzlonexternal";
        public static final String BAJAJBROKING = "bajajbroking";
        public static final String JAGRANUAT = "jagranuat";
        public static final String HDFCSEC = "hdfcsec" ;
        public static final String JAGRAN = "jagran";
        public static final String BURGERKING = "burgerking";
        public static final String SAMSONITE = "samsonite";
        public static final String QAPITOL = "Qapitol";

        public static final String HDFCRPM = "hdfcrpm";
        public static final String PIRAMLFOUNDATION = "piramalfoundation";
        public static final String MAP = "map";
        public static final String LETSTRANSPORT = "letstransport";
        public static final String TATHYAM = "aiat";
        public static final String TVSCREDIT = "tvscredit";
        public static final String DELOITTE = "deloitte";
        public static final String MALABAR = "malabar";
        public static final String STARBUCKS = "starbucks";
        public static final String INDITEX = "inditex";
        public static final String NSDL = "nsdl";
        public static final String SHARDAMOTORS = "Shardamotors";
        public static final String HDFCAl = "vehicles";
        public static final String ENT = "ent";
        public static final String CLIX = "clix";
        public static final String REBIT = "rebit";
        public static final String PML = "pml";
        public static final String COMPASS = "compass";
        public static final String TABLEZ = "tablez";
        public static final String TATAPLAYFIBRE = "tpf";
        public static final String KEVENTRES = "keventers";
        /**
         * Same value as the constant above despite the different spelling of their names, so the
         * same switch and equals limits apply.
         */
        public static final String KEVENTERS = "keventers";
        public static final String TCNS = "tcns";
        public static final String DHANGYAN = "dhangyan";
        public static final String SHAKEYS = "Shakeys";
        public static final String DIGIMAP = "digimap";
        public static final String XCALBUR = "mnm";
        public static final String TATA_TRENT = "trent";
        public static final String THERMAX = "thermax";
        public static final String DUNKINKSA = "ddksa";
        public static final String ABP = "abp";
        public static final String GALADARI = "galadari";
        public static final String SUPERMARKET = "foodhall";
        public static final String DEPARTMENTSTORE = "pli";
        public static final String BFDL = "bfdl";
        public static final String SMARTQ = "smartq";
        public static final String DEFAULT_PASSWORD = "<DEFAULT_PASSWORD>";
        public static final String WONDERCEMENT = "wondercement";
        public static final String SBIG_UAT = "sbig";

    }

    /**
     * Rejects an edit if any inserted character is a surrogate or an OTHER_SYMBOL. Returning ""
     * replaces the whole inserted range with nothing, while null keeps it unchanged, so pasting
     * "hi" followed by an emoji inserts nothing at all, not just "hi". Emoji outside the Basic
     * Multilingual Plane arrive as surrogate pairs, and symbols inside it such as U+263A are
     * OTHER_SYMBOL.
     */
    public static InputFilter EMOJI_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int index = start; index < end; index++) {

                int type = Character.getType(source.charAt(index));

                // Checks each char on its own, so the first half of a surrogate pair is enough to
                // reject.
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * An inner class, not static, but its members are compile-time constants, so they are read as
     * StaticValues.PreferenceKey.name with no instance, as MyApplication does.
     */
    public class PreferenceKey {

        public static final String myPreferenceFile = "myPreference";
        /**
         * isCourseExpired, isMsgFromCEoShown and isBlobStorage all hold the key "False", so if
         * used as keys in one preferences file they read and write the same entry.
         */
        public static final String isCourseExpired = "False";
        public static final String languagePreference = "APP_LANGUAGE";
        public static final String InternetPref = "DATA_SELECTION";
        /**
         * Same value as ORG_NAME_LIST.SSO_ORG_NAME.
         */
        public static final String SSO_ORG_NAME = "spectra";
        public static final String AssessmentPref = "AssessmentPref";
        public static final String AdaptiveAssessmentPref = "AdaptiveAssessmentPref";
        public static final String isMsgFromCEoShown = "False";
        public static final String isBlobStorage = "False";
        public static final String SHARED_PREF_NAME="mysharedpref";
        public static final String userrole = "userrole";
        public static final String isScreenCaptureBlocked = "isScreenCaptureBlocked";
        /**
         * Same name as SessionStore.isSAML, but this is the key text "isSAML", while that field is
         * an int.
         */
        public static final String isSAML = "isSAML";
    }

}
