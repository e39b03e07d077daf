/*
 * Runnable whose run method picks one job by type and casts target and payload to what that job
 * needs. Types 0, 1 and 2 do ListenerDispatcher work: delivering a failure, delivering a success
 * and running a SuccessContinuation. Types 7 to 9 deliver a ResultTask to a ResultListener's
 * delegate, type 3 runs a Callable into a TaskImpl, and type 11 chains the task a Callable
 * returns. Types 4 and 5 start and run an extraction session, type 6 handles an intent, type 10
 * updates notifications, and any other type hands a message to a MessageHandler. The two
 * constructors take the same three values in different orders.
 */
package app.tasks2;

import android.content.Intent;
import android.os.Bundle;

import androidx.emoji2.text.ResultTask;

import callbacks.ResultCallback;

import com.google.android.gms.tasks.RuntimeExecutionException;

import coroutines.MessageHandler;
import coroutines.MessageSink;

import database.NotificationDao;

import extraction.ArchiveTask;
import extraction.ChunkTask;
import extraction.DirectoryTask;
import extraction.ExtractionException;
import extraction.ExtractionTask;
import extraction.Extractor;
import extraction.ExtractorGate;
import extraction.ExtractorSession;
import extraction.GateAction;
import extraction.IdentifiedReport;
import extraction.OsInfo;
import extraction.SegmentTask;
import extraction.StreamTask;

import handlers.MainHandlerMessage;

import playcore.DoubleCheckProvider;
import playcore.Provider2;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

import listeners.ExceptionListener;
import listeners.ResultListener;
import listeners.SuccessListener;

import notifications.NotificationRepository;

import support.BackgroundExecutor;
import app.background.SubscriptionManager;

import com.google.android.gms.common.internal.Preconditions;

public final class TaskRunnable implements Runnable {
    /**
     * Its meaning depends on type: a Task, TaskImpl, Callable, extraction session, DAO, OsInfo or
     * MessageSink.
     */
    public final Object payload;
    public final Object target;
    public final int type;

