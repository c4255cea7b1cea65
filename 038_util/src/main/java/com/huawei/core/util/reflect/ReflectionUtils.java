package com.huawei.core.util.reflect;

import com.huawei.baize.base.reflect.BeanReflectUtils;

import java.lang.reflect.Field;
import java.security.PrivilegedActionException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes the fields of an object by name, its superclasses' fields included, bypassing getters
 * and setters. Reflection failures are raised unchecked.
 */
public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    /**
     * The fields declared in the object's class and its superclasses, the class's own first.
     *
     * @param obj object
     * @return fields
     */
    public static List<Field> getDeclaredField(Object obj) {
        List<Field> fields = new ArrayList<Field>();
        // The walk stops before Object. Static and private fields are included, and a hidden field
        // appears once for each class that declares it. A null obj throws NullPointerException.
        for (Class<?> current = obj.getClass(); current != null && current != Object.class;
            current = current.getSuperclass()) {
            Collections.addAll(fields, current.getDeclaredFields());
        }
        return fields;
    }

    /**
     * The value of the object's field of that name.
     *
     * @param obj object
     * @param fieldName field name
     * @return value, null when the object has no such field
     */
    public static Object getFieldValue(Object obj, String fieldName) {
        try {
            return BeanReflectUtils.getFieldValue(obj, fieldName);
        } catch (IllegalAccessException | PrivilegedActionException e) {
            // Reflection failures surface unchecked with the class and field name, and the
            // original exception is kept as the cause.
            throw new IllegalStateException("cannot read " + fieldName + " of " + obj.getClass().getName(), e);
        }
    }

    /**
     * Sets the object's field of that name; an object with no such field is left as it is.
     *
     * @param obj object
     * @param fieldName field name
     * @param value value
     */
    public static void setFieldValue(Object obj, String fieldName, Object value) {
        Field field = BeanReflectUtils.getField(obj.getClass(), fieldName);
        if (field == null) {
            return;
        }
        try {
            BeanReflectUtils.setFieldValue(obj, field, value);
        } catch (PrivilegedActionException e) {
            // The exception inside the PrivilegedActionException becomes the cause, not the
            // wrapper itself.
            throw new IllegalStateException("cannot set " + fieldName + " of " + obj.getClass().getName(),
                e.getException());
        }
    }
}
