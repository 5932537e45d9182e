package com.dralanix.uniwebview;

import java.util.LinkedHashMap;

/**
 * Has no per-instance state; all entries live in the static map.
 */
public final class PendingHandlers {
    public static final PendingHandlers instance = new PendingHandlers();
    // Handlers keyed by the id passed to the authentication activity.
    public static final LinkedHashMap handlers = new LinkedHashMap();
}
