package com.evberio.fitsw.enums

/**
 * Field enum for different types of fields.
 */
enum class FieldTypes {
    /**
     * Each field is one of these three kinds, with no other fallback.
     */
    REGULAR_FIELD,
    SPINNER_FIELD,
    NOTES_FIELD
}
