// Stand-in for the ironSource LevelPlay SDK: no ads are ever served.
// Loading reports no ad through the listener that was set, on the main thread.
package com.ironsource.mediationsdk;

import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

public final class IronSource {
    private static LevelPlayRewardedVideoListener rewardedListener;
    private static LevelPlayInterstitialListener interstitialListener;

    private IronSource() {
    }

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
        rewardedListener = listener;
    }

    public static boolean isRewardedVideoAvailable() {
        return false;
    }

    public static void loadRewardedVideo() {
        LevelPlayRewardedVideoListener target = rewardedListener;
        if (target != null) new Handler(Looper.getMainLooper()).post(target::onAdUnavailable);
    }

    /** Shows a rewarded video when one is available; none ever is. */
    public static void showRewardedVideo(String placementName) {
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    public static void loadInterstitial() {
        LevelPlayInterstitialListener target = interstitialListener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> target.onAdLoadFailed(new IronSourceError(509, "No ads to show")));
        }
    }

    /** Shows an interstitial when one is ready; none ever is. */
    public static void showInterstitial(String placementName) {
    }
}
