// Stand-in for the MQ client SDK's producer (outside code): appends each record to the in-process
// Broker and returns an already completed send result (failed when the topic or partition is
// missing). Serializer settings are not needed, since records stay objects inside this process.
package com.huawei.cloudsop.mq.impl.producer;

import com.huawei.cloudsop.mq.api.common.IRecordMetadata;
import com.huawei.cloudsop.mq.api.common.TopicPartition;
import com.huawei.cloudsop.mq.api.producer.IProducer;
import com.huawei.cloudsop.mq.api.producer.IProducerCallback;
import com.huawei.cloudsop.mq.api.producer.IProducerRecord;
import com.huawei.cloudsop.mq.exception.MqException;
import com.huawei.cloudsop.mq.impl.broker.Broker;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class ProducerImpl<K, V> implements IProducer<K, V> {
    private final Broker broker = Broker.getInstance();

    private volatile boolean closed;

    @Override
    public Future<IRecordMetadata> send(IProducerRecord<K, V> record) throws MqException {
        return send(record, null);
    }

    @Override
    public Future<IRecordMetadata> send(IProducerRecord<K, V> record, IProducerCallback<K, V> callback)
        throws MqException {
        if (closed) {
            throw new MqException("producer is closed");
        }
        IRecordMetadata metadata = null;
        MqException error = null;
        try {
            metadata = broker.append(record.topic(), record.partition(), record.key(), record.value());
        } catch (MqException e) {
            error = e;
        }
        // The callback runs here on the calling thread before send returns, whereas a Kafka
        // producer runs it later on its own I/O thread.
        if (callback != null) {
            callback.onCompletion(metadata, error, record);
        }
        CompletableFuture<IRecordMetadata> result = new CompletableFuture<>();
        if (error == null) {
            result.complete(metadata);
        } else {
            result.completeExceptionally(error);
        }
        return result;
    }

    /** Offset of the partition's last record, -1 when it has none. */
    @Override
    public long lastOffset(TopicPartition partition) throws MqException {
        return broker.endOffset(partition) - 1;
    }

    @Override
    public boolean topicExist(String topic) {
        return broker.topicExists(topic);
    }

    @Override
    public void close() {
        closed = true;
    }

    @Override
    public void close(Long timeout, TimeUnit timeUnit) {
        close();
    }
}
