package com.unity3d.scar.adapter.common;

/**
 * Listener for ad loading, handed in by the ads SDK.
 */
public interface AdLoadListener {
}
