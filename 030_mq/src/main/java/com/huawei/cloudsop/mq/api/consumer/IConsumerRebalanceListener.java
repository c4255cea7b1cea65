package com.huawei.cloudsop.mq.api.consumer;

import com.huawei.cloudsop.mq.api.common.TopicPartition;

import java.util.Collection;

/**
 * 分区再平衡监听器
 */
public interface IConsumerRebalanceListener {

    /**
     * 分区回收
     *
     * @param partitions
     */
    void onPartitionsRevoked(Collection<TopicPartition> partitions);

    /**
     * 分区分配
     *
     * @param partitions
     */
    void onPartitionsAssigned(Collection<TopicPartition> partitions);

}
