package com.dralanix.uniwebview;

import android.app.Activity;

/**
 * Started with the extra "com.uniwebview.UniWebViewProxyActivity.handlerId" naming its handler in
 * PendingHandlers.
 */
public class UniWebViewAuthenticationActivity extends Activity {
}
