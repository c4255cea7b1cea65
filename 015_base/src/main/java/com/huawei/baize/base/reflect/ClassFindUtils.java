package com.huawei.baize.base.reflect;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * java类相关的工具类.<br>
 * 
 */
public final class ClassFindUtils {

    private static final Logger log = LoggerFactory.getLogger(ClassFindUtils.class);

    private ClassFindUtils() {

    }

    /**
     * 根据包名找到指定包下的顶层类，不包含递归类、内部类.<br>
     * 
     * @param packageName 用于查找类的包名
     * @return 指定包下的类集合
     * @see Class
     * @see ClassLoader
     */
    public static Set<Class<?>> getTopLevelClasses(String packageName) {
        // The overloads without a loader use the thread context class loader, and a null context
        // loader gives an empty set. Every Set<Class<?>> method loads and initializes each class
        // it finds.
        return ClassFindInnerHelper.getClasses(packageName, false, false,
                Thread.currentThread().getContextClassLoader());
    }

    /**
     * 根据包名找到指定包下的顶层类，不包含递归类、内部类.<br>
     * 
     * @param packageName 用于查找类的包名
     * @param classLoader 查找类加载器
     * @return 根据类加载器和包名找到类集合
     * @see Class
     * @see ClassLoader
     */
    public static Set<Class<?>> getTopLevelClasses(String packageName, ClassLoader classLoader) {
        // Non-recursive, no inner classes. Any name containing '$' is dropped, so a top-level
        // class with '$' in its name is left out too.
        return ClassFindInnerHelper.getClasses(packageName, false, false, classLoader);
    }

    /**
     * 根据包名找到指定包下的顶层类，包含递归类，不包含内部类.<br>
     * 
     * @param packageName 用于查找类的包名
     * @return 指定包下的类集合
     * @see Class
     * @see ClassLoader
     */
    public static Set<Class<?>> getTopLevelClassesRecursive(String packageName) {
        // Recursive, no inner classes: classes in sub-packages are included.
        return ClassFindInnerHelper.getClasses(packageName, true, false,
                Thread.currentThread().getContextClassLoader());
    }

    /**
     * 根据包名找到指定包下的顶层类，包含递归类，不包含内部类.<br>
     * 
     * @param packageName 用于查找类的包名
     * @param classLoader 查找类的类加载器
     * @return 根据类加载器和包名找到类集合
     * @see Class
     * @see ClassLoader
     */
    public static Set<Class<?>> getTopLevelClassesRecursive(String packageName, ClassLoader classLoader) {
        return ClassFindInnerHelper.getClasses(packageName, true, false, classLoader);
    }

    /**
     * 根据包名找到指定包下的类，不包含递归类，包含内部类.<br>
     * 
     * @param packageName 用于查找类的包名
     * @return 指定包下的类集合
     * @see Class
     * @see ClassLoader
     */
    public static Set<Class<?>> getClasses(String packageName) {
        // Non-recursive with inner classes: sub-package classes are left out, names with '$' are
        // kept.
        return ClassFindInnerHelper.getClasses(packageName, false, true,
                Thread.currentThread().getContextClassLoader());
    }

    /**
     * 根据包名找到指定包下的类，不包含递归类，包含内部类.<br>
     * 
     * @param packageName 用于查找类的包名
     * @param classLoader 查找类的类加载器
     * @return 根据类加载器和包名找到类集合
     * @see Class
     * @see ClassLoader
     */
    public static Set<Class<?>> getClasses(String packageName, ClassLoader classLoader) {
        return ClassFindInnerHelper.getClasses(packageName, false, true, classLoader);
    }

    /**
     * 根据类全名找到指定类.<br>
     *
     * @param fullClassName 要查找的类全名
     * @return 根据类全名找到的类
     * @see Class
     * @see ClassLoader
     */
    public static Class<?> getClass(String fullClassName) {
        // With a null context loader, Class.forName falls back to the bootstrap loader here. The
        // package lookups return an empty set instead.
        return getClass(fullClassName, Thread.currentThread().getContextClassLoader());
    }

    /**
     * 根据类全名找到指定类.<br>
     *
     * @param fullClassName 要查找的类全名
     * @param classLoader 查找类的类加载器
     * @return 根据类加载器和类全名找到的类，找不到时返回null
     * @see Class
     * @see ClassLoader
     */
    public static Class<?> getClass(String fullClassName, ClassLoader classLoader) {
        try {
            // initialize is true, so static initializers run on first load. Only
            // ClassNotFoundException maps to null, and other linkage or initializer errors
            // propagate.
            return Class.forName(fullClassName, true, classLoader);
        } catch (ClassNotFoundException e) {
            log.warn("Load class not found： {}", fullClassName);
            return null;
        }
    }

