/*
 * A plain holder: packageName is null until set, isGroupHeader starts false so an entry counts as
 * a notification unless marked, and notification is a public field assigned directly.
 */
package notification;

import android.service.notification.StatusBarNotification;

/**
 * One entry of the collected notifications: either a package's group header (isGroupHeader, no
 * notification) or one of its notifications.
 */
public final class NotificationInfo {
    private String packageName;
    public StatusBarNotification notification;
    private boolean isGroupHeader;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean isGroupHeader() {
        return isGroupHeader;
    }

    public void setGroupHeader(boolean groupHeader) {
        isGroupHeader = groupHeader;
    }
}
