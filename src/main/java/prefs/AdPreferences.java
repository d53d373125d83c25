package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ads' own preferences: the page-click count that paces interstitials.
 */
public final class AdPreferences {
    public final SharedPreferences preferences;

    public AdPreferences(Context context) {
        preferences = context.getSharedPreferences("ads_preferences", Context.MODE_PRIVATE);
    }

    public final void savePageClickCount(int count) {
        preferences.edit().putInt("page_clicked_counted", count).apply();
    }
}
