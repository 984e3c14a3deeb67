// Stand-in for Firebase encoders' EncodingException (renamed c8.b_2).
package c8;

public final class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }
}
