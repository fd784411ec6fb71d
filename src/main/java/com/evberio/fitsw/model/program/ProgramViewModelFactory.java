/*
 * Lets ViewModelProvider build a ProgramViewModel backed by a ProgramBackendRepository made from
 * the stored Context; the requested class is ignored, so only that one type is produced.
 */
package com.evberio.fitsw.model.program;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evberio.fitsw.network.program.ProgramBackendRepository;

public class ProgramViewModelFactory implements ViewModelProvider.Factory {

    private Context context;

    public ProgramViewModelFactory(Context application) {
        this.context = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new ProgramViewModel(new ProgramBackendRepository(context));
    }
}
