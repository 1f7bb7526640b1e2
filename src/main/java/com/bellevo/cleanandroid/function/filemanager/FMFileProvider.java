package com.bellevo.cleanandroid.function.filemanager;

import androidx.core.content.FileProvider;

import kotlin.Metadata;

/**
 * Registered under its own class so the app's file-sharing authority does not clash with another
 * FileProvider.
 */
@Metadata
public final class FMFileProvider extends FileProvider {
}
