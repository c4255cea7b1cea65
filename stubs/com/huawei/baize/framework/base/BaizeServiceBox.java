// Stand-in for the platform's service box (outside code): looks a service up once through
// java.util.ServiceLoader and, failing that, creates a concrete service class with its no-arg
// constructor; the instance found is kept and shared.
package com.huawei.baize.framework.base;

import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.Optional;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

public final class BaizeServiceBox {
    private static final Map<Class<?>, Optional<?>> SERVICES = new ConcurrentHashMap<>();

    private BaizeServiceBox() {
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> getService(Class<T> serviceClass) {
        return (Optional<T>) SERVICES.computeIfAbsent(serviceClass, BaizeServiceBox::find);
    }

    private static <T> Optional<T> find(Class<T> serviceClass) {
        for (T service : ServiceLoader.load(serviceClass)) {
            return Optional.of(service);
        }
        if (serviceClass.isInterface() || Modifier.isAbstract(serviceClass.getModifiers())) {
            return Optional.empty();
        }
        try {
            return Optional.of(serviceClass.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            return Optional.empty();
        }
    }
}
