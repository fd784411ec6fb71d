/*
 * Wraps the achievements API behind one lazily created shared instance. Each call reads the user's
 * email and access token, adds a fixed action name and the client id, and returns the service's
 * Single as is.
 */
package com.evberio.fitsw.network.repository;

import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.achievements.Achievement;
import com.evberio.fitsw.model.achievements.AvailableAchievement;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.network.apiservice.AchievementsApiService;

import io.reactivex.Single;

import java.util.List;

public class AchievementsRepository {
    
    private static AchievementsRepository instance;
    
    /**
     * Synchronized so that concurrent first calls cannot build two instances; every later call
     * returns the one already stored.
     */
    public static synchronized AchievementsRepository getInstance() {
    
        if (instance == null) {
            instance = new AchievementsRepository();
        }
        
        return instance;
    }
    
    private AchievementsApiService service;
    
    private AchievementsRepository() {
        this.service = NetworkService.Factory.createApiService(AchievementsApiService.class);
    }
    
    /**
     * The trailing 0 is fixed here, so callers cannot change that argument. A null user throws
     * NullPointerException here, before the service is called.
     */
    public Single<ApiResponse<List<Achievement>>> getAllAchievements(User user, String clientId) {
        return this.service.getAllAchievements(user.getDataNoArray().getEmail(),
            user.getDataNoArray().getAccessToken(),
            "getAllAchievements",
            clientId,
            0
        );
    }
    
    public Single<ApiResponse<List<AvailableAchievement>>> getAllAvailableAchievements(User user, String clientId) {
        return this.service.getAllAvailableAchievements(user.getDataNoArray().getEmail(),
            user.getDataNoArray().getAccessToken(),
            "getAllAvailableAchievements",
            clientId
        );
    }
}
