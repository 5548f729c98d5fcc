// Stand-in for com.google.android.gms.tasks (play-services-tasks): plain stand-in that goes with
// the location stand-in, because the fused location provider lives in the device's Play services,
// which the host lacks.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of an asynchronous operation: it completes once, with a result or an exception
 * (through {@link TaskCompletionSource}). Listeners run on the main thread, posted after they are
 * added or after completion, whichever is later. A listener tied to an activity is dropped when
 * that activity stops, so it never runs after that.
 */
public class Task<TResult> {

    private final Object lock = new Object();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    Task() {
    }

    /** Whether the task completed with a result (false while running or after a failure). */
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    /**
     * The result of a successful task.
     *
     * @throws IllegalStateException while the task is running
     * @throws RuntimeException wrapping the exception of a failed task
     */
    public TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    /**
     * Adds a listener called on the main thread when the task completes (soon, if it already has).
     * It is removed, uncalled, when the activity stops first.
     */
    public Task<TResult> addOnCompleteListener(Activity activity, final OnCompleteListener<TResult> listener) {
        final ActivityScope scope = new ActivityScope(activity);
        Runnable delivery = new Runnable() {
            @Override
            public void run() {
                if (scope.release()) {
                    listener.onComplete(Task.this);
                }
            }
        };
        synchronized (lock) {
            if (!complete) {
                pending.add(delivery);
                return this;
            }
        }
        mainHandler.post(delivery);
        return this;
    }

    void setResult(TResult value) {
        complete(value, null);
    }

    void setException(Exception e) {
        complete(null, e);
    }

    private void complete(TResult value, Exception e) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = e;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : toRun) {
            mainHandler.post(r);
        }
    }

    /** Watches one activity; once it stops, the listener it guards is cancelled. */
    private static final class ActivityScope implements Application.ActivityLifecycleCallbacks {
        private final Activity activity;
        private final Application application;
        private boolean cancelled;

        ActivityScope(Activity activity) {
            this.activity = activity;
            this.application = activity == null ? null : activity.getApplication();
            if (application != null) {
                application.registerActivityLifecycleCallbacks(this);
            }
        }

        /** Stops watching; true when the listener may still run. Called on the main thread. */
        boolean release() {
            if (application != null) {
                application.unregisterActivityLifecycleCallbacks(this);
            }
            return !cancelled;
        }

        @Override
        public void onActivityStopped(Activity stopped) {
            if (stopped == activity) {
                cancelled = true;
                release();
            }
        }

        @Override
        public void onActivityDestroyed(Activity destroyed) {
            onActivityStopped(destroyed);
        }

        @Override public void onActivityCreated(Activity a, Bundle b) { }
        @Override public void onActivityStarted(Activity a) { }
        @Override public void onActivityResumed(Activity a) { }
        @Override public void onActivityPaused(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
    }
}
