// Stand-in for Firebase Realtime Database's holder of a node being rebuilt.
package holder;

import snapshot.ChildNode;

public final class MutableNode {
    public Object value;

    public MutableNode(ChildNode node) {
        this.value = node;
    }
}
