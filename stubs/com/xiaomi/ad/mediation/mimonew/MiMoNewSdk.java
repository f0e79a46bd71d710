/*
 * Stand-in for the Xiaomi mediation ad SDK (an outside ad service, not rebuilt): starting the
 * SDK. It runs on the caller's thread and refuses an empty app id.
 */
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    /** The code onFailed gets for an empty app id. */
    static final int ERROR_EMPTY_APP_ID = 1001;

    private static boolean started;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        if (appId == null || appId.isEmpty()) {
            listener.onFailed(ERROR_EMPTY_APP_ID);
            return;
        }
        started = true;
        listener.onSuccess();
    }

    /** Whether an init has succeeded; ad loads need it. */
    public static boolean isStarted() {
        return started;
    }
}
