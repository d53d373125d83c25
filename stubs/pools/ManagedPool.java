// Stands for Glide's FactoryPools.FactoryPool (private there): creates through a factory, resets on release.
package pools;

import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.FactoryPools;

public final class ManagedPool implements Pools.Pool<Object> {
    private final Pools.Pool<Object> pool;
    private final FactoryPools.Factory<Object> factory;
    private final FactoryPools.Resetter<Object> resetter;

    /** kind names the pool at its call site; it does not change how the pool works. */
    public ManagedPool(Pools.Pool<Object> pool, FactoryPools.Factory<Object> factory,
            FactoryPools.Resetter<Object> resetter, int kind) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
    }

    /** A released object if there is one, else a new one from the factory. */
    @Override
    public Object acquire() {
        Object instance = pool.acquire();
        return instance != null ? instance : factory.create();
    }

    /** Resets the object and keeps it for reuse; false when the pool is full. */
    @Override
    public boolean release(Object instance) {
        resetter.reset(instance);
        return pool.release(instance);
    }
}
