/*
 * Holds a mutable list of integers as one data class value.
 */
package com.evberio.fitsw.model

data class SpinnerSelectedIndexHelper(
    var spinnerSelectedIndex: ArrayList<Int>
)
