/*
 * Static helpers shared across the app's screens: opening downloaded course files, reformatting
 * date strings, choosing per-organisation themes, checking course and module progress, and posting
 * assessment and completion data. OpenDocument finds the local copy of a module's file, picks a
 * viewer from its guessed MIME type, and for several types calls sendCompletion. Every network
 * call builds its Authorization header from SessionStore.modelLoginResponse, so login must have
 * filled that before any of them runs. Server responses go through checkStatusCode, where a 401
 * shows a blocking dialog that restarts at LoginActivity. Other shared state is
 * SessionStore.ORG_NAME, several SharedPreferences files and the blinkAnimators map used by
 * startAnimation and stopAnimation.
 */
package com.zennenor.empoweredtls.utils;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.FileProvider;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelContentCompletion;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.model.ModelCourseModules;
import com.zennenor.empoweredtls.model.ModelLanguage;
import com.zennenor.empoweredtls.model.ModelORGTheme;
import com.zennenor.empoweredtls.model.ModelPostAssessmentResponse;
import com.zennenor.empoweredtls.model.ModelSubmitAdaptiveAssessment;
import com.zennenor.empoweredtls.model.ModelSubmitAssessment;
import com.zennenor.empoweredtls.offline.models.ModuleInfo;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.view.ActivityOffline;
import com.zennenor.empoweredtls.view.LoginActivity;
import com.zennenor.empoweredtls.view.OpenMediaActivity;
import com.zennenor.empoweredtls.view.PDFOpenerActivity;
import com.zennenor.empoweredtls.view.VideoOpenerActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * T is used only by the instance checkStatusCode(Response), which accepts any Response whose body
 * type extends T; static callers create raw instances with new CommonFunctions() just to reach the
 * two checkStatusCode methods.
 */
public class CommonFunctions<T> {

    /**
     * Converting time(HH:MM) to time in 12-hour (hh:mm) format
     *
     * @param dateToConvert HH:MM time
     * @return time in hh:mm format, or an empty string if it cannot be parsed
     */
    public static String GetTimeWithAMPMFromTime(String dateToConvert) {
        Date date = null;//You will get date object relative to server/client timezone wherever it is parsed
        String dateStr = "";
        try {
            // Parsing with HH and formatting with hh turns a 24-hour value into a 12-hour one with
            // no am/pm marker: "14:30" becomes "02:30" and "09:05" stays "09:05". A ParseException
            // is swallowed, so input that does not match leaves the empty string set above.
            date = new SimpleDateFormat("HH:mm").parse(dateToConvert);
            SimpleDateFormat formatter = new SimpleDateFormat("hh:mm");
            dateStr = formatter.format(date);
        } catch (ParseException e) {
        }

        return dateStr;
    }

