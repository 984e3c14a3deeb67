// Stand-in for Google Play services' GoogleApiClient connection listeners.
package d4;

public final class ApiClient {
    public interface ConnectionCallbacks {
    }

    public interface ConnectionFailedListener {
    }
}
