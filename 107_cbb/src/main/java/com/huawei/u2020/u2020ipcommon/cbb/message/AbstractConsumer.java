package com.huawei.u2020.u2020ipcommon.cbb.message;

import com.huawei.u2020.u2020ipcommon.mq.Consumer;

/**
 * 业务消费者基类：消费一个话题的消息，同一个 MessageTopicPool 中的消费者属于同一个消费者组
 */
public abstract class AbstractConsumer implements Consumer
{
    /**
     * 消费者组名
     */
    private String groupName;

    /**
     * 消费的话题名
     */
    private String topicName;

    public String getGroupName()
    {
        return groupName;
    }

    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    public String getTopicName()
    {
        return topicName;
    }

    public void setTopicName(String topicName)
    {
        this.topicName = topicName;
    }
}
