/*
 * Data access for programs and their events. Every result comes back as LiveData, which observers
 * read once the result arrives. Program-level calls take the Program or its int id, while event
 * edits and deletes take the owning Program plus the event.
 */
package com.evberio.fitsw.interfaces;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evberio.fitsw.model.program.Program;
import com.evberio.fitsw.model.program.ProgramEvent;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface ProgramRepository {

    /**
     * Unlike the other methods, this returns MutableLiveData, so any caller holding it can also
     * set values in it.
     */
    public MutableLiveData<List<Program>> getPrograms();

    public LiveData<Program> getProgramEvents(Program program);

    public LiveData<Integer> editProgram(Program program);

    public LiveData<Integer> deleteSingleProgramEvent(Program program, ProgramEvent programEvent);

    /**
     * Takes the same arguments as deleteSingleProgramEvent; only the method chosen sets how many
     * events are removed.
     */
    public LiveData<Integer> deleteAllProgramEvent(Program program, ProgramEvent programEvent);

    public LiveData<Integer> editProgramEvent(Program program, ProgramEvent programEvent);

    public LiveData<Integer> assignProgram(Program program, Date date, List<Integer> recipientIds);

    public LiveData<Integer> createProgram(final Program program);

    public LiveData<Boolean> deleteProgram(int id);

    public LiveData<List<String>> addProgramEvents(Map<String, String> parts);
}
