package com.huawei.cloudsop.mq.api.common;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

/**
 * topic, partition
 */
public class TopicPartition implements Serializable {

    /**
     * Cached hash code; zero means not yet computed, so a pair whose real hash is zero is
     * recomputed on every call.
     */
    private int hash = 0;

    private final int partitionNum;

    private final String topicName;

    /**
     * Create a new topic partition with the given topic and partition number
     *
     * @param topic     The topic name
     * @param partition The partition No
     */
    public TopicPartition(String topic, int partition) {
        // Only the topic is checked; any int, including negative values, is accepted as the
        // partition number.
        if (StringUtils.isEmpty(topic)) {
            throw new IllegalArgumentException("topic or partition cannot be null");
        }

        this.topicName = topic;
        this.partitionNum = partition;
    }

    /**
     * Get partition
     *
     * @return partition No.
     */
    public int partition() {
        return partitionNum;
    }

    /**
     * Get topic name
     *
     * @return topic name
     */
    public String topic() {
        return topicName;
    }

    @Override
    public int hashCode() {
        if (hash != 0) {
            return hash;
        }

        final int prime = 31;
        int result = 1;
        result = prime * result + partitionNum;
        // The null branch cannot be taken because the constructor rejects null and empty topics.
        result = prime * result + ((topicName == null) ? 0 : topicName.hashCode());
        hash = result;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }

        if (this == obj) {
            return true;
        }

        TopicPartition other = (TopicPartition) obj;
        if (this.partitionNum == other.partitionNum && this.topicName.equals(other.topicName)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        // Topic "orders" with partition 3 prints as "orders-3".
        return topicName + "-" + partitionNum;
    }
}
