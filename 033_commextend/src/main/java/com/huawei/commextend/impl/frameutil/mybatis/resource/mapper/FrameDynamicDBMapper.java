package com.huawei.commextend.impl.frameutil.mybatis.resource.mapper;

import com.huawei.commextend.impl.frameutil.mybatis.src.pojo.NeSyncStatePojo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 存放一些动态数据库通用mybatis
 * 注意：此范围的接口传入的参数，不允许有order by倒序等，保持通用性。
 */
public interface FrameDynamicDBMapper {

    /**
     * getAllNeSyncState 功能描述: 查询所有同步状态
     *
     * @return java.util.List<com.huawei.commextend.impl.frameutil.mybatis.src.pojo.NeSyncStatePojo>
     */
    List<NeSyncStatePojo> getAllNeSyncState();

    /**
     * insertNeSyncStateBatch 功能描述: 批量插入同步状态
     *
     * @param neSyncStatePojoList neSyncStatePojoList
     * @return int
     */
    int insertNeSyncStateBatch(List<NeSyncStatePojo> neSyncStatePojoList);

    /**
     * updateNeSyncState 功能描述: 更新同步状态
     *
     * @param neSyncStatePojo neSyncStatePojo
     * @return int
     */
    int updateNeSyncState(NeSyncStatePojo neSyncStatePojo);

    /**
     * deleteNeSyncStateByNeid 功能描述: 按网元删除同步状态
     *
     * @param neid neid
     * @return int
     */
    int deleteNeSyncStateByNeid(@Param("c_neid") int neid);

    /**
     * deleteNeSyncStateByNeidAndItem 功能描述: 按网元和同步项删除同步状态
     *
     * @param neid  neid
     * @param syncitem syncitem
     * @return int
     */
    int deleteNeSyncStateByNeidAndItem(@Param("c_neid") int neid, @Param("c_unsyncitem") int syncitem);

    /**
     * isNeSyncStateExits 同步状态表是否已存在
     *
     * @param dynamicDbName dynamicDbName
     * @return int
     */
    int isNeSyncStateExits(@Param("dbName") String dynamicDbName);

    /**
     * createNeSyncState 创建同步状态表
     *
     * @param dynamicDbName dynamicDbName
     * @return int
     */
    int createNeSyncState(@Param("dbName") String dynamicDbName);
}
