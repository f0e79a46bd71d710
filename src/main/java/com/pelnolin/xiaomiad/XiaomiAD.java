/*
 * Bridges a Unity game to the Xiaomi mediation ad SDK through static calls. Init stores the app
 * and user identifiers, starts the SDK against the Unity activity and asks for runtime
 * permissions. InitReward builds the reward-video loader and keeps Unity's two listeners,
 * LoadReward fetches an ad and parks it in mAd, and ShwoReward attaches the interaction listener
 * and plays that ad. All state sits in static fields, so the calls must come in that order, and
 * each loaded ad can be shown once.
 */
package com.pelnolin.xiaomiad;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import java.lang.reflect.Field;

public class XiaomiAD {
    //================= 基础参数 =================
    private static Activity _unityActivity;

    /**
     * Defaults until Init overwrites them; _userID goes out as the reward user id in every load,
     * so an empty string is sent if Init has not run.
     */
    static String _appID = "YOUR_APP_ID";
    static String _appName = "天门无限开";
    static String _userID = "";

    //=========== 激励视频 ============
    static String _rewardID = "YOUR_REWARD_ID";
    /**
     * 激励视频对象
     */
    static MMAdRewardVideo _rewardVideoAd;
    /** unity激励视频-广告拉取回调 */
    static RewardVideoLoadListener _rewardLoadCallback;
    /** unity激励视频-广告交互回调 */
    static RewardVideoInteractionListener _rewardInteractionCallback;


    //======================================== 参数 ==========================================
    static FrameLayout bannerContainer;
    static View mLayout;
    static WindowManager mWindowManager;

/*===========================
        获取unity当前的Activity

    ===========================*/

    static MutableLiveData<MMRewardVideoAd> mAd = new MutableLiveData<>();
    /**
     * mAd carries the loaded ad from LoadReward to ShwoReward and is cleared once it is shown;
     * mAdError keeps the most recent load failure.
     */
    static MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    /**
     * Reads the static UnityPlayer.currentActivity by reflection on first use and caches it;
     * because the field is static, the argument to get is ignored. If the class or field is
     * missing, the exception is swallowed and null is returned, and the lookup is tried again on
     * the next call.
     */
    static Activity getActivity()
    {
        if ( _unityActivity == null)
        {
            try {
                Class unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
                Field currentActivityField = unityPlayerClass.getDeclaredField("currentActivity");
                _unityActivity = (Activity) currentActivityField.get(unityPlayerClass);
            } catch (ClassNotFoundException | IllegalAccessException | NoSuchFieldException e) {
            }
        }
        return _unityActivity;
    }

    private static void Log(String tag, String msg)
    {
        android.util.Log.d(tag, msg);
    }


