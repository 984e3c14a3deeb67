// Stand-in for Google Play services' ClientSettings, named only as a parameter type.
package f4;

public final class ClientSettings {
}
