/*
 * Maps each question kind to an integer code held in type. The codes skip 6, so no constant uses
 * that value.
 */
package com.evberio.fitsw.model.custom_forms

enum class AnswerTypeEnum(val type:Int) {
    YES_NO_QUESTION_TYPE(1),
    YES_NO_UNSURE_QUESTION_TYPE(2),
    TEXT_FIELD_ONLY_QUESTION_TYPE(3),
    ABNORMAL_QUESTION_TYPE(4),
    HARDCODED_QUESTION_TYPE(5),
    DATE_QUESTION_TYPE(7),
    NUMERIC_TYPE(8),
    NUM_HEIGHT_QUESTION_TYPE(9),
    NUM_WEIGHT_QUESTION_TYPE(10),
    TEXT_AREA_QUESTION_TYPE(11),
    SIGNATURE_QUESTION_TYPE(12),
    TEXT_STATEMENT_QUESTION_TYPE(13)
}
