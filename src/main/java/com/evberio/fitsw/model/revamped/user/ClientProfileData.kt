package com.evberio.fitsw.model.revamped.user

/**
 * A client's profile as the users service returns it. height_units and weight_units are spinner
 * indexes (0 or 1), sex_id runs from 1 to 4, measurement_system is "metric" or "imperial";
 * par_q and contract are document URLs.
 */
data class ClientProfileData(
    var birthdate: String? = null,
    var sex_id: Int? = null,
    var height: Double? = null,
    var height_units: Int? = null,
    var weight: Double? = null,
    var weight_units: Int? = null,
    var measurement_system: String? = null,
    var goals: String? = null,
    var likes: String? = null,
    var dislikes: String? = null,
    var injuries: String? = null,
    var par_q: String? = null,
    var contract: String? = null,
    var profile_pic: String? = null
)
