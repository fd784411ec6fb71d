/*
 * Backs the recipe screens: it loads, creates, edits and deletes recipes and their macros through
 * the recipes repository, and uploads a recipe image through the uploads repository. Each Rx call
 * here runs on the IO scheduler, delivers its result on the Android main thread and adds its
 * subscription to the inherited disposable container. Progress goes through loadingData (1 while
 * busy, 0 when done) and failures through errorMessages as one generic string. Creating chains
 * createRecipe into addMacros, and editing chains updateRecipe into deleteMacros into addMacros,
 * so each step starts only after the previous server reply reports success. Results reach the UI
 * through the recipes list, the recipeAdded and recipeUpdated flags, and the image URL.
 */
package com.evberio.fitsw.viewmodel.app;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.OnResultListener;
import com.evberio.fitsw.model.SignedUrlData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.recipes.Recipe;
import com.evberio.fitsw.network.repository.RecipesRepository;
import com.evberio.fitsw.network.repository.UploadsRepository;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.viewmodel.BaseViewModel;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Map;

public class RecipesViewModel extends BaseViewModel {

    private final RecipesRepository repository;

    /**
     * Shared result list: every public recipe call returns this same LiveData, so an observer
     * attached through any of them sees the list set by getRecipes, including the reload after
     * deleteRecipe.
     */
    private MutableLiveData<List<Recipe>> recipes = new MutableLiveData<>();
    /**
     * Both flags start false; addMacros sets recipeAdded at the end of a create chain and
     * recipeUpdated at the end of an edit chain, and nothing in this class sets either back to
     * false.
     */
    private MutableLiveData<Boolean> recipeAdded = new MutableLiveData<>(false);
    private MutableLiveData<Boolean> recipeUpdated = new MutableLiveData<>(false);

    private UploadsRepository uploadsRepository = UploadsRepository.INSTANCE;

    /**
     * Starts as an empty string; the upload success callback in uploadImage puts the uploaded
     * file's URL here.
     */
    private MutableLiveData<String> _imageUrl = new MutableLiveData<>("");

    public RecipesViewModel(@NonNull Application application) {
        super(application);
        repository = RecipesRepository.getInstance();
    }

    public LiveData<Boolean> isRecipeAdded() { return recipeAdded; }

    public LiveData<Boolean> isRecipeUpdated() { return recipeUpdated; }

    /**
     * Returned as the mutable object, so callers can write to it as well as observe it.
     */
    public MutableLiveData<String> getImageUrl() {
        return _imageUrl;
    }

    /**
     * Replaces the holder itself rather than its value, so observers attached to the previous
     * object see no values set on the new one.
     */
    public void setImageUrl(MutableLiveData<String> _imageUrl) {
        this._imageUrl = _imageUrl;
    }

    /**
     * Starts the fetch and returns the recipes LiveData at once, before any data arrives; the list
     * is set later on the main thread. pattern and tags are passed through unchanged, and
     * deleteRecipe calls this with both null.
     */
    public LiveData<List<Recipe>> getRecipes(User user, String pattern, List<String> tags) {
        repository.getRecipes(user, pattern, tags)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<List<Recipe>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        loadingData.setValue(1);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<Recipe>> recipeApiResponse) {
                        loadingData.setValue(0);
                        // Only the literal string "1" counts as success; any other value shows the
                        // generic error and leaves the current list as it was.
                        if (recipeApiResponse.getSuccess().equals("1")) {
                            recipes.setValue(recipeApiResponse.getData());
                        } else {
                            errorMessages.onNext(getApplication().getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BaseViewModel", "onError fetching recipes: ", e);
                        errorMessages.onNext(getApplication().getString(R.string.something_went_wrong));
                        loadingData.setValue(0);
                    }
                });

