/*
 * Holder for the home screen's DrawerLayout root, the info, more-apps, rating and share buttons,
 * and the home button. HomeActivity wires its clicks through these fields.
 */
package databinding;

import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_home; HomeBindingInflater looks the views up.
 */
public final class HomeBinding implements ViewBinding {
    private final DrawerLayout rootView;
    public final LinearLayoutCompat btnInfo;
    public final LinearLayoutCompat btnMoreApps;
    public final LinearLayoutCompat btnRating;
    public final LinearLayoutCompat btnShare;
    /**
     * Passed separately from rootView, so whether the two are the same view is up to
     * HomeBindingInflater; HomeActivity opens the drawer through this field.
     */
    public final DrawerLayout drawerLayout;
    public final ImageView home;

    public HomeBinding(DrawerLayout rootView, LinearLayoutCompat btnInfo, LinearLayoutCompat btnMoreApps,
            LinearLayoutCompat btnRating, LinearLayoutCompat btnShare, DrawerLayout drawerLayout, ImageView home) {
        this.rootView = rootView;
        this.btnInfo = btnInfo;
        this.btnMoreApps = btnMoreApps;
        this.btnRating = btnRating;
        this.btnShare = btnShare;
        this.drawerLayout = drawerLayout;
        this.home = home;
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }
}
