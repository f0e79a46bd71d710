/*
 * Records each Unity-facing listener callback as a string, so tests can compare the exact sequence
 * Unity would receive. Every override goes through event(), which appends in call order, and the
 * failure callbacks append their arguments separated by spaces.
 */
package com.pelnolin.xiaomiad;

import java.util.ArrayList;
import java.util.List;

/** Unity's two listeners, as its C# side implements them: each callback goes to event(). */
class UnityCallbacks implements RewardVideoLoadListener, RewardVideoInteractionListener {
    final List<String> events = new ArrayList<>();

    /**
     * This is the only place callbacks land, so a subclass that overrides it, as the host example
     * does, redirects all of them at once.
     */
    void event(String event) {
        events.add(event);
    }

    @Override public void onAdLoadSuccess() { event("onAdLoadSuccess"); }
    /**
     * For example, code 2002 with message empty ad unit id is recorded as onAdLoadFailed 2002
     * empty ad unit id.
     */
    @Override public void onAdLoadFailed(int errorCode, String errorMsg) { event("onAdLoadFailed " + errorCode + " " + errorMsg); }
    @Override public void onAdRequestSuccess() { event("onAdRequestSuccess"); }
    @Override public void onAdDismissed() { event("onAdDismissed"); }
    @Override public void onAdPresent() { event("onAdPresent"); }
    @Override public void onAdClick() { event("onAdClick"); }
    @Override public void onVideoStart() { event("onVideoStart"); }
    @Override public void onVideoComplete() { event("onVideoComplete"); }
    @Override public void onVideoPause() { event("onVideoPause"); }
    @Override public void onPicAdEnd() { event("onPicAdEnd"); }
    @Override public void onReward() { event("onReward"); }
    @Override public void onVideoSkip() { event("onVideoSkip"); }
    @Override public void onAdFailed(String message) { event("onAdFailed " + message); }
}
