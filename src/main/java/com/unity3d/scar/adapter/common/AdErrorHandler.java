package com.unity3d.scar.adapter.common;

/**
 * Receives the adapter's errors; the ads SDK hands it in.
 */
public interface AdErrorHandler {
  void handleError(BaseAdError error);
}
