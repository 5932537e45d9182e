/*
 * Holds the shared state of an ad adapter: a concurrent map from placement to ad wrapper, a signal
 * collector, an error handler and the ad most recently chosen for showing. collectSignals passes
 * straight to the collector, which must be non-null by then. showAd reports a no-ad error through
 * the handler when the placement is absent; otherwise it records the ad as current and shows it on
 * the UI thread.
 */
package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseScarAdapter implements ScarAdapter {
  /// Ads keyed by placement.
  protected Map<String, m2.a_2> adsByPlacement = new ConcurrentHashMap<>();
  protected n2.b_2 signalCollector;
  protected AdErrorHandler errorHandler;

  protected m2.a_2 currentAd;

  public BaseScarAdapter(AdErrorHandler errorHandler) {
    this.errorHandler = errorHandler;
  }

  @Override
  public void collectSignals(Context context, String[] adSizes, String[] ids, n2.a_2 signalCallbacks) {
    signalCollector.a(context, adSizes, ids, signalCallbacks);
  }

  @Override
  public void showAd(Activity activity, String adUnitId, String placement) {
    m2.a_2 wrapper = adsByPlacement.get(placement);
    if (wrapper == null) {
      errorHandler.handleError(
              ScarAdError.noAdError(placement, adUnitId,"Could not find ad for placement '" + placement + "'."));
      return;
    }
    // The runnable shows this call's ad, even if a later showAd call changes currentAd first.
    currentAd = wrapper;
    ThreadUtils.runOnUiThread(new Runnable() {
      @Override public void run() {
        wrapper.a(activity);
      }
    });
  }
}
