// Stand-in for play-services-tasks' OnCanceledListener, in the package of the first commit's copy of that library.
package app.tasks2;

public interface OnCanceledListener {
    void onCanceled();
}
