package com.evberio.fitsw.model.revamped

/**
 * The answer of the modern API: {"success": "1", "message": "...", "data": ..., "error": "..."}.
 * success is a string: "1" means done, "0" failed, "2" an invalid token (see
 * NetworkService.ResponseInterceptor). A failed answer may carry no data (null), so callers check
 * success, or data against null, before using it.
 *
 * Covariant in T: an answer with a list of items also serves where an answer with a nullable list
 * is expected.
 */
class ApiResponse<out T>(
    val success: String,
    val message: String,
    data: T?,
    val error: String?
) {
    /**
     * The cast is erased, so a null data is kept as null even for a non-null T. That is why
     * callers check it.
     */
    @Suppress("UNCHECKED_CAST")
    val data: T = data as T
}
