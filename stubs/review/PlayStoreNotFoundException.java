// Stand-in for Play Core's review error "Play Store app is either not installed or not the official version".
package review;

public final class PlayStoreNotFoundException extends Exception {
    public PlayStoreNotFoundException() {
        super("Play Store app is either not installed or not the official version.");
    }
}
