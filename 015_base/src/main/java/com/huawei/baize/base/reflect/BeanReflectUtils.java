package com.huawei.baize.base.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

/**
 * Bean字段、方法的反射访问工具类.<br>
 * 字段查找包含父类中声明的字段，非public成员在特权块中设置为可访问后再访问.
 */
public final class BeanReflectUtils {
    private BeanReflectUtils() {
    }

    /**
     * 查找类（含父类）中声明的字段
     *
     * @param clazz 类
     * @param fieldName 字段名
     * @return 字段，找不到时为null
     */
    public static Field getField(Class<?> clazz, String fieldName) {
        // Stops before Object. The subclass is searched first, so a subclass field hides a
        // superclass field of the same name.
        for (Class<?> current = clazz; current != null && current != Object.class;
            current = current.getSuperclass()) {
            for (Field field : current.getDeclaredFields()) {
                // getDeclaredFields includes private and static fields.
                if (field.getName().equals(fieldName)) {
                    return field;
                }
            }
        }
        return null;
    }

    /**
     * 获取类（含父类）中字段的类型
     *
     * @param clazz 类
     * @param fieldName 字段名
     * @return 字段类型，找不到字段时为null
     */
    public static Class<?> getFieldType(Class<?> clazz, String fieldName) {
        Field field = getField(clazz, fieldName);
        return field == null ? null : field.getType();
    }

    /**
     * 直接读取对象的字段值，不经过getter
     *
     * @param bean 对象
     * @param fieldName 字段名
     * @return 字段值，找不到字段时为null
     * @throws IllegalAccessException 字段不可访问
     * @throws PrivilegedActionException 设置字段可访问失败
     */
    public static Object getFieldValue(Object bean, String fieldName)
        throws IllegalAccessException, PrivilegedActionException {
        // The lookup uses the runtime class of bean; a null bean throws NullPointerException.
        Field field = getField(bean.getClass(), fieldName);
        if (field == null) {
            return null;
        }
        // getField does not make the field accessible; this call does, so private fields can be
        // read.
        makeAccessible(field);
        // For a static field the bean argument is ignored.
        return field.get(bean);
    }

    /**
     * 直接设置对象的字段值，不经过setter
     *
     * @param bean 对象
     * @param field 字段
     * @param value 字段值
     * @throws PrivilegedActionException 设置失败，原因见getException()
     */
    public static void setFieldValue(Object bean, Field field, Object value) throws PrivilegedActionException {
        // Checked failures from set come back wrapped in PrivilegedActionException. Runtime ones,
        // such as a type mismatch, propagate unwrapped.
        AccessController.doPrivileged((PrivilegedExceptionAction<Void>) () -> {
            field.setAccessible(true);
            field.set(bean, value);
            return null;
        });
    }

    /**
     * 调用对象的方法
     *
     * @param bean 对象
     * @param method 方法
     * @param args 参数
     * @return 方法返回值
     * @throws PrivilegedActionException 调用失败，原因见getException()
     */
    public static Object invokeMethod(Object bean, Method method, Object[] args) throws PrivilegedActionException {
        return AccessController.doPrivileged((PrivilegedExceptionAction<Object>) () -> {
            method.setAccessible(true);
            // An exception thrown by the invoked method arrives as an InvocationTargetException
            // inside PrivilegedActionException.
            return method.invoke(bean, args);
        });
    }

    private static void makeAccessible(Field field) throws PrivilegedActionException {
        AccessController.doPrivileged((PrivilegedExceptionAction<Void>) () -> {
            field.setAccessible(true);
            return null;
        });
    }
}
