package com.huawei.nglct.nemgr.dbmgr;

import com.huawei.nglct.nelist.TENE;
import com.huawei.uflight.qxprotocol.definitions.Operation;

/**
 * 综合往返配置公共方法接口
 */
public interface TENEQxDbMgrInterface
{
    
    /**
     * 处理来自QX的查询操作，并转换并写入到DB中去
     * 
     * @param ne NE
     * @param oper 操作
     * @param qxMapping QX映射Mapping
     */
    void processQxOperationToDB(TENE ne,
            Operation oper,
            QxOperation2DBMaping qxMapping);
    
    /**
     * 处理来自NELCT的查询操作，并转换成QX格式
     * 
     * @param ne NE
     * @param oper QX操作
     * @param qxMapping QX映射Mapping
     */
    void processQxOperationFromDB(TENE ne,
            Operation oper,
            QxOperation2DBMaping qxMapping);

}