    /**
     * This method - will check for weblink or openfile.
     * Opens All formats like mp3,images,videos,pdf etc.
     *
     * @param activity       calling activity
     * @param moduleOrLesson module being opened, may be null
     * @param moduleInfo     offline module info, may be null
     * @param courseID       id of the course
     * @param courseDetails  course details, used to report completion
     */
    public static void OpenDocument(final AppCompatActivity activity, final ModelCourseModules moduleOrLesson, final ModuleInfo moduleInfo, final int courseID, final ModelCourseDetails courseDetails) {
        // Downloaded content is looked up in a "Document" folder inside the app's private files
        // directory; mkdirs creates it on first use so the File built below always has an existing
        // parent to check.
        File file = new File(new ContextWrapper(activity).getFilesDir(), "Document");
        if (!file.exists()) {
            file.mkdirs();
        }
        String ModuleName = "";
        String decodeFileName = "";
        File files = null;
        String localPath = null;
        // Offline ModuleInfo takes priority over moduleOrLesson for the title and module ID. In
        // both branches a non-empty multi-language path wins over the decrypted server path, and
        // that path is used only for its extension and to pass on to the viewers.
        if (moduleInfo != null) {

            ModuleName = moduleInfo.getModuleTitle();
            try {
                if (moduleOrLesson != null) {
                    if (moduleOrLesson.getMultiLangContentPath() != null && !moduleOrLesson.getMultiLangContentPath().equalsIgnoreCase(""))
                        localPath = moduleOrLesson.getMultiLangContentPath();
                    else
                        localPath = DataSecurity.DecryptServerResponce(moduleInfo.getContentPath());
                } else {
                    localPath = DataSecurity.DecryptServerResponce(moduleInfo.getContentPath());
                }

            } catch (Exception e) {
            }
            // The extension keeps its dot and the name is built from IDs only: with a path ending
            // "lesson.pdf", courseID 12 and module ID 7, the file looked up is "12_7.pdf" inside
            // the Document folder.
            String extension = localPath.substring(localPath.lastIndexOf("."));
            decodeFileName = courseID + "_" + moduleInfo.getModuleID() + extension;

            files = new File(file + "/" + decodeFileName);

        } else if (moduleOrLesson != null) {
            ModuleName = moduleOrLesson.getModuleName();
            try {
                if (moduleOrLesson != null) {
                    if (moduleOrLesson.getMultiLangContentPath() != null && !moduleOrLesson.getMultiLangContentPath().equalsIgnoreCase(""))
                        localPath = moduleOrLesson.getMultiLangContentPath();
                    else
                        localPath = DataSecurity.DecryptServerResponce(moduleOrLesson.getPath());
                }
            } catch (Exception e) {
            }

            String extension = localPath.substring(localPath.lastIndexOf("."));
            decodeFileName = courseID + "_" + moduleOrLesson.getModuleId() + extension;
            files = new File(file + "/" + decodeFileName);
        } else {
            // With neither a ModuleInfo nor a module, the method returns without opening anything
            // or showing an alert.
            return;
        }

        if (files.exists())//checking whether file is in phone folder or not
        {
            // Other apps cannot read a file in private storage, so it is shared as a content URI
            // from FileProvider. getUriForFile throws IllegalArgumentException unless a provider
            // with this exact authority covers the Document folder.
            Uri path = FileProvider.getUriForFile(activity, "com.zennenor.enthrallempowered.fileprovider", files);
            PackageManager packageManager = activity.getPackageManager();

            String fileName = files.getName();
            // The MIME type is guessed only from the file name's extension, which is why the local
            // name above keeps the original extension.
            String mimeType = URLConnection.guessContentTypeFromName(fileName);

            Intent testIntent = new Intent(Intent.ACTION_VIEW);
            testIntent.setDataAndType(path, mimeType);
            testIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            testIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The viewer branches run only when some installed app resolves ACTION_VIEW for this
            // URI and type. From Android M, MATCH_ALL counts every matching activity, not only
            // defaults. If nothing resolves, the alert at the end of this block is shown, even for
            // the types that open in the app's own activities.
            if (packageManager.resolveActivity(testIntent, android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PackageManager.MATCH_ALL : PackageManager.MATCH_DEFAULT_ONLY) != null) {

                // app is available
                LogPrint.e("check", "yes there is");
                try {
                    // PDFs open in an external viewer for the two organisations named below and in
                    // PDFOpenerActivity for every other organisation; the in-app path passes the
                    // module so the viewer can resume at the stored position.
                    if (mimeType.toLowerCase().contains("pdf")) {
                        if (SessionStore.ORG_NAME.equalsIgnoreCase("chl") || SessionStore.ORG_NAME.equalsIgnoreCase("canhuat")) {
                            // From API 24 the content URI is sent with a read grant and no
                            // explicit type. Older versions wrap an explicit application/pdf
                            // intent in a chooser started as a new task.
                            if (Build.VERSION.SDK_INT >= 24) {
                                path = FileProvider.getUriForFile(activity, "com.zennenor.enthrallempowered.fileprovider", new File(String.valueOf(files)));
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(path);
                                i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                activity.startActivity(i);
                            } else {
                                Intent target = new Intent(Intent.ACTION_VIEW);
                                target.setDataAndType(Uri.parse(String.valueOf(path)), "application/pdf");
                                target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                Intent intent = Intent.createChooser(target, "Open File");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                            }
                            // startActivity returns nothing from the external viewer, so
                            // completion is posted as soon as it is launched. The in-app PDF path
                            // below does not post completion here.
                            sendCompletion(activity, moduleOrLesson, courseDetails);
                        } else {
                            Intent intent = new Intent(activity, PDFOpenerActivity.class);
                            intent.putExtra("ModulePath", localPath);
                            intent.putExtra("ModuleName", ModuleName);
                            intent.putExtra("FileName", decodeFileName);
                            intent.putExtra("courseID", courseID);
                            intent.putExtra("modelModuleDetails", moduleOrLesson);

                            // Set Last location of PDF
                            if (moduleOrLesson == null)
                                intent.putExtra("pdfLastLocation", "");
                            else
                                intent.putExtra("pdfLastLocation", moduleOrLesson.getVideoSeekedLocation());

                            activity.startActivity(intent);
                        }
                    } else if (mimeType.toLowerCase().contains("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                        try {
                            Intent intent = new Intent(activity, OpenMediaActivity.class);
                            intent.putExtra("Module", moduleOrLesson);
                            intent.putExtra("IsOnline", true);
                            intent.putExtra("Type", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
                            intent.putExtra("OnLinePath", DataSecurity.DecryptServerResponce(moduleOrLesson.getPath()));
                            activity.startActivity(intent);
                            sendCompletion(activity, moduleOrLesson, courseDetails);
                        } catch (Exception e) {
                            ShowAlert(activity);
                            e.printStackTrace();
                        }
                    } else if (MediaFile.isImageFileType(MediaFile.getFileTypeForMimeType(mimeType))) {
                        Intent intent = new Intent(activity, OpenMediaActivity.class);
                        intent.putExtra("ModulePath", localPath);
                        intent.putExtra("ModuleName", ModuleName);
                        intent.putExtra("Type", "image");
                        intent.putExtra("FileName", decodeFileName);
                        activity.startActivity(intent);
                        sendCompletion(activity, moduleOrLesson, courseDetails);
                    } else if (MediaFile.isVideoFileType(MediaFile.getFileTypeForMimeType(mimeType))) {
                        Intent intent = new Intent(activity, VideoOpenerActivity.class);
                        // CLEAR_TOP finishes any activities above an existing VideoOpenerActivity
                        // in its task and brings that one forward. NEW_TASK lets the start work
                        // outside the caller's task rules; a missing seek position is sent as
                        // "0.0".
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("ModulePath", localPath);
                        intent.putExtra("ModuleName", ModuleName);
                        intent.putExtra("Type", "video");
                        intent.putExtra("FileName", decodeFileName);
                        intent.putExtra("Module", moduleOrLesson);
                        intent.putExtra("courseID", courseID);
                        intent.putExtra("videoSeekedLocation", moduleOrLesson == null ? "0.0" : moduleOrLesson.getVideoSeekedLocation());
                        activity.startActivity(intent);
                    } else if (MediaFile.isAudioFileType(MediaFile.getFileTypeForMimeType(mimeType))) {
                        Intent intent = new Intent(activity, OpenMediaActivity.class);
                        intent.putExtra("ModulePath", localPath);
                        intent.putExtra("ModuleName", ModuleName);
                        intent.putExtra("Type", "audio");
                        intent.putExtra("FileName", decodeFileName);
                        activity.startActivity(intent);

                    } else {
                        // Every other type is opened from the server. With no connection, the
                        // offline dialog is shown and the method returns before any intent is
                        // built, so nothing is reported as complete.
                        if (!Connectivity.isConnected(activity)) {
                            showOfflineStateAlertDialog(activity, activity.getResources().getString(R.string.noAccountTitle), activity.getResources().getString(R.string.alert_oofline_mode));
                            return;
                        }
                        try {
                            Intent intent = new Intent(activity, OpenMediaActivity.class);
                            intent.putExtra("Module", moduleOrLesson);
                            intent.putExtra("IsOnline", true);
                            intent.putExtra("Type", mimeType.toLowerCase());
                            intent.putExtra("OnLinePath", DataSecurity.DecryptServerResponce(moduleOrLesson.getPath()));
                            activity.startActivity(intent);
                            sendCompletion(activity, moduleOrLesson, courseDetails);

                        } catch (Exception e) {
                            ShowAlert(activity);
                            e.printStackTrace();
                        }
                    }
                } catch (ActivityNotFoundException ex) {
                    // no app is available

                    LogPrint.e("check", "no there is no app to open");
                    ShowAlert(activity);
                }
            } else {
                // no app is available

                LogPrint.e("check", "no there is no app to open");
                ShowAlert(activity);
            }
        } else {
            ShowAlert(activity);
        }
    }

    /**
     * Shows a one-button failure dialog; unlike the other dialogs here it can be closed by back or
     * an outside touch, and its message is a fixed English string rather than a string resource.
     */
    private static void ShowAlert(Context context) {
        ModelAlertDialog alertDialog = new ModelAlertDialog();
        alertDialog.setSuccess(false);
        alertDialog.setInfo(false);
        alertDialog.setAlertTitle(context.getResources().getString(R.string.failure));
        alertDialog.setAlertMsg("This document is not available for offline mode.");

        alertDialog.setPositiveEnabled(true);
        alertDialog.setNegativeEnabled(false);
        alertDialog.setNeutralEnabled(false);

        alertDialog.setTextPositiveBtn(context.getResources().getString(R.string.ok));

        final CustomAlertDialog dialog = new CustomAlertDialog(context, alertDialog);
        // The window is sized to its content and given a transparent background, so only the
        // custom dialog layout is drawn and not the default window frame.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static void URLEncoder(String file) {
        try {
            URL dn = new URL(file);
            String host1 = dn.getHost();
            String host = dn.getHost();
            String protocol = dn.getProtocol();
            String file2 = dn.getPath();
            String removeSlashUrl = file2.substring(1);

            String[] split = removeSlashUrl.split("/");

            StringBuilder encodeUrl = new StringBuilder();
            for (int i = 0; i < split.length; i++) {
                String spl = split[i];
                try {
                    String encode = java.net.URLEncoder.encode(spl, "UTF-8");
                    encode = encode.replaceAll("\\+", "%20");
                    encodeUrl.append(encode);
                    if (i != split.length - 1)
                        encodeUrl.append("/");
                } catch (Exception e) {

                }
            }
            StringBuilder stringBuilder = new StringBuilder(protocol);

        } catch (Exception e) {

        }
    }

    /**
     * Reads month/day/year plus a time with an AM/PM marker and returns just "MM dd yyyy", with
     * spaces in place of slashes. This method and the similar converters below return null when
     * parsing fails, and they use the default locale, so month names follow whatever setLocale
     * last set.
     */
    public static String getDate(String getdate) {
        String stringDate = null;
        SimpleDateFormat originalFormate = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss a");
        SimpleDateFormat requiredFormate = new SimpleDateFormat("MM dd yyyy");
        try {
            Date date = originalFormate.parse(getdate);
            stringDate = requiredFormate.format(date);
        } catch (ParseException e) {
        }
        return stringDate;


    }

    /**
     * A URL is valid only if the java.net.URL constructor accepts it, URLUtil accepts it and
     * Patterns.WEB_URL matches the whole string. Only the constructor throws
     * MalformedURLException; the other two checks simply return false.
     */
    public static boolean isValidUrl(String url) {

        boolean isValid;
        try {
            new URL(url);
            isValid = URLUtil.isValidUrl(url) && Patterns.WEB_URL.matcher(url).matches();

        } catch (MalformedURLException e) {
            isValid = false;
        }

        return isValid; //will return boolean based on url.
    }

    /**
     * Same input pattern as getDate, but the output uses the abbreviated month name, a comma and
     * the year, as in "MMM dd, yyyy".
     */
    public static String getFormattedDate(String getdate) {
        String stringDate = null;
        SimpleDateFormat originalFormate = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss a");
        SimpleDateFormat requiredFormate = new SimpleDateFormat("MMM dd, yyyy");
        try {
            Date date = originalFormate.parse(getdate);
            stringDate = requiredFormate.format(date);
        } catch (ParseException e) {
        }
        return stringDate;
    }

    /**
     * Takes a dashed year-month-day with a 24-hour time and returns "MMM dd, yyyy"; the time part
     * is dropped.
     */
    public static String getAlisonDate(String getdate) {
        String stringDate = null;
        SimpleDateFormat originalFormate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat requiredFormate = new SimpleDateFormat("MMM dd, yyyy");
        try {
            Date date = originalFormate.parse(getdate);
            stringDate = requiredFormate.format(date);
        } catch (ParseException e) {
        }
        return stringDate;
    }

    /**
     * Year comes first with slashes; the AM/PM marker in the pattern must be present in the input
     * for the parse to succeed.
     */
    public static String getFormattedDatemonthwise(String getdate) {
        String stringDate = null;
        SimpleDateFormat originalFormate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss a");
        SimpleDateFormat requiredFormate = new SimpleDateFormat("MMM dd, yyyy");
        try {
            Date date = originalFormate.parse(getdate);
            stringDate = requiredFormate.format(date);
        } catch (ParseException e) {
        }
        return stringDate;
    }

    public static String getEvalDate(String getdate) {
        String stringDate = null;
        SimpleDateFormat originalFormate = new SimpleDateFormat("yyyy-mm-dd");
        SimpleDateFormat requiredFormate = new SimpleDateFormat("yyyy-mm-dd");
        try {
            Date date = originalFormate.parse(getdate);
            stringDate = requiredFormate.format(date);
        } catch (ParseException e) {
        }
        return stringDate;
    }

    /**
     * Works in the reverse direction: a month-abbreviation date back to dashed year-month-day. The
     * month text must match the default locale's abbreviations, so after a locale change English
     * month names may no longer parse and null is returned.
     */
    public static String getLCPRewardDate(String getdate) {
        String stringDate = null;
        SimpleDateFormat originalFormate = new SimpleDateFormat("MMM dd, yyyy");
        SimpleDateFormat requiredFormate = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = originalFormate.parse(getdate);
            stringDate = requiredFormate.format(date);
        } catch (ParseException e) {
        }
        return stringDate;
    }

