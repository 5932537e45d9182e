package com.unity3d.scar.adapter.stub;

import android.content.Context;

import com.unity3d.scar.adapter.common.AdErrorHandler;
import com.unity3d.scar.adapter.common.AdLoadListener;
import com.unity3d.scar.adapter.common.AdShowListener;
import com.unity3d.scar.adapter.common.BaseScarAdapter;

/**
 * Stand-in for the ad service's concrete adapter: it loads every ad at once, keeping it under its
 * placement, and collects signals with the stand-in collector.
 */
public class StubScarAdapter extends BaseScarAdapter {
  public StubScarAdapter(AdErrorHandler errorHandler) {
    super(errorHandler);
    signalCollector = new n2.b_2();
  }

  @Override
  public void loadAd(Context context, m2.c_2 info, AdLoadListener listener) {
    adsByPlacement.put(info.c(), new m2.a_2(info));
  }

  @Override
  public void loadAdWithCallback(Context context, m2.c_2 info, AdShowListener listener) {
    adsByPlacement.put(info.c(), new m2.a_2(info));
  }
}
