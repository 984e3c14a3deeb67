// Stand-in for Play services measurement's flag supplier interface (renamed u4.x1).
package u4;

public interface x1 {
    Object a_6();
}
