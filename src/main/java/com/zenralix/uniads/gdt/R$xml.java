/*
 * Integer id for the gdt_file_path XML resource.
 */
package com.zenralix.uniads.gdt;

public final class R$xml {
    public static final int gdt_file_path = 2132017165;
}
