package com.pelnolin.xiaomiad;

import com.miui.zeus.mimo.sdk.RewardVideoAd;

//====================== RewardVideo 回调接口 =======================
    /**
 * unity回调
 */
public interface RewardVideoInteractionListener extends RewardVideoAd.RewardVideoInteractionListener {
    /**
     * 广告播放结束
     */
    @Override
    void onAdDismissed();
    /**
     * 广告展示成功
     */
    @Override
    void onAdPresent();
    /**
     * 广告点击
     */
    @Override
    void onAdClick();
    /**
     * 视频播放开始
     */
    @Override
    void onVideoStart();
    /**
     * 视频播放完成
     */
    @Override
    void onVideoComplete();
    /**
     * 视频播放暂停
     */
    @Override
    void onVideoPause();
    /**
     * 图片广告结束
     */
    @Override
    void onPicAdEnd();
    /**
     * 激励视频奖励
     */
    @Override
    void onReward();
    /**
     *  视频跳过回调
     * */
    @Override
    void onVideoSkip();
    /**
     * 加载错误
     */
    @Override
    void onAdFailed(String message);
}
