// Stand-in for Firebase Realtime Database's ChildKey.
package app.nodes;

public final class ChildKey {
    public final String name;

    public ChildKey(String name) {
        this.name = name;
    }
}
