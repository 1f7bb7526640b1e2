/*
 * A final subclass that adds no members, so it behaves exactly like NewRecommandActivity.
 */
package com.bellevo.cleanandroid.function.common;


public final class PigActivity extends NewRecommandActivity {
}
