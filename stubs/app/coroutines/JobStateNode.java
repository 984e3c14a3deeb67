// Stand-in for kotlinx.coroutines' Incomplete job state.
package app.coroutines;

public interface JobStateNode {
    boolean isActive();

    NodeList getList();
}
