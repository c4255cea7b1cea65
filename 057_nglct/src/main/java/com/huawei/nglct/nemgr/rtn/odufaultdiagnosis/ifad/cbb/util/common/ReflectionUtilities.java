/*
 * Finds classes, methods, constructors and fields by name through reflection, then calls, creates,
 * reads or writes them. The public entry points go through small wrappers such as forName,
 * getMethod, getDeclaredMethod, getConstructor, getDeclaredField, methodInvoke, fieldGet and
 * newInstance. Each of these wrappers returns null when a required input is null, instead of
 * calling the reflection API. The callTheMethod and callStaticMethod variants log every reflective
 * failure and return null. The instantiateTheClass variants log the failure and rethrow it. Field
 * readers and writers climb the superclass chain when a field is not declared on the runtime
 * class. No state is shared apart from the static logger.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.common;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.exception.SmartkitServerException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only static helpers, so it keeps no per-instance state and needs no setup order.
 */
public class ReflectionUtilities {

    private static final Logger LOGGER = LoggerFactory.getLogger(ReflectionUtilities.class.getName());

    /**
     * Builds the parameter type list from the runtime classes of the arguments. It then delegates
     * to the class-name overload, which creates a fresh object with the public no-arg constructor
     * and calls the method on it.
     */
    public static Object callTheMethod(String className, String methodName, Object[] parameters) {
        Class<?>[] parameterTypes = new Class<?>[parameters.length];

        for (int i = 0; i < parameterTypes.length; i++) {
            // The exact runtime class is used. For example, an Integer argument yields
            // Integer.class, so getMethod will not match a method declared as foo(int) or
            // foo(Number). A null element throws NullPointerException here, before any catch
            // applies.
            parameterTypes[i] = parameters[i].getClass();
        }
        return callTheMethod(className, methodName, parameterTypes, parameters);
    }

    /**
     * Looks up a public method, declared or inherited, on the runtime class of obj and invokes it
     * on obj. The lookup needs an exact match of parameterTypes.
     */
    public static Object callTheMethod(Object obj, String methodName, Class<?>[] parameterTypes, Object[] parameters) {
        Object returnObject = null;
        try {
            try {
                Method theMethod = getMethod(obj.getClass(), methodName, parameterTypes);
                returnObject = methodInvoke(theMethod, obj, parameters);
            } catch (IllegalAccessException exception) {
                LOGGER.error(exception.getMessage());
                // Each failure is logged by its message and wrapped in SmartkitServerException.
                // The outer catch below then catches that wrapper, so the exception never leaves
                // this method.
                throw new SmartkitServerException(exception.getMessage());
            } catch (IllegalArgumentException exception) {
                LOGGER.error(exception.getMessage());
                throw new SmartkitServerException(exception.getMessage());
            } catch (InvocationTargetException exception) {
                LOGGER.error(exception.getMessage());
                throw new SmartkitServerException(exception.getMessage());
            } catch (NoSuchMethodException e) {
                LOGGER.error(e.getMessage());
                throw new SmartkitServerException(e.getMessage());
            } catch (SecurityException e) {
                LOGGER.error(e.getMessage());
                throw new SmartkitServerException(e.getMessage());
            }
        } catch (SmartkitServerException exception) {
            // Logs the wrapper with its stack trace. The method then falls through and returns
            // null, so a caller cannot tell a failure from a method that returned null or is void.
            LOGGER.error("", exception);
        }
        return returnObject;
    }

