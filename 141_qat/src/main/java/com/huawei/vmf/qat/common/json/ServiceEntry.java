/*
 * Holds a service object together with the interface it is exposed through and an unmodifiable set
 * of that interface's public methods, computed once at construction.
 */
package com.huawei.vmf.qat.common.json;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ServiceEntry {
    private final Object handler;
    private final Set<Method> methods;
    private final Class<?> remoteInteface;

    public ServiceEntry(Object handler, Class<?> remoteInteface) {
        this.handler = handler;
        this.remoteInteface = remoteInteface;
        // Reflection runs only here, and the set handed out by getMethods rejects any change.
        Set<Method> set = new HashSet<Method>(Arrays.asList(remoteInteface.getMethods()));
        methods = Collections.unmodifiableSet(set);
    }

    public Object getHandler() {
        return handler;
    }

    public Class<?> getRemoteInteface() {
        return remoteInteface;
    }

    public Set<Method> getMethods() {
        return methods;
    }
}
