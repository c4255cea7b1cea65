package com.huawei.cloudsop.mq.api.admin;

import com.huawei.cloudsop.mq.exception.MqException;

import java.util.Properties;

/**
 * 管理类
 */
public interface AdminCmd {

    /**
     * Create a topic and wait until the topic is created.
     * @param topicName topic name
     * @param partitions partition count
     * @throws MqException
     */
    void createTopic(final String topicName, final int partitions) throws MqException;

    /**
     * Create a topic and wait until the topic is created.
     * @param topicName topic name
     * @param partitions partition count
     * @param replicaFactor replica count
     * @throws MqException
     */
    void createTopic(final String topicName, final int partitions, final int replicaFactor) throws MqException;

    /**
     * Create a topic and wait until the topic is created.
     * @param topicName topic name
     * @param partitions partition count
     * @param configs creating configs
     * @param replicaFactor replica count
     * @throws MqException
     */
    void createTopic(final String topicName, final int partitions, final Properties configs, final int replicaFactor)
            throws MqException;

}
