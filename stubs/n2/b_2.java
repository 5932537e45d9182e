package n2;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the ad service's signal collector. It answers the callbacks with one signal for
 * each id, derived from that id.
 */
public class b_2 {
    public void a(Context context, String[] adSizes, String[] ids, a_2 callbacks) {
        Map<String, String> signals = new LinkedHashMap<>();
        for (String id : ids) {
            signals.put(id, UUID.nameUUIDFromBytes(id.getBytes(StandardCharsets.UTF_8)).toString());
        }
        callbacks.a(signals);
    }
}
