/*
 * Hashes a file with MD5 and renders bytes as text; getMD5Checksum hex-encodes what createChecksum
 * computes, while toASCII stands apart.
 */
package com.zennenor.empoweredtls.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class IntegrityUtils {

    public static byte[] createChecksum(File f) throws Exception {
        InputStream fis = new FileInputStream(f);
        try {
            byte[] buffer = new byte[1024];
            MessageDigest complete = MessageDigest.getInstance("MD5");
            int numRead;
            // Reads 1024-byte chunks until read returns -1, which the positive check keeps out of
            // update; finally closes the stream even if reading throws.
            do {
                numRead = fis.read(buffer);
                if (numRead > 0) {
                    complete.update(buffer, 0, numRead);
                }
            } while (numRead != -1);
            return complete.digest();
        } finally {
            fis.close();
        }
    }

    // Returns the MD5 digest of the file as a lowercase hex string
    public static String getMD5Checksum(File filename) throws Exception {
        byte[] b = createChecksum(filename);
        String result = "";
        for (int i = 0; i < b.length; i++) {
            // Adding 0x100 forces three hex digits so substring(1) keeps a leading zero: byte 0x0a
            // gives "10a", then "0a".
            result += Integer.toString((b[i] & 0xff) + 0x100, 16).substring(1);
        }
        return result;
    }

    public static String toASCII(byte[] number, int start, int len) {
        StringBuffer buffer = new StringBuffer();
        for (int i = start; i < len + start; i++) {
            // Zero bytes are skipped rather than ending the copy.
            if (number[i] == (byte) 0)
                continue;
            buffer.append((char) number[i]);
        }
        return buffer.toString();
    }
}
