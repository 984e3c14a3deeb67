// Stand-in for the Firebase App Check token result (renamed v6.a_2); the app only checks its type.
package v6;

public interface a_2 {
}
