/*
 * Integer constants named after eight view ids, one public static final field each, fixed at
 * compile time.
 */
package com.zenralix.uniads.baidu;

public final class R$id {
  public static final int btn_action = 2131297659;

  public static final int content_layout = 2131297666;

  public static final int content_status = 2131297667;

  public static final int content_text = 2131297668;

  public static final int left_icon = 2131298661;

  public static final int notification_container = 2131298776;

  public static final int notification_title = 2131298777;

  public static final int progress_bar = 2131297148;
}
