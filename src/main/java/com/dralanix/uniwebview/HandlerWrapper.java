package com.dralanix.uniwebview;

public final class HandlerWrapper {
    // Handlers waiting for their activity are kept in PendingHandlers.
    public static final PendingHandlers Companion = PendingHandlers.instance;
}
