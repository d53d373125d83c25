/*
 * Checks that a pool built by CallbackFactory.create makes objects through the supplied supplier.
 * A released object comes back on the next acquire, cleared, and the supplier is called again once
 * the pool is empty.
 */
package app.ads.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pools.ManagedPool;

@RunWith(RobolectricTestRunner.class)
public class CallbackFactoryTest {

    @Test
    @SuppressWarnings("unchecked")
    public void poolCreatesThroughTheFactoryAndReusesReleasedObjectsReset() {
        // A one-element array lets the lambda count its calls, since a captured local must be
        // effectively final.
        int[] created = {0};
        ManagedPool pool = CallbackFactory.create(1, () -> {
            created[0]++;
            return new ArrayList<String>();
        });
        List<String> list = (List<String>) pool.acquire();
        list.add("used");
        assertTrue(pool.release(list));

        assertSame(list, pool.acquire());
        assertTrue(list.isEmpty());
        assertEquals(1, created[0]);
        // The released list was taken back at 45, so this acquire finds the pool empty and the
        // counter goes from 1 to 2.
        assertNotSame(list, pool.acquire());
        assertEquals(2, created[0]);
    }
}
