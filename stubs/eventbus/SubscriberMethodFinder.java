// Stand-in for greenrobot EventBus's SubscriberMethodFinder (private in the served library): the
// cache of a class's @Subscribe methods and the pooled search state (FindState).
package eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.SubscriberMethod;

public final class SubscriberMethodFinder {
    public static final ConcurrentHashMap<Class<?>, List<SubscriberMethod>> methodCache = new ConcurrentHashMap<>();

    public static FindState prepareFindState() {
        return new FindState();
    }

    /** The methods the search found; the state is cleared for reuse. */
    public static ArrayList<SubscriberMethod> getMethodsAndRelease(FindState findState) {
        ArrayList<SubscriberMethod> methods = new ArrayList<>(findState.subscriberMethods);
        findState.recycle();
        return methods;
    }

    /**
     * The step that would consult a generated subscriber index for the class being searched; this
     * app has no index, so there is nothing to look up.
     */
    public static void checkSubscriberInfo(Object subscriberInfo) {
    }

    /** The state of one search for @Subscribe methods. */
    public static final class FindState {
        /** The methods found. */
        public final List<SubscriberMethod> subscriberMethods = new ArrayList<>();
        /** The first method (or this state, after a second one) per event type. */
        public final Map<Class<?>, Object> anyMethodByEventType = new HashMap<>();
        private final Map<String, Class<?>> subscriberClassByMethodKey = new HashMap<>();
        /** The subscriber class. */
        public Class<?> subscriberClass;
        /** The class being searched. */
        public Class<?> clazz;
        /** True when super classes are skipped. */
        public boolean skipSuperClasses;
        /** Subscriber info of a generated index (none in this app). */
        public Object subscriberInfo;

        /**
         * True when no subclass method with the same name already handles the event type; a subclass
         * method overrides a super class method.
         */
        public boolean checkAdd(Method method, Class<?> eventType) {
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
            subscriberMethods.clear();
            anyMethodByEventType.clear();
            subscriberClassByMethodKey.clear();
            subscriberClass = null;
            clazz = null;
            skipSuperClasses = false;
            subscriberInfo = null;
        }
    }
}
