// Stand-in name for kotlin.jvm.internal.Intrinsics' checks, plus Koin's getKoin() for Android
// components; hands on to Intrinsics and to the started DI container.
package util;

import android.content.ComponentCallbacks;

import di.DiContainer;
import globals.AppHolder;
import kotlin.jvm.internal.Intrinsics;

public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static DiContainer getKoin(ComponentCallbacks component) {
        return AppHolder.application.container;
    }
}
