/*
 * Zero-argument provider that resolves a dependency from the root scope of the container reached
 * through AppHolder.getKoin for the stored ComponentCallbacks. Kinds 0, 1 and 2 return the
 * SettingsHolder, and any other kind returns the PhotoRepository.
 */
package app.photo;

import android.content.ComponentCallbacks;

import com.soltevik.glitter.domain.repository.PhotoRepository;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import settings.SettingsHolder;

import globals.AppHolder;
import kotlin.jvm.internal.Lambda;

public final class ServiceLazyProvider extends Lambda implements Function0 {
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
                // A null qualifier asks for the unqualified definition of the type.
                return AppHolder.getKoin(callbacks).rootScope.get(null, Reflection.getOrCreateKotlinClass(SettingsHolder.class));
            case 1:
                return AppHolder.getKoin(callbacks).rootScope.get(null, Reflection.getOrCreateKotlinClass(SettingsHolder.class));
            case 2:
                return AppHolder.getKoin(callbacks).rootScope.get(null, Reflection.getOrCreateKotlinClass(SettingsHolder.class));
            default:
                // For example, kind 3 or 9 falls through to here and gets the PhotoRepository.
                return AppHolder.getKoin(callbacks).rootScope.get(null, Reflection.getOrCreateKotlinClass(PhotoRepository.class));
        }
    }
}
