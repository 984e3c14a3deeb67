// Stand-in for Google Play services' Api: its client, options and client builder types.
package d4;

import android.content.Context;
import android.os.Looper;

import f4.ClientSettings;

public final class ApiDescriptor {
    public interface Client {
    }

    public interface Options {
    }

    public abstract static class BaseClientBuilder {
        public abstract Client buildClient(Context context, Looper looper, ClientSettings settings, Options options,
                                           ApiClient.ConnectionCallbacks connected,
                                           ApiClient.ConnectionFailedListener failed);
    }
}
