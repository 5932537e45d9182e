package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;

/**
 * Interface of the SCAR adapter.
 */
public interface ScarAdapter {
  /**
   * Starts signal collection.
   */
  void collectSignals(
      Context context,
      String[] adSizes,
      String[] ids,
      n2.a_2 signalCallbacks);

  /**
   * Starts loading an ad described by the info parameter.
   */
  void loadAd(Context context, m2.c_2 info, AdLoadListener listener);

  /**
   * Like loadAd, but events go to a show listener instead of a load listener.
   */
  void loadAdWithCallback(Context context, m2.c_2 info, AdShowListener listener);

  /**
   * Shows the ad stored for the given placement.
   */
  void showAd(Activity activity, String adUnitId, String placement);
}
