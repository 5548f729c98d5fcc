// Stand-in for com.google.android.gms.tasks (play-services-tasks): plain stand-in that goes with
// the location stand-in, because the fused location provider lives in the device's Play services,
// which the host lacks.
package com.google.android.gms.tasks;

/** Called on the main thread once a task has succeeded or failed. */
public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
