/*
 * Kafka receiver that turns topic type codes into topic names to subscribe to, derives the
 * consumer group from the process IDs, and drives each registered receiver's periodic task.
 */
package com.huawei.commextend.impl.reliableevent.kafka;

import com.huawei.cloudsop.mq.exception.MqException;
import com.huawei.commextend.impl.reliableevent.receiver.EventReceiver;
import com.huawei.commextend.reliableevent.kafka.Topic;
import com.huawei.communicate.core.info.ProcessInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Description: 事件接收者实现类，负责消息订阅、接收和处理相关逻辑
 */
public class KafkaEventReceiver extends AbstractEventReceiver {

    /** 日志对象 */
    private static final Logger LOGGER = LoggerFactory.getLogger(KafkaEventReceiver.class);

    /**
     * 构造函数
     *
     * @param processInfo 进程信息
     */
    public KafkaEventReceiver(final ProcessInfo processInfo) {
        super(processInfo);
    }

    @Override
    public void subscribe(final Set<Short> subscribeTopicTypeSet) {
        if (subscribeTopicTypeSet == null || subscribeTopicTypeSet.isEmpty()) {
            LOGGER.error("there is no topic to subscribe, please check!");
            return;
        }
        List<String> topics = new ArrayList<String>();
        for (short type : subscribeTopicTypeSet) {
            // Each short type code is mapped to its topic name through Topic.get.
            topics.add(Topic.get(type).topicName());
        }
        boolean isSubscribeSuccess = false;
        while (!isSubscribeSuccess) {
            try {
                // Waits a second before each attempt and retries without limit on MqException or
                // interrupt, so this call returns only after subscribe succeeds; the base class
                // runs it on the receiver thread.
                Thread.sleep(1000);
                consumer.subscribe(topics);
                isSubscribeSuccess = true;
            } catch (MqException | InterruptedException e) {
                LOGGER.error("subscribe topics fail, retry.", e);
            }
        }

        LOGGER.warn("subscribe topics: {}", topics.toString());
    }

    @Override
    protected String getGroupName() {
        // The char IDs are printed as numbers, so procID 7 and handle 3 give group "7.3", one
        // group per process identity.
        return (int) procInfo.getProcID().charValue() + "." + (int) procInfo.getProcHandle().charValue();
    }

    /**
     * 调度任务的处理
     */
    @Override
    protected void scheduleTask() {
        // A failing receiver is logged and does not stop the others from running their tasks.
        for (EventReceiver receiver : receivers) {
            try {
                receiver.scheduleTask();
            } catch (Throwable e) {
                LOGGER.error(e.getMessage(), e);
            }
        }
    }
}
