package com.huawei.vmf.qat.persistence.vmtdb;

/**
 * 网管数据库缓存的操作类型：VmtDataProcessFactory按MO类与操作类型登记和查找数据处理器
 */
public enum OperationType {
    /**
     * 查询
     */
    QUERY,

    /**
     * 创建
     */
    CREATE,

    /**
     * 修改
     */
    MODIFY,

    /**
     * 删除
     */
    DELETE
}
