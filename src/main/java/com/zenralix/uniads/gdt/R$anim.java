/*
 * Integer ids for the two animation resources in this module.
 */
package com.zenralix.uniads.gdt;

public final class R$anim {
    /**
     * Declared static final int with constant values, so referencing code uses the number
     * directly.
     */
    public static final int slide_right_in = 2130772021;

    public static final int slide_up = 2130772022;
}
