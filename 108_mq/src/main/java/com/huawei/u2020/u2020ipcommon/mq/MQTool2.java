/*
 * Builds string-keyed message-service producers and consumers from the factories and wraps them
 * for JSON messages. MTProducer checks each topic once, wraps each object in a Message, serializes
 * it with JsonUtil and waits for the send to finish. MTConsumer runs a poll loop and the record
 * handlers on one BlockingExecutor, turning each record back into a Message and handing its typed
 * body to a ConsumAction. The create methods retry a null factory result after sleeping
 * RETYR_INTERVAL milliseconds, and the consumer's subscribe is repeated until it succeeds.
 */
package com.huawei.u2020.u2020ipcommon.mq;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.cloudsop.mq.api.common.IRecordMetadata;
import com.huawei.cloudsop.mq.api.consumer.IConsumer;
import com.huawei.cloudsop.mq.api.consumer.IConsumerRecord;
import com.huawei.cloudsop.mq.api.consumer.IConsumerRecords;
import com.huawei.cloudsop.mq.api.factory.ConsumerFactory;
import com.huawei.cloudsop.mq.api.factory.ProducerFactory;
import com.huawei.cloudsop.mq.api.producer.IProducer;
import com.huawei.cloudsop.mq.api.producer.IProducerRecord;
import com.huawei.cloudsop.mq.exception.MqException;

