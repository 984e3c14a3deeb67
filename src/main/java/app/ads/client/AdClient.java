/*
 * Client contract that adds a callback setter and a release step to ApiDescriptor.Client.
 */
package app.ads.client;

import d4.ApiDescriptor;

import w4.ClientCallbacks;

public interface AdClient extends ApiDescriptor.Client {

    public abstract void setCallback(ClientCallbacks callback);

    public abstract void release();

}
