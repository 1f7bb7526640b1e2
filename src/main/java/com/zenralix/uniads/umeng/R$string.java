/*
 * Integer resource ID of the app_name string.
 */
package com.zenralix.uniads.umeng;

public final class R$string {
  public static final int app_name = 2131820622;
}
