/*
 * Application subclass whose onCreate starts the ad SDK once per process, before any activity is
 * created.
 */
package com.dordero.mobi2fun.lionkingdom;

import android.app.Application;

import com.ucweb.union.ads.UnionAdsSdk;

public class AdApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

     
        UnionAdsSdk.start(this);
    }
}