    /**
     * Day comes before month and the hour is 12-hour (hh) with an AM/PM marker; the output keeps
     * only the date.
     */
    public static String getRewardDate(String getdate) {
        String stringDate = null;
        SimpleDateFormat originalFormate = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa");
        SimpleDateFormat requiredFormate = new SimpleDateFormat("MMM dd, yyyy");
        try {
            Date date = originalFormate.parse(getdate);
            stringDate = requiredFormate.format(date);
        } catch (ParseException e) {
        }
        return stringDate;
    }

    public static String getAttedanceFormattedDate(String getdate) {
        String stringDate = null;
        // DateFormat.parse(String) stops at the end of the pattern and ignores trailing text, so
        // ISO strings with fractional seconds or a zone suffix after the seconds still parse here.
        SimpleDateFormat originalFormate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat requiredFormate = new SimpleDateFormat("MMM dd, yyyy");
        try {
            Date date = originalFormate.parse(getdate);
            stringDate = requiredFormate.format(date);
        } catch (ParseException e) {
        }
        return stringDate;
    }

    /**
     * Two failure results: a ParseException gives null from the inner block, while any unchecked
     * exception, such as one caused by null input, is caught by the outer block and gives "".
     */
    public static String getScheduleDate(String getdate) {
        try {
            SimpleDateFormat originalFormate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            SimpleDateFormat requiredFormate = new SimpleDateFormat("MMM dd yyyy");
            String stringDate = null;
            try {
                Date date = originalFormate.parse(getdate);
                stringDate = requiredFormate.format(date);
            } catch (ParseException e) {
            }
            return stringDate;
        } catch (Exception ex) {
            return "";
        }
    }

