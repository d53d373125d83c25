// Stand-in for Koin's KoinApplication (the DI container is rebuilt small: Koin keeps these internals
// private): holds the container and loads modules into it.
package di;

import android.content.Context;

import java.util.List;

import kotlin.jvm.internal.Reflection;

public final class DiApplication {
    /** The container's logger; no level is set unless a test sets one. */
    public static final Logger logger = new Logger();

    public final DiContainer container = new DiContainer();

    public final DiApplication androidContext(Context context) {
        container.declare(Reflection.getOrCreateKotlinClass(Context.class), context);
        return this;
    }

    public final DiApplication modules(List<KoinModule> modules) {
        for (KoinModule module : modules) {
            container.load(module);
        }
        return this;
    }

    public static final class Logger {
        public int level = Integer.MAX_VALUE;

        /** True when messages of the given level are logged. */
        public boolean isAt(int messageLevel) {
            return messageLevel >= level;
        }
    }
}
