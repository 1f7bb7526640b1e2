/*
 * Enumerates six garbage categories. getAll returns a new array of them in declaration order, so
 * callers may change it freely.
 */
package com.torsavio.library.function.clean.garbage;

public enum GarbageCategory {
    CACHE_GARBAGE,
    AD_GARBAGE,
    UNLOAD_RESIDUE,
    INSTALL_PACKAGE,
    MEM_GARBAGE,
    OTHER_GARBAGE;

    public static final GarbageCategory[] getAll() {
        return new GarbageCategory[]{CACHE_GARBAGE, AD_GARBAGE, UNLOAD_RESIDUE, INSTALL_PACKAGE, MEM_GARBAGE, OTHER_GARBAGE};
    }
}
