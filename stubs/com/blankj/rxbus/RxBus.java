// Stand-in (stubs/): com.blankj RxBus, not served by any registry; only the members the app calls.
package com.blankj.rxbus;

import java.util.ArrayList;
import java.util.List;

/**
 * A tagged event bus: post(event, tag) hands the event, on the posting thread, to every callback
 * subscribed under that tag; unregister drops all callbacks of a subscriber.
 */
public final class RxBus {
    private static final RxBus DEFAULT = new RxBus();

    private final List<Object[]> subscriptions = new ArrayList<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public synchronized <T> void subscribe(Object subscriber, String tag, Callback<T> callback) {
        subscriptions.add(new Object[]{subscriber, tag, callback});
    }

    public synchronized void unregister(Object subscriber) {
        subscriptions.removeIf(s -> s[0] == subscriber);
    }

    @SuppressWarnings("unchecked")
    public void post(Object event, String tag) {
        List<Object[]> matching = new ArrayList<>();
        synchronized (this) {
            for (Object[] s : subscriptions) {
                if (tag.equals(s[1])) {
                    matching.add(s);
                }
            }
        }
        for (Object[] s : matching) {
            ((Callback<Object>) s[2]).onEvent(event);
        }
    }

    public abstract static class Callback<T> {
        public abstract void onEvent(T t);
    }
}
