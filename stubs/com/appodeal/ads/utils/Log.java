// Stand-in for the Appodeal ads SDK's log settings (com.appodeal.ads.utils.Log), which no
// registry serves.
package com.appodeal.ads.utils;

public final class Log {

    private Log() {
    }

    public enum LogLevel {
        none,
        debug,
        verbose
    }
}
