// Stand-in for Firebase Auth's token result (renamed t6.a_2): the token string.
package t6;

public interface a_2 {
    String a();
}
