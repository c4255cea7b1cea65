/*
 * Declares per-session management of data extraction packages, each keyed by a session id and a
 * TableId. The documented order is prepareNewQuery, then addDataPackage, after which the package's
 * next record id and last record can be set and read back. stopAllQuery and stopTableQuery end
 * extraction for a whole session or for one table.
 */
package com.huawei.vmf.qat.service.cache;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.service.domain.cache.DataPackage;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

/**
 * 数据提取包管理器<br/>
 */
public interface DataPackageManager {
    /**
     * 停止指定会话中所有正在进行的数据提取操作
     * @param performId
     */
    void stopAllQuery(String sessionId, String performId);
    
    /**
     * 停止指定会话中正在进行的数据提取操作
     * @param tableName
     */
    void stopTableQuery(String sessionId, String performId, String tableName);
    
    /**
     * 准备进行新的查询前置方法，如设置相关锁等
     * @param tableId
     */
    void prepareNewQuery(String sessionId, TableId tableId);
    
    /**
     * 在prepareNewQuery方法后执行，用于开始一次新的查询前创建相应的数据提取包
     * @param tableId
     * @param moType
     */
    void addDataPackage(String sessionId, TableId tableId, MOType moType);
    
    /**
     * Returns the package added for this session and table by addDataPackage.
     */
    DataPackage getDataPackage(String sessionId, TableId tableId);
    
    /**
     * 设置数据提取包的下一条记录的id
     * @param tableId
     * @param id
     */
    void setDataPackageNextId(String sessionId, TableId tableId, int id);
    
    /**
     * 设置数据提取包的前一页的最后一条记录值
     * @param tableId
     * @param mo
     */
    void setDataPackagelastMO(String sessionId, TableId tableId, LightMO mo);
    
    /**
     * Tests for a package under the session and table, with pageNo as an extra input.
     */
    boolean existDataPackage(String sessionId, TableId tableId, int pageNo);
}
