package com.zenralix.uniads;

/**
 * Build settings of the ad library: a release build, so its debug logging stays off.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
