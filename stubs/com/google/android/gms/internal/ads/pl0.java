// Stand-in for greenrobot EventBus's SubscriberMethodFinder.FindState (private in the served library;
// R8 moved it under this name): the state of one search for @Subscribe methods.
package com.google.android.gms.internal.ads;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.SubscriberMethod;

public final class pl0 {
    /** The methods found. */
    public final List<SubscriberMethod> c = new ArrayList<>();
    /** The first method (or this state, after a second one) per event type. */
    public final Map<Class<?>, Object> d = new HashMap<>();
    private final Map<String, Class<?>> subscriberClassByMethodKey = new HashMap<>();
    /** The subscriber class. */
    public Class<?> h;
    /** The class being searched. */
    public Class<?> i;
    /** True when super classes are skipped. */
    public boolean b;
    /** Subscriber info of a generated index (none in this app). */
    public Object j;

    /**
     * True when no subclass method with the same name already handles the event type; a subclass
     * method overrides a super class method.
     */
    public boolean a(Method method, Class<?> eventType) {
        String key = method.getName() + '>' + eventType.getName();
        Class<?> methodClass = method.getDeclaringClass();
        Class<?> previous = subscriberClassByMethodKey.put(key, methodClass);
        if (previous == null || previous.isAssignableFrom(methodClass)) {
            return true;
        }
        subscriberClassByMethodKey.put(key, previous);
        return false;
    }

    public void recycle() {
        c.clear();
        d.clear();
        subscriberClassByMethodKey.clear();
        h = null;
        i = null;
        b = false;
        j = null;
    }
}
