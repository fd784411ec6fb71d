/*
 * Defines two constants, QUESTION and FOOTER, carrying no values.
 */
package com.evberio.fitsw.enums

enum class CustomFormQuestionEnum {
    QUESTION,
    FOOTER
}
