/*
 * Keeps the last fetch time as a long under a single key in a private preferences file.
 * FetchTicketsUseCase writes this time after each successful fetch.
 */
package com.syvinor.shake.internal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * FetchStorage in the SDK's own shared preferences. 0 means never fetched.
 */
public final class PreferencesFetchStorage implements FetchStorage {
    private static final String LAST_FETCH_TIME = "last_fetch_time";
    private final SharedPreferences preferences;

    public PreferencesFetchStorage(Context context) {
        this.preferences = context.getSharedPreferences("shake_sdk_fetch", Context.MODE_PRIVATE);
    }

    @Override
    public long getLastFetchTime() {
        return preferences.getLong(LAST_FETCH_TIME, 0);
    }

    @Override
    public void setLastFetchTime(long time) {
        // apply writes to disk in the background, but getLastFetchTime sees the new value at once
        // from memory.
        preferences.edit().putLong(LAST_FETCH_TIME, time).apply();
    }

    @Override
    public void clear() {
        // Clears the whole file, so getLastFetchTime returns 0 afterwards.
        preferences.edit().clear().apply();
    }
}
