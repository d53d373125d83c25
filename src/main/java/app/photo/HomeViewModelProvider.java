/*
 * Zero-argument provider that returns a ViewModel for the stored ViewModelStoreOwner through
 * ViewModelLookup. Kind 2 yields an AdsViewModel and every other kind a PhotoViewModel. invoke
 * always delegates to createViewModel, so the kind only matters there.
 */
package app.photo;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import ads.update.AdsViewModel;
import ads.update.PhotoViewModel;

import kotlin.jvm.functions.Function0;

import injection.ViewModelLookup;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class HomeViewModelProvider extends Lambda implements Function0 {
    public final int kind;
    public final ViewModelStoreOwner owner;

    public HomeViewModelProvider(ViewModelStoreOwner owner, int kind) {
        // Arity zero matches the Function0 contract.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * The owner passed at construction decides which store the ViewModel is looked up in. For
     * example, kind 2 resolves AdsViewModel and kinds 0, 1, 3 or 7 resolve PhotoViewModel.
     */
    public final ViewModel createViewModel() {
        int kind = this.kind;
        ViewModelStoreOwner owner = this.owner;
        switch (kind) {
            case 0 -> {
                return ViewModelLookup.getViewModel(owner, Reflection.getOrCreateKotlinClass(PhotoViewModel.class));
            }
            case 1 -> {
                return ViewModelLookup.getViewModel(owner, Reflection.getOrCreateKotlinClass(PhotoViewModel.class));
            }
            case 2 -> {
                return ViewModelLookup.getViewModel(owner, Reflection.getOrCreateKotlinClass(AdsViewModel.class));
            }
            case 3 -> {
                return ViewModelLookup.getViewModel(owner, Reflection.getOrCreateKotlinClass(PhotoViewModel.class));
            }
            default -> {
                return ViewModelLookup.getViewModel(owner, Reflection.getOrCreateKotlinClass(PhotoViewModel.class));
            }
        }
    }

    @Override
    public final Object invoke() {
       // Each branch makes the same call, so any kind reaches createViewModel.
       switch(kind) {
          case 0:  return this.createViewModel();
          case 1:  return this.createViewModel();
          case 2:  return this.createViewModel();
          case 3:  return this.createViewModel();
          default:  return this.createViewModel();
       }
    }
}
