/*
 * One public static final integer constant named after an XML file.
 */
package com.zenralix.uniads.baidu;

public final class R$xml {
  public static final int bd_file_paths = 2132017164;
}
