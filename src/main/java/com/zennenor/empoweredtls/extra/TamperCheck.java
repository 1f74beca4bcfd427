/*
 * Checks the app's integrity: whether it runs in an emulator, whether it is debuggable, and
 * whether its signing certificate hashes to a value stored in NativeData. The signature checks
 * read the app's own certificates from PackageManager and compare a digest with a fixed string:
 * checkAppSignature compares a Base64 SHA digest with SHA_APP_SIGNATURE, while the other two
 * compare with APP_SIGNATURE. validateAppSignature also sets StaticValues.readyToInit, so code
 * that reads that flag depends on it being called.
 */
package com.zennenor.empoweredtls.extra;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.zennenor.empoweredtls.base.AppSignatureHelper;
import com.zennenor.empoweredtls.utils.NativeData;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.zennenor.empoweredtls.utils.Utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class TamperCheck {
    /**
     * These match the literal codes checkAppSignature returns: 0 when a signature matches and 1
     * otherwise.
     */
    private static final int INVALID = 1;
    private static final int VALID = 0;
    private static final String APP_SIGNATURE = NativeData.APP_SIGNATURE;
    private static final String SIGNATURE = NativeData.SHA_APP_SIGNATURE;

    /**
     * Each byte is masked to 0–255 and written as two uppercase hex digits, high nibble first;
     * byte -1 becomes 255 and gives FF, and byte 0x3A gives 3A.
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars2 = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 255;
            hexChars2[j * 2] = hexChars[v >>> 4];
            hexChars2[(j * 2) + 1] = hexChars[v & 15];
        }
        return new String(hexChars2);
    }

    public static boolean checkEmulator() {
        boolean rooted = false;
        try {
            // Any exception from the property lookups leaves the result false. A non-empty value
            // for the first property is enough on its own, before the other two tests are
            // considered.
            boolean kernalCheck = getSystemProperty(Utils.kernal()).contains(Utils.goldFish());
            boolean kernalRuntimeCheck = getSystemProperty(Utils.kernal()).length() > 0;
            boolean productCheck = getSystemProperty(Utils.product()).equals(Utils.sdk());

            if (kernalRuntimeCheck) {
                rooted = true;
            } else if (kernalCheck) {
                rooted = true;
            } else if (productCheck) {
                rooted = true;
            }
        } catch (Exception e) {
        }
        return rooted;
    }

    /**
     * Hashes with the platform's SHA-1. A 20-byte digest gives 40 uppercase hex characters.
     */
    public static String getSHA1(byte[] bArr) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
        }
        messageDigest.update(bArr);
        return bytesToHex(messageDigest.digest());
    }

    private static String getSystemProperty(String str) throws Exception {
        Class<?> cls = Class.forName(Utils.systemProperty());
        // The class and method names come from Utils; the class is passed as the receiver, which
        // reflection ignores when the method is static.
        return (String) cls.getMethod(Utils.get(), String.class).invoke(cls, str);
    }
    public int checkAppSignature(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : packageInfo.signatures) {
                byte[] signatureBytes = signature.toByteArray();
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // trim removes the trailing newline that Base64.DEFAULT output ends with, so the
                // string can equal the stored value. A match on any one certificate returns 0, and
                // an exception returns 1.
                final String currentSignature = Base64.encodeToString(md.digest(), Base64.DEFAULT).trim();
                //compare signatures
                if (SIGNATURE.equals(currentSignature)) {
                    return 0;
                }
            }
        } catch (Exception e) {
        }
        return 1;
    }

    public boolean checkDebuggable(Context context) {
        return ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }
    public boolean validateAppSignature(Context context) throws PackageManager.NameNotFoundException {
        Signature[] sigArray = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        if (sigArray.length > 0) {
            String signatureSHA1 = getSHA1(sigArray[0].toByteArray());
            // The flag is set before the comparison, so it becomes true whenever a signature
            // exists, even when the hash does not match.
            StaticValues.readyToInit = true;

            return APP_SIGNATURE.equals(signatureSHA1);
        }
        return false;
    }

    public boolean validateAppSignatureSHA256(Context context) {
        boolean flag = false;
        try {
            // An empty list, or any other exception, leaves the result false.
            String str = new AppSignatureHelper(context).getAppSignatures().get(0);
            if (APP_SIGNATURE.equals(str)) {
                flag = true;
            }
        } catch (Exception e) {
        }
        return flag;
    }


}
