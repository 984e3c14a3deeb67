// Stand-in for the platform-channel message handler that ActionRunnable kind 1 delivers a message to.
package messaging;

public final class MessageChannel {
    public interface Receiver {
        void receive(String message);
    }
}
