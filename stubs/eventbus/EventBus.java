// Stand-in for greenrobot EventBus's bus, whose registration internals the served library keeps
// private: subscriptions by event type, posting by the subscriber method's ThreadMode.
package eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.ThreadMode;

public class EventBus {
    private static volatile EventBus defaultInstance;

    public final SubscriberMethodFinder subscriberMethodFinder = new SubscriberMethodFinder();
    private final Map<Class<?>, CopyOnWriteArrayList<Subscription>> subscriptionsByEventType = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }

    /** Adds the subscription, ordered by priority (higher first); call it holding the bus lock. */
    public final void subscribe(Object subscriber, SubscriberMethod subscriberMethod) {
        // Unlike EventBus, a sticky method gets no stored sticky event on registering.
        Subscription added = new Subscription(subscriber, subscriberMethod);
        CopyOnWriteArrayList<Subscription> subscriptions =
                subscriptionsByEventType.computeIfAbsent(added.eventType, type -> new CopyOnWriteArrayList<>());
        for (Subscription subscription : subscriptions) {
            if (subscription.subscriber == subscriber && subscription.method.equals(added.method)) {
                throw new EventBusException("Subscriber " + subscriber.getClass() + " already registered to event "
                        + added.eventType);
            }
        }
        int index = 0;
        while (index < subscriptions.size() && subscriptions.get(index).priority >= added.priority) {
            index++;
        }
        subscriptions.add(index, added);
    }

    /** Removes every subscription of the subscriber. */
    public final void unregister(Object subscriber) {
        for (List<Subscription> subscriptions : subscriptionsByEventType.values()) {
            // EventBus also marks these subscriptions inactive so queued deliveries skip them;
            // here a delivery already posted still invokes the subscriber.
            subscriptions.removeIf(subscription -> subscription.subscriber == subscriber);
        }
    }

    /** Delivers the event to the subscribers of its class and of its super classes and interfaces. */
    public final void post(Object event) {
        for (Class<?> type : eventTypes(event.getClass())) {
            List<Subscription> subscriptions = subscriptionsByEventType.get(type);
            // EventBus posts a NoSubscriberEvent when no subscription matches; here nothing
            // happens.
            if (subscriptions != null) {
                for (Subscription subscription : subscriptions) {
                    deliver(subscription, event);
                }
            }
        }
    }

    private void deliver(Subscription subscription, Object event) {
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        switch (subscription.threadMode) {
            case MAIN:
                if (onMain) {
                    invoke(subscription, event);
                } else {
                    mainHandler.post(() -> invoke(subscription, event));
                }
                break;
            case MAIN_ORDERED:
                mainHandler.post(() -> invoke(subscription, event));
                break;
            case BACKGROUND:
                if (onMain) {
                    // EventBus runs BACKGROUND events one at a time in posting order; here each
                    // goes to the pool and may run concurrently.
                    executor.execute(() -> invoke(subscription, event));
                } else {
                    invoke(subscription, event);
                }
                break;
            case ASYNC:
                executor.execute(() -> invoke(subscription, event));
                break;
            default:
                invoke(subscription, event);
        }
    }

    private static void invoke(Subscription subscription, Object event) {
        try {
            subscription.method.invoke(subscription.subscriber, event);
        } catch (InvocationTargetException e) {
            // EventBus by default logs this and posts a SubscriberExceptionEvent without
            // rethrowing; this stub throws.
            throw new EventBusException("Invoking subscriber failed", e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }

    private static List<Class<?>> eventTypes(Class<?> eventClass) {
        List<Class<?>> types = new ArrayList<>();
        for (Class<?> type = eventClass; type != null; type = type.getSuperclass()) {
            types.add(type);
            // EventBus also adds the interfaces these interfaces extend; here only direct ones are
            // added.
            for (Class<?> implemented : type.getInterfaces()) {
                if (!types.contains(implemented)) {
                    types.add(implemented);
                }
            }
        }
        return types;
    }

    /** A subscriber and its method; SubscriberMethod keeps its fields package-private, so they are read here. */
    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final Class<?> eventType;
        final ThreadMode threadMode;
        final int priority;

        Subscription(Object subscriber, SubscriberMethod subscriberMethod) {
            this.subscriber = subscriber;
            this.method = (Method) field(subscriberMethod, "method");
            this.eventType = (Class<?>) field(subscriberMethod, "eventType");
            this.threadMode = (ThreadMode) field(subscriberMethod, "threadMode");
            this.priority = (Integer) field(subscriberMethod, "priority");
        }

        private static Object field(SubscriberMethod subscriberMethod, String name) {
            try {
                Field field = SubscriberMethod.class.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(subscriberMethod);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
