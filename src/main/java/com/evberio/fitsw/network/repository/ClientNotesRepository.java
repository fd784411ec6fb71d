/*
 * Gives one shared, lazily created gateway to the client-notes API for paging, fetching the latest
 * note, and adding, updating and deleting notes. Every method reads the email and access token
 * from the user's data and sends them with a fixed action name. It then returns the service's
 * Observable unchanged.
 */
package com.evberio.fitsw.network.repository;

import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.notes.ClientNote;
import com.evberio.fitsw.model.notes.ClientNotesBatch;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.network.apiservice.ClientNotesApiService;

import io.reactivex.Observable;

public class ClientNotesRepository {
    
    private static ClientNotesRepository instance;
    
    /**
     * Synchronized so that threads racing on the first call share one instance and the one service
     * built in the constructor.
     */
    public static synchronized ClientNotesRepository getInstance() {
    
        if (instance == null) {
            instance = new ClientNotesRepository();
        }
        
        return instance;
    }
    
    /**
     * Built once in the private constructor and reused by every call.
     */
    private ClientNotesApiService service;
    
    private ClientNotesRepository() {
        this.service = NetworkService.Factory.createApiService(ClientNotesApiService.class);
    }
    
    /**
     * Pages through notes with the "recentNotes" action; offset and limit pass through unchecked,
     * so negative or zero values reach the server as given.
     */
    public Observable<ApiResponse<ClientNotesBatch>> getNotesBatch(User user, String clientId, int offset, int limit) {
        return this.service.getNotesBatch(user.getDataNoArray().getEmail(),
            user.getDataNoArray().getAccessToken(),
            "recentNotes",
            clientId,
            offset,
            limit
        );
    }
    
    /**
     * Asks only for the client's newest note and sends no paging values.
     */
    public Observable<ApiResponse<ClientNote>> getMostRecent(User user, String clientId) {
        return this.service.mostRecentNote(user.getDataNoArray().getEmail(),
            user.getDataNoArray().getAccessToken(),
            "mostRecentNote",
            clientId
        );
    }
    
    /**
     * dateCreated is sent as a caller-formatted string; this method neither parses nor checks it.
     */
    public Observable<ApiResponse<ClientNote>> addNote(User user, String clientId, String newNote, String dateCreated) {
        return this.service.addNote(user.getDataNoArray().getEmail(),
            user.getDataNoArray().getAccessToken(),
            "addNote",
            clientId, newNote, dateCreated
        );
    }
    
    /**
     * Unboxing a null noteId here depends on the service signature.
     */
    public Observable<ApiResponse<ClientNote>> updateNote(User user, Integer noteId, String newNote, String dateCreated) {
        return this.service.updateNote(user.getDataNoArray().getEmail(),
            user.getDataNoArray().getAccessToken(),
            "updateNote",
            noteId, newNote, dateCreated
        );
    }
    
    /**
     * Like updating, deletion names the note by id and sends no client id. The Object body type
     * gives callers no typed payload.
     */
    public Observable<ApiResponse<Object>> deleteNote(User user, Integer noteId) {
        return this.service.deleteNote(user.getDataNoArray().getEmail(),
            user.getDataNoArray().getAccessToken(),
            "deleteNote",
            noteId
        );
    }
}
