package com.huawei.baize.resource.excel.handler;

import java.io.Closeable;
import java.util.Collection;

/**
 * 增量导入
 */
public interface IncrementImporter extends Closeable {

    /**
     * 读取多个Bean
     *
     * @param rowNum
     * @return
     */
    Collection<Object> importBeanRows(int rowNum);

    /**
     * 读取下一个Bean
     *
     * @return
     */
    Object importBeanRow();

    /**
     * 是否有下一行
     *
     * @return
     */
    boolean hasNextRow();
}
