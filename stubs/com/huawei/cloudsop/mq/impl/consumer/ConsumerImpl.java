// Stand-in for the MQ client SDK's consumer (outside code): a member of its group (group.id) on the
// in-process Broker. poll waits up to the timeout for records past its positions in its share of
// the subscribed topics' partitions (at most max.poll.records, default 500). A newly assigned
// partition starts at the group's committed offset, else at the log end, or at 0 when
// auto.offset.reset is "earliest". Unless enable.auto.commit is false, each poll first commits
// the positions reached. Values read from the configuration are the ones Kafka clients use.
package com.huawei.cloudsop.mq.impl.consumer;

import com.huawei.cloudsop.mq.api.common.TopicPartition;
import com.huawei.cloudsop.mq.api.consumer.IConsumer;
import com.huawei.cloudsop.mq.api.consumer.IConsumerRebalanceListener;
import com.huawei.cloudsop.mq.api.consumer.IConsumerRecord;
import com.huawei.cloudsop.mq.api.consumer.IConsumerRecords;
import com.huawei.cloudsop.mq.api.consumer.OffsetAndMetadata;
import com.huawei.cloudsop.mq.exception.MqException;
import com.huawei.cloudsop.mq.impl.broker.Broker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

public class ConsumerImpl<K, V> implements IConsumer<K, V> {
    private final Broker broker = Broker.getInstance();

    private final String group;

    private final boolean autoCommit;

    private final boolean fromEarliest;

    private final int maxPollRecords;

    private final Map<TopicPartition, Long> positions = new LinkedHashMap<>();

    private final Set<TopicPartition> paused = new HashSet<>();

    private IConsumerRebalanceListener listener;

    private boolean closed;

    public ConsumerImpl(Map<String, Object> properties) {
        Object groupId = properties.get("group.id");
        // Without group.id this consumer gets a random group of its own, whereas a Kafka consumer
        // refuses subscribe when no group.id is set.
        group = groupId == null ? "consumer-" + UUID.randomUUID() : groupId.toString();
        autoCommit = !"false".equalsIgnoreCase(String.valueOf(properties.get("enable.auto.commit")));
        fromEarliest = "earliest".equalsIgnoreCase(String.valueOf(properties.get("auto.offset.reset")));
        Object max = properties.get("max.poll.records");
        maxPollRecords = max == null ? 500 : Integer.parseInt(max.toString());
    }

    @Override
    public void subscribe(List<String> topics) throws MqException {
        subscribe(topics, null);
    }

    @Override
    public void subscribe(List<String> topics, IConsumerRebalanceListener rebalanceListener) throws MqException {
        synchronized (broker) {
            checkOpen();
            this.listener = rebalanceListener;
            broker.subscribe(group, this, topics);
            rebalance();
        }
    }

    @Override
    public void subscribe(String topic) throws MqException {
        subscribe(Collections.singletonList(topic), null);
    }

    @Override
    public void subscribe(String topic, IConsumerRebalanceListener rebalanceListener) throws MqException {
        subscribe(Collections.singletonList(topic), rebalanceListener);
    }

    @Override
    public void unsubscribe() throws MqException {
        synchronized (broker) {
            broker.subscribe(group, this, null);
            rebalance();
        }
    }

    /** Takes up this member's current share: keeps positions it still owns, starts new ones. */
    private void rebalance() {
        List<TopicPartition> assigned = broker.assignment(group, this);
        List<TopicPartition> revoked = positions.keySet().stream().filter(tp -> !assigned.contains(tp))
            .collect(Collectors.toList());
        List<TopicPartition> added = assigned.stream().filter(tp -> !positions.containsKey(tp))
            .collect(Collectors.toList());
        if (revoked.isEmpty() && added.isEmpty()) {
            return;
        }
        if (!revoked.isEmpty() && listener != null) {
            listener.onPartitionsRevoked(revoked);
        }
        revoked.forEach(positions::remove);
        paused.retainAll(assigned);
        for (TopicPartition tp : added) {
            Long offset = broker.committed(group, tp);
            try {
                positions.put(tp, offset != null ? offset : fromEarliest ? 0L : broker.endOffset(tp));
            } catch (MqException e) {
                positions.put(tp, 0L);
            }
        }
        if (!added.isEmpty() && listener != null) {
            listener.onPartitionsAssigned(added);
        }
    }

