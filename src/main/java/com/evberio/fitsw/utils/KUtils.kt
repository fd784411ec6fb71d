/*
 * Small helpers for null-or-zero checks, width-based bitmap scaling and list overlap.
 */
package com.evberio.fitsw.utils

import android.graphics.Bitmap
import kotlin.math.roundToInt

private const val TAG = "KUtils"

fun Int?.zeroOrNull(): Boolean {
    if (this == null) return true
    if (this == 0) return true
    return false
}

fun scaleImageByWidth(image: Bitmap?, width: Int): Bitmap? =
    if (image == null) null
    else {
        // Keeps the aspect ratio: a 200x100 bitmap scaled to width 50 has ratio 2.0 and height 25.
        val scaledHeight =
            (width / (image.width.toDouble() / image.height.toDouble())).roundToInt()
        Bitmap.createScaledBitmap(image, width, scaledHeight, false)
    }

fun <T> List<T>.containsAny(otherList: List<T>): Boolean {
    return this.any { otherList.contains(it) }
}
