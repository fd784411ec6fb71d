/*
 * An empty FileProvider subclass that inherits all its file-sharing behaviour unchanged.
 */
package com.evberio.fitsw.utils;

import androidx.core.content.FileProvider;

public class FitswFileProvider extends FileProvider {
}
