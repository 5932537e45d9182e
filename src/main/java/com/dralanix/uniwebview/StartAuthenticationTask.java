/*
 * Looks up an authentication handler by name in HandlerCatalog, stores it in the shared
 * PendingHandlers map under a random UUID, writes that id onto the handler, and starts
 * UniWebViewAuthenticationActivity with the id as an intent extra. When no handler has that name,
 * nothing is stored or started. The task is a no-argument Kotlin function object that always
 * returns Unit.
 */
package com.dralanix.uniwebview;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.UUID;

public final class StartAuthenticationTask extends Lambda<Object> implements Function0<Object> {
    public final String handlerName;

    public StartAuthenticationTask(String handlerName) {
        super(0);
        this.handlerName = handlerName;
    }

    // Registers the named handler under a fresh id and opens the authentication activity for it.
    @Override
    public final Object invoke() {
        Intrinsics.checkNotNullParameter(handlerName, "name");
        AuthHandler authHandler = HandlerCatalog.instance.handlersByName.get(handlerName);
        if (authHandler != null) {
            Intrinsics.checkNotNullParameter(authHandler, "handler");
            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
            // Each call adds a fresh key, so running the task twice leaves the same handler under
            // two ids, and handlerId holds the later one.
            PendingHandlers.handlers.put(uuid, authHandler);
            authHandler.handlerId = uuid;
            Context context = authHandler.context;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(uuid, "handlerId");
            Intent intent = new Intent(context, UniWebViewAuthenticationActivity.class);
            intent.putExtra("com.uniwebview.UniWebViewProxyActivity.handlerId", uuid);
            context.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
