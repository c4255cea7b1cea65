/*
 * Runs a Kafka consumer on one background thread and hands each received record to every
 * registered EventReceiver. init creates the consumer, retrying each second until the factory
 * returns one, and then starts the thread. That thread subscribes through the subclass and loops
 * on poll until close sets the exit flag. interruptEventRcv and resumeEventRcv toggle a flag that
 * pauses polling without leaving the loop. The subclass scheduleTask hook runs after each record
 * and after each poll, and the polling thread closes the consumer once the loop ends normally.
 */
package com.huawei.commextend.impl.reliableevent.kafka;

import com.huawei.cloudsop.mq.api.consumer.IConsumer;
import com.huawei.cloudsop.mq.api.consumer.IConsumerRecord;
import com.huawei.cloudsop.mq.api.consumer.IConsumerRecords;
import com.huawei.cloudsop.mq.api.factory.ConsumerFactory;
import com.huawei.commextend.impl.reliableevent.receiver.ChannelReceiver;
import com.huawei.commextend.impl.reliableevent.receiver.EventReceiver;
import com.huawei.commextend.reliableevent.kafka.KafkaChannelMsgConsumer;
import com.huawei.commextend.reliableevent.receiver.ChannelMsgConsumer;
import com.huawei.communicate.core.info.ProcessInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Description: 事件接收者抽象实现，实现了kafka消息订阅和接收的通用处理
 */