import java.io.Closeable;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class MQTool2 {

    /**
     * Milliseconds slept between factory and subscribe retries; the same value is passed as the
     * poll argument in the consumer loop.
     */
    private static final int RETYR_INTERVAL = 1000;
    private static final Logger LOGGER = LoggerFactory.getLogger(MQTool2.class);

    private MQTool2() {
    }

    /**
     * Callbacks for MTConsumer: getGroup becomes the consumer's group.id, getTopics is subscribed
     * as one list, getMsgClass picks the body type per topic, and consum gets the topic with the
     * converted body.
     */
    public interface ConsumAction {
        public String getGroup();

        public String[] getTopics();

        public Class<?> getMsgClass(String topic);

        public void consum(String topic, Object msg);
    }

    public static class MTConsumer {

        private final IConsumer<String, String> consumer;
        private final ConsumAction consumAction;
        /**
         * Shared by the poll loop and the record handlers, so the loop holds one of its permits
         * for as long as it runs.
         */
        private final BlockingExecutor executor;

        /**
         * Volatile so the poll thread sees stop clearing it and leaves its loop after the current
         * poll.
         */
        private volatile boolean started = false;

        private MTConsumer(IConsumer<String, String> consumer, ConsumAction consumAction, int threadNum) {
            this.consumer = consumer;
            this.consumAction = consumAction;

            // 多开一个线程用于拉取消息，其余线程处理消息
            this.executor = new BlockingExecutor(threadNum + 1);

            // The hook calls stop at JVM exit; stop returns at once if start was never called or
            // stop has already run.
            Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
                @Override
                public void run() {
                    stop();
                }
            }));
        }

        public void start() {
            if (started) {
                return;
            }

            started = true;
            // The loop runs as a task of the same executor, and doConsum blocks while all permits
            // are taken, so slow handlers slow polling. With threadNum 2 there are 3 permits: the
            // loop holds one, two records are handled at once, and a third submission waits.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    while (started) {
                        try {
                            IConsumerRecords<String, String> records = consumer.poll(RETYR_INTERVAL);
                            // A null or empty poll result skips the commit and polls again.
                            if (records == null || records.isEmpty()) {
                                continue;
                            }

                            LOGGER.info("MTConsumer polled {} messag(s)", records.count());
                            // Records are only handed to the executor here; the commit after the
                            // loop runs once every record in the batch has been submitted, not
                            // when their handlers have finished.
                            for (IConsumerRecord<String, String> record : records.records()) {
                                doConsum(record);
                            }

                            // Commit by oneself
                            consumer.commit();
                        } catch (Exception e) {
                            // Any failure in poll, submit or commit is logged, and the loop
                            // continues while started.
                            LOGGER.error("pool record failed.", e);
                        }
                    }
                }
            });

            LOGGER.info("MTConsumer started.");
        }

        private void doConsum(final IConsumerRecord<String, String> record) {
            try {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The record value is read as a JSON Message; its body is then
                            // converted, via getTypedBody, to the class that getMsgClass returns
                            // for the record's topic.
                            Message msg = JsonUtil.fromJson(record.value(), Message.class);
                            consumAction.consum(record.topic(),
                                                msg.getTypedBody(consumAction.getMsgClass(record.topic())));
                        } catch (Exception e) {
                            LOGGER.error("consumAction consum failed.", e);
                        }
                    }
                });
            } catch (Exception e) {
                // A rejected submission, for example after RETRY_LIMIT retries, is logged, and
                // that record never reaches consumAction.
                LOGGER.error("submit task failed.", e);
            }
        }

        public void stop() {
            if (!started) {
                return;
            }

            // Cleared first so the loop stops polling; shutdown then lets already submitted
            // handlers finish but refuses new tasks, and the consumer is closed last.
            started = false;
            executor.shutdown();
            consumer.close();
        }
    }

    public static class MTProducer implements Closeable {
        private final IProducer<String, String> producer;
        /**
         * Used as a concurrent set of topics already confirmed to exist, so producer.topicExist is
         * asked once per topic for each producer.
         */
        private final Map<String, String> topics = new ConcurrentHashMap<String, String>();

        private MTProducer(IProducer<String, String> producer) {
            this.producer = producer;
        }

        /**
         * A timeout of 0 makes the send wait without a limit.
         */
        public void produce(final String topic, final Object msg) throws ServiceException, MqException {
            produce(topic, msg, 0);
        }

        public void produce(final String topic, final Object msg, long timeout) throws ServiceException, MqException {
            // Collections are refused as bodies, so several objects must be sent as separate
            // calls.
            if (topic == null || msg == null || (msg instanceof Collection<?>)) {
                throw new IllegalArgumentException("invalid arguments");
            }

            if (!topics.containsKey(topic)) {
                // Double-checked so that concurrent first sends of one topic query the broker only
                // once; a topic found missing is not cached, so later calls check it again.
                synchronized (topics) {
                    if (!topics.containsKey(topic)) {
                        if (!producer.topicExist(topic)) {
                            throw new ServiceException("Frame.MQTool2.sendMsg_topicNotExist");
                        }

                        topics.put(topic, topic);
                    }
                }
            }

            produceMessage(topic, msg, timeout);
        }

        private void produceMessage(final String topic, final Object msg, long timeout) throws MqException,
                ServiceException {
            // Only the body is set on the envelope before it is serialized.
            Message formatmsg = new Message();
            formatmsg.setBody(msg);

            String jsonStr = JsonUtil.toJson(formatmsg);
            IProducerRecord<String, String> oneRecord = ProducerFactory.getInstance().createProducerRecord(topic,
                                                                                                           jsonStr);

            try {
                Future<IRecordMetadata> sendRst = producer.send(oneRecord);
                if (null == sendRst) {
                    throw new ServiceException("Frame.MQTool2.sendMsg_failed");
                }

                // A positive timeout bounds the wait in milliseconds. For example, 500 raises a
                // TimeoutException after half a second, reported as sendMsg_timeout; 0 or a
                // negative value waits until the send completes or fails.
                if (timeout > 0) {
                    sendRst.get(timeout, TimeUnit.MILLISECONDS);
                } else {
                    sendRst.get();
                }

                LOGGER.info("messag of {} sent successfully.", topic);
            } catch (InterruptedException e) {
                // An interrupt is logged, the interrupt flag is restored and the send is reported as failed.
                LOGGER.error("{} send msg interrupted:{}", topic, jsonStr, e);
                Thread.currentThread().interrupt();
                throw new ServiceException("Frame.MQTool2.sendMsg_failed", e);
            } catch (ExecutionException e) {
                // A send that failed in the client arrives here and is passed on as the cause.
                throw new ServiceException("Frame.MQTool2.sendMsg_failed", e);
            } catch (TimeoutException e) {
                throw new ServiceException("Frame.MQTool2.sendMsg_timeout", e);
            }
        }

        @Override
        public void close() throws IOException {
            producer.close();
        }

        /**
         * Asks the producer on every call and neither reads nor fills the topics cache.
         */
        public boolean topicExist(String topicName) {
            if (null == topicName) {
                LOGGER.warn("input topic is null!");
                return false;
            }

            return producer.topicExist(topicName);
        }
    }

    public static MTConsumer createConsumer(ConsumAction consumAction, int threadNum) throws ServiceException {
        return createConsumer(consumAction, threadNum, 0);
    }

    /**
     * retryTimes 0 makes a single factory attempt; a positive value adds that many attempts one
     * second apart; a negative value allows up to Integer.MAX_VALUE of them. For example,
     * retryTimes 3 tries at most 4 times over about 3 seconds.
     */
    public static MTConsumer createConsumer(ConsumAction consumAction, int threadNum, int retryTimes)
            throws ServiceException {
        if (threadNum < 1) {
            throw new IllegalArgumentException("threadNum should bigger than 0");
        }

        int retryCount = 0;
        // Capacity 3 with load factor 1 holds the three entries without resizing.
        Map<String, Object> config = new HashMap<String, Object>(3, 1);
        config.put("key.deserializer", "org.apache.kafka.common.serialization.StringDeserializer");
        config.put("value.deserializer", "org.apache.kafka.common.serialization.StringDeserializer");
        config.put("group.id", consumAction.getGroup());
        // Both deserializer entries name Kafka's string deserializer, matching IConsumer<String,
        // String>.
        IConsumer<String, String> consumer = ConsumerFactory.getInstance().getConsumer(config);
        if (null != consumer) {
            subscribeTopic(consumer, consumAction);
            LOGGER.info("consumer subscible the topic success!");
            return new MTConsumer(consumer, consumAction, threadNum);
        }

        int top = retryTimes < 0 ? Integer.MAX_VALUE : retryTimes;
        try {
            while (null == consumer && (retryCount < top)) {
                LOGGER.warn("consumer is null, message service may be offline, retry.");
                Thread.sleep(RETYR_INTERVAL);
                consumer = ConsumerFactory.getInstance().getConsumer(config);
                retryCount++;
            }
        } catch (InterruptedException e) {
            // An interrupt ends the retry loop early; if the consumer is still null,
            // subscribeTopic then throws.
            LOGGER.error("get producer interrupted.", e);
        }

        // When the retries are used up without a consumer, this call throws
        // MsgBorkerService_offline.
        subscribeTopic(consumer, consumAction);
        LOGGER.info("consumer subscible the topic success!");

        return new MTConsumer(consumer, consumAction, threadNum);
    }

    private static void subscribeTopic(IConsumer<String, String> consumer, final ConsumAction consumAction)
            throws ServiceException {
        if (null == consumer) {
            throw new ServiceException("Frame.MQTool2.MsgBorkerService_offline");
        }

        boolean subscribeSuccess = false;
        boolean needSleep = false;

        // Subscription has no retry limit: each MqException is logged, and the thread sleeps one
        // interval before the next attempt.
        while (!subscribeSuccess) {
            try {
                consumer.subscribe(Arrays.asList(consumAction.getTopics()));
                subscribeSuccess = true;
            } catch (MqException e) {
                LOGGER.error("consumer subscible occur exception.", e);
                needSleep =true;
            }

            // 订阅失败时等待后重试
            if (needSleep) {
                needSleep = false;
                try {
                    Thread.sleep(RETYR_INTERVAL);
                } catch (InterruptedException e) {
                    // An interrupt during this sleep is only logged, and the loop keeps trying.
                    LOGGER.error("consumer subscible interrupted.", e);
                }
            }
        }
    }

    public static MTProducer createProducer() throws ServiceException {
    	return createProducer(0);
    }
    
    /**
     * Follows the same retry rule as createConsumer: 0 means a single attempt, and a negative
     * value allows up to Integer.MAX_VALUE retries one second apart.
     */
    public static MTProducer createProducer(int retryTimes) throws ServiceException {
        int retryCount = 0;
        Map<String, Object> config = new HashMap<String, Object>(2, 1);
        config.put("key.serializer", "org.apache.kafka.common.serialization.StringSerializer");
        config.put("value.serializer", "org.apache.kafka.common.serialization.StringSerializer");
        IProducer<String, String> producer = ProducerFactory.getInstance().getProducer(config);
        if (null != producer) {
            return new MTProducer(producer);
        }
            
        int top = retryTimes < 0 ? Integer.MAX_VALUE : retryTimes;
        try {
            while (null == producer && (retryCount < top)) {
                LOGGER.warn("producer is null, message service may be offline, retry.");
                Thread.sleep(RETYR_INTERVAL);
                producer = ProducerFactory.getInstance().getProducer(config);
                retryCount++;
            }
        } catch (InterruptedException e) {
            LOGGER.error("get producer interrupted.", e);
        }

        // This is reached with no producer both after exhausted retries and after an interrupt
        // during a sleep.
        if (null == producer) {
            throw new ServiceException("Frame.MQTool2.MsgBorkerService_offline");
        }

        return new MTProducer(producer);
    }
}
