package app.ads.factory;

import com.bumptech.glide.util.pool.FactoryPools;

/** Creates a new object when a pool has none to hand out: {@code Object create()}. */
public interface InstanceFactory extends FactoryPools.Factory<Object> {
}