    /**
     * *
     * <pre>
     * <B>功能说明：</B>
     * 调用静态方法并抛出异常.
     * </pre>
     *
     * @param className      类全限定名
     * @param methodName     方法名
     * @param parameterTypes 方法的参数类型
     * @param parameters     方法的参数
     * @return 调用方法的返回值
     * @throws ClassNotFoundException    调用方法的过程中捕获的异常
     * @throws NoSuchMethodException     调用方法的过程中捕获的异常
     * @throws SecurityException         调用方法的过程中捕获的异常
     * @throws IllegalAccessException    调用方法的过程中捕获的异常
     * @throws IllegalArgumentException  调用方法的过程中捕获的异常
     * @throws InvocationTargetException 调用方法的过程中捕获的异常
     */
    public static Object callStaticMethodThrowException(String className, String methodName, Class<?>[] parameterTypes,
                                                        Object[] parameters) throws ClassNotFoundException, NoSuchMethodException,
        SecurityException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        Object returnObject = null;

        // Null is passed as the target because the method is meant to be static. Any lookup or
        // invoke exception reaches the caller unchanged.
        Class<?> theClass = forName(className);
        Method theMethod = getMethod(theClass, methodName, parameterTypes);
        // If the named method is not static, Method.invoke with a null target throws
        // NullPointerException.
        returnObject = methodInvoke(theMethod, null, parameters);

