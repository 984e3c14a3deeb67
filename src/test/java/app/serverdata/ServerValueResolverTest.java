/*
 * Checks that server-value placeholders in a write are replaced by real values: a timestamp comes
 * from the supplied clock, and an increment adds to the number already stored at the same path.
 * The tree test runs a whole write through resolveTree with the current snapshot. The fallback
 * test calls resolveServerValue on single placeholders against a validation context that holds one
 * value.
 */
package app.serverdata;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import snapshot.DataNode;
import snapshot.NodeFactory;

/** ServerValueResolver: server timestamps and increments resolved against current data. */
public class ServerValueResolverTest {

    /**
     * Wraps a value as a one-entry map under the key ".sv", the placeholder shape both tests hand
     * to the resolver.
     */
    private static Map<String, Object> sv(Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(".sv", value);
        return map;
    }

    @Test
    public void timestampsAndIncrementsAreResolvedInATree() {
        // The clock lambda always returns 1234, so the resolved timestamp can be compared exactly.
        HashMap serverValues = ServerValueResolver.createServerValues(() -> 1234L);
        ValueSnapshot current = new ValueSnapshot(NodeFactory.create(Map.of("counter", 5L), null));
        Map<String, Object> write = new HashMap<>();
        write.put("counter", sv(Map.of("increment", 2)));
        write.put("updated", sv("timestamp"));

        Task resolved = ServerValueResolver.resolveTree(Task.EMPTY.updateChild(new Message(""), NodeFactory.create(write, null)),
                current, new Message(""), serverValues);

        DataNode node = resolved.iterator().next().getValue();
        // Worked example: the stored counter is 5 and the increment is 2, so the resolved counter
        // is 5 + 2 = 7.
        assertEquals(7L, node.getChild(new Message("counter")).getValue());
        assertEquals(1234L, node.getChild(new Message("updated")).getValue());
    }

    @Test
    public void incrementOverflowAndNonNumbersFallBack() {
        ValidationContext atMax = new ValidationContext.ChildValidationContext(
                new ValueSnapshot(NodeFactory.create(Long.MAX_VALUE, null)), new Message(""));
        ValidationContext atText = new ValidationContext.ChildValidationContext(
                new ValueSnapshot(NodeFactory.create("text", null)), new Message(""));

        // Long.MAX_VALUE + 1 does not fit in a long, so the expected result is the double sum
        // Long.MAX_VALUE + 1.0.
        assertEquals(Long.MAX_VALUE + 1.0, ServerValueResolver.resolveServerValue(sv(Map.of("increment", 1)), atMax, Map.of()));
        // The stored value is text, not a number, so the result falls back to the increment amount
        // itself, 3.
        assertEquals(3, ServerValueResolver.resolveServerValue(sv(Map.of("increment", 3)), atText, Map.of()));
    }
}
