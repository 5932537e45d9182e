package com.dralanix.uniwebview;

public abstract class StringUtils {

    /**
     * Returns str followed by str2, so "ab" and "cd" give "abcd".
     */
    public static String concatChecked(String str, String str2, LogSink logSink, String context) {
        String sb = new StringBuilder(str).append(str2).toString();
        logSink.getClass();
        i3.g_2.e(sb, context);
        return sb;
    }
}
