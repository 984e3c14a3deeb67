// Stand-in for the Firebase Realtime Database token provider (renamed app.serverdata.m0_2).
package app.serverdata;

public final class m0_2 {
    /** The token completion listener. */
    public interface a_2 {
    }
}
