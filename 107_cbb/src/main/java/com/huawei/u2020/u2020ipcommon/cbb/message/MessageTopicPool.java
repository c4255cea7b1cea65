/*
 * Connects one MQTool2 consumer to a list of AbstractConsumer handlers that all share one group
 * name. The pool itself is the MQTool2.ConsumAction passed to createConsumer. Its group, topic and
 * message-class getters and consum are the callbacks it offers. consum hands each incoming message
 * to every handler whose topic matches. setConsumerList must run before start, because start does
 * its work asynchronously and the getters read the consumer list. Within this class only
 * executorThreadNum affects behaviour: start reads it, while the delay, period and
 * scheduled-thread settings are only stored and returned.
 */
package com.huawei.u2020.u2020ipcommon.cbb.message;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.u2020.u2020ipcommon.cbb.log.api.Logger;
import com.huawei.u2020.u2020ipcommon.cbb.log.api.LoggerFactory;
import com.huawei.u2020.u2020ipcommon.mq.MQTool2;
import com.huawei.u2020.u2020ipcommon.mq.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * topic池
 * 
 *
 */
public abstract class MessageTopicPool implements MQTool2.ConsumAction
{

    /**
     * Logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(MessageTopicPool.class);

    /**
     * 讯息初始化延时时长 默认时长为0
     */
    private long initialDelay = 0;

    /**
     * 讯息开始轮询延时时长 默认为30
     */
    private long period = 30;

    /**
     * 定时线程池线程数 默认为1
     */
    private int scheduledExecutorThreadNum = 1;

    /**
     * 线程池线程数 默认为10
     */
    private int executorThreadNum = 10;

    /**
     * 消费者列表
     */
    private List<AbstractConsumer> consumerList = new ArrayList<>();

    /**
     * 启动消息监听
     * 
     * 
     */
    public void start()
    {
        LOGGER.info("MessageConsumerService start!");
        // A throwaway single-thread executor does the consumer setup, so start returns at once
        // without waiting for the consumer to come up.
        ExecutorService starter = Executors.newSingleThreadExecutor();
        starter.execute(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    // Hands this pool in as the callback object, so the consumer it creates calls
                    // back into getGroup, getTopics, getMsgClass and consum of this same instance.
                    MQTool2.MTConsumer mtConsumer =
                            MQTool2.createConsumer(MessageTopicPool.this, getExecutorThreadNum(), -1);
                    mtConsumer.start();
                }
                catch(ServiceException e)
                {
                    // A failure is only logged inside the background thread; start has already
                    // returned, so the caller gets no exception or other signal.
                    LOGGER.error("start producer failed", e.getMessage());
                }
            }
        });
        // shutdown accepts no further tasks but lets the submitted setup task finish, after which
        // the executor's thread ends.
        starter.shutdown();
    }

    /**
     * 添加对应话题的业务消费者列表
     * 
     * @param consumerList
     *            consumerList
     * 
     */
    public void setConsumerList(List<AbstractConsumer> consumerList)
    {
        // Rejects both null and an empty list, so getGroup can later read element 0.
        if(CollectionUtils.isEmpty(consumerList))
        {
            throw new IllegalArgumentException("consumerList should not be empty.");
        }

        // The first consumer's group is the reference. For example, groups "a","a","b" pass the
        // first two checks, and the third throws before the stored list is replaced.
        String groupName = consumerList.get(0).getGroupName();

        if(StringUtils.isEmpty(groupName))
        {
            throw new IllegalArgumentException("groupName should not be empty.");
        }

        for(AbstractConsumer consumer : consumerList)
        {
            if(!groupName.equals(consumer.getGroupName()))
            {
                throw new IllegalArgumentException("consumers should has same group name.");
            }
        }

        // Stores the caller's list reference itself, so later changes the caller makes to that
        // list are seen by getTopics and consum.
        this.consumerList = consumerList;
    }

    /**
     * 获取消费者组
     * 
     * @return group name
     * 
     */
    public String getGroup()
    {
        // Needs a non-empty list; with the default empty list, calling this before setConsumerList
        // throws IndexOutOfBoundsException.
        return consumerList.get(0).getGroupName();
    }

    /**
     * 获取订阅话题列表
     * 
     * @return topics
     * 
     */
    public String[] getTopics()
    {
        // Gives one entry per consumer in list order, so two consumers on the same topic put that
        // topic in the array twice.
        String[] topics = new String[consumerList.size()];
        for(int i = 0; i < topics.length; i++)
        {
            topics[i] = consumerList.get(i).getTopicName();
        }

        return topics;
    }

    /**
     * 获取消息class类型
     * 
     * @return Class类型
     * 
     */
    @SuppressWarnings("rawtypes")
    public Class<?> getMsgClass(String topic)
    {
        // Always returns Map.class whatever the topic is.
        return Map.class;
    }

    /**
     * 消息消费
     * 
     * @param msg
     *            msg
     * 
     */
    public void consum(String topic, Object msg)
    {
        // One Message wraps the body and is shared by every matching consumer in turn.
        Message message = new Message();
        message.setBody(msg);

        for(AbstractConsumer consumer : consumerList)
        {
            // A null topic throws NullPointerException here. Every consumer with an equal topic
            // name receives the message, not just the first.
            if(topic.equals(consumer.getTopicName()))
            {
                try
                {
                    consumer.consume(message);
                }
                catch(ServiceException e)
                {
                    // A ServiceException from one consumer is logged and the loop goes on to the
                    // rest; other exceptions propagate and skip the remaining consumers.
                    LOGGER.error("MessageConsumerService ServiceException! ", e.getMessage());
                }
            }

        }

    }

    /**
     * 获取消息初始化延时时长
     * 
     * @return initialDelay
     * 
     */
    public long getInitialDelay()
    {
        return initialDelay;
    }

    /**
     * 获取消息开始轮询延时时长
     * 
     * @return period
     * 
     */
    public long getPeriod()
    {
        return period;
    }

    /**
     * 获取定时线程池线程数
     * 
     * @return scheduledExecutorThreadNum
     * 
     */
    public int getScheduledExecutorThreadNum()
    {
        return scheduledExecutorThreadNum;
    }

    /**
     * 获取线程池线程数
     * 
     * @return executorThreadNum
     * 
     */
    public int getExecutorThreadNum()
    {
        return executorThreadNum;
    }

    /**
     * 获取消费者列表
     * 
     * @return consumerList
     * 
     */
    public List<AbstractConsumer> getConsumerList()
    {
        return consumerList;
    }

    /**
     * 设置消息初始化延时时长
     * 
     * @param initialDelay
     *            initialDelay
     * 
     */
    public void setInitialDelay(long initialDelay)
    {
        this.initialDelay = initialDelay;
    }

    /**
     * 设置消息开始轮询延时时长
     * 
     * @param period
     *            period
     * 
     */
    public void setPeriod(long period)
    {
        this.period = period;
    }

    /**
     * 设置定时线程池线程数
     * 
     * @param scheduledExecutorThreadNum
     *            scheduledExecutorThreadNum
     * 
     */
    public void setScheduledExecutorThreadNum(int scheduledExecutorThreadNum)
    {
        this.scheduledExecutorThreadNum = scheduledExecutorThreadNum;
    }

    /**
     * 设置线程池线程数
     * 
     * @param executorThreadNum
     *            executorThreadNum
     * 
     */
    public void setExecutorThreadNum(int executorThreadNum)
    {
        this.executorThreadNum = executorThreadNum;
    }

}
