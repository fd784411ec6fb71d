/*
 * Plain mutable holder for one picture's data, with every field nullable.
 */
package com.evberio.fitsw.model.pictures

data class Picture(
    var url: String?,
    var pictureID: String?,
    var pictureName: String?,
    var type: Int?,
    var otherType: String?,
    var caption: String?,
    var sanitizedCaption: String?
)
