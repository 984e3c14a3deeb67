// Stand-in for a Play services Task (the review-flow task).
package app.tasks;

public abstract class ReviewTask {
}
