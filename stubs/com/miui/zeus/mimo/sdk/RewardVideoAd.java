/*
 * Stand-in for the Mimo ad SDK (an outside ad service, not rebuilt): only the two listener
 * interfaces that the plug-in's Unity listeners re-declare.
 */
package com.miui.zeus.mimo.sdk;

public class RewardVideoAd {
    public interface RewardVideoLoadListener {
        void onAdLoadSuccess();
        void onAdLoadFailed(int errorCode, String errorMsg);
        void onAdRequestSuccess();
    }

    public interface RewardVideoInteractionListener {
        void onAdDismissed();
        void onAdPresent();
        void onAdClick();
        void onVideoStart();
        void onVideoComplete();
        void onVideoPause();
        void onPicAdEnd();
        void onReward();
        void onVideoSkip();
        void onAdFailed(String message);
    }
}
