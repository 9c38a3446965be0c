/*
 * Maps each registered object to the subscriber entries found on it by reflection, and delivers
 * posted events to them. register builds the list outside the lock, and post copies the matching
 * entries under the lock and delivers them outside it. Each delivery checks, just before it runs,
 * that its entry is still registered. The map is the one piece of shared state, and it is always
 * read and written under its own lock.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tag-based event bus. register() finds the methods of the object (and its superclasses) annotated
 * with {@link ExecutionTarget} that take one parameter; post(tag, event) calls every registered
 * method that listens on that tag and whose parameter accepts the event, on the thread the
 * annotation names. The enforcer is told of every register, unregister and post.
 */
public class EventBus {

    private final EventBusListener enforcer;
    /**
     * Keyed by identity, so two objects that are equal but distinct register separately. Each
     * value holds the entries found for that object.
     */
    private final Map<Object, List<Subscriber>> subscribers = new IdentityHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public EventBus(EventBusListener enforcer) {
        this.enforcer = enforcer;
    }

    /**
     * Registering an object that is already registered changes nothing.
     */
    public void register(Object target) {
        if (target == null) {
            throw new NullPointerException("Object to register must not be null.");
        }
        enforcer.onEvent(this);
        List<Subscriber> found = new ArrayList<>();
        // Stops before Object, so its methods are never scanned. Superclass methods are still
        // found, because getDeclaredMethods lists only the methods of one class.
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                ExecutionTarget annotation = method.getAnnotation(ExecutionTarget.class);
                // Bridge methods are skipped so that one source method yields only one entry per
                // tag.
                if (annotation == null || method.isBridge()) {
                    continue;
                }
                Class<?>[] params = method.getParameterTypes();
                if (params.length != 1) {
                    throw new IllegalArgumentException("Method " + method
                            + " has @ExecutionTarget but takes " + params.length + " parameters;"
                            + " a subscriber takes exactly one.");
                }
                method.setAccessible(true);
                RxBusSubscribe[] tags = annotation.tags();
                // With no tags the method listens on the default tag, which post(event) uses. With
                // tags, one entry is made per tag, so two tags give two entries.
                if (tags.length == 0) {
                    found.add(new Subscriber(target, method, RxBusSubscribe.DEFAULT_TAG, annotation.thread()));
                } else {
                    for (RxBusSubscribe tag : tags) {
                        found.add(new Subscriber(target, method, tag.value(), annotation.thread()));
                    }
                }
            }
        }
        // Only the first registration is kept; the list built by a repeat call is dropped.
        synchronized (subscribers) {
            if (!subscribers.containsKey(target)) {
                subscribers.put(target, found);
            }
        }
    }

    /**
     * Unregistering an object that is not registered changes nothing. Deliveries already queued
     * for it are dropped.
     */
    public void unregister(Object target) {
        if (target == null) {
            throw new NullPointerException("Object to unregister must not be null.");
        }
        enforcer.onEvent(this);
        synchronized (subscribers) {
            subscribers.remove(target);
        }
    }

    public void post(Object event) {
        post(RxBusSubscribe.DEFAULT_TAG, event);
    }

    public void post(String tag, Object event) {
        if (event == null) {
            throw new NullPointerException("Event to post must not be null.");
        }
        enforcer.onEvent(this);
        // Matching entries are copied under the lock and delivered after it is released, so a
        // subscriber may register, unregister or post from inside its method.
        List<Subscriber> targets = new ArrayList<>();
        synchronized (subscribers) {
            for (List<Subscriber> list : subscribers.values()) {
                for (Subscriber subscriber : list) {
                    if (subscriber.tag.equals(tag) && subscriber.accepts(event)) {
                        targets.add(subscriber);
                    }
                }
            }
        }
        for (Subscriber subscriber : targets) {
            dispatch(subscriber, event);
        }
    }

    private void dispatch(final Subscriber subscriber, final Object event) {
        Runnable delivery = new Runnable() {
            @Override
            public void run() {
                // Entries do not override equals, so contains compares by identity. After
                // unregister, or after unregister followed by register again, the old entry is
                // gone and its queued delivery does nothing.
                if (isRegistered(subscriber)) {
                    subscriber.invoke(event);
                }
            }
        };
        switch (subscriber.thread) {
            case MAIN_THREAD:
                // On the main thread already, the event is delivered at once, before post returns.
                // Otherwise it is queued on the main looper.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    delivery.run();
                } else {
                    mainHandler.post(delivery);
                }
                break;
            case NEW_THREAD:
                // Each delivery starts its own thread, so several deliveries can run at the same
                // time in no set order.
                new Thread(delivery, "EventBus-" + subscriber.tag).start();
                break;
            default:
                delivery.run();
                break;
        }
    }

    private boolean isRegistered(Subscriber subscriber) {
        synchronized (subscribers) {
            List<Subscriber> list = subscribers.get(subscriber.target);
            return list != null && list.contains(subscriber);
        }
    }

    @Override
    public String toString() {
        return "[EventBus]";
    }

    private static final class Subscriber {
        final Object target;
        final Method method;
        final String tag;
        final ThreadMode thread;

        Subscriber(Object target, Method method, String tag, ThreadMode thread) {
            this.target = target;
            this.method = method;
            this.tag = tag;
            this.thread = thread;
        }

        boolean accepts(Object event) {
            // The event is accepted when it is an instance of the method's parameter type, so a
            // subclass event also reaches a listener that takes its supertype.
            return method.getParameterTypes()[0].isInstance(event);
        }

        void invoke(Object event) {
            try {
                method.invoke(target, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Cannot call subscriber " + method, e);
            } catch (InvocationTargetException e) {
                // Unwraps the error the subscriber method threw: unchecked ones are rethrown as
                // they are, and checked ones are wrapped.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException("Subscriber " + method + " failed", cause);
            }
        }
    }
}
