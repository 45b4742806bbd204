/*
 * Reads and writes app settings in the private shared-preferences file "medicine_info". The
 * instance methods keep one preferences handle, and each setter opens a new editor in the shared
 * editor field. The static count methods open the same file on every call and store the count as a
 * string. A list of VideoResponse objects is saved as one JSON string through Gson.
 */
package com.cyvitix.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvitix.model.VideoResponse;
import com.cyvitix.ui.slider.HomeFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class AppPreferences
{
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public static String firstTimeKey = "firsttimeopen";
    public static String deviceTokenKey = "user_device_token";
    public static String rememberClickKey = "rememberClick";
    public static String neverClickKey = "neverClick";

    public AppPreferences(Context mContext)
    {
        preferences = mContext.getSharedPreferences("medicine_info", Context.MODE_PRIVATE);
    }


    public int getFirstTimeOpen()
    {
        // Returns 0 when the key has never been written.
        return preferences.getInt(firstTimeKey, 0);
    }

    public void setFirstTimeOpen(Integer firstTimeMessage)
    {
        editor = preferences.edit();
        editor.putInt(firstTimeKey, firstTimeMessage);
        editor.apply();
    }


    public String getDeviceToken()
    {
        // Defaults to "0" when never set. This differs from the "" that setDeviceToken stores for
        // a null token.
        return preferences.getString(deviceTokenKey, "0");
    }

    public void setDeviceToken(String token)
    {
        editor = preferences.edit();
        // A null token is saved as "", since the value is never removed.
        editor.putString(deviceTokenKey, token == null ? "" : token);
        editor.apply();
    }

    public String getString(String key)
    {
        // Returns "" for a missing key.
        return preferences.getString(key, "");
    }

    public void putString(String key, String value)
    {
        editor = preferences.edit();
        editor.putString(key, value == null ? "" : value);
        editor.apply();
    }

    public void setRememberClick()
    {
        editor = preferences.edit();
        editor.putString(rememberClickKey, "1");
        editor.commit();
        editor.apply();
    }

    public String getNeverClick()
    {
        // Reads as "1" until something writes the key.
        return preferences.getString(neverClickKey, "1");
    }

    public static void incrementCount(Context mContext)
    {
        SharedPreferences pref = mContext.getSharedPreferences("medicine_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Adds HomeFragment.adFrequency to the current count. For example, a stored "4" with a
        // frequency of 2 becomes "6".
        editor.putString("count", "" + (getCount(mContext) + HomeFragment.adFrequency));
        editor.commit();
        editor.apply();
    }

    public static void resetCount(Context mContext)
    {
        SharedPreferences pref = mContext.getSharedPreferences("medicine_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("count", "0");
        editor.commit();
        editor.apply();
    }

    public static int getCount(Context mContext)
    {
        int count = 0;
        SharedPreferences pref = mContext.getSharedPreferences("medicine_info", Context.MODE_PRIVATE);
        try
        {
            // A missing key parses as 0. A value that is not a number ends up in the catch block,
            // so count stays 0.
            count = Integer.parseInt(pref.getString("count", "0"));
        }
        catch (Exception e)
        {

        }


        return count;
    }

    public void saveVideoList(List<VideoResponse> videoList)
    {
        Gson g = new Gson();

        //Use GSON to serialize Array List to JSON
        String videoListString = g.toJson(videoList);
        //Save to Shared Preferences
        editor = preferences.edit();
        // getVideoList reads this same "VIDEOLIST" key.
        editor.putString("VIDEOLIST", videoListString);
        editor.apply();


    }


    public List<VideoResponse> getVideoList()
    {
        Gson g = new Gson();
        // When nothing was saved, getString returns null, and Gson turns a null string into a null
        // list, so callers may get null.
        List<VideoResponse> listdata = g.fromJson(preferences.getString("VIDEOLIST", null), new TypeToken<List<VideoResponse>>()
        {
        }.getType());
        return listdata;

    }
}
