// Stand-in for Google Play services' TaskCompletionSource (com.google.android.gms.tasks): the
// producer side of a Task.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {

    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    /** Completes the task with the value; false when it was already complete. */
    public boolean trySetResult(TResult result) {
        return task.trySetResult(result);
    }
}
