/*
 * Retrofit interface for client notes, with every method posting form fields to one shared path.
 * The action string chosen by the caller distinguishes listing a page of notes, fetching the
 * latest one, adding, deleting and updating. Each call returns an Observable of the API's response
 * wrapper, and email plus access token accompany every request.
 */
package com.evberio.fitsw.network.apiservice;

import com.evberio.fitsw.model.notes.ClientNote;
import com.evberio.fitsw.model.notes.ClientNotesBatch;
import com.evberio.fitsw.model.revamped.ApiResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ClientNotesApiService {

    /**
     * offset and limit page through the notes; because they are Integer fields, a null for either
     * is omitted from the request.
     */
    @FormUrlEncoded
    @POST("api/client/api.php")
    Observable<ApiResponse<ClientNotesBatch>> getNotesBatch(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("client_id") String clientId,
            @Field("offset") Integer offset,
            @Field("limit") Integer limit
    );

    @FormUrlEncoded
    @POST("api/client/api.php")
    Observable<ApiResponse<ClientNote>> mostRecentNote(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("client_id") String clientId
    );

    @FormUrlEncoded
    @POST("api/client/api.php")
    Observable<ApiResponse<ClientNote>> addNote(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("client_id") String clientId,
            @Field("newNote") String newNote,
            @Field("dateCreated") String dateCreated
    );

    /**
     * The payload is typed as Object, so callers get no typed note back from a delete.
     */
    @FormUrlEncoded
    @POST("api/client/api.php")
    Observable<ApiResponse<Object>> deleteNote(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("note_id") Integer noteId
    );

    /**
     * Unlike addNote, the text goes in a field named note rather than newNote, and the note is
     * addressed by note_id instead of client_id.
     */
    @FormUrlEncoded
    @POST("api/client/api.php")
    Observable<ApiResponse<ClientNote>> updateNote(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("note_id") Integer noteId,
            @Field("note") String newNote,
            @Field("dateCreated") String dateCreated
    );
}
