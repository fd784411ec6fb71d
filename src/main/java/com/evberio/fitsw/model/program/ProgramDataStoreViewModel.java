/*
 * Shares one observable Program among screens that use the same ViewModel owner; getProgram
 * returns null until setProgram supplies the holder.
 */
package com.evberio.fitsw.model.program;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ProgramDataStoreViewModel extends ViewModel {

    private MutableLiveData<Program> program;

    public MutableLiveData<Program> getProgram() {
        return program;
    }

    public void setProgram(MutableLiveData<Program> program) {
        this.program = program;
    }

}
