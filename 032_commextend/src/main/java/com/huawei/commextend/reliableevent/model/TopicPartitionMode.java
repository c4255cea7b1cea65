/*
 * Immutable key for a (topic, partition) pair: equals and hashCode both use the two fields, so
 * instances built from the same values find the same map entry. toString gives "t-3" for topic "t"
 * and partition 3.
 */
package com.huawei.commextend.reliableevent.model;

import java.util.Objects;

/**
 * 一个topic的一个分区，作为按分区归集offset的键
 */
public class TopicPartitionMode {
    private final String topic;

    private final int partition;

    public TopicPartitionMode(String topic, int partition) {
        this.topic = topic;
        this.partition = partition;
    }

    public String getTopic() {
        return topic;
    }

    public int getPartition() {
        return partition;
    }

    @Override
    public int hashCode() {
        return Objects.hash(topic, partition);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicPartitionMode)) {
            return false;
        }
        TopicPartitionMode other = (TopicPartitionMode) obj;
        // Objects.equals lets a null topic match only another null topic.
        return partition == other.partition && Objects.equals(topic, other.topic);
    }

    @Override
    public String toString() {
        return topic + "-" + partition;
    }
}
