/*
 * Pairs a success value, kept as a string, with a message.
 */
package com.evberio.fitsw.model.revamped

data class ApiResponseData(
    var success: String,
    val message: String
)
