package app.coroutines;

/*
 * An inactive job state that holds a node list.
 */
public final class StateWrapper implements JobStateNode {
    public final NodeList list;

    public StateWrapper(NodeList list){
        this.list = list;
    }
    /**
     * Always inactive. getList returns the list given at construction, and that reference never
     * changes.
     */
    @Override
    public final boolean isActive() { return false; }

    @Override
    public final NodeList getList() { return this.list; }

    @Override
    public final String toString() { return super.toString(); }
}
