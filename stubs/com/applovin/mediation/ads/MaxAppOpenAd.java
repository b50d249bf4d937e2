// Stand-in for the AppLovin MAX SDK: no ads are ever served.
// Loading reports no fill through the listener, on the main thread.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxAppOpenAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxAppOpenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxAdListener target = listener;
        if (target == null) return;
        new Handler(Looper.getMainLooper()).post(
                () -> target.onAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, "No fill")));
    }

    public boolean isReady() {
        return false;
    }

    /** Shows the ad when one is ready; none ever is. */
    public void showAd() {
    }
}
