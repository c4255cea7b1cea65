/*
 * Publishes reliable-event packets to a message queue through the IProducer that ProducerFactory
 * supplies, acting as one ChannelSender implementation. The constructor blocks until a producer
 * exists and the RELIABLE_EVENT_PIPE topic is reported. After that, send picks a topic from the
 * packet, hands one record to the producer and waits for its acknowledgement. close shuts the
 * producer and sets a volatile flag that later send calls check under the instance lock, so a send
 * after close returns -10 instead of reaching the producer.
 */
package com.huawei.commextend.impl.reliableevent.kafka;

import com.huawei.cloudsop.mq.api.common.IRecordMetadata;
import com.huawei.cloudsop.mq.api.factory.ProducerFactory;
import com.huawei.cloudsop.mq.api.producer.IProducer;
import com.huawei.cloudsop.mq.api.producer.IProducerCallback;
import com.huawei.cloudsop.mq.api.producer.IProducerRecord;
import com.huawei.cloudsop.mq.exception.MqException;
import com.huawei.commextend.impl.reliableevent.sender.ChannelSender;
import com.huawei.commextend.reliableevent.kafka.Topic;
import com.huawei.commextend.reliableevent.utils.CodecUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KafkaEventSender implements ChannelSender {
    private static final Logger LOGGER = LoggerFactory.getLogger(KafkaEventSender.class);
    private static final int SLEEP_TIME = 1000;
    /**
     * Set only by createProducer, which does not return while it is null, so send and close see a
     * non-null producer after construction.
     */
    private IProducer<String, byte[]> producer = null;

    /**
     * 初始化状态是false
     */
    private volatile boolean senderBeClosed;

    public KafkaEventSender() {
        createProducer();
    }

    /**
     * Neither loop has a retry limit and each polls once per second, so construction hangs while
     * the factory returns null or the topic is missing; an interrupt is logged and the wait
     * resumes.
     */
    private void createProducer() {
        LOGGER.info("start to create producer.");
        Map<String, Object> configs = new HashMap<>();
        configs.put("key.serializer", "org.apache.kafka.common.serialization.StringSerializer");
        configs.put("compression.type", "gzip");
        producer = ProducerFactory.getInstance().getProducer(configs);
        while (producer == null) {
            LOGGER.error("producer is creating fail. retry.");
            try {
                TimeUnit.SECONDS.sleep(1);
            } catch (InterruptedException e) {
                LOGGER.error(e.getMessage(), e);
            }
            producer = ProducerFactory.getInstance().getProducer(configs);
        }
        // Checked only after the first loop, because topicExist is called on the producer that
        // loop guarantees is non-null.
        while (!producer.topicExist(Topic.RELIABLE_EVENT_PIPE.topicName())) {
            try {
                Thread.sleep(SLEEP_TIME);
                LOGGER.warn("topic {} is not exist, retry.", Topic.RELIABLE_EVENT_PIPE.topicName());
            } catch (InterruptedException e) {
                LOGGER.error(e.getMessage(), e);
            }
        }
        LOGGER.info("create producer successful...");
    }

    @Override
    public int send(int partition, byte[] packet) {
        byte[] packetTmp = packet;
        if (null == packetTmp) {
            LOGGER.error("The message packet is empty.");
            return -1;
        }
        synchronized (this) {
            if (senderBeClosed) {
                return -10;
            }
        }
        // The short that CodecUtils.byte2Short derives from the packet is the key Topic.get maps
        // to the target topic name.
        int packetType = CodecUtils.byte2Short(packetTmp);
        String topic = Topic.get(packetType).topicName();
        int partitionTmp = partition;
        partitionTmp = 0;
        // Every record carries the fixed key "0" and the whole packet as its value.
        IProducerRecord<String, byte[]> oneRecord = ProducerFactory.getInstance().createProducerRecord(topic,
            partitionTmp, "0", packetTmp);
        try {
            Future<IRecordMetadata> future = producer.send(oneRecord,
                new IProducerCallback<String, byte[]>(oneRecord) {
                    @Override
                    public void onCompletion(IRecordMetadata meta, Exception e,
                        IProducerRecord<String, byte[]> record) {
                        if (null != e) {
                            LOGGER.error(e.getMessage(), e);
                            return;
                        }
                        if (null != meta) {
                            LOGGER.debug("[kafka] topic: {} offset: {} partition: {}", meta.topic(), meta.offset(),
                                meta.partition());
                        }
                    }
                });
            // Waiting up to one minute makes send synchronous: the caller's thread blocks, and a
            // broker that does not answer in time ends in TimeoutException and -1.
            IRecordMetadata metaData = future.get(1, TimeUnit.MINUTES);
            if (metaData == null) {
                LOGGER.error("[kafka] The result of future.get is null");
                return -1;
            }
            LOGGER.info("[kafka]Event sent successfully:{}, {}", metaData.offset(), metaData.partition());
        } catch (InterruptedException | ExecutionException | TimeoutException | MqException e) {
            LOGGER.error(e.getMessage(), e);
            return -1;
        }
        return 0;
    }

    @Override
    public void close() {
        if (null == producer) {
            return;
        }
        producer.close();
        synchronized (this) {
            senderBeClosed = true;
        }
        LOGGER.warn("the sender has been closed");
    }
}
