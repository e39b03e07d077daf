/*
 * Abstract task API covering listener registration, continuation chaining, and queries for the
 * result, the exception and the task's state. Every registration and chaining method returns a
 * TaskImpl, so further calls can be made on the returned value.
 */
package app.tasks2;

import java.util.concurrent.Executor;

public abstract class Task {
    public abstract TaskImpl addOnCanceledListener(Executor executor, OnCanceledListener onCanceledListener);

    public abstract TaskImpl addOnFailureListener(Executor executor, OnFailureListener onFailureListener);

    public abstract TaskImpl addOnSuccessListener(Executor executor, OnSuccessListener onSuccessListener);

    public abstract TaskImpl continueWith(Executor executor, Continuation continuation);

    public abstract TaskImpl continueWithOnComplete(Executor executor, Continuation continuation);

    public abstract TaskImpl continueWithTask(Executor executor, SuccessContinuation successContinuation);

    public abstract Exception getException();

    public abstract Object getResult();

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();
}
