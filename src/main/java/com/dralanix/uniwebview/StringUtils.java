package com.dralanix.uniwebview;

import kotlin.jvm.internal.Intrinsics;

public abstract class StringUtils {

    /**
     * Returns str followed by str2, so "ab" and "cd" give "abcd".
     */
    public static String concatChecked(String str, String str2, LogSink logSink, String context) {
        String sb = new StringBuilder(str).append(str2).toString();
        logSink.getClass();
        Intrinsics.checkNotNullParameter(sb, context);
        return sb;
    }
}
