/*
 * Wraps a new synchronized pool of the requested size in a ManagedPool, and every pool returned
 * shares one static PoolResetter.
 */
package app.ads.factory;

import androidx.core.util.Pools;

import pools.ManagedPool;

import recyclers.PoolResetter;

public abstract class CallbackFactory {

    public static final PoolResetter DEFAULT_POOL = new PoolResetter(12);

    public static ManagedPool create(
            final int count,
            final InstanceFactory factory) {

        // A count of zero or less makes this constructor throw IllegalArgumentException.
        final Pools.SynchronizedPool<Object> pool = new Pools.SynchronizedPool<>(count);

        return new ManagedPool(
                pool,
                factory,
                DEFAULT_POOL,
                19
        );
    }
}
