package com.nortato.resourcecoach;

import com.facebook.soloader.SoLoader;

/**
 * The app under Robolectric: SoLoader has no native library folder on the host, so it runs in
 * test mode before MyApplication initialises Fresco.
 */
public class TestApp extends MyApplication {

    @Override
    public void onCreate() {
        // Must come before super.onCreate(), where Fresco starts loading native code.
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