        return recipes;
    }

    /**
     * First step of the create chain: the recipe fields in data are sent first, and macros follow
     * only once the server returns the new recipe's ID, because addMacros needs that ID. The
     * returned recipes LiveData is not updated by this chain; completion shows up in recipeAdded.
     */
    public LiveData<List<Recipe>> createRecipe(User user, Map<String, String> data, Map<String, String> macros) {
        repository.createRecipe(user, data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<Recipe>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        loadingData.setValue(1);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse<Recipe> recipeApiResponse) {
                        // loadingData is not reset on this success path because addMacros sets it
                        // to 1 again and clears it when the macros call finishes.
                        if (recipeApiResponse.getSuccess().equals("1")) {
                            // A null recipe or an empty ID leaves nothing to attach macros to, so
                            // the chain stops here with the generic error.
                            if (recipeApiResponse.getData() != null && !recipeApiResponse.getData().getId().isEmpty()) {
                                Log.i("BaseViewModel", "Recipe with ID : " + recipeApiResponse.getData().getId() + " created");
                                addMacros(recipeApiResponse.getData().getId(), macros, "add");
                            } else {
                                loadingData.setValue(0);
                                errorMessages.onNext(getApplication().getString(R.string.something_went_wrong));
                            }
                        } else {
                            loadingData.setValue(0);
                            errorMessages.onNext(getApplication().getString(R.string.something_went_wrong));

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BaseViewModel", "onError createRecipe recipes: ", e);
                        errorMessages.onNext(getApplication().getString(R.string.something_went_wrong));
                        loadingData.setValue(0);
                    }
                });
        return recipes;
    }

    /**
     * Sends the macros map for recipe id and reports which chain finished: action "edit" sets
     * recipeUpdated, and any other value (createRecipe passes "add") sets recipeAdded. The user
     * sent is not a parameter but the user visible in this class.
     */
    public LiveData<List<Recipe>> addMacros(String id, Map<String, String> data, String action) {
        repository.addMacros(user, data, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        loadingData.setValue(1);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse recipeApiResponse) {
                        loadingData.setValue(0);

                        if (recipeApiResponse.getSuccess().equals("1")) {
                            if(action.equals("edit")){
                                recipeUpdated.setValue(true);
                                Log.i("BaseViewModel", "Macros successfully updated");
                            } else {
                                recipeAdded.setValue(true);
                                Log.i("BaseViewModel", "Macros successfully added");
                            }
                        } else {
                            errorMessages.onNext(getApplication().getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BaseViewModel", "onError createRecipe recipes: ", e);
                        errorMessages.onNext(getApplication().getString(R.string.something_went_wrong));
                        loadingData.setValue(0);
                    }
                });
        return recipes;
    }

    /**
     * Middle step of the edit chain: it removes the recipe's current macros, then re-sends the new
     * set through addMacros with action "edit". The data map is not part of this request; it is
     * only carried on to addMacros.
     */
    public LiveData<List<Recipe>> deleteMacros(String id, Map<String, String> data) {
        repository.removeMacros(user, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse>() {
                    // No loadingData update here: updateRecipe already set it to 1 and does not
                    // clear it on the success path that leads into this call.
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse recipeApiResponse) {
                        if (recipeApiResponse.getSuccess().equals("1")) {
                            addMacros(id, data, "edit");
                            Log.i("BaseViewModel", "Macros successfully deleted");
                        } else {
                            loadingData.setValue(0);
                            errorMessages.onNext(getApplication().getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BaseViewModel", "onError createRecipe recipes: ", e);
                        errorMessages.onNext(getApplication().getString(R.string.something_went_wrong));
                        loadingData.setValue(0);
                    }
                });
        return recipes;
    }

    /**
     * Deletes by the recipe's ID and, on success, reloads through getRecipes with no pattern or
     * tags, which sets the new list on the same recipes LiveData returned here.
     */
    public LiveData<List<Recipe>> deleteRecipe(User user, Recipe recipe) {
        repository.deleteRecipe(user, recipe.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        loadingData.setValue(1);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse recipeApiResponse) {
                        // Cleared before the reload; getRecipes sets it to 1 again in its own
                        // onSubscribe.
                        loadingData.setValue(0);
                        if (recipeApiResponse.getSuccess().equals("1")) {
                            getRecipes(user, null, null);
                        } else {
                            errorMessages.onNext(getApplication().getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BaseViewModel", "onError fetching recipes: ", e);
                        errorMessages.onNext(getApplication().getString(R.string.something_went_wrong));
                        loadingData.setValue(0);
                    }
                });

        return recipes;
    }

    /**
     * First step of the edit chain: data updates the recipe's fields, then deleteMacros and
     * addMacros replace its macros, and recipeUpdated turns true only if all three server replies
     * report "1".
     */
    public LiveData<List<Recipe>> updateRecipe(User user, String recipeId, Map<String, String> data, Map<String, String> macros) {
        repository.editRecipe(user, data, recipeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        loadingData.setValue(1);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse recipeApiResponse) {
                        if (recipeApiResponse.getSuccess().equals("1")) {
                            deleteMacros(recipeId, macros);
                            Log.i("BaseViewModel", "Recipe data updated, macros updating..");
                        } else {
                            loadingData.setValue(0);
                            errorMessages.onNext(getApplication().getString(R.string.something_went_wrong));

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BaseViewModel", "onError createRecipe recipes: ", e);
                        errorMessages.onNext(getApplication().getString(R.string.something_went_wrong));
                        loadingData.setValue(0);
                    }
                });
        return recipes;
    }

    /**
     * Uploads a local image and publishes its URL through _imageUrl. The upload reports back
     * through OnResultListener rather than Rx, so nothing is added to the disposable container and
     * loadingData is not touched; a failure shows a short snackbar with the generic error.
     */
    public void uploadImage(File imageFile, Context context) {


        String extension = Utils.getFileExtension(imageFile, context);

        // get mime type from extension
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // The MIME lookup above ran with the raw extension, so a file with no extension gets its
        // type from the fallback below, not from "jpg". Example: "png" resolves to "image/png" and
        // is kept, while an empty extension, which the map does not resolve, ends as "jpg" with
        // "image/jpg".
        if (extension.equals("")) {
            extension = "jpg";
        }
        if (mimeType == null || mimeType.equals("")) {
            mimeType = "image/jpg";
        }

        uploadsRepository.uploadFileToS3(user, imageFile, extension, mimeType, false, new OnResultListener<SignedUrlData>() {

            @Override
            public void onSuccess(SignedUrlData result) {
                // Sets the URL on the current holder; the setImageUrl call that follows passes
                // that same object back, so the field keeps the same LiveData.
                _imageUrl.setValue(result.getUrl());
                setImageUrl(_imageUrl);
                Log.i("BaseViewModel", "onSuccess: Recipe image upload successfully");

            }

            @Override
            public void onFailure() {
                Log.e("BaseViewModel", "logError message : Recipe image not upload");
                Utils.showSnackbarShort(getApplication(), context.getString(R.string.something_went_wrong));

            }
        });
    }

}
