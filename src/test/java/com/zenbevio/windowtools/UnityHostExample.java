package com.zenbevio.windowtools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.dralanix.uniwebview.AuthHandler;
import com.dralanix.uniwebview.HandlerCatalog;
import com.dralanix.uniwebview.StartAuthenticationTask;
import com.unity3d.player.UnityPlayer;
import com.unity3d.scar.adapter.common.ScarAdapter;
import com.unity3d.scar.adapter.stub.StubScarAdapter;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays the Unity host's part for the three plug-ins and prints what comes back. It
 * asserts nothing; run it with mvn test -Dtest=UnityHostExample.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w540dp-h960dp-xhdpi")
public class UnityHostExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Without this, the UnityPlayer and ScarAd log lines would only be recorded, not printed.
        ShadowLog.stream = System.out;
        // The bridge finds the activity through this static field, so it is set before the bridge
        // is used.
        UnityPlayer.currentActivity = activity;

        System.out.println("== Floating menu");
        CsharpBridge bridge = new CsharpBridge();
        bridge.init("MenuObject");
        bridge.show();
        // Runs the work that show posted to the main looper, so the menu is in the content frame
        // when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        FloatingMenuView menu = (FloatingMenuView) content.getChildAt(0);
        System.out.println("menu shown at x " + menu.getX() + ", y " + menu.getY());
        menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 50, 0));
        // Appears through the log as MenuObject.onScore(42).
        bridge.runCSCode("onScore", 42);
        bridge.hide();
        System.out.println("views in the content frame after hide: " + content.getChildCount());

        System.out.println("== Web-view authentication");
        HandlerCatalog.instance.handlersByName.put("login", new AuthHandler(activity));
        // The task stores the handler under a new id and starts the authentication activity, whose
        // intent is read back for that id.
        Object result = new StartAuthenticationTask("login").invoke();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("started " + started.getComponent().getClassName() + " for handler "
                + started.getStringExtra("com.uniwebview.UniWebViewProxyActivity.handlerId")
                + ", returned the unit value: " + (result == Unit.INSTANCE));

        System.out.println("== Ad adapter");
        ScarAdapter adapter = new StubScarAdapter(error -> System.out.println(
                "error " + error.getCode() + " in " + error.getDomain() + ": " + error.getMessage()));
        adapter.loadAd(activity, new m2.c_2("rewarded", "unit-1"), null);
        adapter.showAd(activity, "unit-1", "rewarded");
        // No ad was loaded for "banner", so its NO_AD_ERROR is printed at once, ahead of the
        // "unit-1" show that waits for the idle below.
        adapter.showAd(activity, "unit-2", "banner");
        shadowOf(Looper.getMainLooper()).idle();
        // The callback runs before collectSignals returns and prints one signal per id.
        adapter.collectSignals(activity, new String[]{"BANNER"}, new String[]{"id-1", "id-2"},
                signals -> System.out.println("signals " + signals));
    }
}
