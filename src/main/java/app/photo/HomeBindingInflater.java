package app.photo;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.soltevik.glitter.R;

import bindings.ViewFinder;

import functions.BindingInflater;

import util.RuntimeChecks;

/**
 * Function reference to the home binding's inflate(LayoutInflater) with arity 1, used through the
 * shared INSTANCE.
 */
public final class HomeBindingInflater extends jvmsupport.FunctionReferenceBase implements BindingInflater {
    public static final HomeBindingInflater INSTANCE = new HomeBindingInflater(1, databinding.HomeBinding.class, "inflate(Landroid/view/LayoutInflater;)Lcom/soltevik/glitter/databinding/ActivityHomeBinding;");

    @Override
    public final Object invoke(Object value) {
        LayoutInflater inflater = (LayoutInflater) value;
        RuntimeChecks.checkParameter(inflater, "p0");
        // The inflated root must be a DrawerLayout, or the cast below throws ClassCastException.
        View view = inflater.inflate(R.layout.activity_home, null, false);
        // i tracks the id being checked, so the exception below names the first missing child.
        int i = R.id.btnInfo;
        LinearLayoutCompat btnInfo = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.btnInfo, view);
        if (btnInfo != null) {
            i = R.id.btnMoreApps;
            LinearLayoutCompat btnMoreApps = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.btnMoreApps, view);
            if (btnMoreApps != null) {
                i = R.id.btnRating;
                LinearLayoutCompat btnRating = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.btnRating, view);
                if (btnRating != null) {
                    i = R.id.btnShare;
                    LinearLayoutCompat btnShare = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.btnShare, view);
                    if (btnShare != null) {
                        // The root is passed twice to the binding, once as root and once as the
                        // drawer.
                        DrawerLayout drawerLayout = (DrawerLayout) view;
                        // The home image is looked up by an id from the ucrop library's R class,
                        // not the app's.
                        i = com.yalantis.ucrop.R.id.home;
                        ImageView homeView = (ImageView) ViewFinder.findChildViewById(com.yalantis.ucrop.R.id.home, view);
                        if (homeView != null) {
                            i = R.id.nav_view;
                            // nav_view must exist but is not kept in the binding.
                            if (((NavigationView) ViewFinder.findChildViewById(R.id.nav_view, view)) != null) {
                                return new databinding.HomeBinding(drawerLayout, btnInfo, btnMoreApps, btnRating, btnShare, drawerLayout, homeView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName gives the id's name for the
        // message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public HomeBindingInflater(int arity, Class owner, String signature) {
        super(arity, owner, signature);
    }
}
