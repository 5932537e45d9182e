/*
 * Connects scripts in a Unity scene to a floating native menu button. init stores the name of the
 * scene object that receives messages, and runCSCode sends that object a method name plus the
 * parameter's string form through UnitySendMessage. show and hide run on the UI thread of the
 * activity read from UnityPlayer.currentActivity, creating or removing a FloatingMenuView. A tap
 * on the button sends menuCloseButton back to the script side.
 */
package com.zenbevio.windowtools;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;

public class CsharpBridge {
    private String TAG = "CsharpBridge_";

    private FloatingMenuView appMenuView;

    private String gameObject = "";

    public void init(String gameObject) {
        this.gameObject = gameObject;
    }

    public void runCSCode(String functionName, Object param) {
        // param must be non-null, because toString is called on it.
        UnityPlayer.UnitySendMessage(gameObject, functionName, param.toString());
    }

    public void show() {
        // Each call builds and attaches a new view on the UI thread, removing the earlier one, so
        // hide() removes the only view shown.
        getUnityActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (appMenuView != null) {
                    appMenuView.removeFromContent();
                }
                appMenuView = new FloatingMenuView
                        .Builder(getUnityActivity())
                        .setClickListener(view -> onCloseButtonClicked(view))
                        .build();
                appMenuView.addToContent();
                Log.v(TAG, "showMenuView");
            }

            private void onCloseButtonClicked(View view) {
                // The empty string reaches UnitySendMessage unchanged as the message parameter.
                runCSCode("menuCloseButton", "");
            }
        });
    }

    public void hide() {
        getUnityActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The field keeps the removed view, so a later show removes it again before
                // building the next one.
                if (appMenuView != null) {
                    appMenuView.removeFromContent();
                }
            }
        });
    }

    /**
     * Reads the static field by reflection on every call, so it returns whichever activity is
     * current at that moment. Any lookup failure is rethrown as a RuntimeException, so show and
     * hide throw instead of doing nothing.
     */
    public Activity getUnityActivity() {
        try {
            Class<?> unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
            try {
                Field activityField = unityPlayerClass.getField("currentActivity");
                try {
                    return (Activity) activityField.get(null);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            } catch (NoSuchFieldException e) {
                throw new RuntimeException(e);
            }
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
