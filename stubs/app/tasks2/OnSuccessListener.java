// Stand-in for play-services-tasks' OnSuccessListener, in the package of the first commit's copy of that library.
package app.tasks2;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
