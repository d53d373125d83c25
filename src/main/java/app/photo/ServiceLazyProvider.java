package app.photo;

import android.content.ComponentCallbacks;

import com.soltevik.glitter.domain.repository.PhotoRepository;

import functions.ConsentCallback;

import jvmsupport.ClassRefs;

import settings.SettingsHolder;

import util.RuntimeChecks;

/**
 * Looks up a dependency in the Koin root scope for callbacks. Kinds 0 to 2 return SettingsHolder
 * and any other kind returns PhotoRepository.
 */
public final class ServiceLazyProvider extends jvmsupport.LambdaBase implements ConsentCallback {
    public final int kind;
    public final ComponentCallbacks callbacks;

    public ServiceLazyProvider(ComponentCallbacks callbacks, int kind) {
        super(0);
        this.kind = kind;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ComponentCallbacks callbacks = this.callbacks;
        switch (kind) {
            case 0:
                // A null qualifier asks Koin for the unnamed definition of the type.
                return RuntimeChecks.getKoin(callbacks).rootScope.get(null, ClassRefs.kotlinClassOf(SettingsHolder.class));
            case 1:
                return RuntimeChecks.getKoin(callbacks).rootScope.get(null, ClassRefs.kotlinClassOf(SettingsHolder.class));
            case 2:
                return RuntimeChecks.getKoin(callbacks).rootScope.get(null, ClassRefs.kotlinClassOf(SettingsHolder.class));
            default:
                return RuntimeChecks.getKoin(callbacks).rootScope.get(null, ClassRefs.kotlinClassOf(PhotoRepository.class));
        }
    }
}
