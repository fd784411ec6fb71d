package com.evberio.fitsw.enums

/**
 * Field enum for the different input types we support
 */
enum class InputFieldType {
    TEXT,
    /**
     * IET and AMRAP are kept as they stand, separate from plain text input.
     */
    IET,
    AMRAP
}
