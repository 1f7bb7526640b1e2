/*
 * The two notification layouts that a native express ad can be shown in.
 */
package style;

/**
 * Layout of a native express ad shown as a notification: the big or the small form.
 */
public enum NativeAdStyle {
    NOTIFICATION_BIG,
    NOTIFICATION_SMALL
}
