// Stand-in for datatransport's Encoding (renamed r2.b_2): the name of a payload encoding.
package r2;

public final class b_2 {
    public final String a;

    public b_2(String name) {
        this.a = name;
    }
}
