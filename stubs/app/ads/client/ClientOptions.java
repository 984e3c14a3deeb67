// Stand-in for the Google Play services client's own options type, named only as a cast target.
package app.ads.client;

import d4.ApiDescriptor;

public interface ClientOptions extends ApiDescriptor.Options {
}
