/*
 * Stand-in for the Xiaomi mediation ad SDK (an outside ad service, not rebuilt): the reward-video
 * loader of one ad unit. It answers on the caller's thread, with no network: an error when the
 * SDK is not started or the ad unit id is empty, else a new ad.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MMAdRewardVideo {
    static final int ERROR_NOT_STARTED = 2001;
    static final int ERROR_EMPTY_AD_UNIT = 2002;

    private final String adUnitId;

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoadError(MMAdError error);
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);
    }

    public MMAdRewardVideo(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        if (!MiMoNewSdk.isStarted()) {
            listener.onRewardVideoAdLoadError(error(ERROR_NOT_STARTED, "SDK not initialized"));
        } else if (adUnitId == null || adUnitId.isEmpty()) {
            listener.onRewardVideoAdLoadError(error(ERROR_EMPTY_AD_UNIT, "empty ad unit id"));
        } else {
            listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
        }
    }

    static MMAdError error(int code, String message) {
        MMAdError error = new MMAdError(code);
        error.errorMessage = message;
        return error;
    }
}
