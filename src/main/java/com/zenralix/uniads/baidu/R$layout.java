/*
 * A single integer constant named after one layout.
 */
package com.zenralix.uniads.baidu;

public final class R$layout {
  public static final int mobads_cutom_notification_layout = 2131493537;
}
