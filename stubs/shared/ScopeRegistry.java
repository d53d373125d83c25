// Stand-in for Koin's ScopeRegistry: the container's scopes by id.
package shared;

import java.util.concurrent.ConcurrentHashMap;

import scoping.Scope;

public final class ScopeRegistry {
    public final ConcurrentHashMap<String, Scope> scopes = new ConcurrentHashMap<>();
}
