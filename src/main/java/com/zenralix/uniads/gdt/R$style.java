/*
 * Integer ids for the three dialog style resources in this module.
 */
package com.zenralix.uniads.gdt;

public final class R$style {
    public static final int DialogAnimationRight = 2131887499;

    public static final int DialogAnimationUp = 2131887500;

    public static final int DialogFullScreen = 2131887501;
}
