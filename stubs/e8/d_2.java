// Stand-in for Firebase encoders' JSON DataEncoder (renamed e8.d_2); the app only holds one.
package e8;

public final class d_2 {
}
