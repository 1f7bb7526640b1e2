/*
 * Gathers phone identifiers from TelephonyManager into one comma-joined string. getPhoneIdList
 * checks READ_PHONE_STATE, then walks slot indexes 0 to 9 asking getImei, then again asking
 * getDeviceId, adding values through addUnique. Each loop stops at the first slot whose value is
 * null or already collected. The per-slot getters return null on lower API levels or when the
 * lookup throws a caught exception.
 */
package app.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PhoneIdentifiers {
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(Context context, int i) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                return telephonyManager.getDeviceId(i);
            }
        } catch (Exception e) {
        }
        return null;
    }

    @SuppressLint("MissingPermission")
    public static String getImei(Context context, int i) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                return telephonyManager.getImei(i);
            }
        } catch (SecurityException e) {
        }
        return null;
    }

    /**
     * True only when str is non-null and not yet in the list; getPhoneIdList treats false as its
     * signal to stop scanning slots.
     */
    public static boolean addUnique(List<String> list, String str) {
        if (str == null) {
            return false;
        }
        if (!list.contains(str)) {
            return list.add(str);
        }
        return false;
    }

    // Collects IMEIs, then device ids, per slot until a slot gives nothing new.
    public static String getPhoneIdList(Context context) {
        String str = "";
        // Without the permission the result is the empty string, not null.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return str;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        ArrayList<String> arrayList = new ArrayList<>();
        boolean z;
        for (int i2 = 0; i2 < 10; i2++) {
            z = addUnique(arrayList, getImei(context, i2));
            if (!z) {
                break;
            }
        }
        for (int i3 = 0; i3 < 10; i3++) {
            z = addUnique(arrayList, getDeviceId(context, i3));
            if (!z) {
                break;
            }
        }
        // Example: IMEIs A on slot 0 and B on slot 1 with slot 2 null, then device id A on slot 0
        // as a duplicate, gives "A,B".
        return TextUtils.join(",", arrayList);
    }
}
