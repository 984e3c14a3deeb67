// Stand-in for Firebase Realtime Database's tracked query and CompoundWrite: the writes (node per
// path) made so far; EMPTY has none.
package app.serverdata;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import snapshot.DataNode;

public class Task implements Iterable<Map.Entry<Message, DataNode>> {
    public static final Task EMPTY = new Task(new LinkedHashMap<>());
    private final Map<Message, DataNode> writes;

    public Task() {
        this(new LinkedHashMap<>());
    }

    private Task(Map<Message, DataNode> writes) {
        this.writes = writes;
    }

    public Task updateChild(Message path, DataNode node) {
        Map<Message, DataNode> copy = new LinkedHashMap<>(writes);
        copy.put(path, node);
        return new Task(copy);
    }

    @Override
    public Iterator<Map.Entry<Message, DataNode>> iterator() {
        return Collections.unmodifiableMap(writes).entrySet().iterator();
    }
}