    /**
     * ListenerDispatcher uses this order, passing itself as target and the finished task as
     * payload.
     */
    public TaskRunnable(Object target, int type, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Same fields in a different argument order; swapping the two Object arguments silently
     * changes which cast applies in run.
     */
    public TaskRunnable(Object payload, Object target, int type) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Hands the task's result to the dispatcher's OnSuccessListener; the listener runs while the
     * dispatcher's lock is held.
     */
    private final void notifyCompletion() {
        synchronized (((ListenerDispatcher) this.target).lock) {
            if (((OnSuccessListener) ((ListenerDispatcher) this.target).delegate) != null) {
                ((OnSuccessListener) ((ListenerDispatcher) this.target).delegate).onSuccess(((Task) this.payload).getResult());
            }
            return;
        }
    }

    /**
     * Passes the ResultTask's exception to the ExceptionListener delegate; the null check and the
     * call both happen under the listener's lock.
     */
    private final void notifyFailure() {
        synchronized (((ResultListener) this.target).lock) {
            if (((ExceptionListener) ((ResultListener) this.target).delegate) != null) {
                ((ExceptionListener) ((ResultListener) this.target).delegate).onException(((ResultTask) this.payload).getException());
            }
            return;
        }
    }

    /**
     * Passes the ResultTask's result to the SuccessListener delegate, skipping the call when the
     * delegate is null.
     */
    private final void notifyResult() {
        synchronized (((ResultListener) this.target).lock) {
            if (((SuccessListener) ((ResultListener) this.target).delegate) != null) {
                ((SuccessListener) ((ResultListener) this.target).delegate).onSuccess(((ResultTask) this.payload).getResult());
            }
            return;
        }
    }

    /**
     * Passes the whole ResultTask to the ResultCallback delegate rather than just its result or
     * exception.
     */
    private final void notifySuccess() {
        synchronized (((ResultListener) this.target).lock) {
            if (((ResultCallback) ((ResultListener) this.target).delegate) != null) {
                ((ResultCallback) ((ResultListener) this.target).delegate).onResult((ResultTask) this.payload);
            }
            return;
        }
    }

    @Override
    public final void run() {
        switch (this.type) {
            // Any type not matched below, such as 12, treats payload as a MessageHandler and
            // target as the message it handles.
            default: {
                MessageSink sink = (MessageSink) this.payload;
                MainHandlerMessage message = (MainHandlerMessage) this.target;
                ((MessageHandler) sink).handle(message);
                return;
            }
            case 11: {
                try {
                    // The callable supplies a task, and its completion is handled on the main
                    // thread by a SubscriptionManager built from this runnable. If call throws,
                    // the TaskCompletionSource in target fails with that exception instead.
                    Task task = (Task) ((Callable) this.payload).call();
                    SubscriptionManager continuation = new SubscriptionManager(this, 28);
                    ((TaskImpl) task).continueWith(TaskExecutors.MAIN_THREAD_EXECUTOR, continuation);
                    return;
                }
                catch (Exception exception) {
                    ((TaskCompletionSource) this.target).task.setException(exception);
                }
                return;
            }
            case 10: {
                // Delegates to the static NotificationRepository.update with the repository in
                // target and the DAO in payload.
                NotificationRepository.update((NotificationRepository) this.target, (NotificationDao) this.payload);
                return;
            }
            case 9: {
                this.notifyResult();
                return;
            }
            case 8: {
                this.notifyFailure();
                return;
            }
            case 7: {
                this.notifySuccess();
                return;
            }
            case 6: {
                ((OsInfo) this.payload).intentHandler.handle((Intent) this.target);
                return;
            }
            case 5: {
                ExtractorSession session = (ExtractorSession) this.payload;
                Bundle action = (Bundle) this.target;
                ExtractorGate extractorGate = session.gate;
                // The gate decides whether the bundle is accepted; on false neither the log nor
                // the loop runs.
                if (!((Boolean) extractorGate.runGuarded(new GateAction(extractorGate, action, 0))).booleanValue()) return;
                Extractor extractor = session.extractor;
                Provider2 provider = extractor.provider;
                Object[] args = new Object[]{};
                Extractor.LOG.log(3, "Run extractor loop", args);
                AtomicBoolean looping = extractor.looping;
                // compareAndSet under the looping monitor lets only one thread run the loop; a
                // second caller logs and returns while the first keeps draining the queue.
                synchronized (looping) {
                    if (!looping.compareAndSet(false, true)) {
                        Extractor.LOG.log(5, "runLoop already looping; return", new Object[]{});
                        return;
                    }
                }
                while (true) {
                    ExtractionTask task;
                    synchronized (looping) {
                        try {
                            // Tasks are taken one at a time under the monitor but handled outside
                            // it, so a long handler does not hold the monitor.
                            task = extractor.taskQueue.next();
                        }
                        catch (ExtractionException extractionException) {
                            Extractor.LOG.log(6, "Error while getting next extraction task: %s", new Object[]{extractionException.getMessage()});
                            // A negative index means the error is not tied to a task, so nothing
                            // is marked failed; in either case task becomes null and the loop
                            // ends.
                            int index = extractionException.index;
                            if (index >= 0) {
                                ((IdentifiedReport) ((DoubleCheckProvider) provider).get2()).markFailed(index);
                                extractor.handleError(index, extractionException);
                            }
                            task = null;
                        }
                        if (task == null) {
                            // Clearing the flag in the same locked block that found no task lets
                            // the next call start a fresh loop.
                            looping.set(false);
                            break;
                        }
                    }
                    // Each task type goes to its own handler; an unrecognised type is logged and
                    // skipped, and the loop moves on to the next task.
                    try {
                        if (task instanceof StreamTask) {
                            extractor.streamHandler.handle((StreamTask) task);
                            continue;
                        }
                        if (task instanceof ChunkTask) {
                            extractor.chunkHandler.handle((ChunkTask) task);
                            continue;
                        }
                        if (task instanceof DirectoryTask) {
                            extractor.directoryHandler.handle((DirectoryTask) task);
                            continue;
                        }
                        if (task instanceof SegmentTask) {
                            extractor.segmentHandler.handle((SegmentTask) task);
                            continue;
                        }
                        if (task instanceof ArchiveTask) {
                            extractor.archiveHandler.handle((ArchiveTask) task);
                            continue;
                        }
                        Extractor.LOG.log(6, "Unknown task type: %s", new Object[]{task.getClass().getName()});
                    }
                    catch (Exception exception) {
                        // A handler error marks only that task's index failed and reports it, then
                        // the loop continues with the next task.
                        Extractor.LOG.log(6, "Error during extraction task: %s", new Object[]{exception.getMessage()});
                        ((IdentifiedReport) ((DoubleCheckProvider) provider).get2()).markFailed(task.index);
                        extractor.handleError(task.index, exception);
                    }
                }
                // Reached only through the break, with the flag already cleared inside the
                // monitor.
                looping.set(false);
                return;
            }
            // Starts the extraction session held in payload.
            case 4: {
                ((ExtractorSession) this.payload).start();
                return;
            }
            case 3: {
                TaskImpl taskImplT = (TaskImpl) this.payload;
                try {
                    // A Throwable that is not an Exception is wrapped in RuntimeException because
                    // setException takes an Exception.
                    taskImplT.setResult(((Callable) this.target).call());
                }
                catch (Exception exception) {
                    taskImplT.setException(exception);
                }
                catch (Throwable throwable) {
                    taskImplT.setException(new RuntimeException(throwable));
                }
                return;
            }
            case 2: {
                ListenerDispatcher listenerDispatcher = (ListenerDispatcher) this.target;
                TaskImpl result;
                try {
                    // The continuation kept in the dispatcher's lock field receives the previous
                    // task's result; getResult itself may throw.
                    result = ((SuccessContinuation) listenerDispatcher.lock).then(((Task) this.payload).getResult());
                }
                catch (RuntimeExecutionException exception) {
                    // A RuntimeExecutionException is unwrapped so the target fails with the
                    // underlying Exception when there is one, and with the wrapper otherwise.
                    if (exception.getCause() instanceof Exception) {
                        listenerDispatcher.onFailure((Exception) exception.getCause());
                        return;
                    }
                    listenerDispatcher.onFailure(exception);
                    return;
                }
                catch (CancellationException exception) {
                    // A CancellationException cancels the target instead of failing it.
                    listenerDispatcher.onCanceled();
                    return;
                }
                catch (Exception exception) {
                    listenerDispatcher.onFailure(exception);
                    return;
                }
                // A null task from the continuation fails the target. Otherwise the dispatcher
                // subscribes to the returned task, so its success, failure or cancellation
                // completes the target TaskImpl through onSuccess, onFailure or onCanceled.
                if (result == null) {
                    listenerDispatcher.onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    BackgroundExecutor executor = TaskExecutors.BACKGROUND_EXECUTOR;
                    result.addOnSuccessListener(executor, listenerDispatcher);
                    result.addOnFailureListener(executor, listenerDispatcher);
                    result.addOnCanceledListener(executor, listenerDispatcher);
                }
                return;
            }
            case 1: {
                this.notifyCompletion();
                return;
            }
            case 0: 
        }
        // Type 0 delivers the failed task's exception to the OnFailureListener under the
        // dispatcher lock; checkNotNull throws if that task reports no exception.
        synchronized (((ListenerDispatcher) this.target).lock) {
            Object delegate = ((ListenerDispatcher) this.target).delegate;
            if (((OnFailureListener) delegate) != null) {
                OnFailureListener listener = (OnFailureListener) delegate;
                Exception exception = ((Task) this.payload).getException();
                Preconditions.checkNotNull(exception);
                listener.onFailure(exception);
            }
            return;
        }
    }
}
