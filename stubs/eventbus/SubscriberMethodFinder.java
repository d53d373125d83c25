// Stand-in for greenrobot EventBus's SubscriberMethodFinder (private in the served library): the
// cache of a class's @Subscribe methods and the pooled search state.
package eventbus;

import com.google.android.gms.internal.ads.pl0;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.SubscriberMethod;

public final class SubscriberMethodFinder {
    public static final ConcurrentHashMap<Class<?>, List<SubscriberMethod>> methodCache = new ConcurrentHashMap<>();

    public static pl0 prepareFindState() {
        return new pl0();
    }

    /** The methods the search found; the state is cleared for reuse. */
    public static ArrayList<SubscriberMethod> getMethodsAndRelease(pl0 findState) {
        ArrayList<SubscriberMethod> methods = new ArrayList<>(findState.c);
        findState.recycle();
        return methods;
    }
}
