/*
 * Pairs a ReviewTask, returned by getDetails, with an operation run by execute.
 */
package app.callback;

import app.tasks.ReviewTask;

public interface Action {
    ReviewTask getDetails();
    void execute();
}
