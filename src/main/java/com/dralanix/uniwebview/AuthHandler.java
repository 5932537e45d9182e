package com.dralanix.uniwebview;

import android.content.Context;

/**
 * An authentication flow; the activity it starts finds it in PendingHandlers by handlerId.
 */
public class AuthHandler {
    public final Context context;
    public String handlerId;

    public AuthHandler(Context context) {
        this.context = context;
    }
}
