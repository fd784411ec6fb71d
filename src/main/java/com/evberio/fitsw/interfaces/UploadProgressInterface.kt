/*
 * Receives upload progress as bytes written so far against the total length.
 */
package com.evberio.fitsw.interfaces

interface UploadProgressInterface {
    fun setUploadValues(bytesWritten: Long, contentLength: Long)
}
