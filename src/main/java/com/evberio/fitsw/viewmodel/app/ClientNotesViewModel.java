/*
 * Keeps a client's notes as one growing batch plus the single most recent note, each in LiveData,
 * and keeps both in step with the server. Every method asks ClientNotesRepository for an
 * observable, subscribes to it here with io-thread work and main-thread delivery, and also returns
 * the repository's observable to the caller. getRecentNotes appends pages to the cached batch.
 * addNote, updateNote and deleteNote patch that cached list in place and then re-set it so
 * observers fire. updateNote and deleteNote then call getMostRecent to refetch mostRecent from the
 * server.
 */
package com.evberio.fitsw.viewmodel.app;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.notes.ClientNote;
import com.evberio.fitsw.model.notes.ClientNotesBatch;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.network.repository.ClientNotesRepository;
import com.evberio.fitsw.viewmodel.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ClientNotesViewModel extends BaseViewModel {

    private static final String TAG = "ClientNotesViewModel";

    /**
     * Holds every page loaded so far, merged into one ClientNotesBatch; the add, update and delete
     * handlers edit its note list in place rather than reloading it.
     */
    private MutableLiveData<ClientNotesBatch> batch;
    /**
     * Written by getRecentNotes, getMostRecent and addNote; update and delete reach it only
     * through the getMostRecent refetch.
     */
    private MutableLiveData<ClientNote> mostRecent;
    private ClientNotesRepository repository;

    public ClientNotesViewModel(Application application) {
        super(application);
        batch = new MutableLiveData<>();
        mostRecent = new MutableLiveData<>();
        repository = ClientNotesRepository.getInstance();
    }

    public LiveData<ClientNotesBatch> getBatch() {
        return batch;
    }

    /**
     * Hands out the mutable holder itself, so callers can set its value as well as observe it.
     */
    public MutableLiveData<ClientNote> getMostRecent() {
        return mostRecent;
    }

    /**
     * Starts a fetch and returns the holder at once; the value arrives later on the main thread,
     * and with a null user or clientId no request is made and the holder keeps its current value.
     */
    public LiveData<ClientNote> getMostRecentLiveData(User user, String clientId) {
        getMostRecent(user, clientId);
        return mostRecent;
    }

    /**
     * Returns the repository's observable as given, not the scheduled chain subscribed below.
     */
    public Observable<ApiResponse<ClientNotesBatch>> getRecentNotes(User user, String clientId, int offset, int limit){
        Observable<ApiResponse<ClientNotesBatch>> observable = repository.getNotesBatch(user,
                clientId, offset, limit);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<ClientNotesBatch>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponse<ClientNotesBatch> notesBatchApiResponse) {
                        ClientNotesBatch newBatch = notesBatchApiResponse.getData();
                        ClientNotesBatch currentBatch = batch.getValue();
                        // Earlier pages go first and the new page after them, e.g. 20 cached notes
                        // plus a page of 10 gives a 30-note list in load order.
                        List<ClientNote> allNotes = new ArrayList<>();
                        if(currentBatch!=null){
                            allNotes.addAll(currentBatch.getNotes());
                        }
                        // Only a success flag of "1" with non-null data merges; otherwise the
                        // cache stays as it was and a generic message goes to errorMessages.
                        if(notesBatchApiResponse.getSuccess().equals("1") && newBatch !=null){
                            allNotes.addAll(newBatch.getNotes());
                            // The new batch object replaces the old one in the LiveData, keeping
                            // this page's other fields but carrying the merged note list.
                            newBatch.setNotes(allNotes);
                            batch.setValue(newBatch);
                            if(newBatch.getNotes()!=null
                                    && newBatch.getNotes().size()>0) {
                                // getData() is newBatch, whose notes are now the merged list, so
                                // get(0) is the first note of the earliest loaded page rather than
                                // of this page.
                                mostRecent.setValue(notesBatchApiResponse.getData().getNotes().get(0));
                            }

                        }else{
                            errorMessages.onNext(getApplication().getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorMessages.onNext(getApplication().getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return observable;
    }

    /**
     * With a null user or clientId this returns Observable.empty() and sends no request; a flag of
     * "1" stores the data as sent, even null, and failures change nothing.
     */
    public Observable<ApiResponse<ClientNote>> getMostRecent(User user, String clientId){
        if(user !=null
                && clientId !=null){
            Observable<ApiResponse<ClientNote>> observable = repository.getMostRecent(user, clientId);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiResponse<ClientNote>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ApiResponse<ClientNote> clientNoteApiResponse) {
                            if(clientNoteApiResponse.getSuccess().equals("1")){
                                mostRecent.setValue(clientNoteApiResponse.getData());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            return observable;
        }
        return Observable.empty();
    }

    /**
     * The new note is placed ahead of every cached note; if no batch is loaded yet, only
     * mostRecent changes.
     */
    public Observable<ApiResponse<ClientNote>> addNote(User user, String clientId, String noteText, String dateCreated){
        Observable<ApiResponse<ClientNote>> observable = repository.addNote(user, clientId, noteText, dateCreated);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<ClientNote>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(ApiResponse<ClientNote> note) {
                        if(note.getSuccess().equals("1")
                            && note.getData()!=null){
                            Log.d(TAG, "onNext: "+note.getData().getNote());
                            ClientNotesBatch currentBatch = batch.getValue();
                            if(currentBatch!=null){
                                List<ClientNote> tempBatch = new ArrayList<>();
                                tempBatch.add(note.getData());
                                tempBatch.addAll(currentBatch.getNotes());
                                currentBatch.setNotes(tempBatch);
                                batch.setValue(currentBatch);
                            }
                            mostRecent.setValue(note.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return observable;
    }

    /**
     * Null dateCreated skips the call; newNote may be null and is passed through as given.
     */
    public Observable<ApiResponse<ClientNote>> updateNote(User user, ClientNote note, String newNote, String dateCreated){
        // A null user or note also returns Observable.empty(); the cached entry to replace is
        // found later with indexOf, so matching depends on ClientNote's equals.
        if(user!=null && note!=null && dateCreated!=null) {
            Observable<ApiResponse<ClientNote>> observable = repository.updateNote(user, note.getNote_id(), newNote, dateCreated);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiResponse<ClientNote>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(ApiResponse<ClientNote> response) {
                            if (response.getSuccess().equals("1")
                                    && response.getData() != null) {
                                ClientNotesBatch currBatch = batch.getValue();
                                if (currBatch != null) {
                                    // When the note is not found, indexOf gives -1 and the list is
                                    // left alone, yet the batch is still re-set below so observers
                                    // fire.
                                    int index = currBatch.getNotes().indexOf(note);
                                    if (index > -1 && index < currBatch.getNotes().size()) {
                                        currBatch.getNotes().set(index, response.getData());
                                    }
                                }
                                batch.setValue(currBatch);
                                // mostRecent is refetched from the server rather than worked out
                                // from the edited list; getClient_id() is converted with
                                // toString() because the repository takes a String.
                                getMostRecent(user, note.getClient_id().toString());
                            } else {
                                errorMessages.onNext(getApplication().getString(R.string.something_went_wrong));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            errorMessages.onNext(getApplication().getString(R.string.something_went_wrong));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            return observable;
        }
        return Observable.empty();
    }

    /**
     * A null user or note returns Observable.empty(); on a flag of "1" the note is removed by
     * equals and mostRecent is refetched, while errors are ignored.
     */
    public Observable<ApiResponse<Object>> deleteNote(User user, ClientNote note){
        if(user!=null && note!=null) {
            Observable<ApiResponse<Object>> observable = repository.deleteNote(user, note.getNote_id());
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiResponse<Object>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(ApiResponse<Object> objectApiResponse) {
                            if(objectApiResponse.getSuccess().equals("1")) {
                                ClientNotesBatch currentBatch = batch.getValue();
                                if(currentBatch!=null){
                                    currentBatch.getNotes().remove(note);
                                }
                                // Re-setting the same object notifies observers, because the
                                // removal changed the list in place; if no batch was loaded, null
                                // is set.
                                batch.setValue(currentBatch);
                                getMostRecent(user, note.getClient_id().toString());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            return observable;
        }
        return Observable.empty();
    }

}
