/*
 * Inflates the home screen layout and binds it into a HomeBinding, exposed as a one-argument
 * function over a LayoutInflater. It checks the info, more-apps, rating and share buttons, the
 * home image and the navigation view in that order. The first one missing ends the build with a
 * NullPointerException naming that id. The root DrawerLayout fills two slots of the binding.
 */
package app.photo;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.soltevik.glitter.R;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class HomeBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance whose signature string ties this reference to HomeBinding's
     * inflate(LayoutInflater).
     */
    public static final HomeBindingInflater INSTANCE = new HomeBindingInflater(1, databinding.HomeBinding.class, "inflate(Landroid/view/LayoutInflater;)Lcom/soltevik/glitter/databinding/ActivityHomeBinding;");

    @Override
    public final Object invoke(Object value) {
        LayoutInflater inflater = (LayoutInflater) value;
        // A null inflater fails here, before the layout is inflated.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Null parent with attachToRoot false returns the layout root itself, unattached.
        View view = inflater.inflate(R.layout.activity_home, null, false);
        // missingId tracks the id being checked, so the exception below names the first missing child.
        int missingId = R.id.btnInfo;
        LinearLayoutCompat btnInfo = ViewBindings.findChildViewById(view, R.id.btnInfo);
        if (btnInfo != null) {
            missingId = R.id.btnMoreApps;
            LinearLayoutCompat btnMoreApps = ViewBindings.findChildViewById(view, R.id.btnMoreApps);
            if (btnMoreApps != null) {
                missingId = R.id.btnRating;
                LinearLayoutCompat btnRating = ViewBindings.findChildViewById(view, R.id.btnRating);
                if (btnRating != null) {
                    missingId = R.id.btnShare;
                    LinearLayoutCompat btnShare = ViewBindings.findChildViewById(view, R.id.btnShare);
                    if (btnShare != null) {
                        // The root is cast only after all four buttons are found, and it must be a
                        // DrawerLayout or a ClassCastException is thrown.
                        DrawerLayout drawerLayout = (DrawerLayout) view;
                        missingId = com.yalantis.ucrop.R.id.home;
                        ImageView homeView = ViewBindings.findChildViewById(view, com.yalantis.ucrop.R.id.home);
                        if (homeView != null) {
                            missingId = R.id.nav_view;
                            // The navigation view is only checked for presence, and the build
                            // fails if it is absent.
                            if (((NavigationView) ViewBindings.findChildViewById(view, R.id.nav_view)) != null) {
                                // drawerLayout is passed twice, once as the binding's root and
                                // once as its drawer field, since both are the same inflated view.
                                return new databinding.HomeBinding(drawerLayout, btnInfo, btnMoreApps, btnRating, btnShare, drawerLayout, homeView);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Hands the name "inflate", the owner class, the signature and flags 0 to the function
     * reference base.
     */
    public HomeBindingInflater(int arity, Class owner, String signature) {
        super(arity, owner, "inflate", signature, 0);
    }
}
