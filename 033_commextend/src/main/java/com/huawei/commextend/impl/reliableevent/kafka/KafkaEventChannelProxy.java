/*
 * Holds the Kafka event sender and receiver for one process and builds them on a single background
 * thread that the constructor starts. The constructor returns at once. isInitialized becomes true
 * after that thread has run initKafka, and until then getEventSender and getEventReceiver return
 * null. close closes whichever of the two exist.
 */
package com.huawei.commextend.impl.reliableevent.kafka;

import com.huawei.commextend.impl.reliableevent.ChannelProxy;
import com.huawei.commextend.impl.reliableevent.receiver.ChannelReceiver;
import com.huawei.commextend.impl.reliableevent.sender.ChannelSender;
import com.huawei.communicate.core.info.ProcessInfo;

import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Description: 基于Kafka的可靠事件通道proxy实现
 */
public class KafkaEventChannelProxy implements ChannelProxy {
    /** 日志对象 */
    private static final Logger LOG = LoggerFactory.getLogger(KafkaEventChannelProxy.class);

    /** 事件接收者 */
    private ChannelReceiver receiver = null;
    /** 事件发送者 */
    private ChannelSender sender = null;

    /**
     * Set only by the init task, after initKafka returns, whether or not initKafka built anything.
     */
    private AtomicBoolean initialized = new AtomicBoolean(false);

    private ExecutorService executor;

    /**
     * 构造函数
     * @param procInfo 进程信息
     * @param createTopicTypeSet 要创建的Topic列表
     */
    public KafkaEventChannelProxy(final ProcessInfo procInfo, final Set<Short> createTopicTypeSet) {
        init(procInfo, createTopicTypeSet);
    }

    private void init(final ProcessInfo procInfo, final Set<Short> createTopicTypeSet) {
        // A single-thread executor with a named thread runs the one init task, so the
        // initialisation runs on its own thread, off the caller's.
        executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
            @Override
            public Thread newThread(final Runnable runnable) {
                Thread thread = defaultFactory.newThread(runnable);
                thread.setName("Kafka channel proxy init thread");
                return thread;
            }
        });

        executor.submit(new Runnable() {
            @Override
            public void run() {
                LOG.info("start Kafka channel proxy thread.");
                initKafka(procInfo, createTopicTypeSet);
                LOG.info("init Kafka channel proxy success.");
                // This also runs when initKafka returned early on an empty topic set, so
                // isInitialized can be true while sender and receiver are still null.
                initialized.compareAndSet(false, true);
            }
        });
    }

    /**
     * 初始化基于Kafka的相关组件
     *
     * @param procInfo 进程信息
     * @param createTopicTypeSet 要创建的Topic列表
     */
    private void initKafka(final ProcessInfo procInfo, final Set<Short> createTopicTypeSet) {
        // A null or empty topic set leaves both sender and receiver null.
        if (createTopicTypeSet == null || createTopicTypeSet.isEmpty()) {
            LOG.error("there is no Topic to create, please check!");
            return ;
        }
        // The receiver is only constructed here; the topic set is not passed on, and nothing in
        // this class calls its init, so its consumer and thread are not started here.
        receiver = new KafkaEventReceiver(procInfo);
        sender = new KafkaEventSender();
    }

    @Override
    public ChannelSender getEventSender() {
        // Returns null until the init thread has built the sender.
        return sender;
    }

    @Override
    public ChannelReceiver getEventReceiver() {
        return receiver;
    }

    @Override
    public void close() {
        // The null checks let close run before initialisation finishes or when it built nothing.
        if (sender != null) {
            sender.close();
        }

        if (receiver != null) {
            receiver.close();
        }
    }

    @Override
    public boolean isInitialized() {
        return initialized.get();
    }
}
