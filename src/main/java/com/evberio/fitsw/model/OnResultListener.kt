package com.evberio.fitsw.model

/**
 * Generic callback: onSuccess receives a T, while onFailure passes no details.
 */
interface OnResultListener<T> {
    fun onSuccess(result: T)
    fun onFailure()
}
