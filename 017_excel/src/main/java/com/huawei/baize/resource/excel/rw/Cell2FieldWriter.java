/*
 * Writes one cell's text into a bean property for the CSV reader. The text is converted to the
 * property's type by the column definition, then set through the setter when one exists, otherwise
 * directly on the field. Problems come back as a message rather than an exception, and
 * writeBeanField throws only when CONVERT_ERROR is among the sheet's fail-fast options; otherwise
 * the property keeps its current value.
 */
package com.huawei.baize.resource.excel.rw;

import com.huawei.baize.base.exception.BaizeRuntimeException;
import com.huawei.baize.base.reflect.BeanReflectUtils;
import com.huawei.baize.resource.excel.converter.ExcelCellData;
import com.huawei.baize.resource.excel.model.conf.FailFastOption;
import com.huawei.baize.resource.excel.model.definition.ColumnDefinition;
import com.huawei.baize.resource.excel.utils.MarkTool;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.PrivilegedActionException;
import java.util.EnumSet;

/**
 * 单元格到Bean属性的写入类
 */
final class Cell2FieldWriter {
    private Cell2FieldWriter() {
    }

    /* 数据提取出来尝试写入Bean的字段 */
    static void writeBeanField(final Object instance, final ColumnDefinition colDef, final String cellValue) {
        final EnumSet<FailFastOption> failFastOptions = colDef.getSheetDef().getFailFastOptions();

        // Null means the value was written or there was nothing to write; a non-null result is a
        // failure message.
        final String errorMsg = setFileValue(instance, colDef, cellValue);
        if (failFastOptions.contains(FailFastOption.CONVERT_ERROR) && errorMsg != null) {
            throw new BaizeRuntimeException(
                    FailFastOption.CONVERT_ERROR.getCaution() + MarkTool.dump() + errorMsg);
        }
    }

    private static String setFileValue(
            final Object instance, final ColumnDefinition colDef, final String cellValue) {
        final PropertyDescriptor pd = colDef.getPd();
        if (null == pd) {
            return "Can\'t found bean field property descriptor";
        }

        //从字符串转换成字段的类型
        final Object fieldValue = colDef.convertFromExcelData(new ExcelCellData(cellValue), pd.getPropertyType());
        // A null converted value is not treated as an error: nothing is written and the property
        // keeps its value.
        if (null == fieldValue) {
            return null;
        }

        final Method writeMethod = pd.getWriteMethod();
        if (null != writeMethod) {
            try {
                BeanReflectUtils.invokeMethod(instance, writeMethod, new Object[]{fieldValue});
                return null;
            } catch (PrivilegedActionException e) {
                // Reports the wrapped cause's message, not the wrapper's.
                return e.getException().getMessage();
            }
        }

        // Fallback for properties without a setter.
        final Field field = colDef.getField();
        if (null == field) {
            return "Can\'t found bean field";
        }
        try {
            BeanReflectUtils.setFieldValue(instance, field, fieldValue);
            return null;
        } catch (PrivilegedActionException e) {
            return e.getException().getMessage();
        }
    }
}