    /**
     * 根据包名找到指定包下的类，包含递归类、内部类.<br>
     * 
     * @param packageName 用于查找类的包名
     * @return 指定包下的类集合
     * @see Class
     * @see ClassLoader
     */
    public static Set<Class<?>> getClassesRecursive(String packageName) {
        // Recursive with inner classes: everything under the package and its sub-packages.
        return ClassFindInnerHelper.getClasses(packageName, true, true,
                Thread.currentThread().getContextClassLoader());
    }

    /**
     * 根据包名找到指定包下的类，包含递归类、内部类.<br>
     * 
     * @param packageName 用于查找类的包名
     * @param classLoader 查找类的类加载器
     * @return 根据类加载器和包名找到类集合
     * @see Class
     * @see ClassLoader
     */
    public static Set<Class<?>> getClassesRecursive(String packageName, ClassLoader classLoader) {
        return ClassFindInnerHelper.getClasses(packageName, true, true, classLoader);
    }

    /**
     * 根据包名找到指定包下的类名集合，不包含递归类、也不包含内部类.<br>
     * 
     * @param packageName 要查找类名的包名
     * @return 指定包下的类名集合
     * @see ClassLoader
     */
    public static Set<String> getTopLevelClassNames(String packageName) {
        // The name methods only list names and never call Class.forName, so no class is
        // initialized. Flags here are recursive = false, inner = false.
        return ClassFindInnerHelper.getClassNames(packageName, false, false,
                Thread.currentThread().getContextClassLoader());
    }

    /**
     * 根据包名找到指定包下的类名集合，不包含递归类、也不包含内部类.<br>
     * 
     * @param packageName 要查找类名的包名
     * @param classLoader 查找类使用的类加载器
     * @return 指定包下的类名集合
     * @see ClassLoader
     */
    public static Set<String> getTopLevelClassNames(String packageName, ClassLoader classLoader) {
        return ClassFindInnerHelper.getClassNames(packageName, false, false, classLoader);
    }

    /**
     * 根据包名找到指定包下的类名集合，包含递归类，不包含内部类.<br>
     * 
     * @param packageName 要查找类名的包名
     * @return 指定包下的类名集合
     * @see ClassLoader
     */
    public static Set<String> getTopLevelClassNamesRecursive(String packageName) {
        // Recursive, with names containing '$' dropped.
        return ClassFindInnerHelper.getClassNames(packageName, true, false,
                Thread.currentThread().getContextClassLoader());
    }

    /**
     * 根据包名找到指定包下的类名集合，包含递归类，不包含内部类.<br>
     * 
     * @param packageName 要查找类名的包名
     * @param classLoader 查找类使用的类加载器
     * @return 指定包下的类名集合
     * @see ClassLoader
     */
    public static Set<String> getTopLevelClassNamesRecursive(String packageName, ClassLoader classLoader) {
        return ClassFindInnerHelper.getClassNames(packageName, true, false, classLoader);
    }

    /**
     * 根据包名找到指定包下的类名集合，不包含递归类、包含内部类.<br>
     * 
     * @param packageName 要查找类名的包名
     * @return 指定包下的类名集合
     * @see ClassLoader
     */
    public static Set<String> getClassNames(String packageName) {
        // Non-recursive, with names containing '$' kept.
        return ClassFindInnerHelper.getClassNames(packageName, false, true,
                Thread.currentThread().getContextClassLoader());
    }

    /**
     * 根据包名找到指定包下的类名集合，不包含递归类、包含内部类.<br>
     *
     * @param packageName 要查找类名的包名
     * @param classLoader 查找类使用的类加载器
     * @return 指定包下的类名集合
     * @see ClassLoader
     */
    public static Set<String> getClassNames(String packageName, ClassLoader classLoader) {
        return ClassFindInnerHelper.getClassNames(packageName, false, true, classLoader);
    }

    /**
     * 根据包名找到指定包下的类名集合，包含递归类、包含内部类.<br>
     * @param packageName 要查找类名的包名
     * @return 指定包下的类名集合
     * @see ClassLoader
     */
    public static Set<String> getClassNamesRecursive(String packageName) {
        // Recursive, with names containing '$' kept.
        return ClassFindInnerHelper.getClassNames(packageName, true, true,
                Thread.currentThread().getContextClassLoader());
    }

    /**
     * 根据包名找到指定包下的类名集合，包含递归类、包含内部类.<br>
     * @param packageName 要查找类名的包名
     * @param classLoader 查找类使用的类加载器
     * @return 指定包下的类名集合
     * @see ClassLoader
     */
    public static Set<String> getClassNamesRecursive(String packageName, ClassLoader classLoader) {
        return ClassFindInnerHelper.getClassNames(packageName, true, true, classLoader);
    }

}
