// Stand-in for Firebase Realtime Database's view of the current data (the sync tree): the node at a path.
package app.serverdata;

import snapshot.DataNode;

public final class ValueSnapshot {
    public final DataNode root;

    public ValueSnapshot(DataNode root) {
        this.root = root;
    }

    public DataNode at(Message path) {
        return root.getChild(path);
    }
}
