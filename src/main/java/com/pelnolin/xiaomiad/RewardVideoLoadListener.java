/*
 * Lets Unity receive reward-video load results by re-declaring the Mimo SDK load listener;
 * XiaomiAD reports success and failures through it, failures with a code and message.
 */
package com.pelnolin.xiaomiad;

import com.miui.zeus.mimo.sdk.RewardVideoAd;

//====================== RewardVideo 回调接口 =======================
/**
 * unity回调
 */
public interface RewardVideoLoadListener extends RewardVideoAd.RewardVideoLoadListener {
    /**
     * 加载成功
     */
    @Override
    void onAdLoadSuccess();
    @Override
    void onAdLoadFailed(int errorCode, String errorMsg);
    /**
     * 广告请求成功
     */
    @Override
    void onAdRequestSuccess();

}
