/*
 * Holds a list of pictures together with two nullable date strings.
 */
package com.evberio.fitsw.model.pictures

data class DatedPicturesList(
    var shortDate: String?,
    var longDate: String?,
    var pictures: List<Picture>
)
