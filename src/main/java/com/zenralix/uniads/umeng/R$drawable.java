/*
 * Integer resource IDs for this module's two drawables.
 */
package com.zenralix.uniads.umeng;

public final class R$drawable {
  public static final int umeng_union_close = 2131232220;

  public static final int umeng_union_mark = 2131232221;
}
