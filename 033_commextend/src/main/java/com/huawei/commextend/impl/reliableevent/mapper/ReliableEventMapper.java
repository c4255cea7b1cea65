package com.huawei.commextend.impl.reliableevent.mapper;

import org.apache.ibatis.annotations.Param;

/**
 * 读取库中信息
 */
public interface ReliableEventMapper {
    /**
     * 查询表是否存在
     * @param dbName 用户名
     * @param tableName 表名
     * @return 表数量
     */
    int existTable(@Param("dbName") String dbName, @Param("tableName") String tableName);
}
