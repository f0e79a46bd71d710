package com.pelnolin.xiaomiad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/**
 * The start: plays Unity's part around the plug-in and prints what Unity would receive. Its input
 * comes from -Ddev, -DappId, -DappName, -DuserId and -DrewardId; see README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        // Sends android.util.Log output to stdout, so the plug-in's log lines appear between the
        // Unity lines.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        UnityCallbacks unity = new UnityCallbacks() {
            @Override
            void event(String event) {
                System.out.println("Unity <- " + event);
            }

            @Override
            public void onAdLoadSuccess() {
                super.onAdLoadSuccess();
                // Chains the show onto the load, so onAdPresent, onVideoComplete, onReward and
                // onAdDismissed print right after onAdLoadSuccess.
                XiaomiAD.ShwoReward();
            }
        };

        // The defaults let it run with no flags, and the load succeeds. Passing an empty
        // -DrewardId= instead prints onAdLoadFailed 2002 empty ad unit id.
        XiaomiAD.Init(Boolean.parseBoolean(System.getProperty("dev", "true")),
                System.getProperty("appId", "2882303761517"), System.getProperty("appName", "天门无限开"),
                System.getProperty("userId", "player-1"));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            System.out.println("Permissions asked: " + Arrays.toString(request.requestedPermissions)
                    + ", request code " + request.requestCode);
        }
        XiaomiAD.InitReward(System.getProperty("rewardId", "abc123"), unity, unity);
        XiaomiAD.LoadReward();
        XiaomiAD.CleanReward();
    }
}
