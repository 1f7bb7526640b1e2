/*
 * Resolves the app's distribution channel into a shared static field. initChannel tries
 * ChannelReader first, then a text entry inside the APK, then the default "A0". Until initChannel
 * runs, channel is "", so getChannel returns "" and isTestChannel is false.
 */
package app.host;

import android.content.Context;
import android.text.TextUtils;

import channel.ChannelReader;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtil {

    public static String channel = "";

    /**
     * test是否为测试
     */
    public static boolean isTestChannel() {
        // The "A0" check ignores case through toUpperCase, but the "test" prefix check is
        // case-sensitive. The default "A0" therefore counts as a test channel.
        return TextUtils.equals("A0", channel.toUpperCase()) || channel.startsWith("test");
    }

    public static String readChannelFromApk(Context context) {
        try {
            // sourceDir is the installed APK path, opened here as a zip archive.
            String apkPath = context.getApplicationInfo().sourceDir;
            ZipFile zipFile = new ZipFile(apkPath);
            ZipEntry zipEntry = zipFile.getEntry("META-INF/app.channel.version");
            if (zipEntry != null) {
                InputStream inputStream = zipFile.getInputStream(zipEntry);
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                // Only the first line is read and trimmed. A missing entry, a blank line or any
                // exception all yield "".
                String readLine = reader.readLine();
                if (!TextUtils.isEmpty(readLine)) {
                    return readLine.trim();
                }
            }
            return "";
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Gets channel.
     *
     * @return the channel
     */
    public static String getChannel() {
        return channel;
    }


    /**
     * 初始化渠道值
     *
     * @param context the context
     */
    public static void initChannel(Context context) {
        channel = ChannelReader.getChannel(context);
        if (TextUtils.isEmpty(channel)) {
            channel = readChannelFromApk(context);
        }

        // Final fallback, e.g. when both lookups return "", so channel is never empty after this
        // call.
        if (TextUtils.isEmpty(channel)) {
            channel = "A0";
        }
    }
}