    public static String getDateForScheduleFormat(String getdate, String RefFromDateFormat, String RefToDateFormat) {
        String stringDate = null;
        // Every "T" in the input becomes a space, not just the date-time separator, so
        // RefFromDateFormat must describe the space form (for example "yyyy-MM-dd HH:mm:ss").
        // Month names containing a capital T would also be altered.
        getdate = getdate.replace("T", " ");
        SimpleDateFormat originalFormate = new SimpleDateFormat(RefFromDateFormat);
        SimpleDateFormat requiredFormate = new SimpleDateFormat(RefToDateFormat);
        try {
            Date date = originalFormate.parse(getdate);
            stringDate = requiredFormate.format(date);
        } catch (ParseException e) {
        }
        return stringDate;


    }

    /**
     * Behaves the same as getDateForScheduleFormat: the T is replaced, the text is parsed with the
     * first pattern, formatted with the second, and null is returned on a ParseException.
     */
    public static String getDateFromDiffFormat(String getdate, String RefFromDateFormat, String RefToDateFormat) {
        String stringDate = null;
        getdate = getdate.replace("T", " ");
        SimpleDateFormat originalFormate = new SimpleDateFormat(RefFromDateFormat);
        SimpleDateFormat requiredFormate = new SimpleDateFormat(RefToDateFormat);
        try {
            Date date = originalFormate.parse(getdate);
            stringDate = requiredFormate.format(date);
        } catch (ParseException e) {
        }
        return stringDate;


    }

    /**
     * Null or empty input, and input that does not parse as an ISO local date-time, both give
     * null. Only a parsed Date reaches the relative formatting below.
     */
    public static String getUploadedDate(String getdate) {
        if (!TextUtils.isEmpty(getdate)) {
            SimpleDateFormat originalFormate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date = null;
            try {
                date = originalFormate.parse(getdate);
            } catch (Exception e) {
            }
            if (date != null) {
                return getDateStringForUpload(date);
            }
        }
        return null;
    }

    /**
     * The first matching rung sets the resolution passed to DateUtils. Under a minute uses
     * seconds, under an hour uses minutes, today uses hours, and under 8 whole days uses days.
     * Over 30 days gives an absolute "dd MMM, yyyy", and 8 to 30 days is shown in weeks. For
     * example, an upload 23 hours ago on the previous calendar day fails isToday but is 0 whole
     * days old, so it is shown at day resolution.
     */
    private static String getDateStringForUpload(Date getDate) {
        SimpleDateFormat requiredFormate = null;
        if (isWithinMinute(getDate)) {
            CharSequence seq = DateUtils.getRelativeTimeSpanString(getDate.getTime(), (new Date().getTime()), DateUtils.SECOND_IN_MILLIS);
            return String.valueOf(seq);
        } else if (isWithinHour(getDate)) {
            CharSequence seq = DateUtils.getRelativeTimeSpanString(getDate.getTime(), (new Date().getTime()), DateUtils.MINUTE_IN_MILLIS);
            return String.valueOf(seq);
        } else if (isToday(getDate)) {
            CharSequence seq = DateUtils.getRelativeTimeSpanString(getDate.getTime(), (new Date().getTime()), DateUtils.HOUR_IN_MILLIS);
            return String.valueOf(seq);
        } else if (isWithinFirstWeek(getDate)) {
            CharSequence seq = DateUtils.getRelativeTimeSpanString(getDate.getTime(), (new Date().getTime()), DateUtils.DAY_IN_MILLIS);
            return String.valueOf(seq);
        } else if (isMoreThanAMonth(getDate)) {
            requiredFormate = new SimpleDateFormat("dd MMM, yyyy");
            String sdate = requiredFormate.format(getDate);
            return sdate;
        } else {
            CharSequence seq = DateUtils.getRelativeTimeSpanString(getDate.getTime(), (new Date().getTime()), DateUtils.WEEK_IN_MILLIS);
            return String.valueOf(seq);
        }
    }

    private static boolean isWithinMinute(Date date) {
        long current = new Date().getTime();
        long uploaded = date.getTime();
        long diff = current - uploaded;
        // toMinutes truncates, so any gap up to 59,999 ms counts as zero minutes; isWithinHour
        // works the same way with hours, up to 3,599,999 ms.
        return ((TimeUnit.MILLISECONDS.toMinutes(diff) == 0));
    }

    private static boolean isWithinHour(Date date) {
        long current = new Date().getTime();
        long uploaded = date.getTime();
        long diff = current - uploaded;
        return ((TimeUnit.MILLISECONDS.toHours(diff) == 0));
    }

    private static boolean isToday(Date date) {
        // DateUtils.isToday compares calendar days in the device time zone, not a rolling 24
        // hours.
        return DateUtils.isToday(date.getTime());
    }

    private static boolean isWithinFirstWeek(Date date) {
        long current = new Date().getTime();
        long uploaded = date.getTime();
        long diff = current - uploaded;
        // Truncated whole days of 0 through 7 pass, which covers any gap shorter than 8 full days.
        return ((TimeUnit.MILLISECONDS.toDays(diff) < 8));
    }

    private static boolean isMoreThanAMonth(Date date) {
        long current = new Date().getTime();
        long uploaded = date.getTime();
        long diff = current - uploaded;
        // Only gaps of 31 or more whole days pass, so an item 30 days old falls to the
        // week-resolution branch.
        return ((TimeUnit.MILLISECONDS.toDays(diff) > 30));
    }

