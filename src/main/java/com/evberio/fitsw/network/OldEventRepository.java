/*
 * Lazily created singleton that fetches workout and diet event details for a user. Both methods
 * read the email and access token from the user's data and pass them, with the caller's client id,
 * display and event type, to a newly created "general" network service. Fixed flag values and the
 * device's default time zone id are sent along with them.
 */
package com.evberio.fitsw.network;

import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.ViewDetailItems;
import com.evberio.fitsw.model.ViewDietItems;

import io.reactivex.Observable;

import java.util.TimeZone;

public class OldEventRepository {


    private static OldEventRepository instance;

    private OldEventRepository() {
    }

    /**
     * Synchronized so that concurrent first calls cannot each create their own instance.
     */
    public synchronized static OldEventRepository getInstance() {
        if(instance == null) {
            instance = new OldEventRepository();
        }

        return instance;
    }

    public Observable<ViewDetailItems> getWorkoutDetails(User user, String clientId, String display, String eventType) {
        User.UserData userData = user.getDataNoArray();
        // The two "1" values, the platform string and the time zone id are the same on every call;
        // only the user and the four arguments vary.
        return NetworkService.Factory.create("general").userWorkoutItemDetail (userData.getEmail(),
                userData.getAccessToken(), clientId, display, eventType, "1", "1",  "android", TimeZone.getDefault().getID());
    }

    public Observable<ViewDietItems> getDietDetails (User user, String clientId, String display, String eventType) {
        User.UserData userData = user.getDataNoArray();
        return NetworkService.Factory.create("general").userDietItemDetail (userData.getEmail(),
                userData.getAccessToken(), clientId, display, eventType, "1", "1",  "android", TimeZone.getDefault().getID());
    }
}
