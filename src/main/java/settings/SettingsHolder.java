/*
 * Wraps the private "settings" preferences file. putBoolean writes one flag with apply, so the
 * value is seen in memory at once while the disk write may finish later.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences (set-wallpaper count, rate dialog flag).
 */
public final class SettingsHolder {
    public final SharedPreferences prefs;

    public SettingsHolder(Context context) {
        this.prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public final void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
