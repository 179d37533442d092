// Stand-in for Google Play services' Task (not served on Maven Central): complete when made, a success or a failure; listeners are told at once.
package com.google.android.gms.tasks;

public class Task<TResult> {
    private final Exception exception;

    Task(Exception exception) {
        this.exception = exception;
    }

    public boolean isSuccessful() { return exception == null; }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }
}
