/*
 * Callback interface whose single method takes no arguments and returns nothing.
 */
package com.evberio.fitsw.model

interface OnCompleteListener {
    fun onComplete()
}
