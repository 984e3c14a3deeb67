// Stand-in for Firebase Realtime Database's NodeUtilities/PriorityUtilities: nodes from plain
// values (a Map gives children, null the empty node, anything else, and a server value {".sv": ..},
// a leaf).
package snapshot;

import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import app.serverdata.Message;

public final class NodeFactory {
    public static final ChildNode EMPTY = new ChildNode(new TreeMap<>(), null);

    public static DataNode create(Object value, Object priority) {
        DataNode priorityNode = priority(priority);
        // Other maps keep any ".priority" or ".value" key as a plain child here; Firebase reads
        // them as the node's priority and leaf value.
        if (value instanceof Map && !((Map<?, ?>) value).containsKey(".sv")) {
            DataNode node = new ChildNode(new TreeMap<>(), priorityNode);
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                node = node.updateChild(new Message(String.valueOf(entry.getKey())), create(entry.getValue(), null));
            }
            return node;
        }
        if (value == null) {
            return EMPTY;
        }
        // Any other type becomes a leaf; Firebase accepts only strings, numbers and booleans and
        // throws on the rest.
        return new Leaf(value, priorityNode);
    }

    /** A priority as a node: an existing node stays, null is the empty node, a value a leaf. */
    public static DataNode priority(Object priority) {
        if (priority instanceof DataNode) {
            return (DataNode) priority;
        }
        return priority == null ? EMPTY : new Leaf(priority, EMPTY);
    }

    static final class Leaf implements DataNode {
        final Object value;
        final DataNode priority;

        Leaf(Object value, DataNode priority) {
            this.value = value;
            this.priority = priority;
        }

        @Override
        public DataNode getPriority() {
            return priority;
        }

        @Override
        public Object getValue() {
            return value;
        }

        @Override
        public boolean isLeafNode() {
            return true;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public DataNode getChild(Message path) {
            return path.path.replace("/", "").isEmpty() ? this : EMPTY;
        }

        @Override
        public DataNode updateChild(Message path, DataNode child) {
            return path.path.replace("/", "").isEmpty() ? child : EMPTY.updateChild(path, child).updatePriority(priority);
        }

        @Override
        public DataNode updatePriority(Object newPriority) {
            return new Leaf(value, priority(newPriority));
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Leaf && ((Leaf) o).value.equals(value) && Objects.equals(((Leaf) o).priority, priority);
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }
    }
}
