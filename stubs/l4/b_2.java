// Stand-in for Google Play services' ObjectWrapper (renamed l4.b_2): wraps one object for a remote call.
package l4;

public final class b_2<T> {
    public final T a;

    public b_2(T wrapped) {
        this.a = wrapped;
    }
}
