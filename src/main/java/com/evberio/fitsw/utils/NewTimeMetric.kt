/*
 * Declares one callback, setTimeSeconds, which takes a whole-seconds integer.
 */
package com.evberio.fitsw.utils

interface NewTimeMetric {
    fun setTimeSeconds(seconds: Int)
}
