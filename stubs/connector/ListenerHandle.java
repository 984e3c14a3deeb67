// Stand-in for a renamed Firebase Analytics connector handle of one registered listener.
package connector;

public interface ListenerHandle {
}
