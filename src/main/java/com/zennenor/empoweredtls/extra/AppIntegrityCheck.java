package com.zennenor.empoweredtls.extra;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.zennenor.empoweredtls.BuildConfig;

import java.security.MessageDigest;

public class AppIntegrityCheck {

    /**
     * Compares the SHA-256 of each signing certificate of packageName with BuildConfig.SHA256_SIGN.
     * As WelcomeActivity uses it (true blocks the start), it returns true when the package cannot be
     * read or a certificate differs from the release one, false when every certificate matches.
     */
    public static boolean isAppSignatureValid(PackageManager packageManager, String packageName) {
        try {
            PackageInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0)
                return true;
            for (Signature signature : info.signatures) {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray());
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) {
                    if (hex.length() > 0)
                        hex.append(':');
                    hex.append(String.format("%02X", b));
                }
                if (!hex.toString().equals(BuildConfig.SHA256_SIGN))
                    return true;
            }
            return false;
        } catch (Exception e) {
            return true;
        }
    }
}
