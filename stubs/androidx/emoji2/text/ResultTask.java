// Stand-in for Play Core's own Task class (com.google.android.play.core.tasks.Task, not served).
package androidx.emoji2.text;

public abstract class ResultTask {
    public abstract Object getResult();

    public abstract Exception getException();
}