        return returnObject;
    }

    /**
     * Loads the class, finds its public method, creates a new instance through the public no-arg
     * constructor and invokes the method on that instance. Every call makes a fresh object, so no
     * state carries over from one call to the next.
     */
    public static Object callTheMethod(String className, String methodName, Class<?>[] parameterTypes,
                                       Object[] parameters) {
        Object returnObject = null;
        try {
            try {
                Class<?> theClass = forName(className);
                Method theMethod = getMethod(theClass, methodName, parameterTypes);
                // With no parameter types, the public no-arg constructor is requested. A class
                // without one raises NoSuchMethodException, which ends in a logged null result.
                Constructor<?> theConstructor = getConstructor(theClass);
                // The instance is created before the method runs. An exception thrown by the
                // constructor arrives as InvocationTargetException and is handled the same way as
                // a failure in the method itself.
                returnObject = methodInvoke(theMethod, theConstructor.newInstance(), parameters);

            } catch (IllegalAccessException exception) {
                LOGGER.error(exception.getMessage());
                throw new SmartkitServerException(exception.getMessage());
            } catch (IllegalArgumentException exception) {
                LOGGER.error(exception.getMessage());
                throw new SmartkitServerException(exception.getMessage());
            } catch (InvocationTargetException exception) {
                LOGGER.error(exception.getMessage());
                throw new SmartkitServerException(exception.getMessage());
            } catch (InstantiationException exception) {
                LOGGER.error(exception.getMessage());
                throw new SmartkitServerException(exception.getMessage());
            } catch (ClassNotFoundException exception) {
                LOGGER.error(exception.getMessage());
                throw new SmartkitServerException(exception.getMessage());
            } catch (NoSuchMethodException e) {
                LOGGER.error(e.getMessage());
                throw new SmartkitServerException(e.getMessage());
            } catch (SecurityException e) {
                LOGGER.error(e.getMessage());
                throw new SmartkitServerException(e.getMessage());
            }
        } catch (SmartkitServerException exception) {
            LOGGER.error("", exception);
        }
        return returnObject;
    }

    /**
     * Same type derivation as the class-name overload, but the method is invoked on the given
     * object and no new instance is created.
     */
    public static Object callTheMethod(Object obj, String methodName, Object[] parameters) {
        Class<?>[] parameterTypes = new Class<?>[parameters.length];

        for (int i = 0; i < parameterTypes.length; i++) {
            parameterTypes[i] = parameters[i].getClass();
        }
        return callTheMethod(obj, methodName, parameterTypes, parameters);
    }

    /**
     * Same lookup and invoke as callStaticMethodThrowException. The difference is that every
     * checked or security failure is logged and turned into a null return.
     */
    public static Object callStaticMethod(String className, String methodName, Class<?>[] parameterTypes,
                                          Object[] parameters) {
        Object returnObject = null;
        try {
            try {
                Class<?> theClass = forName(className);
                Method theMethod = getMethod(theClass, methodName, parameterTypes);
                returnObject = methodInvoke(theMethod, null, parameters);

            } catch (IllegalAccessException e) {
                LOGGER.error(e.getMessage());
                throw new SmartkitServerException(e.getMessage());
            } catch (IllegalArgumentException e) {
                LOGGER.error(e.getMessage());
                throw new SmartkitServerException(e.getMessage());
            } catch (InvocationTargetException e) {
                LOGGER.error(e.getMessage());
                throw new SmartkitServerException(e.getMessage());
            } catch (NoSuchMethodException e) {
                LOGGER.error(e.getMessage());
                throw new SmartkitServerException(e.getMessage());
            } catch (SecurityException e) {
                LOGGER.error(e.getMessage());
                throw new SmartkitServerException(e.getMessage());
            } catch (ClassNotFoundException e) {
                LOGGER.error(e.getMessage());
                throw new SmartkitServerException(e.getMessage());
            }
        } catch (SmartkitServerException exception) {
            LOGGER.error("", exception);
        }

        return returnObject;
    }


    /**
     * <pre>
     * <B>功能说明：</B>
     * 调用静态方法.
     * </pre>
     *
     * @param className  类全限定名
     * @param methodName 方法名
     * @param parameters 方法的参数
     * @return 调用方法的返回值
     */
    public static Object callStaticMethod(String className, String methodName, Object[] parameters) {
        // The runtime argument classes become the parameter types. A static method declared with
        // primitive or supertype parameters is therefore not found.
        Class<?>[] parameterTypes = new Class<?>[parameters.length];

        for (int i = 0; i < parameterTypes.length; i++) {
            parameterTypes[i] = parameters[i].getClass();
        }
        return callStaticMethod(className, methodName, parameterTypes, parameters);
    }

    /**
     * <pre>
     * <B>功能说明：</B>
     * 创建对象.
     * </pre>
     *
     * @param className 类全限定名
     * @return 创建的对象
     */
    public static Object instantiateTheClass(String className) throws IllegalAccessException, InstantiationException, InvocationTargetException, NoSuchMethodException, ClassNotFoundException {
        // Empty type and argument arrays select the public no-arg constructor.
        Class<?>[] parameterTypes = new Class<?>[0];

        Object[] parameters = new Object[0];
        return instantiateTheClass(className, parameterTypes, parameters);
    }

    /**
     * Loads the class and calls the public constructor whose parameter types match exactly. Every
     * failure is logged with its stack trace and rethrown as the same object, so the caller sees
     * it, unlike in the callTheMethod variants.
     */
    public static Object instantiateTheClass(String className, Class<?>[] parameterTypes, Object[] parameters) throws IllegalAccessException, InstantiationException, InvocationTargetException, NoSuchMethodException, ClassNotFoundException {
        Object returnObject = null;
        try {
            Class<?> classToInstantiate = forName(className);
            Constructor<?> constructor = getConstructor(classToInstantiate, parameterTypes);
            // The parameters array is passed as the varargs array itself, so each element becomes
            // one constructor argument.
            returnObject = newInstance(constructor, parameters);

        } catch (IllegalAccessException e) {
            LOGGER.error(e.getMessage(), e);
            throw e;
        } catch (IllegalArgumentException e) {
            LOGGER.error(e.getMessage(), e);
            throw e;
        } catch (InstantiationException e) {
            LOGGER.error(e.getMessage(), e);
            throw e;
        } catch (InvocationTargetException e) {
            LOGGER.error(e.getMessage(), e);
            throw e;
        } catch (SecurityException e) {
            LOGGER.error(e.getMessage(), e);
            throw e;
        } catch (NoSuchMethodException e) {
            LOGGER.error(e.getMessage(), e);
            throw e;
        } catch (ClassNotFoundException e) {
            LOGGER.error(e.getMessage(), e);
            throw e;
        }
        return returnObject;
    }

    /**
     * <pre>
     * <B>功能说明：</B>
     * 创建无参数对象.
     * </pre>
     *
     * @param className 类全限定名
     * @return 创建的对象
     */
    public static Object instantiateTheClass(Class className) throws NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException {
        // The Class object is given directly, so no class loading happens and
        // ClassNotFoundException cannot arise. The public no-arg constructor is used, and failures
        // are logged and rethrown.
        Object returnObject = null;
        try {
            Class<?>[] parameterTypes = new Class<?>[0];
            Object[] parameters = new Object[0];
            Constructor<?> constructor = getConstructor(className, parameterTypes);
            returnObject = newInstance(constructor, parameters);

        } catch (NoSuchMethodException e) {
            LOGGER.error(e.getMessage(), e);
            throw e;
        } catch (SecurityException e) {
            LOGGER.error(e.getMessage(), e);
            throw e;
        } catch (InstantiationException e) {
            LOGGER.error(e.getMessage(), e);
            throw e;
        } catch (IllegalAccessException e) {
            LOGGER.error(e.getMessage(), e);
            throw e;
        } catch (IllegalArgumentException e) {
            LOGGER.error(e.getMessage(), e);
            throw e;
        } catch (InvocationTargetException e) {
            LOGGER.error(e.getMessage(), e);
            throw e;
        }
        return returnObject;
    }

    /**
     * <pre>
     * <B>功能说明：</B>
     * 使用反射机制，调用对象的方法，即使此对象的属性都是private.
     * </pre>
     *
     * @param obj            对象
     * @param methodName     方法名称
     * @param parameterTypes 方法参数类型
     * @param parameters     参数的值
     * @return 方法的返回值
     */
    public static Object callMethod(Object obj, String methodName, Class<?>[] parameterTypes, Object[] parameters) {
        // Unlike callTheMethod, this uses getDeclaredMethod. It finds a method of any access
        // level, but only one declared directly on the runtime class of obj, not an inherited one.
        // Failures are logged and yield null.
        Object returnObject = null;
        try {
            Method theMethod = getDeclaredMethod(obj.getClass(), methodName, parameterTypes);
            // The lookup returns null only when methodName or parameterTypes is null. In that case
            // nothing is invoked and null is returned.
            if (null != theMethod) {
                // Lifts the Java access check so private and protected methods can be invoked.
                // Without it, invoke would throw IllegalAccessException for them.
                theMethod.setAccessible(true);
                returnObject = methodInvoke(theMethod, obj, parameters);
            }

        } catch (IllegalArgumentException e) {
            LOGGER.error("Exception while invoking the method : " + e);
        } catch (IllegalAccessException e) {
            LOGGER.error("Exception while invoking the method : " + e);
        } catch (InvocationTargetException e) {
            LOGGER.error("Exception while invoking the method : " + e);
        } catch (SecurityException e) {
            LOGGER.error("Exception while invoking the method : " + e);
        } catch (NoSuchMethodException e) {
            LOGGER.error("Exception while invoking the method : " + e);
        }
        return returnObject;
    }

    /**
     * <pre>
     * <B>功能说明：</B>
     * 使用反射机制，获取对象的私有属性.
     * </pre>
     *
     * @param instance  对象实例
     * @param fieldName 属性名称
     * @return 返回的值
     */
    public static Object getFieldByObject(Object instance, String fieldName) {
        // Reads a field of any access level. It looks first among the fields declared on the
        // runtime class, then climbs the superclasses through getField. A null instance throws
        // NullPointerException at getClass, before any check.
        Field field = null;
        Class<?> c = instance.getClass();
        try {
            // A null fieldName leaves field null, so the method returns null without looking
            // anything up.
            if (null != fieldName) {
                field = getDeclaredField(c, fieldName);
            }
        } catch (SecurityException ex) {
            LOGGER.error("Exception while getDeclaredField the method : " + ex);
        } catch (NoSuchFieldException ex) {
            //try super class fields
            LOGGER.error(ex.getMessage());
            // Example: instance is a B that extends A, and the field is declared in A.
            // getDeclaredField on B throws NoSuchFieldException, superC becomes A, and getField(A,
            // ...) finds and reads the field.
            Class<?> superC = c.getSuperclass();
            if ((null != superC) && (superC != c)) {
                return getField(superC, instance, fieldName);
            }
        }
        if (null != field) {
            // Needed for private fields; otherwise fieldGet would throw IllegalAccessException.
            field.setAccessible(true);
            try {
                return fieldGet(field, instance);
            } catch (IllegalAccessException ex) {
                LOGGER.error("Exception while getDeclaredField the method : " + ex);
            } catch (IllegalArgumentException ex) {
                LOGGER.error("Exception while getDeclaredField the method : " + ex);
            }
        }
        return null;
    }

    /**
     * Recursive step of the superclass search. Each level tries its own declared fields. A miss
     * moves to the parent, and the search ends at the first match or when getSuperclass returns
     * null after Object.
     */
    private static Object getField(Class clas, Object instance, String fieldName) {
        Field field = null;
        try {
            field = getDeclaredField(clas, fieldName);
            field.setAccessible(true);
        } catch (SecurityException ex) {
            LOGGER.error("Exception while getDeclaredField the method : " + ex);
        } catch (NoSuchFieldException ex) {
            //try super class fields
            LOGGER.error(ex.getMessage());
            Class<?> superC = clas.getSuperclass();
            if ((superC != null) && (superC != clas)) {
                return getField(superC, instance, fieldName);
            }
            // Reached when the chain is exhausted without a match, so the field name does not
            // exist anywhere in the hierarchy.
            return null;
        }
        // The field stays null only after a SecurityException, which was already logged.
        if (null == field) {
            return null;
        }
        try {
            return fieldGet(field, instance);
        } catch (IllegalAccessException ex) {
            LOGGER.error("Exception while getDeclaredField the method : " + ex);
        } catch (IllegalArgumentException ex) {
            LOGGER.error("Exception while getDeclaredField the method : " + ex);
        }
        return null;
    }

    /**
     * <pre>
     * <B>功能说明：</B>
     * 使用反射机制，设置对象的属性值；value为null时不设置.
     * </pre>
     */
    public static boolean setFieldByObject(Object instance, String fieldName, Object value) {
        // Writes a field of any access level, climbing to superclasses when the runtime class does
        // not declare it. Returns true when the field was found and accessible. A null fieldName
        // makes getDeclaredField return null, which leads to false.
        Field field = null;
        Class<?> c = instance.getClass();
        try {
            field = getDeclaredField(c, fieldName);
        } catch (SecurityException ex) {
            LOGGER.error("Exception while getting the field : " + ex);
        } catch (NoSuchFieldException ex) {
            LOGGER.error(ex.getMessage());
            Class<?> superC = c.getSuperclass();
            if (superC != null && superC != c) {
                // The result of setField is returned, so this path reports whether a
                // superclass field was written.
                return setField(superC, instance, fieldName, value);
            }
            return false;
        }
        if (null == field) {
            return false;
        }
        // Allows writing private fields. Without it, set would throw IllegalAccessException.
        field.setAccessible(true);
        try {
            // For example, setFieldByObject(obj, "name", null) finds the field, leaves its current
            // value untouched and still returns true. True therefore means the field exists, not
            // that it changed.
            if (null != value) {
                // A value whose type does not fit the field raises IllegalArgumentException, which
                // is logged and gives false.
                field.set(instance, value);
            }
            return true;
        } catch (IllegalAccessException ex) {
            LOGGER.error("Exception while setting the field : " + ex);

        } catch (IllegalArgumentException ex) {
            LOGGER.error("Exception while setting the field : " + ex);
        }
        return false;
    }

    /**
     * <pre>
     * <B>功能说明：</B>
     * 设置字段.
     * </pre>
     *
     * @param clas      the clas
     * @param instance  the instance
     * @param fieldName the field name
     * @param value     the value
     * @return boolean
     */
    @SuppressWarnings({"rawtypes"})
    public static boolean setField(Class clas, Object instance, String fieldName, Object value) {
        Field field = null;
        try {
            // A null class or name leaves field null, and the method returns false without any
            // lookup.
            if ((null != clas) && (null != fieldName)) {
                field = clas.getDeclaredField(fieldName);
                field.setAccessible(true);
            }

        } catch (SecurityException ex) {
            LOGGER.error("Exception while getting the field : " + ex);
        } catch (NoSuchFieldException ex) {
            LOGGER.error(ex.getMessage());
            // clas is non-null here, because NoSuchFieldException can only come from the lookup
            // above, which runs only with a non-null class.
            Class<?> superC = clas.getSuperclass();
            if (superC != null && superC != clas) {
                // Returns what the nested call achieved.
                // Unlike setFieldByObject, a null value is written here.
                return setField(superC, instance, fieldName, value);
            }
            return false;
        }
        if (null == field) {
            return false;
        }
        try {
            // Writes even a null value. For a primitive field this raises
            // IllegalArgumentException, which is logged and returns false.
            field.set(instance, value);
            return true;
        } catch (IllegalAccessException ex) {
            LOGGER.error("Exception while setting the field : " + ex);

        } catch (IllegalArgumentException ex) {
            LOGGER.error("Exception while setting the field : " + ex);
        }
        return false;
    }

    /**
     * <pre>
     * <B>功能说明：</B>
     * 调用方法.
     * </pre>
     *
     * @param obj        the obj
     * @param className  the class name
     * @param methodName the method name
     * @param parameters the parameters
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void callTheMethod(Object obj, Class className, String methodName, Object[] parameters) {
        try {
            // Only a zero-parameter method declared directly on className is looked up, whatever
            // parameters holds. parameters must therefore be null or empty, or invoke throws
            // IllegalArgumentException, which is logged.
            Method method = getDeclaredMethod(className, methodName, new Class<?>[0]);
            // Permits calling private methods. The call's return value is discarded, and every
            // failure is only logged.
            method.setAccessible(true);
            try {
                methodInvoke(method, obj, parameters);
            } catch (IllegalArgumentException e) {
                LOGGER.error(e.getMessage(), e);
            } catch (IllegalAccessException e) {
                LOGGER.error(e.getMessage(), e);
            } catch (InvocationTargetException e) {
                LOGGER.error(e.getMessage(), e);
            }
        } catch (SecurityException e) {
            LOGGER.error(e.getMessage(), e);
        } catch (NoSuchMethodException e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    /**
     * 封闭了Class.forName，在forName前对className进行判断
     * <pre>
     * <B>功能说明：</B>
     * 创建Class的实例.
     * </pre>
     *
     * @param className 类的名称
     * @return Class
     * @throws ClassNotFoundException the class not found exception
     */
    @SuppressWarnings("rawtypes")
    public static Class forName(String className) throws ClassNotFoundException {
        // A null name gives null rather than an exception. Class.forName loads the class with the
        // caller's class loader and initializes it, so its static initializers run on first use.
        if (null != className) {
            return Class.forName(className);
        }
        return null;
    }

    /**
     * 封闭了Class.newInstance，在newInstance前对className进行判断
     * <pre>
     * <B>功能说明：</B>
     * 创建类的实例.
     * </pre>
     *
     * @param className 类的名称
     * @return 类的实例
     * @throws InstantiationException the instantiation exception
     * @throws IllegalAccessException the illegal access exception
     */
    public static Object newInstance(@SuppressWarnings("rawtypes") Class className) throws InstantiationException, IllegalAccessException {
        if (null != className) {
            // Calls the no-arg constructor; a null Class gives null.
            return className.newInstance();
        }
        return null;
    }

    /**
     * 封闭了Method.invoke.
     *
     * @param method 包含了需要调用的方法的方法
     * @param obj    需要调用方法的那个类的实例
     * @param args   方法的参数
     * @return 方法的返回对象
     * @throws IllegalAccessException    the illegal access exception
     * @throws IllegalArgumentException  the illegal argument exception
     * @throws InvocationTargetException the invocation target exception
     */
    public static Object methodInvoke(Method method, Object obj, Object... args) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        // Because args is varargs, an Object[] passed here is used as the argument list itself,
        // not wrapped in another array. A null obj works only for static methods. Exceptions
        // thrown by the target method arrive wrapped in InvocationTargetException.
        return method.invoke(obj, args);
    }

    /**
     * 封闭了className.getDeclaredField，在getDeclaredField前对className和filedName进行判断.
     *
     * @param className 需要调用方法的那个类名
     * @param filedName 获取的域
     * @return 域
     * @throws NoSuchFieldException the no such field exception
     * @throws SecurityException    the security exception
     */
    @SuppressWarnings("rawtypes")
    public static Field getDeclaredField(Class className, String filedName) throws NoSuchFieldException, SecurityException {
        // Returns only fields declared on that exact class, of any access level, never inherited
        // ones. Null inputs give null.
        if (null != className && null != filedName) {
            return className.getDeclaredField(filedName);
        }
        return null;
    }

    /**
     * 封闭了className.getDeclaredMethod，在getDeclaredMethod前对className和其他参数进行判断.
     *
     * @param className      需要调用方法的那个类名
     * @param name           需要调用的方法名
     * @param parameterTypes 需要调用方法的参数
     * @return 名为methodName的方法Method的引用
     * @throws SecurityException     the security exception
     * @throws NoSuchMethodException the no such method exception
     */
    @SuppressWarnings("rawtypes")
    public static Method getDeclaredMethod(Class className, String name, Class<?>... parameterTypes) throws SecurityException, NoSuchMethodException {
        // Declared methods only, of any access level, matched on exact parameter types. Any null
        // input gives null.
        if (null != className && null != name && null != parameterTypes) {
            return className.getDeclaredMethod(name, parameterTypes);
        }
        return null;
    }

    /**
     * 封闭了filed.get，在get前对filed和name进行判断.
     *
     * @param filed 属性Field的引用
     * @param name  需要获取属性值的对象
     * @return 属性的值
     * @throws IllegalArgumentException the illegal argument exception
     * @throws IllegalAccessException   the illegal access exception
     */
    public static Object fieldGet(Field filed, Object name) throws IllegalArgumentException, IllegalAccessException {
        // A null target returns null without calling get, even for a static field, where Field.get
        // would accept a null target.
        if (null != filed && null != name) {
            return filed.get(name);
        }
        return null;
    }

    /**
     * Returns the public methods of the class, including inherited ones, or null for a null class.
     */
    public static Method[] getMethods(Class className) {
        if (null != className) {
            return className.getMethods();
        }
        return null;
    }
    
    /**
     * Public methods only, declared or inherited, matched on exact parameter types. Any null input
     * gives null.
     */
    public static Method getMethod(Class className, String methodName, Class<?>... parameterTypes) throws NoSuchMethodException, SecurityException {
        if (null != className && null != methodName && null != parameterTypes) {
            return className.getMethod(methodName, parameterTypes);
        }
        return null;
    }

    /**
     * Public constructors only, matched on exact parameter types. An empty array selects the
     * no-arg constructor.
     */
    public static Constructor getConstructor(Class className, Class<?>... parameterTypes) throws NoSuchMethodException, SecurityException {
        if (null != className && null != parameterTypes) {
            return className.getConstructor(parameterTypes);
        }
        return null;
    }

    /**
     * An exception thrown inside the constructor arrives wrapped in InvocationTargetException. A
     * null constructor or null parameters array gives null.
     */
    public static Object newInstance(Constructor constr, Object... parameters) throws NoSuchMethodException, SecurityException, InstantiationException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        if (null != constr && null != parameters) {
            return constr.newInstance(parameters);
        }
        return null;
    }

}
