// Stand-in for the GMS TaskCompletionSource of an API call (not served in this form).
package tasks;

public final class CompletionSource {
    public final CompletableTask task = new CompletableTask();
}
