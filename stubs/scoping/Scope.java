// Stand-in for Koin's Scope: resolves instances from its container.
package scoping;

import di.DiContainer;
import kotlin.reflect.KClass;

public final class Scope {
    public final String id;
    private final DiContainer container;

    public Scope(String id, DiContainer container) {
        this.id = id;
        this.container = container;
    }

    /** The instance of type; qualifiers are not used by this app (always null). */
    public final Object get(Object qualifier, KClass type) {
        return container.resolve(type);
    }
}
