// Stand-in for Play services Tasks' OnSuccessListener (renamed x4.f_2).
package x4;

public interface f_2 {
    void d(Object result);
}