    /*================ 激励视频 ================*/
    /** 激励视频初始化 */
    public static void InitReward(String rewardID, RewardVideoLoadListener loadCallback, RewardVideoInteractionListener interactionCallback)
    {
        // Must run before LoadReward and ShwoReward, which use the loader and listeners stored
        // here without null checks; calling it again replaces all three.
        _rewardID = rewardID;
        _rewardLoadCallback = loadCallback;
        _rewardInteractionCallback = interactionCallback;
        _rewardVideoAd = new MMAdRewardVideo(getActivity(), _rewardID);
        _rewardVideoAd.onCreate();//初始化到activity即可
    }
    /**
     * 加载激励视频广告
     */
    public static void LoadReward()
    {
        // Requests a portrait 1080×1920 creative with one reward unit and the user id from Init;
        // the activity set here is the one the reward video is launched from.
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.rewardCount = 1;
        adConfig.rewardName = "金币";
        adConfig.userId = _userID;
        adConfig.setRewardVideoActivity( getActivity());
        _rewardVideoAd.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                // Passes the SDK's own code and message to Unity before recording the error.
                _rewardLoadCallback.onAdLoadFailed(mmAdError.errorCode, mmAdError.errorMessage);
                mAdError.setValue(mmAdError);
            }

            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
                // The loaded callback can still carry a null ad; then mAdError gets code -100
                // while Unity receives -1 with its own message, so the two codes differ for the
                // same case.
                if (mmRewardVideoAd != null)
                {
                    // Stored before Unity is notified, so a ShwoReward called from onAdLoadSuccess
                    // finds the ad.
                    mAd.setValue(mmRewardVideoAd);
                    _rewardLoadCallback.onAdLoadSuccess();
                }
                else{
                    mAdError.setValue(new MMAdError(-100));
                    _rewardLoadCallback.onAdLoadFailed(-1, "加载错误，广告为空");
                }
            }
        });
    }
    /**
     * 销毁激励视频广告
     */
    public static void CleanReward()
    {
        // Only logs; the loader, the listeners and mAd keep their values.
        Log("unityLog======>", "unityLog======>销毁激励视频");
    }
    /**
     * 启动激励视频广告（需要注意看见）
     */
    public static void ShwoReward()
    {
        // Needs a loaded ad in mAd: if no LoadReward has succeeded since the last show, Unity is
        // told the show failed and nothing is played.
        if (mAd.getValue() == null) {
            _rewardInteractionCallback.onAdFailed("错误");
            return;
        }
        mAd.getValue().setInteractionListener( new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                _rewardInteractionCallback.onAdPresent();
                // Clearing here makes each loaded ad showable once; a second ShwoReward without a
                // new LoadReward hits the null case above.
                mAd.setValue(null);
            }

            @Override
            public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                _rewardInteractionCallback.onAdClick();
            }

            @Override
            public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                // The SDK's error detail is dropped, and Unity always receives the same fixed
                // message.
                _rewardInteractionCallback.onAdFailed("错误");
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                _rewardInteractionCallback.onVideoComplete();
            }

            @Override
            public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                _rewardInteractionCallback.onAdDismissed();
            }

            @Override
            public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                _rewardInteractionCallback.onReward();
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                _rewardInteractionCallback.onVideoSkip();
            }
        });
        // The listener is attached before showAd, so the first shown event already reaches Unity.
        mAd.getValue().showAd(getActivity());
    }



    /*================ 基础功能 ================*/
//=================== API ===================
    /**
     * 聚合初始化
     */
    public static void Init(boolean isDev, String appID, String appName, String userID)
    {

        // Stored before MiMoNewSdk.init so the SDK gets the new ids; _userID is also what later
        // loads send.
        _appID = appID;
        _appName = appName;
        _userID = userID;


/*** 推荐放在Application中进行初始化* ***/
        Log("unityLog======>", "unityLog======>初始化SDK");
        // isDev turns on debug mode and the staging environment together. The result arrives in
        // the listener, and the code below does not wait for it.
        MiMoNewSdk.init(getActivity(), _appID, _appName, new MIMOAdSdkConfig.Builder()
                        .setDebug(isDev)//是否开启debug模式,默认关闭
                        .setStaging(isDev)//是否开启沙箱模式
                        .build(),
                 new IMediationConfigInitListener() {
                     @Override
                     public void onSuccess() {
                         Log("unityLog======>", "unityLog======>初始化SDK-end");
                     }

                     @Override
                     public void onFailed(int code) {
                         Log("unityLog======>", "unityLog======>初始化SDK-失败");
                     }
                 });
                Log("unityLog======>", "unityLog======>初始化SDK-end");

        // The permission check and the request run on the activity's UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 申请权限
                // SDK需要获取部分权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


                    // Runtime permissions exist only from API 23 (M). If any one of the three is
                    // missing, all three are requested together with request code 0; for example,
                    // with only READ_PHONE_STATE denied, the request still lists all three.
                    if (ContextCompat.checkSelfPermission(getActivity().getApplicationContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(getActivity().getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(getActivity().getApplicationContext(), Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED

                    )
                    {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.INTERNET
                        }, 0);
                    }
                }


            }
        });

    }
}
