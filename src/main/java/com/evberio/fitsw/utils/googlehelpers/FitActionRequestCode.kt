/*
 * Names which Fit read a request belongs to; each query class returns one.
 */
package com.evberio.fitsw.utils.googlehelpers

enum class FitActionRequestCode {
    GET_HEIGHT_DATA,
    GET_STEP_DATA,
    GET_TODAY_STEP_DATA,
    GET_CALORIES_DATA,
    GET_WEIGHT_DATA,
    GET_BODY_FAT_PERCENT_DATA,
    GET_ACTIVITY_DATA,
    GET_HEART_RATE_DATA
}
