package com.huawei.baize.resource.excel.utils;

import com.huawei.baize.resource.excel.annotation.ColumnStyleClass;
import com.huawei.baize.resource.excel.annotation.SheetStyleClass;
import com.huawei.baize.resource.excel.model.style.ExcelColumnStyleProvider;
import com.huawei.baize.resource.excel.model.style.ExcelSheetStyleProvider;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * StyleInstanceUtils
 * Style instance tool class
 * Convert class to instance for easy reuse
 * <p>
 */
public final class StyleInstanceUtils {
    /**
     * Table-level style distribution table
     */
    private static final Map<String, ExcelSheetStyleProvider> SHEET_MAP = new ConcurrentHashMap<>(5);

    /**
     * Column-level style distribution table
     */
    private static final Map<String, ExcelColumnStyleProvider> COLUMN_MAP = new ConcurrentHashMap<>(5);

    /**
     * constructor
     */
    private StyleInstanceUtils() {
    }

    /**
     * Make table-level styles from annotated beans
     *
     * @param beanClass bean
     * @return table style
     */
    public static ExcelSheetStyleProvider makeSheetStyleProviderFromAnnoBean(Class<?> beanClass) {
        final SheetStyleClass anno = beanClass.getAnnotation(SheetStyleClass.class);
        if (anno == null) {
            // Returns null when the class has no annotation. Callers must handle that case.
            return null;
        }
        return makeSheetStyleProvider(anno.value());
    }

    /**
     * Make table-level styles from class objects
     *
     * @param clazz Table level style class
     * @return table style
     */
    public static ExcelSheetStyleProvider makeSheetStyleProvider(Class<? extends ExcelSheetStyleProvider> clazz) {
        if (clazz == null) {
            return null;
        }
        // Instances are cached by class name and shared by all callers, so providers must not keep
        // state specific to a call.
        ExcelSheetStyleProvider instance = SHEET_MAP.get(clazz.getName());
        if (instance != null) {
            return instance;
        }
        // Generate instances based on class objects
        instance = makeInstance(clazz);
        // A failed creation is not cached, so the next call tries again. Check-then-put is not
        // atomic, and two threads can each create an instance; the last put wins.
        if (instance != null) {
            SHEET_MAP.put(clazz.getName(), instance);
        }
        return instance;
    }

    /**
     * Make column styles from annotated columns
     *
     * @param field Column level style field
     * @return Column Styles
     */
    public static ExcelColumnStyleProvider makeColumnStyleProviderFromAnnoField(Field field) {
        final ColumnStyleClass anno = field.getAnnotation(ColumnStyleClass.class);
        if (anno == null) {
            return null;
        }
        return makeColumnStyleProvider(anno.value());
    }

    /**
     * Make column styles from class objects
     *
     * @param clazz Column Styles
     * @return column styles
     */
    public static ExcelColumnStyleProvider makeColumnStyleProvider(Class<? extends ExcelColumnStyleProvider> clazz) {
        if (clazz == null) {
            return null;
        }
        // This follows the same cache-by-class-name rule as the sheet providers. The cached
        // instance is shared.
        ExcelColumnStyleProvider instance = COLUMN_MAP.get(clazz.getName());
        if (instance != null) {
            return instance;
        }
        // Generate instances based on class objects
        instance = makeInstance(clazz);
        if (instance != null) {
            COLUMN_MAP.put(clazz.getName(), instance);
        }
        return instance;
    }

    /**
     * Make instances
     *
     * @param clazz 类对象
     * @param <T> 类泛型
     * @return 实例
     */
    public static <T> T makeInstance(Class<? extends T> clazz) {
        if (clazz != null) {
            try {
                // This needs an accessible no-argument constructor. An exception thrown by the
                // constructor itself is not caught here and reaches the caller.
                return clazz.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                // An abstract class, an interface or a constructor that cannot be accessed gives
                // null rather than an exception.
                return null;
            }
        }
        return null;
    }
}
