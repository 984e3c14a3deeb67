// Stand-in for Firebase Realtime Database's ServerValues.ValueProvider: the current node at a
// location, and its children's providers.
package app.serverdata;

import snapshot.ChildKey;
import snapshot.DataNode;

public abstract class ValidationContext {
    public abstract DataNode node();

    public abstract ValidationContext child(ChildKey key);

    /** The provider of a path in a snapshot. */
    public static final class ChildValidationContext extends ValidationContext {
        private final ValueSnapshot snapshot;
        private final Message path;

        public ChildValidationContext(ValueSnapshot snapshot, Message path) {
            this.snapshot = snapshot;
            this.path = path;
        }

        @Override
        public DataNode node() {
            return snapshot.at(path);
        }

        @Override
        public ValidationContext child(ChildKey key) {
            return new ChildValidationContext(snapshot, path.childOf(new Message(key.name)));
        }
    }
}
