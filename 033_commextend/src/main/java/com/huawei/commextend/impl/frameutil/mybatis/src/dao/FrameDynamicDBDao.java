/*
 * Wraps FrameDynamicDBMapper calls for sync-state records against the database named at
 * construction. Each method looks up the mapper through AbstractDao.getMapper on every call and
 * delegates to the mapper method of the same name. When no mapper is returned, each method gives
 * back a fixed value instead of calling the database: null for the list query, 0 for the
 * table-exists check, and -1 for the insert, update, delete and create calls.
 */
package com.huawei.commextend.impl.frameutil.mybatis.src.dao;

import com.huawei.commextend.frameutil.mybatis.src.dao.AbstractDao;
import com.huawei.commextend.impl.frameutil.mybatis.resource.mapper.FrameDynamicDBMapper;
import com.huawei.commextend.impl.frameutil.mybatis.src.pojo.NeSyncStatePojo;

import java.util.List;

/**
 * 操作FrameDynamicDB的类
 *
 */
public class FrameDynamicDBDao extends AbstractDao {

    /**
     * The name is passed unchanged to the AbstractDao constructor, which governs what getMapper
     * later returns.
     */
    public FrameDynamicDBDao(String dbName) {
        super(dbName);
    }

    /**
     * 获取tbl_nesyncstate表中的所有数据
     *
     * @return List<NeSyncStatePojo>
     */
    public List<NeSyncStatePojo> getAllNeSyncState() {
        FrameDynamicDBMapper mapper = this.getMapper(FrameDynamicDBMapper.class);
        // Callers must check for null, because a missing mapper gives null rather than an empty
        // list.
        return mapper != null ? mapper.getAllNeSyncState() : null;
    }

    /**
     * 批量向tbl_nesyncstate表中插入数据
     *
     * @param neSyncStatePojoList 网元同步状态记录列表
     * @return int
     */
    public int insertNeSyncStateBatch(List<NeSyncStatePojo> neSyncStatePojoList) {
        FrameDynamicDBMapper mapper = this.getMapper(FrameDynamicDBMapper.class);
        // The whole list goes to the mapper in one call, and the result of that call is returned
        // unchanged.
        return (mapper != null) ? mapper.insertNeSyncStateBatch(neSyncStatePojoList) : -1;
    }

    /**
     * 更新tbl_nesyncstate表中的某条记录
     *
     * @param neSyncStatePojo 网元同步状态记录
     * @return int
     */
    public int updateNeSyncState(NeSyncStatePojo neSyncStatePojo) {
        FrameDynamicDBMapper mapper = this.getMapper(FrameDynamicDBMapper.class);
        return (mapper != null) ? mapper.updateNeSyncState(neSyncStatePojo) : -1;
    }

    /**
     * 删除指定的网元同步状态记录
     *
     * @param nedID 网元ID
     * @return int
     */
    public int deleteNeSyncStateByNeid(int nedID) {
        FrameDynamicDBMapper mapper = this.getMapper(FrameDynamicDBMapper.class);
        // Removes records by network element ID alone, whereas deleteNeSyncStateByNeidAndItem
        // below also narrows the delete by sync item.
        return (mapper != null) ? mapper.deleteNeSyncStateByNeid(nedID) : -1;
    }

    /**
     * 删除指定的网元同步的之一项的状态记录
     *
     * @param nedID   网元ID
     * @param synItem 同步项
     * @return int
     */
    public int deleteNeSyncStateByNeidAndItem(int nedID, int synItem) {
        FrameDynamicDBMapper mapper = this.getMapper(FrameDynamicDBMapper.class);
        return (mapper != null) ? mapper.deleteNeSyncStateByNeidAndItem(nedID, synItem) : -1;
    }

    /**
     * 查询指定数据库中是否存最TBL_NESYNCSTATE这张表
     *
     * @param dbName 查询数据库名称
     * @return int
     */
    public int isNeSyncStateExits(String dbName) {
        FrameDynamicDBMapper mapper = this.getMapper(FrameDynamicDBMapper.class);
        // Unlike the other writers, this falls back to 0, so a missing mapper cannot be told apart
        // from a mapper result of 0.
        return (mapper != null) ? mapper.isNeSyncStateExits(dbName) : 0;
    }

    /**
     * 创建一张同步状态表
     *
     * @param dbName 指定创建数据库
     * @return int
     */
    public int createNeSyncState(String dbName) {
        FrameDynamicDBMapper mapper = this.getMapper(FrameDynamicDBMapper.class);
        return (mapper != null) ? mapper.createNeSyncState(dbName) : -1;
    }
}
