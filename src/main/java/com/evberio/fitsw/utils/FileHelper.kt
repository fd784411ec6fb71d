/*
 * Copies the whole stream into this file, replacing its contents.
 */
package com.evberio.fitsw.utils

import java.io.File
import java.io.InputStream

fun File.copyInputStreamToFile(inputStream: InputStream) {
    this.outputStream().use { fileOut -> inputStream.copyTo(fileOut) }
}
