/*
 * Callback that takes each finished record map for delivery.
 */
package tracking;

import java.util.Map;

/**
 * Receives each record that EventSender has built.
 */
public interface EventListener2 {
    void onEvent(Map<String, Object> map);
}
