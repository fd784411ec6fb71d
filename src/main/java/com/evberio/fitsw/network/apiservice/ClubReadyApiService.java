/*
 * Retrofit interface for class scheduling: listing classes in a date range, booking and cancelling
 * a class, and listing class categories. All four methods post form fields to the path held in
 * PATH. Each returns a Single of the API's response wrapper, and the action field selects the
 * operation.
 */
package com.evberio.fitsw.network.apiservice;

import com.evberio.fitsw.model.BookingData;
import com.evberio.fitsw.model.ClassCategory;
import com.evberio.fitsw.model.ClubReadyClass;
import com.evberio.fitsw.model.revamped.ApiResponse;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ClubReadyApiService {

    /**
     * Interface fields are implicitly static final constants, which lets the POST annotations use
     * PATH as a compile-time value.
     */
    String PATH = "api/schedule/api.php";

    /**
     * Dates are passed as plain strings with no format enforced here; a null category_id is left
     * out of the form.
     */
    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<List<ClubReadyClass>>> getClasses(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("from_date") String fromDate,
            @Field("to_date") String toDate,
            @Field("category_id") Integer categoryId
    );

    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<BookingData>> bookClass(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("class_schedule_id") Integer classScheduleId
    );

    /**
     * Cancelling sends both the booking id and the class schedule id.
     */
    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<Object>> cancelBooking(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("booking_id") Integer bookingId,
            @Field("class_schedule_id") Integer classScheduleId
    );

    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<List<ClassCategory>>> getClassCategories(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action
    );
}
