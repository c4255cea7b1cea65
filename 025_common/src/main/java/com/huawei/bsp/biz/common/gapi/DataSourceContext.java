package com.huawei.bsp.biz.common.gapi;

/**
 * Switches the data source that the current thread's database calls go to.
 */
public interface DataSourceContext {
    /**
     * setDataSource
     *
     * @param dataSource name of the data source to use
     */
    void setDataSource(String dataSource);
}
