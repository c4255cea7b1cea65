package com.huawei.vmf.qat.extendpoint.persistence;

/**
 * Global switch choosing between local and remote database queries.
 */
public interface IPersistenceConf {
    /**
     * <p>
     * 确认使用本地数据库查询还是使用远程数据库查询
     * </p>
     * 
     * @return boolean 返回是否使用远程数据库
     */
    public boolean isSupportDBCache();
}
