package com.dralanix.uniwebview;

import kotlin.jvm.internal.Intrinsics;

public abstract class StringUtils {

    /**
     * Returns first followed by second, so "ab" and "cd" give "abcd".
     */
    public static String concatChecked(String first, String second, LogSink logSink, String paramName) {
        String result = new StringBuilder(first).append(second).toString();
        logSink.getClass();
        Intrinsics.checkNotNullParameter(result, paramName);
        return result;
    }
}
