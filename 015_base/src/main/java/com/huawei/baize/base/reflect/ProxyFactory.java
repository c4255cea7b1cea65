/*
 * Creates proxy instances that pass calls to an InvocationHandler, choosing between the JDK Proxy
 * and cglib by the kind of target type. An interface gets a JDK proxy for that one interface. A
 * final class, which cglib cannot subclass, gets a JDK proxy over the interfaces collected from it
 * and its superclasses, and is refused if there are none. Any other class gets a cglib subclass
 * whose MethodInterceptor forwards to the handler. Both paths use the current thread's context
 * class loader.
 */
package com.huawei.baize.base.reflect;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.sf.cglib.proxy.Enhancer;
import net.sf.cglib.proxy.MethodInterceptor;

/**
 * 动态代理的实现类，通过该类获得目标类的代理类.<br>
 */
public final class ProxyFactory {

    private ProxyFactory() {

    }

    /**
     * 为目标类生成代理，如果目标类是接口或者目标类是{@code final}修饰，
     * 但是有接口，那么使用{@code java.lang.reflect.Proxy}，
     * 其余条件下使用cglib<br>
     * 
     * @param targetClass 待代理的类
     * @param invocationHandler 调用方法的具体内部细节
     * @return 动态代理的实例对象
     */
    public static Object getProxyInstance(Class<? extends Object> targetClass,
            InvocationHandler invocationHandler) {
        Object proxy = null;

        // 首先判断是否是接口
        if (Modifier.isInterface(targetClass.getModifiers())) {
            proxy = getJdkProxyInstance(targetClass, invocationHandler);
        } else if (Modifier.isFinal(targetClass.getModifiers())) {
            // 如果是final类，cglib将不生效
            if (!targetClassHasInterfaces(targetClass)) {
                // A final class without interfaces can be proxied by neither mechanism.
                throw new IllegalArgumentException("Proxy creation is not supported.");
            }
            // The result implements only the collected interfaces, so it cannot be cast to
            // targetClass itself.
            proxy = getJdkProxyInstance(targetClass, invocationHandler);
        } else {
            proxy = getCGLibProxyInstance(targetClass, invocationHandler);
        }

        return proxy;
    }

    private static boolean targetClassHasInterfaces(Class<?> targetClass) {
        return getHierarchyInterface(targetClass).length >= 1;
    }

    /**
     * 获取类继承体系上所有的interface.<br>
     * 
     * @param targetClass 目标类
     * @return 在所有的父类上的接口
     */
    private static Class<?>[] getHierarchyInterface(Class<?> targetClass) {
        if (targetClass != null && !targetClass.equals(Object.class)) {
            Set<Class<?>> interfaces = new HashSet<>();

            interfaces.addAll(Arrays.asList(targetClass.getInterfaces()));
            interfaces.addAll(Arrays.asList(getHierarchyInterface(targetClass.getSuperclass())));

            return interfaces.toArray(new Class[0]);
        }

        return new Class[0];
    }

    private static Object getCGLibProxyInstance(Class<? extends Object> targetClass,
            final InvocationHandler invocationHandler) {
        // The handler receives the cglib proxy itself as its first argument, and methodProxy is
        // not passed on.
        MethodInterceptor interceptor = (object, method, objects, methodProxy) ->
                invocationHandler.invoke(object, method, objects);

        return getCGLibProxyInstance(targetClass, interceptor);
    }

    public static Object getCGLibProxyInstance(Class<? extends Object> targetClass,
                                               MethodInterceptor interceptor) {
        Enhancer enhancer = new Enhancer();
        // cglib builds a subclass of targetClass, and create() invokes its no-argument
        // constructor.
        enhancer.setSuperclass(targetClass);
        enhancer.setCallbackType(interceptor.getClass());
        enhancer.setCallback(interceptor);
        enhancer.setClassLoader(Thread.currentThread().getContextClassLoader());

        return enhancer.create();
    }

    /**
     * 使用JDK生成动态代理类.<br>
     * 
     * @param targetClass 待代理的类
     * @param invocationHandler 代理的具体实现
     * @return JDK代理生成的实例
     */
    public static Object getJdkProxyInstance(Class<?> targetClass, InvocationHandler invocationHandler) {
        // For an interface the proxy implements exactly that interface; for a class it implements
        // every interface found in the class hierarchy.
        if (Modifier.isInterface(targetClass.getModifiers())) {
            return Proxy.newProxyInstance(Thread.currentThread().getContextClassLoader(),
                    new Class<?>[] {targetClass}, invocationHandler);
        }
        return Proxy.newProxyInstance(Thread.currentThread().getContextClassLoader(),
                getHierarchyInterface(targetClass), invocationHandler);
    }

}
