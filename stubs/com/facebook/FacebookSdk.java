// Stand-in for the Facebook SDK's FacebookSdk (com.facebook): no app-event service here; it only
// keeps the setting.
package com.facebook;

public final class FacebookSdk {

    /**
     * There is no getAutoLogAppEventsEnabled() to read this back, unlike the real class.
     */
    private static boolean autoLogAppEventsEnabled;

    private FacebookSdk() {
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
        autoLogAppEventsEnabled = enabled;
    }
}
