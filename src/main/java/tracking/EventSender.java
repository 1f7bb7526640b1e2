/*
 * Builds upload records and passes each one straight to the listener on the caller's thread. Every
 * public send starts from newRecord, which checks the ids and adds the time, the ids and the
 * optional uuid; the type-specific keys are added after that. Any failed check throws
 * InvalidArgumentException before the listener is called, so a record is delivered whole or not at
 * all.
 */
package tracking;

import android.text.TextUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Builds records in the upload format ("#type", "#time", "#distinct_id", "#account_id",
 * "#event_name", "properties") and hands each to the listener.
 */
public class EventSender {
    private final EventListener2 listener;
    private final boolean withUuid;

    /**
     * With withUuid each record also carries a random "#uuid".
     */
    public EventSender(EventListener2 listener, boolean withUuid) {
        this.listener = listener;
        this.withUuid = withUuid;
    }

    public void send(String distinctId, String accountId, String eventName, Map<String, Object> properties) throws InvalidArgumentException {
        // The name is checked before the ids, so a record that has neither gets the name error.
        if (TextUtils.isEmpty(eventName)) {
            throw new InvalidArgumentException("event name is empty");
        }
        Map<String, Object> record = newRecord(distinctId, accountId);
        record.put("#type", "track");
        record.put("#event_name", eventName);
        // A shallow copy, so later changes to the caller's map do not reach the record; null
        // becomes an empty map.
        record.put("properties", copy(properties));
        listener.onEvent(record);
    }

    public void sendUserSet(String distinctId, String accountId, Map<String, Object> properties) throws InvalidArgumentException {
        sendUser("user_set", distinctId, accountId, properties);
    }

    /**
     * type is one of the user record types: user_set, user_setOnce, user_add, user_unset,
     * user_append, user_del.
     */
    public void sendUser(String type, String distinctId, String accountId, Map<String, Object> properties) throws InvalidArgumentException {
        // type is not checked. Example: ("user_add", "d1", null, {coins=5}) gives #time,
        // #distinct_id d1, #type user_add and properties {coins=5}, with no #account_id.
        Map<String, Object> record = newRecord(distinctId, accountId);
        record.put("#type", type);
        record.put("properties", copy(properties));
        listener.onEvent(record);
    }

    /**
     * An item is a record its caller built whole, with its own "#type"; ids and time are added
     * where it has none.
     */
    public void sendItem(String distinctId, String accountId, Map<String, Object> item) throws InvalidArgumentException {
        if (item == null || TextUtils.isEmpty((CharSequence) item.get("#type"))) {
            throw new InvalidArgumentException("item has no #type");
        }
        Map<String, Object> record = newRecord(distinctId, accountId);
        // The item is added last, so its own #time, ids or #uuid replace the generated ones.
        record.putAll(item);
        listener.onEvent(record);
    }

    private Map<String, Object> newRecord(String distinctId, String accountId) throws InvalidArgumentException {
        // One id is enough; null and empty both count as missing.
        if (TextUtils.isEmpty(distinctId) && TextUtils.isEmpty(accountId)) {
            throw new InvalidArgumentException("distinct id and account id are both empty");
        }
        Map<String, Object> record = new HashMap<>();
        record.put("#time", new Date());
        if (!TextUtils.isEmpty(distinctId)) {
            record.put("#distinct_id", distinctId);
        }
        if (!TextUtils.isEmpty(accountId)) {
            record.put("#account_id", accountId);
        }
        if (withUuid) {
            record.put("#uuid", UUID.randomUUID().toString());
        }
        return record;
    }

    private static Map<String, Object> copy(Map<String, Object> properties) {
        return properties != null ? new HashMap<>(properties) : new HashMap<String, Object>();
    }
}
