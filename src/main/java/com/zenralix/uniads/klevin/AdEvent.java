/*
 * emitAdEvent dispatches the first three kinds and only logs COMPLETE.
 */
package com.zenralix.uniads.klevin;

/**
 * The Klevin SDK's display events, as the ads hand them to KlevinAdsImpl.emitAdEvent.
 */
public enum AdEvent {
    IMPRESSION,
    CLICK,
    DISMISS,
    COMPLETE
}
