package com.dralanix.uniwebview;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public final class StartAuthenticationTask extends i3.h_2 implements h3.a_2 {
    public final String handlerName;

    public StartAuthenticationTask(String str) {
        super(0);
        this.handlerName = str;
    }

    // Registers the named handler under a fresh id and opens the authentication activity for it.
    @Override
    public final Object a() {
        HandlerCatalog handlerCatalog = HandlerCatalog.instance;
        String str = this.handlerName;
        handlerCatalog.getClass();
        i3.g_2.e(str, "name");
        // An unknown name matches no handler, so nothing is registered or launched, and the task
        // still returns the same value.
        AuthHandler authHandler = (AuthHandler) handlerCatalog.handlersByName.get(str);
        if (authHandler != null) {
            HandlerWrapper.Companion.getClass();
            i3.g_2.e(authHandler, "handler");
            String uuid = UUID.randomUUID().toString();
            i3.g_2.d(uuid, "randomUUID().toString()");
            // The handler is stored under the new id before the activity starts, and the intent
            // carries only that id.
            PendingHandlers.handlers.put(uuid, authHandler);
            // The handler keeps its own id, so it can be matched to its entry in PendingHandlers.
            authHandler.handlerId = uuid;
            AuthActivityCompanion authActivityCompanion = UniWebViewAuthenticationActivity.Companion;
            Context context = authHandler.context;
            authActivityCompanion.getClass();
            i3.g_2.e(context, "context");
            i3.g_2.e(uuid, "handlerId");
            Intent intent = new Intent(context, UniWebViewAuthenticationActivity.class);
            intent.putExtra("com.uniwebview.UniWebViewProxyActivity.handlerId", uuid);
            context.startActivity(intent);
        }
        return x2.r_2.a;
    }
}