public abstract class AbstractEventReceiver implements ChannelReceiver {
    /** 日志对象 */
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractEventReceiver.class);

    /** 进程信息 */
    protected ProcessInfo procInfo;
    /** Kafka消费者对象 */
    protected IConsumer<String, byte[]> consumer;
    /** 可靠事件接收包装类，支持处理可靠和通用两种类型消息  */
    protected List<EventReceiver> receivers = new CopyOnWriteArrayList<EventReceiver>();

    /**
     * 通道消息消费者封装的消费者实例
     */
    private ChannelMsgConsumer channelMsgConsumer;

    /**
     * 中断处理标记
     */
    private final AtomicBoolean bInterrupt = new AtomicBoolean(false);

    /**
     * 结束标记
     */
    private volatile boolean bExit;

    /**
     * 事件接收线程
     */
    private Thread receiverThread;

    /**
     * 构造函数
     * @param processInfo 进程信息
     */
    public AbstractEventReceiver(final ProcessInfo processInfo) {
        this.procInfo = processInfo;
    }

    /**
     * 接收消息之后的处理逻辑封装
     *
     * @see com.huawei.cloudsop.mq.api.consumer.IConsumerRecord
     */
    private void receiveMessage() {
        // A throwable that escapes the loop body lands in the outer catch, which logs it and ends
        // the thread without reaching consumer.close.
        try {
            // 循环调用poll接口
            while (!bExit) {
                // While paused, the thread sleeps a second per pass instead of polling, so a
                // resume takes effect within about a second and close is still noticed.
                if (bInterrupt.get()) {
                    // 在中断状态下，不继续消费，进行Sleep处理
                    sleep(1);
                    continue;
                }

                IConsumerRecords<String, byte[]> records;
                try {
                    // 在一直占用CPU轮询的问题，因此进行Sleep的处理
                    records = consumer.poll(1000);
                } catch (Throwable e) {
                    LOGGER.error(e.getMessage(), e);
                    // A failed poll backs off for two seconds before the next attempt, so the loop
                    // does not spin on repeated failures.
                    sleep(2);
                    continue;
                }

                for (IConsumerRecord<String, byte[]> record : records.records()) {
                    LOGGER.info("{} [kafka]receive data: topic = {}, offset = {}, partition = {}",
                            Thread.currentThread().getName(), record.topic(), record.offset(), record.partition());
                    processMessage(record);
                    // scheduleTask runs after every record as well as after every poll, so
                    // periodic work still gets a turn during a batch and during idle polls.
                    scheduleTask();
                }
                scheduleTask();
            }

            if (consumer == null) {
                return;
            }
            consumer.close();
        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    /**
     * 线程休眠N秒
     *
     * @param second 休眠时长，单位为"秒"
     */
    private void sleep(final int second) {
        // An interrupt is logged and swallowed, so it neither ends the loop nor leaves the
        // thread's interrupt status set.
        try {
            TimeUnit.SECONDS.sleep(second);
        } catch (InterruptedException e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    /**
     * 定时任务调度处理，由子类负责处理
     */
    protected abstract void scheduleTask();

    /**
     * 订阅主题，由子类负责处理
     */
    protected abstract void subscribe(final Set<Short> subscribeTopicTypeSet);

    /**
     * 接收消息之后的处理逻辑封装
     *
     * @see com.huawei.cloudsop.mq.api.consumer.IConsumerRecord
     */
    private void processMessage(final IConsumerRecord<String, byte[]> record) {
        if (record == null) {
            LOGGER.error("Kafka consumption records are empty.");
            return;
        }

        // All receivers get the same message object, and a throwable from one is logged without
        // stopping delivery to the rest.
        KafkaChannelMessage msg = new KafkaChannelMessage(record);
        for (EventReceiver receiver : receivers) {
            try {
                receiver.receiveEvent(msg);
            } catch (Throwable e) {
                LOGGER.error(e.getMessage(), e);
            }
        }
    }

    /**
     * 创建Kafka消费者客户端对象
     *
     * @return 返回Kafka消费者客户端对象
     */
    private IConsumer<String, byte[]> createConsumer() {
        LOGGER.info("start to create consumer.");
        Map<String, Object> consumerConfigs = createKafkaGeneralConfig();
        String groupName = getGroupName();
        // The subclass chooses the group id; max.poll.records caps each poll at 10 records, and
        // the large max.poll.interval.ms allows long gaps between polls, such as while paused,
        // before the consumer is treated as gone.
        consumerConfigs.put("group.id", groupName);
        consumerConfigs.put("max.poll.records", 10);
        consumerConfigs.put("max.poll.interval.ms", "30000000");

        IConsumer<String, byte[]> iConsumer = ConsumerFactory.getInstance().getConsumer(consumerConfigs);
        // The factory may return null; this loop retries each second until it gets a consumer, and
        // because init calls it on the caller's thread, init blocks until then.
        while (iConsumer == null) {
            try {
                TimeUnit.SECONDS.sleep(1);
            } catch (InterruptedException e) {
                LOGGER.error(e.getMessage(), e);
            }
            iConsumer = ConsumerFactory.getInstance().getConsumer(consumerConfigs);
            LOGGER.error("create receiver comsumer error,try again");
        }
        channelMsgConsumer = new KafkaChannelMsgConsumer(iConsumer);
        LOGGER.warn("create receiver consumer succeed");
        return iConsumer;
    }

    /**
     * 获取消息组名称
     *
     * @return  返回消息组名称
     */
    protected abstract String getGroupName();

    /**
     * 生成Kafka客户端生成的通用配置类
     *
     * @return 返回Kafka客户端生成的通用配置类
     */
    private Map<String, Object> createKafkaGeneralConfig() {
        Map<String, Object> configs = new HashMap<String, Object>();

        // Kafka序列化的方式
        configs.put("key.serializer", "org.apache.kafka.common.serialization.StringSerializer");
        configs.put("value.serializer", "org.apache.kafka.common.serialization.StringSerializer");

        return configs;
    }

    @Override
    public void register(final EventReceiver receiver) {
        if (receiver == null) {
            LOGGER.error("The event receiver is empty.");
            return ;
        }
        // The wrapper is set in createConsumer, so a receiver registered before init is given null
        // here.
        receiver.setChannelMsgConsumer(channelMsgConsumer);
        // The list is copy-on-write, so adding while the polling thread iterates is allowed; the
        // new receiver sees messages from the next iteration on.
        receivers.add(receiver);
    }

    @Override
    public void init(final Set<Short> subscribeTopicTypeSet) {
        consumer = createConsumer();
        // Subscription runs on the new thread, so init returns once the consumer exists, without
        // waiting for the subscribe retry loop.
        receiverThread = new Thread(new Runnable() {
            @Override
            public void run() {
                subscribe(subscribeTopicTypeSet);
                receiveMessage();
            }
        });
        receiverThread.setName("RELEVT Consumer");
        receiverThread.start();
    }

    /**
     * 中断事件接收处理
     */
    @Override
    public void interruptEventRcv() {
        // compareAndSet makes repeated calls harmless; the polling thread sees the flag on its
        // next pass.
        bInterrupt.compareAndSet(false, true);
        LOGGER.warn("Channel msg interrupt receiver.");
    }

    /**
     * 事件接收处理继续
     */
    @Override
    public void resumeEventRcv() {
        bInterrupt.compareAndSet(true, false);
        LOGGER.warn("Channel msg resume receiver.");
    }

    @Override
    public void close() {
        // bExit is volatile, so the polling thread sees it at its next check and closes the
        // consumer on its way out. close waits up to 10 seconds for it, and returns after that
        // timeout if the thread is still inside the subscribe retry loop, which does not check
        // bExit.
        bExit = true;

        if (receiverThread != null) {
            try {
                receiverThread.join(10000);
            } catch (InterruptedException e) {
                LOGGER.error(e.getMessage(), e);
            }
        }
        LOGGER.warn("The Consumer  has already been closed. The Consumer group name is {}.", getGroupName());
    }
}
