/*
 * Creates ParqCustomViewModel with a ParqCustomBackendRepository built from the stored context.
 */
package com.evberio.fitsw.viewmodel.parq;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evberio.fitsw.network.parq.ParqCustomBackendRepository;

public class ParqCustomViewModelFactory implements ViewModelProvider.Factory {

    private Context context;

    public ParqCustomViewModelFactory (Context context) {
        this.context = context;
    }

    /**
     * Returns a ParqCustomViewModel whatever modelClass is requested; the unchecked cast fits only
     * when that class matches.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new ParqCustomViewModel(new ParqCustomBackendRepository(context));
    }
}
