// Stand-in for the Firebase Realtime Database token listener (renamed app.serverdata.g_2): takes the
// fetched token, null when there is none.
package app.serverdata;

public interface g_2 extends m0_2.a_2 {
    void a(String token);
}
