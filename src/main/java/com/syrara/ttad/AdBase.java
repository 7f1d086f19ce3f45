/*
 * Common contract the ttad ad types implement: load, show and a readiness check.
 */
package com.syrara.ttad;

public abstract class AdBase
{
    public abstract void LoadAd();
    public abstract void ShowAd();
    public abstract boolean IsReady();
}
