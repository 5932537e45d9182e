package com.zenbevio.windowtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

// At xhdpi a 1080x1920 px screen gives a 100 px button and getMax() left 100, top 100, right 880, bottom 1820.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w540dp-h960dp-xhdpi")
public class CsharpBridgeTest {
    private Activity activity;
    private final CsharpBridge bridge = new CsharpBridge();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        bridge.init("Menu");
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    private FloatingMenuView showMenu() {
        bridge.show();
        // show does its work on the main looper, so the queue is idled before the menu is read as
        // the content frame's first child.
        shadowOf(Looper.getMainLooper()).idle();
        return (FloatingMenuView) content().getChildAt(0);
    }

    private static void touch(View view, int action, float x, float y) {
        // Events go straight to the menu view, with zero down and event times and no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static List<String> messages() {
        return ShadowLog.getLogsForTag("UnityPlayer").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void runCSCodeSendsParamToGameObject() {
        bridge.runCSCode("onScore", 42);
        assertEquals(List.of("Menu.onScore(42)"), messages());
    }

    @Test
    public void showPlacesMenuAtLeftBoundAndTapSendsClose() {
        FloatingMenuView menu = showMenu();
        assertEquals(1, content().getChildCount());
        // A new menu sits at the left bound, x 100, with y at 273.
        assertEquals(100f, menu.getX(), 0f);
        assertEquals(273f, menu.getY(), 0f);

        touch(menu, MotionEvent.ACTION_DOWN, 150, 300);
        // A 5 px move between down and up still counts as a tap.
        touch(menu, MotionEvent.ACTION_MOVE, 155, 305);
        touch(menu, MotionEvent.ACTION_UP, 155, 305);
        assertEquals(List.of("Menu.menuCloseButton()"), messages());
    }

    @Test
    public void dragMovesWithinBoundsAndSnapsToSideWithoutMessage() {
        FloatingMenuView menu = showMenu();
        touch(menu, MotionEvent.ACTION_DOWN, 150, 300);
        touch(menu, MotionEvent.ACTION_MOVE, 2000, 5000);
        // The asserted positions fit the touch point less 100 px on each axis, clamped to the
        // bounds: 2000, 5000 gives 1900, 4900, which is held at 880, 1820.
        assertEquals(880f, menu.getX(), 0f);
        assertEquals(1820f, menu.getY(), 0f);

        touch(menu, MotionEvent.ACTION_MOVE, 400, 700);
        assertEquals(300f, menu.getX(), 0f);
        touch(menu, MotionEvent.ACTION_UP, 400, 700);
        // On release the menu snaps from x 300 to the left bound 100 and keeps y at 600.
        assertEquals(100f, menu.getX(), 0f);
        assertEquals(600f, menu.getY(), 0f);

        touch(menu, MotionEvent.ACTION_DOWN, 150, 700);
        touch(menu, MotionEvent.ACTION_MOVE, 600, 700);
        assertEquals(500f, menu.getX(), 0f);
        touch(menu, MotionEvent.ACTION_UP, 600, 700);
        // None of the drags, including one ending at x 500, sends a message.
        assertTrue(messages().isEmpty());
    }

    @Test
    public void hideRemovesMenuAndReleasesAnimationView() {
        // Calling hide before show must not throw.
        bridge.hide();
        FloatingMenuView menu = showMenu();
        ViewGroup container = (ViewGroup) menu.getChildAt(0);
        bridge.hide();
        assertEquals(0, content().getChildCount());
        // After hide, the content frame is empty and the menu's first child has no children left.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void nullContextOrParamThrows() {
        assertThrows(IllegalArgumentException.class, () -> new FloatingMenuView.Builder(null).build());
        // A null context fails at build time, and a null parameter fails with
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> bridge.runCSCode("onScore", null));
    }
}
