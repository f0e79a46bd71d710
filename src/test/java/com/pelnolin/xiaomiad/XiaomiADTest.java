package com.pelnolin.xiaomiad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.unity3d.player.UnityPlayer;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XiaomiADTest {
    /**
     * The expected messages themselves start with this tag, as well as being filtered by it.
     */
    private static final String TAG = "unityLog======>";
    private Activity activity;
    /**
     * Serves as both the load and the interaction listener, so one list shows the full order of
     * callbacks.
     */
    private final UnityCallbacks unity = new UnityCallbacks();

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        // XiaomiAD caches the activity it found first; each test brings its own.
        Field cached = XiaomiAD.class.getDeclaredField("_unityActivity");
        cached.setAccessible(true);
        // The target is null because the field is static.
        cached.set(null, null);
        XiaomiAD.mAd.setValue(null);
        XiaomiAD.mAdError.setValue(null);
    }

    private void loadReward(String rewardID) {
        XiaomiAD.Init(true, "2882303761517", "天门无限开", "player-1");
        XiaomiAD.InitReward(rewardID, unity, unity);
        XiaomiAD.LoadReward();
    }

    private List<String> logs() {
        // Keeps only each message's text, in the order it was logged.
        return ShadowLog.getLogsForTag(TAG).stream().map(item -> item.msg).toList();
    }

    @Test
    public void initStoresIdsLogsSuccessAndAsksAllPermissionsWhenOneIsMissing() {
        // READ_PHONE_STATE is left ungranted. Init is expected to ask for all three permissions,
        // not just the missing one, with request code 0.
        shadowOf(activity.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET);

        XiaomiAD.Init(false, "app-1", "Game", "user-1");

        assertEquals(Arrays.asList("app-1", "Game", "user-1"),
                Arrays.asList(XiaomiAD._appID, XiaomiAD._appName, XiaomiAD._userID));
        assertEquals(Arrays.asList(TAG + "初始化SDK", TAG + "初始化SDK-end", TAG + "初始化SDK-end"), logs());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(0, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET}, request.requestedPermissions);
    }

    @Test
    public void initAsksNothingWhenAllPermissionsAreGranted() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET);

        XiaomiAD.Init(false, "app-1", "Game", "user-1");

        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void initWithEmptyAppIdLogsTheFailure() {
        // With an empty app id, MiMoNewSdk.init calls onFailed with 1001 instead of onSuccess.
        XiaomiAD.Init(true, "", "Game", "user-1");

        assertTrue(logs().contains(TAG + "初始化SDK-失败"));
    }

    @Test
    public void initRewardKeepsUnityListenersAndCreatesTheLoader() {
        XiaomiAD.InitReward("reward-1", unity, unity);

        assertEquals("reward-1", XiaomiAD._rewardID);
        assertSame(unity, XiaomiAD._rewardLoadCallback);
        assertSame(unity, XiaomiAD._rewardInteractionCallback);
        assertNotNull(XiaomiAD._rewardVideoAd);
    }

    @Test
    public void loadRewardParksTheAdAndTellsUnity() {
        loadReward("reward-1");

        assertEquals(Arrays.asList("onAdLoadSuccess"), unity.events);
        assertNotNull(XiaomiAD.mAd.getValue());
    }

    @Test
    public void loadRewardFailurePassesTheSdkErrorToUnityAndKeepsIt() {
        loadReward("");

        assertNull(XiaomiAD.mAd.getValue());
        int code = XiaomiAD.mAdError.getValue().errorCode;
        assertEquals(Arrays.asList("onAdLoadFailed " + code + " " + XiaomiAD.mAdError.getValue().errorMessage),
                unity.events);
    }

    @Test
    public void showRewardRelaysThePlayToUnityAndClearsTheAd() {
        loadReward("reward-1");
        // Drops onAdLoadSuccess, so only the show's callbacks are compared.
        unity.events.clear();

        XiaomiAD.ShwoReward();

        assertEquals(Arrays.asList("onAdPresent", "onVideoComplete", "onReward", "onAdDismissed"), unity.events);
        assertNull(XiaomiAD.mAd.getValue());
    }

    @Test
    public void showRewardWithoutALoadedAdTellsUnityItFailed() {
        loadReward("reward-1");
        // The first show clears the parked ad, so the second show finds none.
        XiaomiAD.ShwoReward();
        unity.events.clear();

        XiaomiAD.ShwoReward();

        assertEquals(Arrays.asList("onAdFailed 错误"), unity.events);
    }

    @Test
    public void showRewardOnAFinishingActivityTellsUnityItFailed() {
        loadReward("reward-1");
        unity.events.clear();
        // isFinishing() now returns true, so the show must fail even though an ad is parked.
        activity.finish();

        XiaomiAD.ShwoReward();

        assertEquals(Arrays.asList("onAdFailed 错误"), unity.events);
    }

    @Test
    public void cleanRewardOnlyLogs() {
        loadReward("reward-1");
        MMRewardVideoAd ad = XiaomiAD.mAd.getValue();

        XiaomiAD.CleanReward();

        assertTrue(logs().contains(TAG + "销毁激励视频"));
        // The same instance shows that CleanReward leaves the parked ad in place.
        assertSame(ad, XiaomiAD.mAd.getValue());
    }
}
