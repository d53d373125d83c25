/*
 * Base fragment that builds its view from a supplied binding function and keeps the binding only
 * while that view exists.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function3;

public abstract class BaseBindingFragment extends Fragment {

    public ViewBinding binding;
    public final Function3 bindingInflater;

    public BaseBindingFragment(final Function3 bindingInflater) {
        this.bindingInflater = bindingInflater;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the root to the fragment framework, which adds the
        // returned view itself.
        binding = (ViewBinding) bindingInflater.invoke(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