    public static void hideKeyboard(Activity activity) {
        View currentFocus;
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With nothing focused, a new View stands in so that getWindowToken still has an object to
        // call on rather than throwing on null.
        if (activity.getCurrentFocus() != null) {
            currentFocus = activity.getCurrentFocus();
        } else {
            currentFocus = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The labels are read from positions 0, 1, 2 and 5 of val, so the array needs at least six
     * entries or an ArrayIndexOutOfBoundsException is thrown. The returned list is in the fixed
     * order English, Hindi, Marathi, Arabic.
     */
    public static List<ModelLanguage> getLanguageList(String[] val) {
        List<ModelLanguage> lang = new ArrayList<>();
        ModelLanguage Lanquage;

        Lanquage = new ModelLanguage("en-US", "English, US", val[0]);
        lang.add(Lanquage);
        Lanquage = new ModelLanguage("hi", "Hindi, India", val[1]);
        lang.add(Lanquage);
        Lanquage = new ModelLanguage("mr", "Marathi, India", val[2]);
        lang.add(Lanquage);
        Lanquage = new ModelLanguage("ar", "Arabic, Arab", val[5]);
        lang.add(Lanquage);
        return lang;

    }

    public static String getCurrentLanguage(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("myPreference", Context.MODE_PRIVATE);
        // The code is read from the "myPreference" file, and "en-US" is returned when no language
        // has been stored.
        return sharedPreferences.getString("APP_LANGUAGE", "en-US");
    }

    public static void setLocale(AppCompatActivity activity) {
        // This reads the APP_LANGUAGE key from a preference file that is itself named
        // APP_LANGUAGE, again with "en-US" as the default.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("APP_LANGUAGE", Context.MODE_PRIVATE);
        String language = sharedPreferences.getString("APP_LANGUAGE", "en-US");
        // "auto" becomes a Locale with an empty language; any other stored value is passed as the
        // language code. Either way it becomes the JVM default, which the SimpleDateFormat helpers
        // above use, and is pushed into the activity's resources so later string lookups use it.
        if (language.equalsIgnoreCase("auto")) {
            Locale locale = new Locale("");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            activity.getResources().updateConfiguration(configuration, null);
        } else {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            activity.getResources().updateConfiguration(configuration, null);
        }
    }

    public static void setEditTextMaxLength(AppCompatEditText editText, int length) {
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(length);
        // setFilters replaces the whole filter array, so any filters already on the field are
        // dropped and only the length limit remains.
        editText.setFilters(FilterArray);
    }

    /**
     * Caches and stored files are removed first; preferences and the database are cleared last.
     */
    public static void clearAllCaches(Context context) {
        Utils.deleteCache(context);
        Utils.ClearAllFolders(context);
        Utils.ClearAllZipFiles(context);
        Utils.ClearAllRemainingFiles(context);
        Utils.ClearPref(context);
        Utils.ClearDatabase(context);
    }

    public static ModelORGTheme getORGWiseTheme(String orgName, String islearningPlan) {

        ModelORGTheme themeData = new ModelORGTheme();
        // Matching is on the lower-cased organisation name, so a null name throws. The default
        // case differs from the shared block below only in its menu icon, R.mipmap.menu_navigation
        // instead of R.drawable.ic_menu.
        switch (orgName.toLowerCase()) {
            case "shardamotors":
                themeData.setLogo_id(R.mipmap.application_logo_shardamotors);
                themeData.setTheme_id(R.style.AppThemeBlue);
                themeData.setMenu_id(R.menu.main_menu);
                themeData.setMenu_icon_id(R.drawable.ic_menu);
                themeData.setColorPrimary_id(R.color.colorPrimary);
                themeData.setNavigation_icon_id(R.drawable.ic_arrow_back_white);
                break;
            case "hdfcsec":
                themeData.setLogo_id(R.mipmap.hdfc_security);
                themeData.setTheme_id(R.style.AppThemeBlue);
                themeData.setMenu_id(R.menu.main_menu);
                themeData.setMenu_icon_id(R.drawable.ic_menu);
                themeData.setColorPrimary_id(R.color.colorPrimary);
                themeData.setNavigation_icon_id(R.drawable.ic_arrow_back_white);
                break;
            case "hdbfs":
                themeData.setLogo_id(R.mipmap.hdbfs_final_logo);
                themeData.setTheme_id(R.style.AppThemeBlue);
                themeData.setMenu_id(R.menu.main_menu);
                themeData.setMenu_icon_id(R.drawable.ic_menu);
                themeData.setColorPrimary_id(R.color.colorPrimary);
                themeData.setNavigation_icon_id(R.drawable.ic_arrow_back_white);
                break;
            case "sbigen":
                themeData.setLogo_id(R.mipmap.application_sbig_logo);
                themeData.setTheme_id(R.style.AppThemeBlue);
                themeData.setMenu_id(R.menu.main_menu);
                themeData.setMenu_icon_id(R.drawable.ic_menu);
                themeData.setColorPrimary_id(R.color.colorPrimary);
                themeData.setNavigation_icon_id(R.drawable.ic_arrow_back_white);
                break;
            case "ujjivan":
                themeData.setTheme_id(R.style.AppThemeYellow);
                themeData.setMenu_id(R.menu.main_menu);
                themeData.setMenu_icon_id(R.mipmap.menu_navigation);
                themeData.setNavigation_icon_id(R.drawable.ic_arrow_back_black);
                // falls through to the common theme below
            case "icicis":
            case "cap":
            case "lenexis":
            case "qapitol":
            case "ent":
            case "zinnov":
            case "elgi":
            case "compass":
                themeData.setLogo_id(R.mipmap.application_logo);
                themeData.setTheme_id(R.style.AppThemeBlue);
                themeData.setMenu_id(R.menu.main_menu);
                themeData.setMenu_icon_id(R.drawable.ic_menu);
                themeData.setColorPrimary_id(R.color.colorPrimary);
                themeData.setNavigation_icon_id(R.drawable.ic_arrow_back_white);
                break;
            case "thermax":
                themeData.setLogo_id(R.mipmap.application_logo_thermax);
                themeData.setTheme_id(R.style.AppThemeBlue);
                themeData.setMenu_id(R.menu.main_menu);
                themeData.setMenu_icon_id(R.drawable.ic_menu);
                themeData.setColorPrimary_id(R.color.colorPrimary);
                themeData.setNavigation_icon_id(R.drawable.ic_arrow_back_white);
                break;
            default:
                themeData.setLogo_id(R.mipmap.application_logo);
                themeData.setTheme_id(R.style.AppThemeBlue);
                themeData.setMenu_id(R.menu.main_menu);
                themeData.setMenu_icon_id(R.mipmap.menu_navigation);
                themeData.setColorPrimary_id(R.color.colorPrimary);
                themeData.setNavigation_icon_id(R.drawable.ic_arrow_back_white);
                break;

        }
        return themeData;
    }

    public static void postAdaptiveAssessmentSubmit(AppCompatActivity context, ModelSubmitAdaptiveAssessment submitAssessmentData) {
        String accessToken = null;
        try {
            // Authorization is "<token_type> <access_token>" from the login response. If that
            // response is missing, the exception is swallowed and no request is sent.
            accessToken = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

            APIInterface api = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            Call<ModelPostAssessmentResponse> postAnswerSubmit = api.postAdaptiveQuestionOption(accessToken, submitAssessmentData);
            // enqueue runs the call off the main thread and delivers the callbacks later. Any HTTP
            // response, whatever its code, goes through checkStatusCode and then clears the saved
            // submission. A network failure leaves the saved data in AdaptiveAssessmentPref as it
            // was.
            postAnswerSubmit.enqueue(new Callback<ModelPostAssessmentResponse>() {
                @Override
                public void onResponse(Call<ModelPostAssessmentResponse> call, Response<ModelPostAssessmentResponse> response) {
                    try {
                        new CommonFunctions().checkStatusCode(response.code(), context);
                        SharedPreferences activitySharedPrefs = context.getSharedPreferences("AdaptiveAssessmentPref", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = activitySharedPrefs.edit();
                        editor.putString("submitAssessmentData", "");
                        editor.apply();
                        editor.commit();
                    } catch (Exception ex) {

                    }
                }

                @Override
                public void onFailure(Call<ModelPostAssessmentResponse> call, Throwable t) {
                }
            });

        } catch (Exception ex) {

        }
    }

    public static void postAssessmentSubmit(AppCompatActivity context, ModelSubmitAssessment submitAssessment, boolean isEvaluationBySME) {
        String accessToken = null;
        try {
            accessToken = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

            APIInterface api = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            // The section is "subjective" when evaluation is by a subject expert and "objective"
            // otherwise; both fields are set on the object before it is serialised into the
            // request.
            submitAssessment.setSection(isEvaluationBySME ? "subjective" : "objective");
            submitAssessment.setEvaluationBySME(isEvaluationBySME);
            Call<ModelPostAssessmentResponse> postAnswerSubmit = api.postAssessmentQuestion(accessToken, submitAssessment);
            postAnswerSubmit.enqueue(new Callback<ModelPostAssessmentResponse>() {
                @Override
                public void onResponse(Call<ModelPostAssessmentResponse> call, Response<ModelPostAssessmentResponse> response) {
                    try {
                        new CommonFunctions().checkStatusCode(response.code(), context);
                        // Once any response arrives, both the saved submission and its SME flag in
                        // AssessmentPref are reset to empty and false.
                        SharedPreferences activitySharedPrefs = context.getSharedPreferences("AssessmentPref", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = activitySharedPrefs.edit();
                        editor.putString("submitAssessmentData", "");
                        editor.putBoolean("isEvaluationBySME", false);
                        editor.apply();
                        editor.commit();
                    } catch (Exception ex) {
                    }
                }

                @Override
                public void onFailure(Call<ModelPostAssessmentResponse> call, Throwable t) {
                    t.getMessage();
                }
            });

        } catch (Exception ex) {

        }
    }

    /**
     * The status must equal "completed", ignoring case; a null status counts as not completed.
     */
    public static boolean isModuleCompleted(ModelCourseModules activityModuleInfo) {
        return activityModuleInfo.getContentStatus() != null && activityModuleInfo.getContentStatus().equalsIgnoreCase("completed");
    }

    public static boolean isModuleFeedbackCompleted(ModelCourseModules activityModuleInfo) {
        // && binds tighter than ||, so this is true when no feedback is required or the feedback
        // status is "completed". The pre-assessment, post-assessment, course and OJT checks below
        // follow the same rule for their own flag and status.
        return !activityModuleInfo.isFeedback() || activityModuleInfo.getFeedbackStatus() != null && activityModuleInfo.getFeedbackStatus().equalsIgnoreCase("completed");
    }

    public static boolean isModulePreAssessmentCompleted(ModelCourseModules activityModuleInfo) {
        return !activityModuleInfo.isPreAssessment() || activityModuleInfo.getPreAssessmentStatus() != null && activityModuleInfo.getPreAssessmentStatus().equalsIgnoreCase("completed");
    }

    public static boolean isModulePostAssessmentCompleted(ModelCourseModules activityModuleInfo) {
        return !activityModuleInfo.isAssessment() || activityModuleInfo.getAssessmentStatus() != null && activityModuleInfo.getAssessmentStatus().equalsIgnoreCase("completed");
    }

    public static boolean isAllModuleCompleted(ModelCourseDetails courseDetails) {
        // Only the course's overall content status is read; the individual modules are not
        // checked.
        if (courseDetails.getContentStatus() != null && courseDetails.getContentStatus().equalsIgnoreCase("completed"))
            return true;
        return false;
    }

    public static boolean isCoursePreAssessmentCompleted(ModelCourseDetails courseDetails) {
        return !courseDetails.isPreAssessment() || courseDetails.getPreAssessmentStatus() != null && courseDetails.getPreAssessmentStatus().equalsIgnoreCase("completed");
    }

    public static boolean isCoursePostAssessmentCompleted(ModelCourseDetails courseDetails) {
        return !courseDetails.isAssessment() || courseDetails.getAssessmentStatus() != null && courseDetails.getAssessmentStatus().equalsIgnoreCase("completed");
    }

    public static boolean isCourseFeedbackCompleted(ModelCourseDetails courseDetails) {
        return !courseDetails.isFeedback() || courseDetails.getFeedbackStatus() != null && courseDetails.getFeedbackStatus().equalsIgnoreCase("completed");
    }

    public static boolean isCourseOjtCompleted(ModelCourseDetails courseDetails) {
        return !courseDetails.isOJT() || courseDetails.getOjtStatus() != null && courseDetails.getOjtStatus().equalsIgnoreCase("completed");
    }

    public static Boolean isPreRequisiteCompleted(ModelCourseDetails courseDetails, ModelCourseModules versionEntity) {
        try {
            // Prerequisites apply only when the learning approach flag is set; otherwise every
            // module is open. Any exception, such as a null list or null status, makes the result
            // FALSE.
            if (courseDetails.getLearningApproach()) {
                List<ModelCourseModules> modules = courseDetails.getModuleSequenceList();
                // when the module is not in the sequence, the last module is checked
                int position = modules.size();
                try {
                    for (int i = 0; i < modules.size(); i++) {
                        if (courseDetails.getModuleSequenceList().get(i).getModuleId() == versionEntity.getModuleId()) {
                            position = i;
                            break;
                        }
                    }
                    // The module at index 0 is always open. Any other module needs the status
                    // (getStatus, not the content status) of the module just before it to be
                    // "completed": with modules A, B, C, opening C checks B. A module missing from
                    // the list leaves position at the list size, so the last module is the one
                    // checked.
                    if (position == 0) {
                        return Boolean.TRUE;
                    } else if (modules.get(position - 1).getStatus().equalsIgnoreCase("completed")) {
                        return Boolean.TRUE;
                    } else {
                        return Boolean.FALSE;
                    }
                } catch (Exception ex) {
                    return Boolean.FALSE;
                }
            } else {
                return Boolean.TRUE;
            }
        } catch (Exception ex) {
            return Boolean.FALSE;
        }
    }

    public static boolean isContentCompleted(ModelCourseModules activityModuleInfo) {
        return activityModuleInfo.getContentStatus() != null && activityModuleInfo.getContentStatus().equalsIgnoreCase("completed");
    }

    public static boolean isModuleInprogress(ModelCourseModules activityModuleInfo) {
        return activityModuleInfo.getContentStatus() != null && activityModuleInfo.getContentStatus().equalsIgnoreCase("InProgress");
    }

    /**
     * Finds the module by ID the same way and returns the name of the module before it. Callers
     * must not pass the first module, or use an empty list, because position - 1 would then be -1
     * and get throws.
     */
    public static String getPrerequisiteCourseName(ModelCourseDetails courseDetails, ModelCourseModules versionEntity) {
        List<ModelCourseModules> modules = courseDetails.getModuleSequenceList();
        int position = modules.size();
        for (int i = 0; i < modules.size(); i++) {
            if (courseDetails.getModuleSequenceList().get(i).getModuleId() == versionEntity.getModuleId()) {
                position = i;
                break;
            }
        }
        return modules.get(position - 1).getModuleName();
    }

    public static boolean isAdmin() {
        String decryptUserRole = null;
        try {
            // The stored role is encrypted and is decrypted before being compared, ignoring case,
            // with the five role codes below.
            decryptUserRole = DataSecurity.DecryptServerResponce(SessionStore.modelUserDetails.getUserRole());
        } catch (Exception ex) {
        }
        if (decryptUserRole.equalsIgnoreCase("CA") || decryptUserRole.equalsIgnoreCase("BA")
                || decryptUserRole.equalsIgnoreCase("GA") || decryptUserRole.equalsIgnoreCase("AA")
                || decryptUserRole.equalsIgnoreCase("LA")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isDownloadPreferablePermits(AppCompatActivity context) {
        SharedPreferences preferences = context.getSharedPreferences("myPreference", Context.MODE_PRIVATE);
        // No DATA_SELECTION saved means downloads are allowed. "mobile" allows them only on a
        // mobile connection, "wifi" only on Wi-Fi, and any other value, including the "both"
        // default, always allows them.
        if (preferences.contains("DATA_SELECTION")) {

            switch (preferences.getString("DATA_SELECTION", "both")) {
                case "mobile":
                    return Connectivity.isConnectedMobile(context);
                case "wifi":
                    return Connectivity.isConnectedWifi(context);
                default:
                    return true;
            }
        } else {
            return true;
        }
    }

    private static void sendCompletion(AppCompatActivity context, ModelCourseModules moduleOrLesson, ModelCourseDetails courseDetails) {
        String accessToken = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        APIInterface api = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        ModelContentCompletion completion_req = null;
        try {
            // The request carries the course and module IDs, an encrypted course ID joined to
            // "completed" (course 42 encrypts "42completed"), and an empty final field.
            completion_req = new ModelContentCompletion(courseDetails.getCourseId(), moduleOrLesson.getModuleId(),DataSecurity.EncryptServerBody(courseDetails.getCourseId()+ "completed"),"");
        } catch (Exception e) {
        }
        // The response is passed to the generic checkStatusCode so an expired session gets the
        // login dialog; network failures are ignored and nothing is retried.
        api.postContentCompletion(accessToken, completion_req).enqueue(new Callback<ModelContentCompletion>() {
            @Override
            public void onResponse(Call<ModelContentCompletion> call, Response<ModelContentCompletion> response) {
                try {
                    new CommonFunctions().checkStatusCode(response, context);
                } catch (Exception ex) {
                }
            }

            @Override
            public void onFailure(Call<ModelContentCompletion> call, Throwable t) {
            }
        });
    }

    private static void showOfflineStateAlertDialog(Context context, String title, String msg) {
        ModelAlertDialog alertDialog = new ModelAlertDialog();
        alertDialog.setSuccess(false);
        alertDialog.setInfo(false);
        alertDialog.setAlertTitle(title);
        alertDialog.setAlertMsg(msg);

        alertDialog.setPositiveEnabled(true);
        alertDialog.setNegativeEnabled(false);
        alertDialog.setNeutralEnabled(false);

        alertDialog.setTextPositiveBtn(context.getResources().getString(R.string.ok));

        final CustomAlertDialog dialog = new CustomAlertDialog(context, alertDialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back cannot dismiss this dialog; OK opens ActivityOffline with NEW_TASK and CLEAR_TASK,
        // which replaces the whole current task with the offline screen.
        dialog.setCancelable(false);
        dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
                Intent intent = new Intent(context, ActivityOffline.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent
                        .FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Checks the status code of a server response; on 401 shows the
     * session expired dialog that leads back to the login screen.
     *
     * @param statusCode 200,400,500 etc;
     */

    public void checkStatusCode(int statusCode, Context mContext) {
        // Only 401 does anything: it shows a dialog that cannot be dismissed any other way and
        // whose OK button starts LoginActivity in a cleared task. Every other code, 200 and the
        // listed errors included, returns with no effect.
        switch (statusCode) {
            case 200:
                break;
            case 401:

                ModelAlertDialog alertDialog = new ModelAlertDialog();
                alertDialog.setSuccess(false);
                alertDialog.setInfo(false);
                alertDialog.setAlertTitle(mContext.getResources().getString(R.string.expired));
                alertDialog.setAlertMsg(mContext.getResources().getString(R.string.session_expired));

                alertDialog.setPositiveEnabled(true);
                alertDialog.setNegativeEnabled(false);
                alertDialog.setNeutralEnabled(false);

                alertDialog.setTextPositiveBtn(mContext.getResources().getString(R.string.ok));

                final CustomAlertDialog dialog = new CustomAlertDialog(mContext, alertDialog);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                    @Override
                    public void onClick() {

                        Intent i = new Intent(mContext, LoginActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mContext.startActivity(i);
                        dialog.dismiss();
                    }
                });
                dialog.show();


                break;
            case 403:
                break;
            case 503:
                break;
            case 500:
                break;
            case 504:
                break;
            default:
        }
    }

    public void checkStatusCode(Response<? extends T> t, final Context mContext) {
        // Same handling as the int version, but the code is read from the raw OkHttp response
        // wrapped by Retrofit.
        switch (t.raw().code()) {
            case 200:
                break;
            case 401:

                ModelAlertDialog alertDialog = new ModelAlertDialog();
                alertDialog.setSuccess(false);
                alertDialog.setInfo(false);
                alertDialog.setAlertTitle(mContext.getResources().getString(R.string.expired));
                alertDialog.setAlertMsg(mContext.getResources().getString(R.string.session_expired));

                alertDialog.setPositiveEnabled(true);
                alertDialog.setNegativeEnabled(false);
                alertDialog.setNeutralEnabled(false);

                alertDialog.setTextPositiveBtn(mContext.getResources().getString(R.string.ok));

                final CustomAlertDialog dialog = new CustomAlertDialog(mContext, alertDialog);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                    @Override
                    public void onClick() {

                        Intent i = new Intent(mContext, LoginActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mContext.startActivity(i);
                        dialog.dismiss();
                    }
                });
                dialog.show();


                break;
            case 403:
                break;
            case 503:
                break;
            case 500:
                break;
            case 504:
                break;
            default:
        }
    }

    /**
     * Maps each view to its running colour-blink animator so stopAnimation can find and cancel it.
     * WeakHashMap holds the keys weakly, so the map itself does not keep a view alive.
     */
    private static final Map<View, ObjectAnimator> blinkAnimators = new WeakHashMap<>();

    public static void startAnimation(View view) {
        // For one organisation the background colour blinks; all others get an opacity pulse.
        if (SessionStore.ORG_NAME.equalsIgnoreCase("pplcpd")) {
            // Blinking background colour
            ObjectAnimator anim = ObjectAnimator.ofInt(view, "backgroundColor", Color.WHITE,
                    Color.RED);
            anim.setDuration(500);
            // ArgbEvaluator blends each colour channel separately. Without it, ofInt would step
            // through the packed integer values and show unrelated colours between white and red.
            anim.setEvaluator(new ArgbEvaluator());
            anim.setRepeatCount(2);
            anim.setRepeatCount(ObjectAnimator.INFINITE);
            anim.start();
            // put returns any animator already stored for this view, which is then cancelled so
            // only the newest blink runs. The new one is started before the old one is stopped.
            ObjectAnimator previous = blinkAnimators.put(view, anim);
            if (previous != null)
                previous.cancel();
        } else {
            // Opacity goes from 0.5 to 1.0 in 50 ms after a 200 ms start delay, and REVERSE with
            // INFINITE repeats fades it back and forth until cleared.
            AlphaAnimation anim = new AlphaAnimation(0.5f, 1.0f);
            anim.setDuration(50); //You can manage the time of the blink with this parameter
            anim.setStartOffset(200);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(AlphaAnimation.INFINITE);
            view.startAnimation(anim);
        }
    }


    public static void stopAnimation(View view) {
        AlphaAnimation anim = new AlphaAnimation(0.5f, 1.0f);
        // clearAnimation stops the opacity pulse and removing from the map cancels a colour blink,
        // so the call handles views started through either branch. A cancelled ObjectAnimator
        // leaves the background at whatever colour it had reached.
        view.clearAnimation();
        ObjectAnimator blink = blinkAnimators.remove(view);
        if (blink != null)
            blink.cancel();
    }

    public static void updateBottomToast(int count, int no_Of_courses, Context context, TextView tvBottomToast) {
        // When the total is zero the view's visibility and text are left as they were. Otherwise
        // the text reads count, the localised label, then the total, for example "3 <label> 10".
        if (no_Of_courses != 0) {
            tvBottomToast.setVisibility(View.VISIBLE);
            tvBottomToast.setText(count + " " + context.getString(R.string.courses_count_text) + " " + no_Of_courses);

        }
    }

    public static boolean deleteDirectory(File folder) {
        if (folder.exists()) {
            File[] files = folder.listFiles();
            // listFiles returns null when the path is not a readable directory, and the method
            // then returns true at once.
            if (files == null)
                return true;
            for (int i = 0; i < files.length; i++) {
                // Subfolders are emptied recursively and child delete results are ignored. The
                // return value is only the final delete of this folder, which fails while any
                // child remains.
                if (files[i].isDirectory())
                    deleteDirectory(files[i]);
                else
                    files[i].delete();
            }
        }
        return (folder.delete());
    }

    public static String convertImageToString(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect. NO_WRAP keeps the Base64 output
        // on a single line with no line breaks.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos); //bm is the bitmap object
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }

    public static String getMimeType(String url) {
        String type = null;
        // getFileExtensionFromUrl gives an empty string when it finds no extension, and an unknown
        // extension gives a null MIME type, so callers must handle null.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    private static int getFileSize(URL url) {
        URLConnection conn = null;
        try {
            conn = url.openConnection();
            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).setRequestMethod("HEAD");
            }
            conn.getInputStream();
            return conn.getContentLength();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).disconnect();
            }
        }
    }

    public static String getDateFromMilli(long milliSeconds, String desiredFormat) {

        Locale locale = new Locale("en-US");
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(desiredFormat, locale);

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        // Calendar.getInstance uses the device's default time zone, so the same millisecond value
        // can format to different days on devices in different zones.
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    public static String getDateYear(String date1) {
        // The Date(String) constructor uses the old lenient parser and throws
        // IllegalArgumentException for text it cannot read; nothing here catches that.
        Date date = new Date(date1);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String formatt = formatter.format(date);
        return formatt;
    }



    /** Comment dates as "dd MMM yyyy, hh:mm a"; the input itself when it cannot be parsed. */
    public static String getDateNew(String getdate) {
        try {
            // Locale.ENGLISH is fixed for both parsing and output, so month names stay English
            // whatever setLocale has set, unlike the converters above. For example, "…T14:05:00"
            // comes out as "… 02:05 PM".
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(getdate);
            return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(date);
        } catch (Exception e) {
            return getdate;
        }
    }

    /** Warning whose only button, Exit, closes the activity's task when exit is true. */
    public static void showDialog(String msg, Context context, boolean exit) {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(context.getString(R.string.warning));
        modelAlertDialog.setAlertMsg(msg);
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(context.getString(R.string.exit));
        final CustomAlertDialog dialog = new CustomAlertDialog(context, modelAlertDialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // finishAffinity closes this activity and every activity below it in the same task with
        // the same affinity. For a non-Activity context, or when exit is false, OK only closes the
        // dialog.
        dialog.setOnPositiveButtonClickListener(() -> {
            dialog.dismiss();
            if (exit && context instanceof Activity)
                ((Activity) context).finishAffinity();
        });
        dialog.show();
    }
}
