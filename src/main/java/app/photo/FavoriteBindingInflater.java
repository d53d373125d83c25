/*
 * Inflates the favorites screen layout and wraps it in a FavoriteBinding, acting as a one-argument
 * function that takes a LayoutInflater. Required children are checked in a fixed order: ad layout,
 * back button, photo list, empty-state text. The first one that is missing stops the build with a
 * NullPointerException that names its resource. Callers reach it through the shared INSTANCE.
 */
package app.photo;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.soltevik.glitter.R;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Single shared function reference of arity one, bound to FavoriteBinding's
     * inflate(LayoutInflater) through the signature string.
     */
    public static final FavoriteBindingInflater INSTANCE = new FavoriteBindingInflater(1, databinding.FavoriteBinding.class, "inflate(Landroid/view/LayoutInflater;)Lcom/soltevik/glitter/databinding/ActivityFavoriteBinding;");

    @Override
    public final Object invoke(Object value) {
        LayoutInflater inflater = (LayoutInflater) value;
        // Rejects a null inflater with Kotlin's parameter check before any inflation happens.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflates with no parent and attachToRoot false, so the caller decides where the returned
        // root is attached.
        View view = inflater.inflate(R.layout.activity_favorite, null, false);
        // missingId always holds the id being looked up, so the exception below names the first child that
        // was not found.
        int missingId = R.id.adLayout;
        if (((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.adLayout)) != null) {
            missingId = R.id.btnBack;
            AppCompatImageView btnBack = ViewBindings.findChildViewById(view, R.id.btnBack);
            if (btnBack != null) {
                missingId = R.id.rvPhoto;
                RecyclerView rvPhoto = ViewBindings.findChildViewById(view, R.id.rvPhoto);
                if (rvPhoto != null) {
                    missingId = R.id.txtEmpty;
                    AppCompatTextView txtEmpty = ViewBindings.findChildViewById(view, R.id.txtEmpty);
                    if (txtEmpty != null) {
                        // The root is cast to ConstraintLayout, so the layout's top element must
                        // be that type or a ClassCastException follows.
                        return new databinding.FavoriteBinding((ConstraintLayout) view, btnBack, rvPhoto, txtEmpty);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Passes "inflate" as the referenced name and 0 as flags to the reference base class.
     */
    public FavoriteBindingInflater(int arity, Class owner, String signature) {
        super(arity, owner, "inflate", signature, 0);
    }
}
