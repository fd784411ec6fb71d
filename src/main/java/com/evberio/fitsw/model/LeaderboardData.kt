/*
 * Leaderboard row with the user's name and picture fields, a numeric value and a hex color string.
 */
package com.evberio.fitsw.model

data class LeaderboardData(
        var user_name: String?,
        var profile_pic: String?,
        var avg: String?,
        var level: String?,
        var value: Double?,
        var hex_color: String?,
)
