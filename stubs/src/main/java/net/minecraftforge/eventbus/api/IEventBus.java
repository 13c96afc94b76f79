// Stand-in for Forge's IEventBus: calls each @SubscribeEvent listener whose parameter the event fits.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs listeners in registration order, without priorities or cancelling.
 */
public class IEventBus {
    private final List<Listener> listeners = new ArrayList<>();

    /**
     * A class brings its static listeners, an object its instance ones.
     */
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getDeclaredMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                method.setAccessible(true);
                listeners.add(new Listener(method, isClass ? null : target));
            }
        }
    }

    public void post(Object event) {
        for (Listener listener : List.copyOf(listeners)) {
            if (listener.method().getParameterTypes()[0].isInstance(event)) {
                try {
                    listener.method().invoke(listener.receiver(), event);
                } catch (ReflectiveOperationException exception) {
                    // The game's bus rethrows the listener's own exception, not a wrapper.
                    throw new IllegalStateException(exception.getCause());
                }
            }
        }
    }

    private record Listener(Method method, Object receiver) {
    }
}
