package com.dralanix.uniwebview;

import java.util.LinkedHashMap;

/**
 * The authentication handlers that can be started, by name.
 */
public final class HandlerCatalog {
    public static final HandlerCatalog instance = new HandlerCatalog();
    public final LinkedHashMap<String, AuthHandler> handlersByName = new LinkedHashMap<>();
}
