package com.unity3d.scar.adapter.common;

/**
 * Listener for an ad's show events, handed in by the ads SDK.
 */
public interface AdShowListener {
}
