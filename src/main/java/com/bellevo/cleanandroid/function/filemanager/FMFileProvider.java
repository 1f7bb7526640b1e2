/*
 * Declares an empty FileProvider subclass that inherits all of FileProvider's behaviour unchanged.
 */
package com.bellevo.cleanandroid.function.filemanager;

import androidx.core.content.FileProvider;


public final class FMFileProvider extends FileProvider {
}
