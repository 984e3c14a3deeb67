// Stand-in for Play Core's OnFailureListener.
package tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
