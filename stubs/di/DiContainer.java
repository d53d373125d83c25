// Stand-in for Koin's Koin container: definitions by class, singletons kept, factories made anew.
package di;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.reflect.KClass;
import scoping.Scope;
import shared.ScopeRegistry;

public final class DiContainer {
    public final ScopeRegistry scopeRegistry = new ScopeRegistry();
    public final Scope rootScope = new Scope("_root_", this);
    private final Map<KClass, InstanceDefinition> definitions = new ConcurrentHashMap<>();
    private final Map<KClass, Object> singletons = new ConcurrentHashMap<>();

    final void declare(KClass type, Object instance) {
        singletons.put(type, instance);
    }

    final void load(KoinModule module) {
        for (InstanceDefinition definition : module.definitions) {
            if (definitions.containsKey(definition.type) && !definition.options.override) {
                throw new IllegalStateException("Already existing definition for " + definition.type);
            }
            definitions.put(definition.type, definition);
        }
    }

    public final InstanceDefinition definitionOf(KClass type) {
        return definitions.get(type);
    }

    /** The instance of type: a single is made once, a factory (kind 2) each time. */
    public final Object resolve(KClass type) {
        Object single = singletons.get(type);
        if (single != null) {
            return single;
        }
        InstanceDefinition definition = definitions.get(type);
        if (definition == null) {
            // Koin throws NoBeanDefFoundException here; this stub throws IllegalStateException.
            throw new IllegalStateException("No definition found for " + type);
        }
        if (definition.kind == 2) {
            return definition.factory.invoke(rootScope, null);
        }
        synchronized (this) {
            single = singletons.get(type);
            if (single == null) {
                single = definition.factory.invoke(rootScope, null);
                singletons.put(type, single);
            }
            return single;
        }
    }

    /** Makes the singles that their module marked createdAtStart. */
    public final void createEagerInstances() {
        for (InstanceDefinition definition : definitions.values()) {
            if (definition.kind == 1 && definition.options.createdAtStart) {
                resolve(definition.type);
            }
        }
    }
}
