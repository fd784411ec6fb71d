/*
 * Declares Retrofit endpoints that send form-encoded POSTs to the recipes path to list, create,
 * edit and delete recipes and to add or remove macros. Every call repeats the path literal and
 * sends email, access_token and action first. Variable data goes through FieldMap arguments, and
 * each entry becomes one form field.
 */
package com.evberio.fitsw.network.apiservice;

import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.recipes.Recipe;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@SuppressWarnings("unused")
public interface RecipesApiService {

    /**
     * pattern is a single field, while filters adds one field per map entry. A null pattern is
     * omitted, but a null key or value in filters makes Retrofit throw when it builds the request.
     */
    @FormUrlEncoded
    @POST("api/recipes/api.php")
    Single<ApiResponse<List<Recipe>>> readRecipes(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("pattern") String pattern,
            @FieldMap Map<String, String> filters
    );

    @FormUrlEncoded
    @POST("api/recipes/api.php")
    Single<ApiResponse<Recipe>> createRecipe(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @FieldMap Map<String, String> allParams
    );

    /**
     * The id is sent under recipe_id, whereas removeMacros below sends its id under the plain id
     * key.
     */
    @FormUrlEncoded
    @POST("api/recipes/api.php")
    Single<ApiResponse> deleteRecipe(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("recipe_id") String id
    );

    @FormUrlEncoded
    @POST("api/recipes/api.php")
    Single<ApiResponse> editRecipe(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("recipe_id") String id,
            @FieldMap Map<String, String> diff
    );

    @FormUrlEncoded
    @POST("api/recipes/api.php")
    Single<ApiResponse> addMacros(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("recipe_id") String recipeId,
            @FieldMap Map<String, String> allParams
    );

    @FormUrlEncoded
    @POST("api/recipes/api.php")
    Single<ApiResponse> removeMacros(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("id") String id
    );

}
