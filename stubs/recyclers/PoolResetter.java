// Stands for Glide's resetters in FactoryPools (private there): resets a pooled object on release.
package recyclers;

import com.bumptech.glide.util.pool.FactoryPools;

import java.util.Collection;

public final class PoolResetter implements FactoryPools.Resetter<Object> {

    /** kind names the resetter at its call site; every kind resets the same way. */
    public PoolResetter(int kind) {
    }

    /** A pooled collection goes back empty, as Glide's list pools do; other objects stay as they are. */
    @Override
    public void reset(Object object) {
        if (object instanceof Collection) {
            ((Collection<?>) object).clear();
        }
    }
}
