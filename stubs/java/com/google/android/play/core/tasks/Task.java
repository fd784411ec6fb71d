// Stand-in for Play Core 1.x com.google.android.play.core.tasks.Task: the result of an
// asynchronous Play Core call.
package com.google.android.play.core.tasks;

public abstract class Task<ResultT> {

    /** The listener is called on the main thread once the task is complete. */
    public abstract Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener);

    public abstract boolean isSuccessful();

    public abstract ResultT getResult();

    public abstract Exception getException();
}
