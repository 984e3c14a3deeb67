/*
 * Client builder for an ApiDescriptor. buildClient receives the context, looper, settings, options
 * and both connection listeners, and requires the options object to be a ClientOptions.
 */
package app.ads.client;

import android.content.Context;
import android.os.Looper;

import d4.ApiClient;
import d4.ApiDescriptor;

import f4.ClientSettings;

public final class ClientBuilder extends ApiDescriptor.BaseClientBuilder {
    @Override
    public final ApiDescriptor.Client buildClient(
            final Context context, final Looper looper, final ClientSettings clientSettings, final ApiDescriptor.Options castOptions, final ApiClient.ConnectionCallbacks connectedListener, final ApiClient.ConnectionFailedListener failedListener
    ) {
        // The cast throws ClassCastException if a different Options implementation, such as
        // EmptyOptions, is passed in.
        ClientOptions options = (ClientOptions) castOptions;

        throw null;
    }
}
