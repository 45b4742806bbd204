/*
 * Shared string keys for data fields and stored preferences. They are public static but not final,
 * so any code can reassign them.
 */
package com.cyvitix.prefs;

public class ApiKeys
{
    public static String uniqueIdKey = "unique_id";
    public static String userIdKey = "user_id";
    public static String latKey = "lat";
    public static String longKey = "long";
    public static String tokenKey = "token";
    public static String bannerAdKey = "bannerad";
    public static String interstitialAdKey = "intertialads";
    public static String pageCountKey = "number_of_pages";
}
