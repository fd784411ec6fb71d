/*
 * Wraps the wearable and health-data endpoints as RxJava Singles, sent only when a caller
 * subscribes, through one lazily built instance. That instance holds two services built once: a
 * WearablesApiService for step, health and activity data, and a UserApiService for data
 * permissions. Each method passes the email and access token from user.getDataNoArray() along with
 * a fixed action string. The methods that take a list flatten it through
 * NetworkHelper.objectListToMap under a fixed key ("steps_log" or "data_log") before the call. The
 * activity methods reuse the "createData" and "readData" actions with the type fixed to
 * "activity".
 */
package com.evberio.fitsw.network.repository;

import com.evberio.fitsw.model.ClientUpdateAddGoals;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.user.Permission;
import com.evberio.fitsw.model.revamped.wearables.ActivityData;
import com.evberio.fitsw.model.revamped.wearables.HealthData;
import com.evberio.fitsw.model.revamped.wearables.NewActivityData;
import com.evberio.fitsw.model.revamped.wearables.NewHealthData;
import com.evberio.fitsw.model.revamped.wearables.StepData;
import com.evberio.fitsw.model.revamped.wearables.UpdateStepData;
import com.evberio.fitsw.model.revamped.wearables.WearableAllHealthDataClasses;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.network.apiservice.UserApiService;
import com.evberio.fitsw.network.apiservice.WearablesApiService;
import com.evberio.fitsw.utils.NetworkHelper;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public class WearablesRepository {
    private static WearablesRepository instance;
    private WearablesApiService wearablesApiService;
    private UserApiService userApiService;

    private WearablesRepository() {
        wearablesApiService = NetworkService.Factory
                .createApiService(WearablesApiService.class);
        // Used only by the two data-permission methods; everything else goes through
        // wearablesApiService.
        userApiService = NetworkService.Factory
                .createApiService(UserApiService.class);
    }

    /**
     * Synchronized so concurrent first calls construct only one repository and one pair of
     * services.
     */
    public static synchronized WearablesRepository getInstance() {
        if (instance == null) {
            instance = new WearablesRepository();
        }
        return instance;
    }

    /**
     * The only method whose result is not wrapped in ApiResponse; it sends the caller's map
     * unchanged with the "editClientBioFields" action.
     */
    public Single<ClientUpdateAddGoals> importBioData(User user,
                                                      Map<String, String> data) {
        return wearablesApiService.updateClientCharacteristics(
                user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),
                "editClientBioFields",
                data);
    }

    /**
     * The list is turned into a map under the key "steps_log"; updateSteps uses the same key but a
     * different element type.
     */
    public Single<ApiResponse<Object>> createSteps(User user, String client_id, List<NewHealthData> steps_log) {
        return wearablesApiService.createSteps(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),
                "createSteps",
                client_id,
                NetworkHelper.objectListToMap("steps_log", steps_log));
    }

    /**
     * Reads the steps for one client; unlike the health reads, it takes no type argument.
     */
    public Single<ApiResponse<List<StepData>>> readSteps(User user, String client_id) {
        return wearablesApiService.readSteps(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),
                "readSteps",
                client_id);
    }

    public Single<ApiResponse<Object>> updateSteps(User user, String client_id, List<UpdateStepData> steps_log) {
        return wearablesApiService.updateSteps(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),
                "updateSteps",
                client_id,
                NetworkHelper.objectListToMap("steps_log", steps_log));
    }

    /**
     * The caller's type string picks the kind of data, and the list goes out under the key
     * "data_log".
     */
    public Single<ApiResponse<Object>> createHealthData(User user, String client_id, List<NewHealthData> data_log, String type) {
        return wearablesApiService.createHealthData(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),
                "createData",
                client_id,
                type,
                NetworkHelper.objectListToMap("data_log", data_log));
    }

    /**
     * Uses the same createHealthData endpoint and "createData" action as health data, but passes
     * "activity" where createHealthData passes type.
     */
    public Single<ApiResponse<Object>> createActivityData(User user, String client_id, List<NewActivityData> data_log) {
        return wearablesApiService.createHealthData(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),
                "createData",
                client_id,
                "activity",
                NetworkHelper.objectListToMap("data_log", data_log));
    }

    /**
     * Sends the "readData" action for the given type; readActivityData sends the same action with
     * the type fixed to "activity" and calls a different service method.
     */
    public Single<ApiResponse<List<HealthData>>> readHealthData(User user, String client_id, String type) {
        return wearablesApiService.readHealthData(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),
                "readData",
                client_id,
                type);
    }

    /**
     * Same "readData" action as readHealthData; the trailing "activity" argument picks activity
     * records.
     */
    public Single<ApiResponse<List<ActivityData>>> readActivityData(User user, String client_id) {
        return wearablesApiService.readActivityData(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),
                "readData",
                client_id,
                "activity");
    }

    /**
     * Takes no client id, so only the logged-in user's credentials and the "purgeData" action are
     * sent.
     */
    public Single<ApiResponse<Object>> purgeData(User user) {
        return wearablesApiService.purgeData(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),
                "purgeData");
    }

    /**
     * Goes through userApiService, not wearablesApiService, and returns the resulting permissions
     * keyed by string.
     */
    public Single<ApiResponse<Map<String, Permission>>> updateDataPermissions(User user, Map<String, String> data_permissions) {
        return userApiService.updateDataPermissions(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),
                "updateDataPermissions",
                data_permissions);
    }

    public Single<ApiResponse<Map<String, Permission>>> getDataPermissions(User user) {
        return userApiService.getDataPermissions(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),
                "getDataPermissions");
    }

    /**
     * Fetches every data kind for one client in a single call, replied as one HealthDataHolder.
     */
    public Single<ApiResponse<WearableAllHealthDataClasses.HealthDataHolder>> readAllData(User user, String client_id) {
        return wearablesApiService.readAllData(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),
                "readAllData",
                client_id);
    }


}
