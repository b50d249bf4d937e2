// Stand-in for the AppLovin MAX SDK: no ads are ever served.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();

    private AppLovinSdk() {
    }

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    /** Nothing initializes this stand-in. */
    public boolean isInitialized() {
        return false;
    }
}
