/*
 * Integer resource IDs for this module's two layouts.
 */
package com.zenralix.uniads.umeng;

public final class R$layout {
  public static final int upush_bar_image_notification = 2131493545;

  public static final int upush_notification_banner = 2131493546;
}