    @Override
    public IConsumerRecords<K, V> poll(int timeout) {
        long deadline = System.currentTimeMillis() + timeout;
        synchronized (broker) {
            while (true) {
                checkOpenUnchecked();
                // Auto-commit here commits at every poll, whereas a Kafka consumer commits at most
                // once per auto.commit.interval.ms, which is 5000 ms by default.
                if (autoCommit) {
                    commit();
                }
                rebalance();
                List<IConsumerRecord<K, V>> records = new ArrayList<>();
                for (Map.Entry<TopicPartition, Long> position : positions.entrySet()) {
                    if (paused.contains(position.getKey()) || records.size() >= maxPollRecords) {
                        continue;
                    }
                    for (Broker.Entry entry : broker.read(position.getKey(), position.getValue(),
                        maxPollRecords - records.size())) {
                        records.add(cast(entry));
                        position.setValue(entry.offset() + 1);
                    }
                }
                long remaining = deadline - System.currentTimeMillis();
                if (!records.isEmpty() || remaining <= 0) {
                    return new Records<>(records);
                }
                try {
                    broker.wait(remaining);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return new Records<>(records);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private IConsumerRecord<K, V> cast(Broker.Entry entry) {
        return (IConsumerRecord<K, V>) (IConsumerRecord<?, ?>) entry;
    }

    @Override
    public void commit() {
        synchronized (broker) {
            broker.commit(group, new HashMap<>(positions));
        }
    }

    @Override
    public void commitSync(Map<TopicPartition, OffsetAndMetadata> map) {
        Map<TopicPartition, Long> offsets = new HashMap<>();
        map.forEach((tp, om) -> offsets.put(tp, om.offset()));
        broker.commit(group, offsets);
    }

    @Override
    public void asyncCommit() {
        commit();
    }

    @Override
    public void seek(TopicPartition partition, long offset) throws MqException {
        synchronized (broker) {
            checkAssigned(partition);
            positions.put(partition, offset);
        }
    }

    @Override
    public void seekToEnd(List<TopicPartition> partitionList) throws MqException {
        synchronized (broker) {
            for (TopicPartition tp : partitionList) {
                checkAssigned(tp);
                positions.put(tp, broker.endOffset(tp));
            }
        }
    }

    @Override
    public void pause(TopicPartition partition) throws MqException {
        synchronized (broker) {
            checkAssigned(partition);
            paused.add(partition);
        }
    }

    @Override
    public void resume(TopicPartition partition) throws MqException {
        synchronized (broker) {
            checkAssigned(partition);
            paused.remove(partition);
            broker.notifyAll();
        }
    }

    @Override
    public boolean topicExist(String topic) {
        return broker.topicExists(topic);
    }

    /** Leaves the group; a poll under way in another thread ends at once with an error. */
    @Override
    public void close() {
        synchronized (broker) {
            if (closed) {
                return;
            }
            closed = true;
            broker.subscribe(group, this, null);
            positions.clear();
        }
    }

    private void checkAssigned(TopicPartition partition) throws MqException {
        if (!positions.containsKey(partition)) {
            throw new MqException("partition " + partition + " is not assigned to this consumer");
        }
    }

    private void checkOpen() throws MqException {
        if (closed) {
            throw new MqException("consumer is closed");
        }
    }

    private void checkOpenUnchecked() {
        if (closed) {
            throw new IllegalStateException("consumer is closed");
        }
    }

    /** Records returned by one poll. */
    private static final class Records<K, V> implements IConsumerRecords<K, V> {
        private final List<IConsumerRecord<K, V>> list;

        Records(List<IConsumerRecord<K, V>> list) {
            this.list = list;
        }

        @Override
        public List<IConsumerRecord<K, V>> records(String topic) {
            return list.stream().filter(r -> r.topic().equals(topic)).collect(Collectors.toList());
        }

        @Override
        public List<IConsumerRecord<K, V>> records() {
            return list;
        }

        @Override
        public boolean isEmpty() {
            return list.isEmpty();
        }

        @Override
        public int count() {
            return list.size();
        }
    }
}
