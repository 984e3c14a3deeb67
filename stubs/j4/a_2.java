// Stand-in for Google Play services' Clock (renamed j4.a_2), only named by the code.
package j4;

public interface a_2 {
}
