/*
 * Uploads locally queued analytics records to a server endpoint in batches, replaying identity,
 * global-property and user-property changes into JSON state files as it goes. A main-thread
 * Handler decides when to upload: one-shot requests go through scheduleUpload, a 30-second
 * repeating timer runs, and a connectivity receiver restarts or stops that timer. Each upload runs
 * on a single-thread executor and holds the user-store lock for the whole run. It loops, reading
 * up to 50 records under the event-store lock and posting a compressed payload. After each post
 * the server accepts, it deletes the record files and saves whichever of the four state objects
 * changed.
 */
package analytics.upload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AtomicFile;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.skyscreamer.jsonassert.JSONCompare;
import org.skyscreamer.jsonassert.JSONCompareMode;
import org.skyscreamer.jsonassert.JSONCompareResult;

import com.zenralix.mpsp.impl.LockFile;

public class EventSyncer {
    private final Context context;
    private final ConnectivityManager connectivityManager;
    private final String syncUrl;
    private final String appId;
    private final BacklogStore source;
    /**
     * Exclusive lock obtained from the backlog store; it is held only while reading or deleting
     * record files, never during the network call.
     */
    private final LockFile eventStore;
    /**
     * Lock guarding the four JSON state files; uploadTask takes it before the event-store lock, so
     * any other code taking both should use the same order.
     */
    private final LockFile userStore;
    /**
     * At most one worker thread with an unbounded queue, so submitted upload runs execute one
     * after another and never overlap; the idle thread exits after 5000 ns.
     */
    private final ExecutorService uploadExecutor;
    /**
     * The four JSON state files are read at the start of each run and rewritten through AtomicFile
     * only when their content changes.
     */
    private final File configFile;
    private final File eventPropertiesFile;
    private final File userPropertiesFile;
    private final File userOnceFile;
    /**
     * Message 1 is a one-shot upload request and message 2 is the repeating 30-second timer; both
     * run on the main looper and only hand work to uploadExecutor.
     */
    private final Handler syncHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                // Dropping any other queued one-shot requests coalesces bursts into a single
                // upload.
                syncHandler.removeMessages(1);
                uploadExecutor.submit(uploadTask);
            } else if (msg.what == 2) {
                // The timer re-arms itself after every tick, so it keeps firing until
                // networkReceiver removes message 2 when the device goes offline.
                uploadExecutor.submit(uploadTask);
                syncHandler.removeMessages(2);
                syncHandler.sendEmptyMessageDelayed(2, 30000L);
            }
        }
    };
    /**
     * One upload run: it keeps posting batches until the backlog is empty, a post fails, or the
     * request body cannot be built, then releases the user-store lock.
     */
    private final Runnable uploadTask = new Runnable() {
        @Override
        public void run() {
            if (!isConnected()) {
                return;
            }
            JSONObject authConfig;
            JSONObject globalProps;
            JSONObject userProps;
            JSONObject onceProps;
            // The user-store lock is held for the whole upload run
            LockFile.LockHandle lockHandle = userStore.acquireExclusive();
            try {
                authConfig = loadJsonFile(configFile);
                globalProps = loadJsonFile(eventPropertiesFile);
                userProps = loadJsonFile(userPropertiesFile);
                onceProps = loadJsonFile(userOnceFile);
                // Fills a missing #distinct_id from older stored preferences before any record is
                // replayed.
                fillIdentity(authConfig);
                // Each pass works on copies of the state, so a failed post leaves the in-memory
                // and on-disk state untouched. The same records are then retried on a later run,
                // because their files are not deleted.
                do {
                    boolean installReported = authConfig.optBoolean("install_event_reported", false);
                    boolean installReportedThisRun = false;
                    JSONObject nextAuth, nextGlobal, nextUser, nextOnce;
                    nextAuth = deepCopy(authConfig);
                    nextGlobal = deepCopy(globalProps);
                    nextUser = deepCopy(userProps);
                    nextOnce = deepCopy(onceProps);
                    // The event lock is released right after reading, so other code can keep
                    // appending records while this thread waits on the network.
                    LockFile.LockHandle eventLock = eventStore.acquireExclusive();
                    Batch batch;
                    try {
                        batch = nextBatch();
                    } finally {
                        eventLock.release();
                    }
                    if (batch == null) {
                        return;
                    }
                    JSONArray payload = new JSONArray();
                    // Records are replayed in file order, so identity and property changes affect
                    // only the events that follow them in the same batch.
                    for (EventDispatcher.EventRecord e : batch.records) {
                        JSONObject obj;
                        JSONObject arr;
                        switch (e.type) {
                            // Type 1 sets the distinct id only when none is stored yet, so the
                            // first identity recorded wins.
                            case 1:
                                if (!nextAuth.has("#distinct_id")) {
                                    if (e.data != null && e.data.length > 0) {
                                        try {
                                            // Inside the switch, continue skips to the next record
                                            // rather than leaving the switch.
                                            nextAuth.put("#distinct_id", new String(e.data));
                                        } catch (JSONException ex) {
                                            continue;
                                        }
                                    } else {
                                        nextAuth.remove("#distinct_id");
                                    }
                                }
                                break;
                            // Type 2 replaces the account id, and empty data clears it, so later
                            // events in this batch are sent without an account id.
                            case 2:
                                if (e.data != null && e.data.length > 0) {
                                    try {
                                        nextAuth.put("#account_id", new String(e.data));
                                    } catch (JSONException ex) {
                                        continue;
                                    }
                                } else {
                                    nextAuth.remove("#account_id");
                                }
                                break;
                            // Type 3 replaces the global properties wholesale; unparsable data
                            // yields an empty object, which clears them.
                            case 3:
                                nextGlobal = parseRecordJson(e.data);
                                break;
                            case 0:
                                obj = parseRecordJson(e.data);
                                // Every event is stamped with the identity current at this point
                                // in the replay, overwriting any ids it was recorded with.
                                restoreDistinctIds(obj, nextAuth);
                                String eventType = obj.optString("#type");
                                if (TextUtils.equals(eventType, "user_set")) {
                                    arr = obj.optJSONObject("properties");
                                    if (arr != null) {
                                        Iterator<String> keys = arr.keys();
                                        while (keys.hasNext()) {
                                            String key = keys.next();
                                            // Keys already fixed by a set-once event are frozen;
                                            // set, add, unset and append all skip them.
                                            if (!nextOnce.has(key)) {
                                                try {
                                                    nextUser.put(key, arr.get(key));
                                                } catch (JSONException ignored) {}
                                            }
                                        }
                                        // Compares against the last saved userProps, not the
                                        // previous record's state, so the event is sent whenever
                                        // the accumulated properties differ from what is on disk.
                                        if (!isSameJson(userProps, nextUser)) {
                                            payload.put(obj);
                                        }
                                    }
                                } else if (TextUtils.equals(eventType, "user_setOnce")) {
                                    arr = obj.optJSONObject("properties");
                                    if (arr != null) {
                                        Iterator<String> keys = arr.keys();
                                        boolean touched = false;
                                        while (keys.hasNext()) {
                                            String key = keys.next();
                                            // Only keys not seen before are recorded. The whole
                                            // event, including any repeated keys, is still sent if
                                            // at least one key was new.
                                            if (!nextOnce.has(key)) {
                                                try {
                                                    nextOnce.put(key, arr.get(key));
                                                    touched = true;
                                                } catch (JSONException ignored) {}
                                            }
                                        }
                                        if (touched) {
                                            payload.put(obj);
                                        }
                                    }
                                } else if (TextUtils.equals(eventType, "user_add")) {
                                    arr = obj.optJSONObject("properties");
                                    if (arr != null) {
                                        Iterator<String> keys = arr.keys();
                                        while (keys.hasNext()) {
                                            String key = keys.next();
                                            if (!nextOnce.has(key)) {
                                                // opt returns null for a missing key, which
                                                // sumNumbers treats as zero. For example, current 3
                                                // plus 2.5 stores 5.5, and a missing key plus 4
                                                // stores 4.
                                                Object current = nextUser.opt(key);
                                                try {
                                                    nextUser.put(key, addValues(current, arr.get(key)));
                                                } catch (JSONException ignored) {}
                                            }
                                        }
                                    }
                                    payload.put(obj);
                                } else if (TextUtils.equals(eventType, "user_del")) {
                                    payload.put(obj);
                                } else if (TextUtils.equals(eventType, "user_unset")) {
                                    arr = obj.optJSONObject("properties");
                                    if (arr != null) {
                                        Iterator<String> keys = arr.keys();
                                        while (keys.hasNext()) {
                                            String key = keys.next();
                                            // Unset removes unfrozen keys from the local copy. The
                                            // event is sent regardless of whether anything was
                                            // removed.
                                            if (!nextOnce.has(key)) {
                                                nextUser.remove(key);
                                            }
                                        }
                                    }
                                    payload.put(obj);
                                } else if (TextUtils.equals(eventType, "user_append")) {
                                    arr = obj.optJSONObject("properties");
                                    if (arr != null) {
                                        Iterator<String> keys = arr.keys();
                                        while (keys.hasNext()) {
                                            String key = keys.next();
                                            if (!nextOnce.has(key)) {
                                                // optJSONArray gives null when the stored value is
                                                // missing or not an array, so such a value is
                                                // replaced by a fresh array holding only the new
                                                // items.
                                                JSONArray existing = nextUser.optJSONArray(key);
                                                try {
                                                    // When the appended value is not an array,
                                                    // getJSONArray throws and that key is skipped, but
                                                    // the event is still sent.
                                                    JSONArray added = arr.getJSONArray(key);
                                                    if (existing == null) {
                                                        existing = new JSONArray();
                                                    }
                                                    for (int i = 0; i < added.length(); i++) {
                                                        existing.put(added.get(i));
                                                    }
                                                    nextUser.put(key, existing);
                                                } catch (JSONException ignored) {}
                                            }
                                        }
                                    }
                                    payload.put(obj);
                                } else if (TextUtils.equals(eventType, "track") || TextUtils.equals(eventType, "track_update") || TextUtils.equals(eventType, "track_overwrite")) {
                                    // Install events are sent at most once: they are dropped if an
                                    // earlier run already reported one, and only the first in this
                                    // run is kept.
                                    if (TextUtils.equals(obj.optString("#event_name"), "ta_app_install")) {
                                        if (installReported) {
                                            // skip
                                            continue;
                                        }
                                        if (!installReportedThisRun) {
                                            installReportedThisRun = true;
                                        } else {
                                            continue;
                                        }
                                    }
                                    JSONObject props = obj.optJSONObject("properties");
                                    try {
                                        // Global properties form the base and the event's own keys
                                        // override them; for example, global {a:1,b:2} with event
                                        // {b:3} sends {a:1,b:3}.
                                        obj.put("properties", mergeProperties(props, nextGlobal));
                                    } catch (JSONException ignored) {}
                                    payload.put(obj);
                                }
                                break;
                        }
                    }
                    // The payload may be empty when the batch held only identity or property
                    // records; postBatch then reports success without a request.
                    JSONObject body = new JSONObject();
                    try {
                        body.put("data", payload);
                        body.put("#app_id", appId);
                        body.put("#flush_time", System.currentTimeMillis());
                    } catch (JSONException e) {
                        break;
                    }
                    boolean ok = postBatch(body.toString(), payload.length());
                    // On failure the loop stops without deleting files or saving state, so the
                    // whole batch is replayed on the next run.
                    if (!ok) {
                        break;
                    }
                    eventLock = eventStore.acquireExclusive();
                    try {
                        // The record files are deleted before the state files are written. State
                        // is persisted only after the server has accepted the batch.
                        deleteBatch(batch);
                    } finally {
                        eventLock.release();
                    }
                    // The flag goes into nextAuth only after a successful post, so an install
                    // event whose upload failed is retried.
                    if (installReportedThisRun) {
                        try {
                            nextAuth.put("install_event_reported", true);
                        } catch (JSONException ignored) {}
                    }
                    // Each changed object is saved and becomes the new baseline for the next
                    // pass's copies and comparisons.
                    if (!isSameJson(authConfig, nextAuth)) {
                        saveJson(configFile, nextAuth);
                        authConfig = nextAuth;
                    }
                    if (!isSameJson(globalProps, nextGlobal)) {
                        saveJson(eventPropertiesFile, nextGlobal);
                        globalProps = nextGlobal;
                    }
                    if (!isSameJson(userProps, nextUser)) {
                        saveJson(userPropertiesFile, nextUser);
                        userProps = nextUser;
                    }
                    if (!isSameJson(onceProps, nextOnce)) {
                        saveJson(userOnceFile, nextOnce);
                        onceProps = nextOnce;
                    }
                } while (true);
            } finally {
                lockHandle.release();
            }
        }
    };

    /**
     * Registered in the constructor; it reacts to connectivity changes.
     */
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // On reconnect, an upload is requested at once and the 30-second timer restarts from
            // now.
            if (isConnected()) {
                syncHandler.removeMessages(1);
                syncHandler.sendEmptyMessage(1);
                syncHandler.removeMessages(2);
                syncHandler.sendEmptyMessageDelayed(2, 30000L);
            } else {
                // Going offline only stops the timer; a queued one-shot request still runs, and
                // uploadTask then returns early on its own connectivity check.
                syncHandler.removeMessages(2);

            }
        }
    };

    /**
     * Construction has side effects: it arms the 30-second timer and registers networkReceiver on
     * the given context.
     */
    public EventSyncer(Context context, String root, String appId, BacklogStore backlogStore, LockFile users) {
        this.context = context;
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Uploads go to the given root with /sync appended, so root should not end with a slash.
        this.syncUrl = root + "/sync";
        this.appId = appId;
        this.source = backlogStore;
        this.eventStore = backlogStore.getLockFile();
        this.userStore = users;
        this.uploadExecutor = new ThreadPoolExecutor(0, 1, 5000L, TimeUnit.NANOSECONDS, new LinkedBlockingQueue<Runnable>());
        this.configFile = context.getFileStreamPath("td_config.json");
        this.eventPropertiesFile = context.getFileStreamPath("td_event_properties.json");
        this.userPropertiesFile = context.getFileStreamPath("td_user_properties.json");
        this.userOnceFile = context.getFileStreamPath("td_user_once_properties.json");
        syncHandler.sendEmptyMessageDelayed(2, 30000L);
        context.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Pairs the parsed records with every file they were read from; files whose read threw are
     * included so they get deleted along with the batch.
     */
    private static class Batch {
        private List<EventDispatcher.EventRecord> records = new ArrayList<>();
        private List<File> files = new ArrayList<>();
    }

    private boolean isConnected() {
        NetworkInfo network = this.connectivityManager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Runs only when no #distinct_id is stored yet. It copies identify and login ids from a
     * shared-preferences file named from the app id with spaces removed.
     */
    private void fillIdentity(JSONObject user) {
        if (!user.has("#distinct_id")) {
            SharedPreferences sharedPreferences = this.context.getSharedPreferences("com.thinkingdata.analyse" + this.appId.replace(" ", ""), 4);
            String identifyID = sharedPreferences.getString("identifyID", null);
            if (!TextUtils.isEmpty(identifyID)) {
                try {
                    user.put("#distinct_id", identifyID);
                } catch (JSONException ignored) {}
            }
            String loginID = sharedPreferences.getString("loginID", null);
            if (!TextUtils.isEmpty(loginID)) {
                try {
                    user.put("#account_id", loginID);
                } catch (JSONException ignored) {}
            }
            // An existing database file at this path marks the install event as already reported,
            // so no install event is sent.
            File oldFile = this.context.getDatabasePath("thinkingdata");
            if (oldFile.exists()) {
                try {
                    user.put("install_event_reported", true);
                } catch (JSONException ignored) {}
            }
        }
    }

    /**
     * Strips any ids the event carried and puts in the current ones; empty current ids leave the
     * event without that field.
     */
    private void restoreDistinctIds(JSONObject target, JSONObject user) {
        target.remove("#distinct_id");
        target.remove("#account_id");
        String distinct = user.optString("#distinct_id");
        String account = user.optString("#account_id");
        if (!TextUtils.isEmpty(distinct)) {
            try {
                target.put("#distinct_id", distinct);
            } catch (JSONException ignored) {}
        }
        if (!TextUtils.isEmpty(account)) {
            try {
                target.put("#account_id", account);
            } catch (JSONException ignored) {}
        }
    }

    private JSONObject mergeProperties(JSONObject eventProps, JSONObject globalProps) {
        JSONObject merged = new JSONObject();
        Iterator<String> keys = globalProps.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                merged.put(key, globalProps.get(key));
            } catch (JSONException ignored) {}
        }
        if (eventProps != null) {
            Iterator<String> eventKeys = eventProps.keys();
            while (eventKeys.hasNext()) {
                String key = eventKeys.next();
                try {
                    merged.put(key, eventProps.get(key));
                } catch (JSONException ignored) {}
            }
        }
        return merged;
    }

    /**
     * Returns up to 50 records from the backlog index in the order that SparseArray keeps
     * (ascending keys), or null when nothing was gathered.
     */
    private Batch nextBatch() {
        SparseArray<File> files = this.source.indexFiles();
        int size = files.size();
        if (size == 0) {
            return null;
        }
        int batchSize = 50;
        Batch records = new Batch();
        // The limit counts successfully read records, so unreadable files do not use up slots and
        // a batch may hold more than 50 files.
        for (int i = 0; i < size && records.records.size() < batchSize; i++) {
            try {
                File f = files.valueAt(i);
                records.files.add(f);
                EventDispatcher.EventRecord r = this.source.readRecord(f);
                records.records.add(r);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        if (records.files.isEmpty()) {
            return null;
        }
        return records;
    }

    /**
     * Returns true only for HTTP 200 with a JSON body whose code field is 0. A count of zero skips
     * the request and counts as success.
     */
    private boolean postBatch(String content, int count) {
        if (count == 0) {
            return true;
        }
        try {
            // The body is gzip-compressed and encoded to text before sending; any failure here
            // counts as an upload failure.
            content = gzipBase64(content);
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
        MediaType mediaType = MediaType.parse("text/plain");
        RequestBody body = RequestBody.create(content, mediaType);
        // The count header tells the server how many events are in the compressed body.
        Request request = new Request.Builder().url(syncUrl).post(body)
                .addHeader("TA-Integration-Type", "Java")
                .addHeader("TA-Integration-Version", "1.0.5")
                .addHeader("TA-Integration-Count", Integer.toString(count))
                .addHeader("TA-Integration-Extra", "Android")
                .build();
        // A new client is built for each batch; the call blocks the executor thread until a
        // response or IOException arrives.
        OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(request);
        Response resp;
        try {
            resp = call.execute();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        if (resp.code() != 200) {
            return false;
        }
        ResponseBody respBody = resp.body();
        if (respBody == null) {
            return false;
        }
        try {
            // A body that is not JSON or lacks an integer code field falls into the catch and
            // counts as failure.
            JSONObject respJson = new JSONObject(respBody.string());
            return respJson.getInt("code") == 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Delete results are ignored; a file that cannot be deleted is read and sent again in a later
     * batch.
     */
    private void deleteBatch(Batch batch) {
        for (File file : batch.files) {
            file.delete();
        }
    }

    private static JSONObject loadJsonFile(File file) {
        return readJsonFile(file);
    }

    private static void saveJson(File file, JSONObject json) {
        writeJsonFile(file, json);
    }

    /**
     * Missing, unreadable or malformed files all give an empty object, so a first run starts from
     * empty state.
     */
    private static JSONObject readJsonFile(File file) {
        AtomicFile atomicFile = new AtomicFile(file);
        try {
            byte[] data = atomicFile.readFully();
            return new JSONObject(new String(data));
        } catch (Throwable e) {
            return new JSONObject();
        }
    }

    /**
     * AtomicFile writes to a temporary file and replaces the target only on finishWrite, so a
     * failed write leaves the previous content in place.
     */
    private static void writeJsonFile(File file, JSONObject json) {
        AtomicFile atomicFile = new AtomicFile(file);
        try {
            FileOutputStream fos = atomicFile.startWrite();
            try {
                fos.write(json.toString().getBytes());
                atomicFile.finishWrite(fos);
            } catch (Throwable e) {
                atomicFile.failWrite(fos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static JSONObject parseRecordJson(byte[] data) {
        return parseJsonBytes(data);
    }

    private static JSONObject parseJsonBytes(byte[] data) {
        try {
            return new JSONObject(new String(data));
        } catch (Throwable e) {
            return new JSONObject();
        }
    }

    /**
     * Copies by serializing and reparsing, so nested objects and arrays in the copy can be changed
     * without touching the original.
     */
    private static JSONObject deepCopy(JSONObject json) {
        try {
            return new JSONObject(json.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static boolean isSameJson(JSONObject first, JSONObject second) {
        return jsonEquals(first, second);
    }

    /**
     * NON_EXTENSIBLE mode forbids extra fields on either side and ignores array order. A
     * comparison error returns false, which makes the caller save.
     */
    private static boolean jsonEquals(JSONObject one, JSONObject two) {
        try {
            JSONCompareResult result = JSONCompare.compareJSON(one, two, JSONCompareMode.NON_EXTENSIBLE);
            return result.passed();
        } catch (JSONException e) {
            return false;
        }
    }

    private static Number addValues(Object first, Object second) {
        return sumNumbers(first, second);
    }

    /**
     * A non-number on either side yields the other number, or 0 if neither is a number. Otherwise
     * both values are added in the widest type present.
     */
    private static Number sumNumbers(Object first, Object second) {
        if (!(first instanceof Number)) {
            if (second instanceof Number) {
                return (Number) second;
            }
            return 0;
        }
        if (!(second instanceof Number)) {
            return (Number) first;
        }
        Number a = (Number) first;
        Number b = (Number) second;
        if (first instanceof Double || second instanceof Double) {
            return a.doubleValue() + b.doubleValue();
        }
        if (first instanceof Float || second instanceof Float) {
            return a.floatValue() + b.floatValue();
        }
        if (first instanceof Long || second instanceof Long) {
            return a.longValue() + b.longValue();
        }
        if (first instanceof Integer || second instanceof Integer) {
            return a.intValue() + b.intValue();
        }
        // Short and byte sums are promoted to int by Java arithmetic, so they come back as
        // Integer; int and long sums wrap around on overflow.
        if (first instanceof Short || second instanceof Short) {
            return a.shortValue() + b.shortValue();
        }
        return a.byteValue() + b.byteValue();
    }

    /**
     * Gzip-compresses the string's default-charset bytes and returns the result of Base642.encode
     * as a string.
     */
    private static String gzipBase64(String input) throws IOException {
        GZIPOutputStream gzip = null;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(out);
            gzip.write(input.getBytes());
            // Closing the stream writes the gzip trailer, so it must come before reading the
            // buffer. Setting gzip to null keeps the finally block from closing it twice.
            gzip.close();
            gzip = null;
            char[] encoded = Base642.encode(out.toByteArray());
            return new String(encoded);
        } finally {
            if (gzip != null) {
                gzip.close();
            }
        }
    }

    /**
     * Asks for an upload in 5000 ms unless one is already pending, so repeated calls within that
     * window cause one upload.
     */
    public void scheduleUpload() {
        if (!syncHandler.hasMessages(1)) {
            syncHandler.sendEmptyMessageDelayed(1, 5000L);
        }
    }
}
