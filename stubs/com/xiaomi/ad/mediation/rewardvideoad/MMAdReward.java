/*
 * Stand-in for the Xiaomi mediation ad SDK (an outside ad service, not rebuilt): the reward
 * that a played reward video grants.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
