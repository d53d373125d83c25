// Stand-in for Koin's Module: definitions and the defaults copied into them.
package di;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class KoinModule {
    public final boolean createdAtStart;
    public final boolean override;
    public final List<InstanceDefinition> definitions = new ArrayList<>();

    public KoinModule(boolean createdAtStart, boolean override) {
        this.createdAtStart = createdAtStart;
        this.override = override;
    }

    /** Koin's module { } : a new module filled by the declaration. */
    public static KoinModule module(boolean createdAtStart, Function1 declaration) {
        KoinModule module = new KoinModule(createdAtStart, false);
        declaration.invoke(module);
        return module;
    }
}
