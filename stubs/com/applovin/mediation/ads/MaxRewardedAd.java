// Stand-in for the AppLovin MAX SDK: no ads are ever served.
// Loading reports no fill through the listener, on the main thread.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.MaxError;

public class MaxRewardedAd {
    private final String adUnitId;
    private MaxRewardedAdListener listener;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxRewardedAdListener target = listener;
        if (target == null) return;
        new Handler(Looper.getMainLooper()).post(
                () -> target.onAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, "No fill")));
    }

    public boolean isReady() {
        return false;
    }

    /** Drops the listener; the ad is not used again. */
    public void destroy() {
        listener = null;
    }

    /** Shows the ad when one is ready; none ever is. */
    public void showAd() {
    }
}
