package com.huawei.baize.resource.excel.handler;

import java.io.Closeable;
import java.io.IOException;
import java.util.Collection;
import java.util.Map;

/**
 * 增量数据导出
 */
public interface IncrementExporter extends Closeable {

    /**
     * 导出行数据
     *
     * @param cellValues
     */
    void exportRow(Object... cellValues) throws IOException;

    /**
     * 导出空行
     *
     * @param rowNums
     */
    void exportBlankRows(int rowNums) throws IOException;

    /**
     * 导出Map行数据
     *
     * @param maps
     * @param mapId
     * @throws IOException
     */
    void exportMapRows(Collection<Map<?, ?>> maps, String mapId) throws IOException;

    /**
     * 导出Bean行数据
     *
     * @param beans
     * @param beanClass
     * @throws IOException
     */
    void exportBeanRows(Collection<?> beans, Class<?> beanClass) throws IOException;

    /**
     * 刷新持久化
     *
     * @throws IOException
     */
    void flush() throws IOException;

}
