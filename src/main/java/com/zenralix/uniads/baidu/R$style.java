/*
 * Integer constants named after four styles, each one a public static final int field.
 */
package com.zenralix.uniads.baidu;

public final class R$style {
  public static final int bd_activity_dialog_theme = 2131887507;

  public static final int bd_custom_notification_text = 2131887508;

  public static final int bd_custom_notification_title = 2131887509;

  public static final int bd_custom_progress_bar = 2131887510;
}
