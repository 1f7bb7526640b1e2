/*
 * Abstract contract for an event backend. init is given the root, the app id and the distinct id,
 * and each track method returns a boolean for its call. Subclasses supply all the behaviour, and
 * nothing here keeps state.
 */
package events;

import java.util.Collection;
import java.util.Map;

/**
 * What an event backend takes in: events, account and identity records, global and user
 * properties, and a filter of event names not to keep.
 */
public abstract class EventSinkBase {
    public abstract void init(String root, String appId, String distinctId);

    public abstract boolean track(String accountId);

    public abstract void setFilter(Collection<String> names);

    public abstract boolean trackEvent(String event, Map<String, Object> properties);

    public abstract boolean trackUpdate(Map<String, Object> properties);

    public abstract boolean trackItem(Map<String, Object> item);

    public abstract boolean trackUserSet(Map<String, Object> properties);
}
