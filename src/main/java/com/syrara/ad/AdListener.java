package com.syrara.ad;

/**
 * Handed in by the game through AdAdapter.SetAdCallBack; told when a reward video has earned its
 * reward.
 */
public interface AdListener {
    /**
     * A single abstract method, so a lambda can be passed, as the tests do.
     */
    void OnRewarded(boolean rewarded);
}
