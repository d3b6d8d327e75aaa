// Stand-in for Google Play services com.google.android.gms.tasks.Task: here every task is already
// complete, with a result or with a failure (see Tasks).
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract Exception getException();

    /** The result; a failed task throws its exception wrapped in a RuntimeExecutionException. */
    public abstract TResult getResult();

    /** The result; a failed task throws its exception as is when it is of the given type. */
    public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
