// Stand-in for Firebase Realtime Database's Node: a leaf value or a map of children, with a priority.
package snapshot;

import app.serverdata.Message;

public interface DataNode {
    DataNode getPriority();

    Object getValue();

    boolean isLeafNode();

    boolean isEmpty();

    DataNode getChild(Message path);

    DataNode updateChild(Message path, DataNode child);

    DataNode updatePriority(Object priority);
}
