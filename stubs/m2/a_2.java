package m2;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for a loaded ad of the ad service. Showing it logs, under the tag "ScarAd", which ad is
 * shown on which activity.
 */
public class a_2 {
    private final c_2 info;

    public a_2(c_2 info) {
        this.info = info;
    }

    public void a(Activity activity) {
        Log.i("ScarAd", "Showing ad " + info.d() + " for placement " + info.c() + " on " + activity);
    }
}
