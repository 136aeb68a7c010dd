// Stand-in for Firebase's AnalyticsConnectorRegistrar; its component factory makes no connector.
package com.google.firebase.analytics.connector.internal;

public final class AnalyticsConnectorRegistrar {
    public static Object _lambda$getComponents$0(p6.c_2 container) { return null; }
}
