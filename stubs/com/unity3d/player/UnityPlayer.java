/*
 * Stand-in for Unity's player class (Unity is not rebuilt): holds only the activity that
 * XiaomiAD.getActivity() reads by reflection; the host sets it.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;
}
