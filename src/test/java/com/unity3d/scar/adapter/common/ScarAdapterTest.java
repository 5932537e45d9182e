/*
 * Exercises BaseScarAdapter through StubScarAdapter. Loaded ads are kept by placement and shown
 * later on the main looper, a show for an unknown placement reports an error at once, and signals
 * come back one per id. Each ScarAdError factory fills code, message and data in a fixed order.
 * Errors reach a list through the handler, and shown ads are read back from the "ScarAd" log.
 */
package com.unity3d.scar.adapter.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.scar.adapter.stub.StubScarAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ScarAdapterTest {
    private final List<BaseAdError> errors = new ArrayList<>();
    /**
     * errors::add fits AdErrorHandler's single method; its boolean result is dropped.
     */
    private final ScarAdapter adapter = new StubScarAdapter(errors::add);
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static List<String> shown() {
        return ShadowLog.getLogsForTag("ScarAd").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * Every error checked here must be in the "GMA" domain, and its data must match element by
     * element, in order.
     */
    private static void assertError(BaseAdError error, AdErrorCode code, String message, Object... data) {
        assertEquals(code, error.getCode());
        assertEquals(message, error.getMessage());
        assertArrayEquals(data, error.getData());
        assertEquals("GMA", error.getDomain());
    }

    @Test
    public void keptAdIsShownOnUiThreadForEachShow() {
        adapter.loadAd(activity, new m2.c_2("p1", "unit1"), null);
        adapter.loadAdWithCallback(activity, new m2.c_2("p2", "unit2"), null);
        adapter.showAd(activity, "unit1", "p1");
        adapter.showAd(activity, "unit2", "p2");
        // Showing is posted to the main looper, so nothing is logged until it is idled; both load
        // methods keep the ad under its placement.
        assertTrue(shown().isEmpty());

        // Idling runs the posted shows in the order they were made.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Showing ad unit1 for placement p1 on " + activity,
                "Showing ad unit2 for placement p2 on " + activity), shown());
        assertTrue(errors.isEmpty());
    }

    @Test
    public void unknownPlacementGivesNoAdError() {
        adapter.showAd(activity, "unit", "p");
        String message = "Could not find ad for placement 'p'.";
        // The error arrives without idling, as one NO_AD_ERROR whose data is the placement, the ad
        // unit and the message.
        assertEquals(1, errors.size());
        assertError(errors.get(0), AdErrorCode.NO_AD_ERROR, message, "p", "unit", message);
    }

    @Test
    public void collectSignalsAnswersEachId() {
        Map<String, String> signals = new HashMap<>();
        adapter.collectSignals(activity, new String[]{"BANNER"}, new String[]{"a", "b"}, signals::putAll);
        assertEquals(Set.of("a", "b"), signals.keySet());
        // Both ids get a signal, each one different, and the callback receives them together in
        // one map.
        assertNotEquals(signals.get("a"), signals.get("b"));
    }

    @Test
    public void factoriesGiveCodeMessageAndDataInOrder() {
        m2.c_2 info = new m2.c_2("p", "unit");
        String notLoaded = "Cannot show ad that is not loaded for placement p";
        // Factories tied to an ad put the placement, then the ad unit, then the message into the
        // data.
        assertError(ScarAdError.adNotLoadedError(info), AdErrorCode.AD_NOT_LOADED_ERROR, notLoaded, "p", "unit", notLoaded);
        String missing = "Missing queryInfoMetadata for ad p";
        assertError(ScarAdError.queryInfoMissingError(info), AdErrorCode.QUERY_NOT_FOUND_ERROR, missing, "p", "unit", missing);
        assertError(ScarAdError.loadError(info, "load"), AdErrorCode.INTERNAL_LOAD_ERROR, "load", "p", "unit", "load");
        assertError(ScarAdError.showError(info, "show"), AdErrorCode.INTERNAL_SHOW_ERROR, "show", "p", "unit", "show");
        // signalsError carries only its message as data, while unsupportedError uses its argument
        // as the message and has no data.
        assertError(ScarAdError.signalsError("signals"), AdErrorCode.INTERNAL_SIGNALS_ERROR, "signals", "signals");
        assertError(ScarAdError.unsupportedError("v1"), AdErrorCode.SCAR_UNSUPPORTED, "v1");
    }
}
