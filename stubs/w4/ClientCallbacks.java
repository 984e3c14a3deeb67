// Stand-in for Google Play services' client callbacks, named only as a parameter type.
package w4;

public interface ClientCallbacks {
}
