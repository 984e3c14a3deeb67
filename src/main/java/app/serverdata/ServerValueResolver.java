/*
 * Replaces server-value placeholders in a write with concrete values before it is applied. A
 * placeholder is a map with a ".sv" key. The string form "timestamp" is looked up in the map built
 * by createServerValues. The map form {"increment": n} is added to the number already stored at
 * the target, which is read through the ValidationContext. resolveTree handles each entry of a
 * Task and resolveNode recurses through children and priority; only nodes whose content changed
 * are rebuilt, so unchanged subtrees come back as the same instances.
 */
package app.serverdata;

import com.google.android.gms.internal.ads.pt1;

import java.util.HashMap;
import java.util.Map;

import clock.ServerValueSource;
import holder.MutableNode;
import snapshot.ChildKey;
import snapshot.ChildNode;
import snapshot.DataNode;
import snapshot.NodeFactory;

public final class ServerValueResolver {

    /**
     * Returns value untouched unless it is a map holding ".sv", and also when the placeholder
     * cannot be resolved (unknown name, timestamp absent from map, non-numeric increment).
     * Example: {".sv":"timestamp"} with map {timestamp=1000} yields 1000.
     */
    public static Object resolveServerValue(Object value, ValidationContext validationContext, Map<String, Object> map) {
        if (!(value instanceof Map)) return value;
        Map map2 = (Map) value;
        if (!map2.containsKey(".sv")) return value;

        Object resolved = null;
        Object sv = map2.get(".sv");

        if (sv instanceof String) {
            String key = (String) sv;
            if ("timestamp".equals(key) && map.containsKey(key)) {
                resolved = map.get(key);
            }
        } else if (sv instanceof Map) {
            Map opMap = (Map) sv;
            if (opMap.containsKey("increment")) {
                Object rawIncrement = opMap.get("increment");
                if (rawIncrement instanceof Number) {
                    Number deltaNum = (Number) rawIncrement;
                    DataNode node = validationContext.node();
                    // When the existing node is not a numeric leaf (absent, a string or a
                    // subtree), the delta itself becomes the value, so incrementing nothing by 5
                    // gives 5.
                    if (node.isLeafNode() && (node.getValue() instanceof Number)) {
                        Number currentNum = (Number) node.getValue();
                        // Only Double and Float count as fractional; every other Number subtype is
                        // summed as a long.
                        boolean deltaIsIntegral = !(deltaNum instanceof Double || deltaNum instanceof Float);
                        boolean currentIsIntegral = !(currentNum instanceof Double || currentNum instanceof Float);

                        if (deltaIsIntegral && currentIsIntegral) {
                            long d = deltaNum.longValue();
                            long c = currentNum.longValue();
                            long res = d + c;
                            // Falls back to double arithmetic when the long sum overflows
                            if (((d ^ res) & (c ^ res)) >= 0) {
                                resolved = res;
                            } else {
                                resolved = deltaNum.doubleValue() + currentNum.doubleValue();
                            }
                        } else {
                            // Any fractional operand forces double arithmetic, so 2 + 0.5 gives
                            // 2.5.
                            resolved = deltaNum.doubleValue() + currentNum.doubleValue();
                        }
                    } else {
                        resolved = deltaNum;
                    }
                }
            }
        }

        return resolved != null ? resolved : value;
    }

    /**
     * Each entry gets its own context at path plus the entry's key within value, and results are
     * added to Task.EMPTY, so an empty task returns Task.EMPTY.
     */
    public static Task resolveTree(Task task, ValueSnapshot value, Message path, HashMap serverValues) {
        Task result = Task.EMPTY;
        for (Map.Entry<Message, DataNode> entry : task) {
            ValidationContext childContext = new ValidationContext.ChildValidationContext(value, path.childOf(entry.getKey()));
            DataNode resolvedNode = resolveNode(entry.getValue(), childContext, serverValues);
            result = result.updateChild(entry.getKey(), resolvedNode);
        }
        return result;
    }

    public static DataNode resolveNode(DataNode node, ValidationContext validationContext, Map<String, Object> serverValues) {
        Object originalPriority = node.getPriority().getValue();

        ValidationContext priorityContext = validationContext.child(ChildKey.fromString(".priority"));
        Object resolvedPriority = resolveServerValue(originalPriority, priorityContext, serverValues);
        // Null-safe equality: the same reference or equal objects count as unchanged.
        boolean isPriorityUnchanged = resolvedPriority == originalPriority
                || (resolvedPriority != null && originalPriority != null && resolvedPriority.equals(originalPriority));

        if (node.isLeafNode()) {
            Object originalValue = node.getValue();
            Object resolvedValue = resolveServerValue(originalValue, validationContext, serverValues);

            // Returning the same instance lets the parent's identity check (newChild != child)
            // skip rebuilding.
            if (resolvedValue.equals(originalValue) && isPriorityUnchanged) {
                return node;
            } else {
                return NodeFactory.create(resolvedValue, pt1.d(null, resolvedPriority));
            }
        } else if (node.isEmpty()) {
            return node;
        } else {
            ChildNode children = (ChildNode) node;

            // The anonymous visitor cannot reassign a local, so the node being rebuilt lives in
            // this mutable holder.
            final MutableNode colNode = new MutableNode(children);
            children.forEachChild(new ChildNode.ChildVisitor() {
                @Override
                public final void visit(ChildKey key, DataNode child) {
                    ValidationContext childContext = validationContext.child(key);
                    DataNode newChild = resolveNode(child, childContext, serverValues);
                    if (newChild != child) {
                        Message childPath = new Message(key.name);
                        colNode.value = ((DataNode) colNode.value).updateChild(childPath, newChild);
                    }
                }
            }, false);

            // The priority is replaced only when it differs, so a fully unchanged branch returns
            // the original children object.
            if (!((DataNode) colNode.value).getPriority().equals(pt1.d(null, resolvedPriority))) {
                return ((DataNode) colNode.value).updatePriority(pt1.d(null, resolvedPriority));
            }
            return (DataNode) colNode.value;
        }
    }

    /**
     * Timestamp is read once, so every placeholder resolved with this map gets the same time.
     */
    public static HashMap createServerValues(ServerValueSource serverValueSource) {
        HashMap hashMap = new HashMap();
        hashMap.put("timestamp", serverValueSource.timestamp());
        return hashMap;
    }

}
