package com.huawei.cloudsop.mq.api.common;

/**
 * 返回数据的接口
 */
public interface IRecordMetadata {

    /**
     * Get the topic name
     */
    String topic();

    /**
     * Get the partition number
     */
    int partition();

    /**
     * Get the offset of the record in the topic/partition.
     */
    long offset();
}
