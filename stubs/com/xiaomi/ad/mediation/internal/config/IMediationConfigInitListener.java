/*
 * Stand-in for the Xiaomi mediation ad SDK (an outside ad service, not rebuilt): the result of
 * MiMoNewSdk.init.
 */
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {
    void onSuccess();
    void onFailed(int code);
}
