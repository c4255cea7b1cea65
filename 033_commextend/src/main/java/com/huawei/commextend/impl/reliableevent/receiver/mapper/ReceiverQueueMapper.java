package com.huawei.commextend.impl.reliableevent.receiver.mapper;

import com.huawei.commextend.impl.reliableevent.model.RelEventReceivedRecord;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 数据访问层，对事件队列进行操作
 */
public interface ReceiverQueueMapper {

    /**
     * 创建订阅端队列
     *
     * @param dbName dbName
     * @param tableName tableName
     */
    void createRelReceivedEvent(@Param("dbName") String dbName, @Param("tableName")String tableName);

    /**
     * 
     * 更新订阅端消息事件队列记录
     * 
     * @param tableName tableName
     * @param record Received event record
     * @return Amount of records updated
     */
    int updateReceivedQueue(@Param("tableName") String tableName,
            @Param("record") RelEventReceivedRecord record);

    /**
     * 
     * 写入订阅端消息事件队列
     * 
     * @param tableName tableName
     * @param record Received event record
     */
    void insertReceivedQueue(@Param("tableName") String tableName,
            @Param("record") RelEventReceivedRecord record);

    /**
     * 
     * 查询订阅端消息事件队列
     * 
     * @param tableName tableName
     * @return received event records
     */
    List<RelEventReceivedRecord> queryReceivedQueue(@Param("tableName") String tableName);

    /**
     * 删除发送者全部事件记录
     *
     * @param tableName 表名
     * @param sender 发送者
     * @param pipeKey pipeKey
     */
    void deleteReceivedEventBySender(@Param("tableName") String tableName, @Param("sender") String sender,
                                     @Param("pipeKey") int pipeKey);

    /**
     * 查询发送者事件记录数量
     *
     * @param tableName 表名
     * @param sender 发送者
     * @param pipeKey pipeKey
     * @return 记录数量
     */
    int queryRecordNumBySender(@Param("tableName") String tableName, @Param("sender") String sender,
                               @Param("pipeKey") int pipeKey);
}
