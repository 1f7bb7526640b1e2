package com.bellevo.cleanandroid.function.common;

import kotlin.Metadata;

/**
 * Adds nothing to NewRecommandActivity; it exists only as a separately declared activity class.
 */
@Metadata
public final class RoosterActivity extends NewRecommandActivity {
}
