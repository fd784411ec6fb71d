/*
 * Holds a cached, observable list of programs for a screen and forwards each create, edit, delete,
 * event and assignment call to a ProgramRepository, returning the repository's LiveData for the
 * result. getPrograms must run before deleteProgram can succeed, because deletion looks up the
 * program in the list that getPrograms installs.
 */
package com.evberio.fitsw.model.program;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evberio.fitsw.interfaces.ProgramRepository;

import java.util.Date;
import java.util.List;
import java.util.Map;

@Deprecated
public class ProgramViewModel extends ViewModel {
    private MutableLiveData<List<Program>> programs;
    private ProgramRepository repository;

    public ProgramViewModel(ProgramRepository repository) {
        this.repository = repository;
    }

    public LiveData<List<Program>> getPrograms() {
        if (programs == null) programs = new MutableLiveData<>();

        // Each call replaces the cached holder with the repository's LiveData, so observers of an
        // earlier returned object stay on that earlier object.
        programs = repository.getPrograms();
        return programs;
    }

    public void setPrograms(List<Program> programs) {
        this.programs.setValue(programs);
    }

    /**
     * Returns an immediate false without contacting the repository when no list is loaded or the
     * id is absent; otherwise removes the program locally and re-posts the same list so observers
     * refresh before the repository result arrives.
     */
    public LiveData<Boolean> deleteProgram(int programId) {
        if (this.programs == null || hasProgram(programId) == null) {
            MutableLiveData<Boolean> result = new MutableLiveData<>();
            result.setValue(false);
            return result;
        }
        this.programs.getValue().remove(hasProgram(programId));
        this.programs.setValue(this.programs.getValue());
        return repository.deleteProgram(programId);
    }

    public LiveData<Integer> editProgram(Program program) {
        return repository.editProgram(program);
    }

    /**
     * Linear scan of the loaded list returning the first program with a matching id, or null when
     * none matches.
     */
    private Program hasProgram(int programId) {
        for (Program program : this.programs.getValue())
            if (program.getId() == programId) return program;
        return null;
    }

    public LiveData<Integer> createProgram(Program program) {
        return repository.createProgram(program);
    }

    public LiveData<Program> getProgramEvents(Program program) {
        return repository.getProgramEvents(program);
    }

    public LiveData<List<String>> addProgramEvent(Map<String, String> data) {
        return repository.addProgramEvents(data);
    }

    public LiveData<Integer> editProgramEvent(Program program, ProgramEvent progamEvent) {
        return repository.editProgramEvent(program, progamEvent);
    }

    public LiveData<Integer> deleteProgramEvent(Program program, ProgramEvent programEvent) {
        return repository.deleteSingleProgramEvent(program, programEvent);
    }

    public LiveData<Integer> deleteAllProgramEvent(Program program, ProgramEvent programEvent) {
        return repository.deleteAllProgramEvent(program, programEvent);
    }


    public LiveData<Integer> assignProgram(Program program, Date date, List<Integer> clientIds) {
        return repository.assignProgram(program, date, clientIds);
    }

}
