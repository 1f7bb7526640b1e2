/*
 * Computes a file's MD5 digest as uppercase hexadecimal. computeMd5 streams the file through
 * MessageDigest in 8 KB chunks, then hands the 16-byte hash to toHex$default with a mask that
 * fills in offset 0 and the full length. toHex then writes two hex digits per byte through
 * appendHex, giving a 32-character string.
 */
package app.task;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public final class Md5Hex {
    public static final Md5Hex instance = new Md5Hex();


    public static final char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    // Returns an empty string if the file cannot be read.
    public final String computeMd5(File file) {
        String ret = "";

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            InputStream input = new FileInputStream(file);
            byte[] buffer = new byte[8192];

            int n;
            // read returns -1 at end of stream, which ends the loop.
            while((n = input.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }

            input.close();
            byte[] hash = digest.digest();
            // Mask 6 sets bits 2 and 4, so the 0, 0 arguments are replaced by offset 0 and length
            // 16.
            ret = toHex$default(this, hash, 0, 0, 6, (Object)null);
        } catch (Throwable e) {
        }

        return ret;
    }

    public final void appendHex(byte b, StringBuffer sb) {
        // High nibble first, then low nibble: byte 0xA7 (-89) indexes hexDigits[10] and
        // hexDigits[7], giving "A7"; the masks keep sign extension out of the indexes.
        sb.append(hexDigits[(b & '\u00f0') >> 4]).append(hexDigits[b & 15]);
    }

    public final String toHex(byte[] bs, int offset, int length) {
        StringBuffer hex = new StringBuffer(length * 2);
        int n = offset + length;
        // Empty output when length is 0 or less; otherwise bytes from offset through
        // offset+length-1 are appended, stopping once the next index would reach the end index.
        if (offset < n) {
            while(true) {
                this.appendHex(bs[offset], hex);
                if (offset + 1 == n) {
                    break;
                }
                ++offset;
            }
        }
        return hex.toString();
    }

    // Bit 2 of the mask defaults the offset to 0, bit 4 defaults the length to the whole array.
    public static String toHex$default(Md5Hex md5Hex, byte[] bytes, int offset, int length, int m, Object marker) {
        if ((m & 2) != 0) {
            offset = 0;
        }

        if ((m & 4) != 0) {
            length = bytes.length;
        }

        return md5Hex.toHex(bytes, offset, length);
    }

}
