// Stand-in for Firebase Realtime Database's Index: what a query orders by, in its wire form.
package app.nodes;

public final class Interval {
    public final Object value;

    public Interval(Object value) {
        this.value = value;
    }

    public Object toValue() {
        return value;
    }
}
