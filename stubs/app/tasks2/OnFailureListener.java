// Stand-in for play-services-tasks' OnFailureListener, in the package of the first commit's copy of that library.
package app.tasks2;

public interface OnFailureListener {
    void onFailure(Exception e);
}
