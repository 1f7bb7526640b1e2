/*
 * Integer view-ID constants, one per named view, for looking up views inside this module's layouts
 * by these names.
 */
package com.zenralix.uniads.umeng;

public final class R$id {
  public static final int notification_bar_image = 2131298775;

  public static final int u_push_notification_banner_image = 2131298823;

  public static final int u_push_notification_content = 2131298824;

  public static final int u_push_notification_icon = 2131298825;

  public static final int u_push_notification_title = 2131298826;

  public static final int u_push_notification_top = 2131298827;
}
