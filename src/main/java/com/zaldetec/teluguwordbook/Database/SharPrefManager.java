/*
 * Wraps one private preferences file named teluguwordbook and writes a single integer under the
 * key memory.
 */
package com.zaldetec.teluguwordbook.Database;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings, kept in SharedPreferences across starts.
 */
public class SharPrefManager {
    private SharedPreferences sharedPreferences;

    public SharPrefManager(Context context) {
        sharedPreferences = context.getSharedPreferences("teluguwordbook", Context.MODE_PRIVATE);
    }

    public void setMemory(int memory) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // straight after sees the new value.
        sharedPreferences.edit().putInt("memory", memory).apply();
    }
}
