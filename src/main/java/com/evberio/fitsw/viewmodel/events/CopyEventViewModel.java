/*
 * Thin ViewModel that forwards two client lookups to the shared EventRepository singleton and
 * returns the RxJava streams unsubscribed. It holds no state but the repository, so the caller
 * subscribes to each result and disposes it.
 */
package com.evberio.fitsw.viewmodel.events;

import androidx.lifecycle.ViewModel;

import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.user.ExternalUserList;
import com.evberio.fitsw.network.repository.EventRepository;

import io.reactivex.Observable;
import io.reactivex.Single;

public class CopyEventViewModel extends ViewModel {

    protected EventRepository repository;


    public CopyEventViewModel() {
        super();
        repository = EventRepository.getInstance();
    }

    /**
     * All these values are strings and go to the repository as they are.
     */
    public Observable<ListDashboard> getClientList(User user, String includeFavorites, String includeAllClients, String includeDefaults, String excludeClientId, String getMessages, String additionalData) {
        return repository.getClientList(user, includeFavorites, includeAllClients, includeDefaults, excludeClientId, getMessages, additionalData);
    }

    public Single<ApiResponse<ExternalUserList>> getClientsForEventCopy(User user, String eventId, String eventType) {
        // eventId and eventType reach the repository in the same order they arrive.
        return repository.getClientsForEventCopy(user, eventId, eventType);
    }

}
