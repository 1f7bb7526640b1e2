/*
 * Integer constants named after three drawables, one public static final field per name.
 */
package com.zenralix.uniads.baidu;

public final class R$drawable {
  public static final int bd_bg_square_round_corner_blue = 2131231463;

  public static final int bd_progress_bar_horizontal_blue = 2131231464;

  public static final int ic_stat_bd_notif_download = 2131231494;
}
