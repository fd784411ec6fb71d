/*
 * Callback that asks its implementer to log the user out.
 */
package com.evberio.fitsw.interfaces

interface NetworkServiceInterface {
    fun logoutUser()
}
