/*
 * Stand-in for the Xiaomi mediation ad SDK (an outside ad service, not rebuilt): an error code
 * with its message.
 */
package com.xiaomi.ad.mediation;

public class MMAdError {
    public int errorCode;
    public String errorMessage;

    public MMAdError(int errorCode) {
        this.errorCode = errorCode;
    }
}
