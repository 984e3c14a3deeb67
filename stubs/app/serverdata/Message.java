// Stand-in for Firebase Realtime Database's Path: a location, compared by its text.
package app.serverdata;

public final class Message {
    public final String path;

    public Message(String path) {
        this.path = path;
    }

    /** This path followed by another. */
    public Message childOf(Message child) {
        return new Message(path.isEmpty() ? child.path : path + "/" + child.path);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Message && ((Message) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
