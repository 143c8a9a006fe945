// Stand-in for Google Mobile Ads' client singleton: the instance and its factory.
package com.google.android.gms.internal.ads;

public class ClientSingleton {
    public static final ClientSingleton instance = new ClientSingleton();
    public final ClientApiFactory clientApiFactory = new ClientApiFactory();
}
