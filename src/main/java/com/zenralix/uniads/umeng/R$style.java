/*
 * Integer resource ID of the UPushNotifyActivity style.
 */
package com.zenralix.uniads.umeng;

public final class R$style {
  public static final int UPushNotifyActivity = 2131887506;
}
