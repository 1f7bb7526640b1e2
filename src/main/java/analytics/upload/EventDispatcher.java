/*
 * Turns tracking calls into EventRecords and routes them to the BacklogStore. trackEvent,
 * trackItem and trackUserSet go through EventSender, which calls back into listener; the listener
 * serializes the map to JSON and, like track and trackUpdate, either buffers the record in
 * pendingRecords or enqueues it, depending on whether init has created the EventSyncer. init
 * enqueues a type 1 record carrying its third argument, then flushes the buffer in order. The
 * buffer check and the flush both run under the dispatcher's monitor, so no record is added to the
 * buffer after it was drained.
 */
package analytics.upload;

import android.content.Context;
import android.text.TextUtils;

import tracking.InvalidArgumentException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.zenralix.matrix.MatrixPreferences;
import com.zenralix.mpsp.impl.LockFile;
import tracking.EventListener2;
import tracking.EventSender;
import events.EventSinkBase;

public class EventDispatcher
        extends EventSinkBase
{
    /**
     * EventSender, built with this listener in the constructor, invokes it; the "properties" map
     * inside the event is modified in place.
     */
    public final EventListener2 listener = new EventListener2()
    {
        @Override
        public void onEvent(Map<String, Object> map)
        {
            // tag the event with the SDK identity before it is stored
            Object objCommonProperties = map.get("properties");
            if (objCommonProperties != null && objCommonProperties instanceof Map)
            {
                Map mCommonProperties = (Map) objCommonProperties;
                mCommonProperties.put("#lib", "LBETDSDK");
                mCommonProperties.put("#lib_version", "1.0.5");
            }
            // The name comes from the "#event_name" entry via toString and the type is 0; the
            // payload is the whole map as JSON, including the tags added above.
            EventRecord eventRecord = new EventRecord(map.get("#event_name"), EventDispatcher
                    .encodeMap(map).getBytes());
            // Locking the dispatcher keeps this check-and-add from interleaving with init's flush.
            synchronized (EventDispatcher.this)
            {
                if (EventDispatcher.this.uploader == null)
                {
                    EventDispatcher.this.pendingRecords.add(eventRecord);
                }
                else
                {
                    EventDispatcher.this.backlog.enqueue(eventRecord);
                }
            }
        }
    };

    public static String encodeMap(Map<String, Object> map)
    {
        return mapToJsonString(map);
    }

    public static EventSyncer getUploader(EventDispatcher dispatcher)
    {
        return dispatcher.uploader;
    }

    public static List<EventRecord> getPendingRecords(EventDispatcher dispatcher)
    {
        return dispatcher.pendingRecords;
    }

    public static BacklogStore getBacklog(EventDispatcher dispatcher)
    {
        return dispatcher.backlog;
    }

    public final Map<String, Object> commonProperties;

    public final BacklogStore backlog;

    public static void addJsonValue(JSONArray arr, Object value, DateFormat format)
    {
        // Dates become strings in the given format, and maps, collections and arrays recurse;
        // anything else goes through JSONObject.wrap.
        if ((value instanceof Date))
        {
            arr.put(format.format(value));
        }
        else if ((value instanceof Map))
        {
            arr.put(mapToJson((Map) value, format));
        }
        else if ((value instanceof Collection))
        {
            arr.put(collectionToJson((Collection<Object>) value, format));
        }
        else if ((value != null) && (value.getClass().isArray()))
        {
            arr.put(arrayToJson(value, format));
        }
        else
        {
            arr.put(JSONObject.wrap(value));
        }
    }

    public static String mapToJsonString(Map<String, Object> map)
    {
        // A new formatter on each call means callers on different threads never share one
        // SimpleDateFormat instance.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getDefault());
        return mapToJson(map, dateFormat).toString();
    }

    public static JSONArray arrayToJson(Object array, DateFormat format)
    {
        JSONArray arrApp = new JSONArray();
        // java.lang.reflect.Array handles primitive arrays such as int[] as well, boxing each
        // element.
        int size = Array.getLength(array);
        for (int i = 0; i < size; i++)
        {
            addJsonValue(arrApp, Array.get(array, i), format);
        }
        return arrApp;
    }

    public static JSONArray collectionToJson(Collection<Object> collection, DateFormat format)
    {
        JSONArray arrApp = new JSONArray();
        for (Object value : collection)
        {
            addJsonValue(arrApp, value, format);
        }
        return arrApp;
    }

    public static JSONObject mapToJson(Map<String, Object> map, DateFormat format)
    {
        JSONObject objApp = new JSONObject();
        for (Map.Entry<String, Object> entry : map.entrySet())
        {
            String key = entry.getKey();
            Object value = entry.getValue();
            // entries that cannot be stored are skipped
            if ((value instanceof Date))
            {
                try
                {
                    objApp.put(key, format.format(value));
                }
                catch (JSONException e)
                {
                }
            }
            else if ((value instanceof Map))
            {
                try
                {
                    objApp.put(key, mapToJson((Map) value, format));
                }
                catch (JSONException e)
                {
                }
            }
            else if ((value instanceof Collection))
            {
                try
                {
                    objApp.put(key, collectionToJson((Collection<Object>) value, format));
                }
                catch (JSONException e)
                {
                }
            }
            else if ((value != null) && (value.getClass().isArray()))
            {
                try
                {
                    objApp.put(key, arrayToJson(value, format));
                }
                catch (JSONException e)
                {
                }
            }
            else
            {
                try
                {
                    objApp.put(key, JSONObject.wrap(value));
                }
                catch (JSONException e)
                {
                }
            }
        }
        return objApp;
    }

    @Override
    public boolean track(String accountid)
    {
        // Type 2 record whose payload is the account id bytes, or null when absent; it has no
        // name, so the skip filter never drops it.
        EventRecord eventRecord = new EventRecord(2, accountid != null ? accountid.getBytes() : null);
        synchronized (this)
        {
            if (this.uploader == null)
            {
                this.pendingRecords.add(eventRecord);
            }
            else
            {
                this.backlog.enqueue(eventRecord);
            }
            return true;
        }
    }

    @Override
    public void setFilter(Collection<String> collection)
    {
        // Only records enqueued after this call are filtered.
        this.backlog.setSkippedNames(collection);
    }

    @Override
    public boolean trackEvent(String str, Map<String, Object> map)
    {
        try
        {
            // Properties are assembled before sending; EventSender receives "#placeholder#" for
            // its first two arguments.
            Map<String, Object> properties = buildProperties(map);
            this.sender.send("#placeholder#", "#placeholder#", str, properties);
            return true;
        }
        catch (InvalidArgumentException e)
        {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean trackUpdate(Map<String, Object> map)
    {
        // Type 3 record holding only the caller's map as JSON, without common properties.
        EventRecord eventRecord = new EventRecord(3, mapToJsonString(map).getBytes());
        synchronized (this)
        {
            if (this.uploader == null)
            {
                this.pendingRecords.add(eventRecord);
            }
            else
            {
                this.backlog.enqueue(eventRecord);
            }
            return true;
        }
    }

    public final Map<String, Object> buildProperties(Map<String, Object> map)
    {
        // The order of the puts sets precedence: static properties, then device id, then network
        // values, then the caller's map last, so a caller's "#carrier" replaces the detected one.
        Map<String, Object> properties = new HashMap<String, Object>(this.commonProperties);
        ensureDeviceId();
        if (!TextUtils.isEmpty(this.deviceId))
        {
            properties.put("#device_id", this.deviceId);
        }
        properties.putAll(DeviceProperties2.getNetworkProperties(context));
        if (map != null)
        {
            properties.putAll(map);
        }
        return properties;
    }

    public String deviceId;

    public final void ensureDeviceId()
    {
        // Called from the constructor, buildProperties and init; the id stays empty while Android
        // ID use is disabled and is not changed once set.
        if ((TextUtils.isEmpty(this.deviceId)) && (!MatrixPreferences.isAndroidIdDisabled(this.context)))
        {
            this.deviceId = DeviceInfo.getAndroidId(this.context);
        }
    }

    @Override
    public boolean trackItem(Map<String, Object> map)
    {
        try
        {
            // Items are sent with only the caller's map, without buildProperties.
            this.sender.sendItem("#placeholder#", "#placeholder#", map);
            return true;
        }
        catch (InvalidArgumentException e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Null until init runs; while null, records are buffered in pendingRecords.
     */
    public EventSyncer uploader;

    public final LockFile backlogLock;

    public final LockFile uploaderLock;

    @Override
    public void init(String str, String str2, String str3)
    {
        synchronized (this)
        {
            // A second init is ignored, including its arguments; str3 must be non-null or getBytes
            // throws NullPointerException.
            if (this.uploader == null)
            {
                ensureDeviceId();
                this.uploader = new EventSyncer(context, str, str2, this.backlog, this.uploaderLock);
                // The uploader is set on the store before anything is enqueued, so every WriteTask
                // finds it and schedules an upload.
                this.backlog.setUploader(this.uploader);
                // Enqueued before the buffered records, so the single-thread executor writes it
                // first and it gets the lowest new file number.
                this.backlog.enqueue(new EventRecord(1, str3.getBytes()));
                for (EventRecord eventRecord : this.pendingRecords)
                {
                    this.backlog.enqueue(eventRecord);
                }
                this.pendingRecords.clear();
            }
        }
    }

    @Override
    public boolean trackUserSet(Map<String, Object> map)
    {
        try
        {
            this.sender.sendUserSet("#placeholder#", "#placeholder#", map);
            return true;
        }
        catch (InvalidArgumentException e)
        {
            e.printStackTrace();
            return false;
        }
    }

    public final EventSender sender;

    public final List<EventRecord> pendingRecords;

    public final Context context;

    public EventDispatcher(Context applicationContext)
    {
        this.context = applicationContext;
        this.sender = new EventSender(listener, true);
        this.commonProperties = DeviceProperties2.getStaticProperties(applicationContext);
        ensureDeviceId();
        // Lock files are created in the app's files directory if missing; a creation failure is
        // only printed and the LockFile is built anyway.
        File fileStreamPath = applicationContext.getFileStreamPath("td_backlog.lock");
        if (!fileStreamPath.exists())
        {
            try
            {
                fileStreamPath.createNewFile();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        this.backlogLock = new LockFile(fileStreamPath);
        // A separate lock file goes to the EventSyncer, apart from the one shared by backlog
        // writers.
        fileStreamPath = applicationContext.getFileStreamPath("td_event_uploader.lock");
        if (!fileStreamPath.exists())
        {
            try
            {
                fileStreamPath.createNewFile();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        this.uploaderLock = new LockFile(fileStreamPath);
        this.backlog = new BacklogStore(applicationContext, this.backlogLock);
        // Plain ArrayList; the instance methods touch it only inside synchronized blocks on the
        // dispatcher.
        this.pendingRecords = new ArrayList();
    }

    public static class EventRecord
    {
        public final String name;

        public final int type;

        public final byte[] data;

        /**
         * Used for named events: type 0, and the name that the skip filter checks.
         */
        public EventRecord(Object obj, byte[] data)
        {
            this.name = (obj != null ? obj.toString() : null);
            this.type = 0;
            this.data = data;
        }

        /**
         * Used for typed control records: no name, so the skip filter never applies.
         */
        public EventRecord(int type, byte[] data)
        {
            this.name = null;
            this.type = type;
            this.data = data;
        }
    }
}
