// Stand-in for com.google.android.gms.tasks (play-services-tasks): plain stand-in that goes with
// the location stand-in, because the fused location provider lives in the device's Play services,
// which the host lacks.
package com.google.android.gms.tasks;

/** Creates a {@link Task} and completes it once (used by the location stand-in). */
public class TaskCompletionSource<TResult> {

    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.setResult(result);
    }

    public void setException(Exception e) {
        task.setException(e);
    }
}
