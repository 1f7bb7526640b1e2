/*
 * Integer id for the app_name string resource.
 */
package com.zenralix.uniads.gdt;

public final class R$string {
    public static final int app_name = 2131820622;
}
