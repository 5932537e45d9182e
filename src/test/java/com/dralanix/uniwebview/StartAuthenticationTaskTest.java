/*
 * Checks how StartAuthenticationTask turns a handler name into a started authentication activity.
 * A name found in HandlerCatalog leads to one activity start, the handler stored in
 * PendingHandlers under a new id, and that id set on the handler. An unknown name changes nothing,
 * a null name throws, and each call that returns gives Kotlin's Unit.
 */
package com.dralanix.uniwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartAuthenticationTaskTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both registries are static, so they are emptied before each test to keep one test's
        // entries out of the next.
        HandlerCatalog.instance.handlersByName.clear();
        PendingHandlers.handlers.clear();
    }

    @Test
    public void registeredHandlerIsStoredAndItsActivityStarted() {
        AuthHandler handler = new AuthHandler(activity);
        HandlerCatalog.instance.handlersByName.put("login", handler);

        Object result = new StartAuthenticationTask("login").invoke();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The generated id is only known from the intent, so it is read back from the extra and
        // used to check both stores.
        String id = started.getStringExtra("com.uniwebview.UniWebViewProxyActivity.handlerId");
        assertEquals(UniWebViewAuthenticationActivity.class.getName(), started.getComponent().getClassName());
        assertSame(handler, PendingHandlers.handlers.get(id));
        assertEquals(id, handler.handlerId);
        assertSame(Unit.INSTANCE, result);
    }

    @Test
    public void unknownOrNullNameRegistersNothing() {
        // An unknown name still returns Unit but stores no handler and starts nothing; a null name
        // fails with NullPointerException instead.
        assertSame(Unit.INSTANCE, new StartAuthenticationTask("missing").invoke());
        assertTrue(PendingHandlers.handlers.isEmpty());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertThrows(NullPointerException.class, () -> new StartAuthenticationTask(null).invoke());
    }

    @Test
    public void concatCheckedJoinsBoth() {
        // The log sink and the last argument do not show in the result: "ab" and "cd" give "abcd".
        assertEquals("abcd", StringUtils.concatChecked("ab", "cd", new LogSink(), "x"));
    }
}
