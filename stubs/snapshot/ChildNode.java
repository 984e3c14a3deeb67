// Stand-in for Firebase Realtime Database's ChildrenNode: sorted children and a priority.
package snapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import app.serverdata.Message;

public class ChildNode implements DataNode {
    public interface ChildVisitor {
        void visit(ChildKey key, DataNode child);
    }

    final TreeMap<ChildKey, DataNode> children;
    final DataNode priority;

    ChildNode(TreeMap<ChildKey, DataNode> children, DataNode priority) {
        this.children = children;
        this.priority = priority;
    }

    public void forEachChild(ChildVisitor visitor, boolean reverse) {
        List<Map.Entry<ChildKey, DataNode>> entries = new ArrayList<>(children.entrySet());
        if (reverse) {
            Collections.reverse(entries);
        }
        for (Map.Entry<ChildKey, DataNode> entry : entries) {
            visitor.visit(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public DataNode getPriority() {
        return priority;
    }

    @Override
    public Object getValue() {
        // Always a map or null here; Firebase's ChildrenNode gives a list when the keys are mostly
        // consecutive integers.
        if (children.isEmpty()) {
            return null;
        }
        Map<String, Object> value = new HashMap<>();
        for (Map.Entry<ChildKey, DataNode> entry : children.entrySet()) {
            value.put(entry.getKey().name, entry.getValue().getValue());
        }
        return value;
    }

    @Override
    public boolean isLeafNode() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return children.isEmpty();
    }

    @Override
    public DataNode getChild(Message path) {
        DataNode node = this;
        // A ".priority" segment is looked up as an ordinary child here, whereas Firebase returns
        // the node's priority for it.
        for (String segment : path.path.split("/")) {
            if (!segment.isEmpty()) {
                DataNode child = node instanceof ChildNode ? ((ChildNode) node).children.get(ChildKey.fromString(segment)) : null;
                node = child == null ? NodeFactory.EMPTY : child;
            }
        }
        return node;
    }

    @Override
    public DataNode updateChild(Message path, DataNode child) {
        String text = path.path.startsWith("/") ? path.path.substring(1) : path.path;
        if (text.isEmpty()) {
            return child;
        }
        int slash = text.indexOf('/');
        ChildKey key = ChildKey.fromString(slash < 0 ? text : text.substring(0, slash));
        DataNode current = children.containsKey(key) ? children.get(key) : NodeFactory.EMPTY;
        DataNode updated = slash < 0 ? child : current.updateChild(new Message(text.substring(slash + 1)), child);
        TreeMap<ChildKey, DataNode> copy = new TreeMap<>(children);
        if (updated.isEmpty()) {
            copy.remove(key);
        } else {
            copy.put(key, updated);
        }
        return new ChildNode(copy, priority);
    }

    @Override
    public DataNode updatePriority(Object newPriority) {
        return new ChildNode(children, NodeFactory.priority(newPriority));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChildNode && ((ChildNode) o).children.equals(children)
                && Objects.equals(((ChildNode) o).priority, priority);
    }

    @Override
    public int hashCode() {
        return children.hashCode();
    }
}
