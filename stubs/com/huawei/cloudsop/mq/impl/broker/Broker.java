// Stand-in for the message-queue service behind the MQ client SDK (outside code): an in-process
// broker that the SDK stand-in's producers and consumers of this process share. Each topic has
// MQ_PARTITIONS partitions (setting, default 1), each an append-only log whose offsets count from
// 0; each consumer group keeps its committed offsets and its members, and a topic's partitions are
// spread over the group members subscribed to it. A topic exists once a consumer subscribes to it
// or when it is named in the setting MQ_TOPICS (comma-separated). Settings are read with
// SystemUtil.getenv (environment, system property, settings file).
package com.huawei.cloudsop.mq.impl.broker;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.cloudsop.mq.api.common.IRecordMetadata;
import com.huawei.cloudsop.mq.api.common.TopicPartition;
import com.huawei.cloudsop.mq.api.consumer.IConsumerRecord;
import com.huawei.cloudsop.mq.exception.MqException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Broker {
    private static final Broker INSTANCE = new Broker();

    private final int partitionCount;

    private final Map<String, List<List<Entry>>> topics = new HashMap<>();

    private final Map<String, Map<TopicPartition, Long>> committed = new HashMap<>();

    private final Map<String, Map<Object, Collection<String>>> groups = new HashMap<>();

    private long nextPartition;

    private Broker() {
        String partitions = SystemUtil.getenv("MQ_PARTITIONS");
        partitionCount = partitions == null || partitions.trim().isEmpty() ? 1 : Integer.parseInt(partitions.trim());
        String names = SystemUtil.getenv("MQ_TOPICS");
        if (names != null) {
            for (String name : names.split(",")) {
                if (!name.trim().isEmpty()) {
                    createTopic(name.trim());
                }
            }
        }
    }

    public static Broker getInstance() {
        return INSTANCE;
    }

    public synchronized void createTopic(String topic) {
        topics.computeIfAbsent(topic, t -> {
            List<List<Entry>> logs = new ArrayList<>(partitionCount);
            for (int i = 0; i < partitionCount; i++) {
                logs.add(new ArrayList<>());
            }
            return logs;
        });
    }

    public synchronized boolean topicExists(String topic) {
        return topics.containsKey(topic);
    }

    /**
     * Appends to the given partition, else the key's hash partition, else the next one in turn.
     */
    public synchronized Entry append(String topic, Integer partition, Object key, Object value) throws MqException {
        List<List<Entry>> logs = topics.get(topic);
        if (logs == null) {
            throw new MqException("topic " + topic + " does not exist");
        }
        // Keys pick their partition by hashCode here, whereas Kafka's default partitioner hashes
        // the serialized key bytes with murmur2, so a key may land on another partition than it
        // would in Kafka.
        int p = partition != null ? partition
            : key != null ? (key.hashCode() & Integer.MAX_VALUE) % logs.size() : (int) (nextPartition++ % logs.size());
        if (p < 0 || p >= logs.size()) {
            throw new MqException("partition " + topic + "-" + p + " does not exist");
        }
        List<Entry> log = logs.get(p);
        Entry entry = new Entry(topic, p, log.size(), key, value);
        log.add(entry);
        notifyAll();
        return entry;
    }

    /** Records of the partition from offset on, at most max of them. */
    public synchronized List<Entry> read(TopicPartition tp, long offset, int max) {
        List<List<Entry>> logs = topics.get(tp.topic());
        if (logs == null || tp.partition() < 0 || tp.partition() >= logs.size()) {
            return new ArrayList<>();
        }
        List<Entry> log = logs.get(tp.partition());
        int from = (int) Math.min(Math.max(offset, 0), log.size());
        return new ArrayList<>(log.subList(from, (int) Math.min(log.size(), (long) from + max)));
    }

    /** Offset the next record of the partition gets. */
    public synchronized long endOffset(TopicPartition tp) throws MqException {
        List<List<Entry>> logs = topics.get(tp.topic());
        if (logs == null || tp.partition() < 0 || tp.partition() >= logs.size()) {
            throw new MqException("partition " + tp + " does not exist");
        }
        return logs.get(tp.partition()).size();
    }

    public synchronized Long committed(String group, TopicPartition tp) {
        Map<TopicPartition, Long> offsets = committed.get(group);
        return offsets == null ? null : offsets.get(tp);
    }

    public synchronized void commit(String group, Map<TopicPartition, Long> offsets) {
        committed.computeIfAbsent(group, g -> new HashMap<>()).putAll(offsets);
    }

    /** Sets (or with null topics removes) a member's subscription in its group. */
    public synchronized void subscribe(String group, Object member, Collection<String> memberTopics) {
        Map<Object, Collection<String>> members = groups.computeIfAbsent(group, g -> new LinkedHashMap<>());
        if (memberTopics == null) {
            members.remove(member);
        } else {
            for (String topic : memberTopics) {
                createTopic(topic);
            }
            members.put(member, new ArrayList<>(memberTopics));
        }
        notifyAll();
    }

    /**
     * The member's share of its topics: partition p of a topic goes to the subscriber of that
     * topic whose join position equals p modulo the number of subscribers.
     */
    public synchronized List<TopicPartition> assignment(String group, Object member) {
        List<TopicPartition> result = new ArrayList<>();
        Map<Object, Collection<String>> members = groups.getOrDefault(group, new LinkedHashMap<>());
        Collection<String> memberTopics = members.get(member);
        if (memberTopics == null) {
            return result;
        }
        for (String topic : memberTopics) {
            List<Object> subscribers = new ArrayList<>();
            members.forEach((m, t) -> {
                if (t.contains(topic)) {
                    subscribers.add(m);
                }
            });
            int index = subscribers.indexOf(member);
            for (int p = 0; p < topics.get(topic).size(); p++) {
                if (p % subscribers.size() == index) {
                    result.add(new TopicPartition(topic, p));
                }
            }
        }
        return result;
    }

    /** One stored record; also its own send metadata. */
    public static final class Entry implements IConsumerRecord<Object, Object>, IRecordMetadata {
        private final String topic;

        private final int partition;

        private final long offset;

        private final Object key;

        private final Object value;

        Entry(String topic, int partition, long offset, Object key, Object value) {
            this.topic = topic;
            this.partition = partition;
            this.offset = offset;
            this.key = key;
            this.value = value;
        }

        @Override
        public Object key() {
            return key;
        }

        @Override
        public Object value() {
            return value;
        }

        @Override
        public String topic() {
            return topic;
        }

        @Override
        public int partition() {
            return partition;
        }

        @Override
        public long offset() {
            return offset;
        }
    }
}
