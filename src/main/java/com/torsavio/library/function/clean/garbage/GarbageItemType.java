/*
 * Names the kinds of garbage item. getStringValue maps each constant to a string, and getAll
 * returns a new array of all nine constants in declaration order.
 */
package com.torsavio.library.function.clean.garbage;

import kotlin.NoWhenBranchMatchedException;

public enum GarbageItemType {
    TYPE_CACHE,
    TYPE_AD,
    TYPE_OTHER,
    TYPE_MEMORY,
    TYPE_APK,
    TYPE_APK_INSTALLED,
    TYPE_APK_UNINSTALLED,
    TYPE_REMAIN_DATA,
    TYPE_APP_CACHE_IN_SYSTEM;

    /**
     * Every case returns text identical to the constant's own name, so for each constant the
     * result equals name(). The case order differs from the declaration order, which has no
     * effect.
     */
    public String getStringValue() {
        switch (this) {
            case TYPE_CACHE:
                return "TYPE_CACHE";
            case TYPE_AD:
                return "TYPE_AD";
            case TYPE_MEMORY:
                return "TYPE_MEMORY";
            case TYPE_OTHER:
                return "TYPE_OTHER";
            case TYPE_APK:
                return "TYPE_APK";
            case TYPE_APK_INSTALLED:
                return "TYPE_APK_INSTALLED";
            case TYPE_APK_UNINSTALLED:
                return "TYPE_APK_UNINSTALLED";
            case TYPE_REMAIN_DATA:
                return "TYPE_REMAIN_DATA";
            case TYPE_APP_CACHE_IN_SYSTEM:
                return "TYPE_APP_CACHE_IN_SYSTEM";
            default:
                // Unreachable while every constant has a case. A constant added without a matching
                // case would make this throw at runtime.
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final GarbageItemType[] getAll() {
        return new GarbageItemType[]{TYPE_CACHE, TYPE_AD, TYPE_OTHER, TYPE_MEMORY, TYPE_APK, TYPE_APK_INSTALLED, TYPE_APK_UNINSTALLED, TYPE_REMAIN_DATA, TYPE_APP_CACHE_IN_SYSTEM};
    }
}
