// Stand-in for Firebase Realtime Database's Node.
package app.nodes;

public interface DataNode {
    Object getValue();
}
