// Stand-in for Koin's getViewModel: the owner's view model of a type, made by the DI definition.
package injection;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import globals.AppHolder;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ViewModelLookup {
    private ViewModelLookup() {
    }

    /**
     * No qualifier or parameters can be passed here, unlike Koin's getViewModel.
     */
    public static ViewModel getViewModel(ViewModelStoreOwner owner, KClass type) {
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return modelClass.cast(AppHolder.application.container.resolve(type));
            }
        };
        return new ViewModelProvider(owner, factory).get((Class<ViewModel>) JvmClassMappingKt.getJavaClass(type));
    }
}
