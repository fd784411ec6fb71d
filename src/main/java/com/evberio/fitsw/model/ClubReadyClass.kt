package com.evberio.fitsw.model

/**
 * One scheduled class of the ClubReady schedule. date is "MM-dd-yyyy"; duration is in minutes;
 * booking_status 2 means the booking is on the waitlist.
 */
data class ClubReadyClass(
    var scheduleId: Int?,
    var title: String?,
    var description: String?,
    var date: String?,
    var startTime: String?,
    var endTime: String?,
    var duration: Double?,
    var instructorFirstName: String?,
    var instructorLastName: String?,
    var freeSpots: Int?,
    var bookingAllowed: Boolean?,
    var isBooked: Boolean?,
    var bookingId: Int?,
    var booking_status: Int?
)
