/*
 * Creates, lists, edits and deletes recipes, and adds or removes their macros, through the recipes
 * API. A lazily created shared instance holds the service. Every call sends the user's email and
 * access token plus a fixed action string, and field data travels as string maps built by the
 * caller.
 */
package com.evberio.fitsw.network.repository;

import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.recipes.Recipe;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.network.apiservice.RecipesApiService;
import com.evberio.fitsw.utils.NetworkHelper;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public class RecipesRepository {

    private static RecipesRepository instance;
    private RecipesApiService service;

    private RecipesRepository() {
        service = NetworkService.Factory.createApiService(RecipesApiService.class);
    }

    public static synchronized RecipesRepository getInstance() {
        if (instance == null) {
            instance = new RecipesRepository();
        }
        return instance;
    }

    /**
     * recipeMap is forwarded whole, and the created Recipe comes back as the payload.
     */
    public Single<ApiResponse<Recipe>> createRecipe(User user, Map<String, String> recipeMap) {
        return service.createRecipe(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(),
                "createRecipe", recipeMap);
    }

    /**
     * NetworkHelper.stringListToMap turns tags into a map under the name "tags", while query is
     * sent on its own as given.
     */
    public Single<ApiResponse<List<Recipe>>> getRecipes(User user, String query, List<String> tags) {
        return service.readRecipes(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(),
                "readRecipes", query, NetworkHelper.stringListToMap("tags", tags));
    }

    public Single<ApiResponse> deleteRecipe(User user, String recipeId) {
        return service.deleteRecipe(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(),
                "deleteRecipe", recipeId);
    }

    /**
     * The caller passes fields before recipeId, but the service receives recipeId first. addMacros
     * reorders its arguments the same way.
     */
    public Single<ApiResponse> editRecipe(User user, Map<String, String> fields, String recipeId) {
        return service.editRecipe(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(),
                "editRecipe", recipeId, fields);
    }

    /**
     * The method names and the action strings differ: addMacros sends addRecipeMacros, and
     * removeMacros sends removeRecipeMacros.
     */
    public Single<ApiResponse> addMacros(User user, Map<String, String> macros, String recipeId) {
        return service.addMacros(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(),
                "addRecipeMacros", recipeId, macros);
    }

    public Single<ApiResponse> removeMacros(User user, String recipeId) {
        return service.removeMacros(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(),
                "removeRecipeMacros", recipeId);
    }
}
