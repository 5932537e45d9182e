package com.unity3d.scar.adapter.common;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
  /// Posts the runnable to the main looper, so it runs after the current call.
  public static void runOnUiThread(Runnable runnable) {
    new Handler(Looper.getMainLooper()).post(runnable);
  }
}
