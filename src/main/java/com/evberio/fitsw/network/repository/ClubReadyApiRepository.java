/*
 * Exposes a class-booking API through one lazily made shared instance: reading class categories,
 * fetching a schedule, booking a class and cancelling a booking. Each method takes the email and
 * access token from the user's data and adds a fixed action name. It then returns the service's
 * Single unchanged.
 */
package com.evberio.fitsw.network.repository;

import com.evberio.fitsw.model.BookingData;
import com.evberio.fitsw.model.ClassCategory;
import com.evberio.fitsw.model.ClubReadyClass;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.network.apiservice.ClubReadyApiService;

import io.reactivex.Single;

import java.util.List;

public class ClubReadyApiRepository {

    private static ClubReadyApiRepository instance;

    /**
     * Synchronized lazy creation: the first caller builds the instance, and every later caller
     * gets the same one.
     */
    public static synchronized ClubReadyApiRepository getInstance() {
        if (instance == null) instance = new ClubReadyApiRepository();
        return instance;
    }

    private ClubReadyApiService service;

    private ClubReadyApiRepository() {
        this.service = NetworkService.Factory.createApiService(ClubReadyApiService.class);
    }

    public Single<ApiResponse<List<ClassCategory>>> getClassCategories(User user) {
        return this.service.getClassCategories(user.getDataNoArray().getEmail(),
            user.getDataNoArray().getAccessToken(),
            "getClubreadyClassCategories");
    }

    /**
     * Dates pass through as strings in whatever format the caller uses. classCategoryId is an
     * Integer, so it may be null, and it is sent as given.
     */
    public Single<ApiResponse<List<ClubReadyClass>>> getClasses(
        User user, String startDate, String endDate, Integer classCategoryId) {
        return this.service.getClasses(user.getDataNoArray().getEmail(),
            user.getDataNoArray().getAccessToken(),
            "getClubreadySchedule",
            startDate, endDate, classCategoryId);
    }

    public Single<ApiResponse<BookingData>> bookClass(User user, Integer classId) {
        return this.service.bookClass(user.getDataNoArray().getEmail(),
            user.getDataNoArray().getAccessToken(),
            "clubreadyClassSignup",
            classId);
    }

    /**
     * Cancelling sends both the booking id and the class id, and yields an untyped Object payload.
     */
    public Single<ApiResponse<Object>> cancelBooking(
        User user, Integer bookingId, Integer classId) {
        return this.service.cancelBooking(user.getDataNoArray().getEmail(),
            user.getDataNoArray().getAccessToken(),
            "cancelClubreadyBooking",
            bookingId, classId);
    }
}
