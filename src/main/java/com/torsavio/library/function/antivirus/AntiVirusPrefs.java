/*
 * Persists antivirus scan state in the "anti_virus" SharedPreferences file. The risk list is
 * serialized to JSON and stored as a string under one key, and the last check time is stored as a
 * long. One shared INSTANCE is exposed, and every method reopens the preferences from the Context
 * it is given, so no setup call is needed first.
 */
package com.torsavio.library.function.antivirus;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import antivirus.PrivacyItem;

public final class AntiVirusPrefs {
    public static final AntiVirusPrefs INSTANCE = new AntiVirusPrefs();

    public final SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("anti_virus", 0);
    }

    /**
     * Puts each item's toJson() at its own index, from 0 to size - 1, so an empty list yields
     * "[]". Because the array is returned as a string, saveScanResult stores it under "risk" as a
     * nested string value, not as a JSON array.
     */
    public final String riskListToJson(List<PrivacyItem> list) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        int size = list.size() - 1;
        if (size >= 0) {
            int i = 0;
            while (true) {
                int next = i + 1;
                jsonArray.put(i, list.get(i).toJson());
                if (next > size) {
                    break;
                }
                i = next;
            }
        }
        return jsonArray.toString();
    }

    public final String getScanResult(Context cxt) {
        // Returns "" when no result has been saved yet.
        return getPrefs(cxt).getString("key_anti_virus_result", "");
    }

    public final void saveScanResult(Context cxt, List<PrivacyItem> riskList) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("risk", riskListToJson(riskList));
            // apply() writes in the background. If building the JSON throws, the catch below
            // leaves the earlier stored result unchanged.
            getPrefs(cxt).edit().putString("key_anti_virus_result", jsonObject.toString()).apply();
        } catch (Exception ignored) {
        }
    }

    public final void saveLastCheckTime(Context cxt, long time) {
        getPrefs(cxt).edit().putLong("last_check_time", time).apply();
    }

    public final long getLastCheckTime(Context cxt) {
        // Returns 0 when no check time has been saved.
        return getPrefs(cxt).getLong("last_check_time", 0);
    }
}
