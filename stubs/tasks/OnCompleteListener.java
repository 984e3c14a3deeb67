// Stand-in for Play Core's OnCompleteListener.
package tasks;

public interface OnCompleteListener {
    void onComplete(ReviewTask task);
}
