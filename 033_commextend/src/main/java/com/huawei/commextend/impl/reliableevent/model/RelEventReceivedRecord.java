/*
 * Maps a row of the received-events table, which records for a receiver, sender and pipe the last
 * serial already handled and the sender timestamp. Alongside these columns it keeps in-memory
 * state: a creation time, a count of compensation attempts, two sorted sets of TimestampOffset
 * entries and a TopicPartitionMode. The offset sets are exposed as the live objects, while the
 * sender timestamp is copied on the way in and out.
 */
package com.huawei.commextend.impl.reliableevent.model;

import com.huawei.commextend.reliableevent.model.TimestampOffset;
import com.huawei.commextend.reliableevent.model.TopicPartitionMode;

import java.sql.Timestamp;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

/**
 * 表REL_EVENT_RECEIVED结构映射，对应到数据库相应的字段名
 */
public class RelEventReceivedRecord {
    private String receiver = "";

    private String sender = "";

    private int pipeKey = -1;

    /**
     * Stays -1 until a handled serial is set.
     */
    private long dealedSerial = -1L; // 已经处理的最后一个Serial.

    private Timestamp senderTS = new Timestamp(-1);

    private boolean writeDB;

    // Reference System.currentTimeMillis()
    private long time = -1;

    // 补偿的次数，每补偿一次加1
    private int retrievedNum;

    /**
     * A TreeSet without a comparator, so TimestampOffset elements are kept in their natural order,
     * elements that compare as equal are stored once, and adding a non-Comparable element throws
     * ClassCastException.
     */
    private Set<TimestampOffset> offsets = new TreeSet<>();

    // 该数据结构中的offset不用于补偿，仅用于在定制规则管理界面展示非订阅区域的最新消息的时间戳和offsets
    private Set<TimestampOffset> nonSubscribeOffsets = new TreeSet<>();

    // 非库信息，该方式主要用于此表该字段的判断
    private TopicPartitionMode topicPartitionMode;

    public RelEventReceivedRecord() {
        time = System.currentTimeMillis();
    }

    /**
     * <p>
     * @return Timestamp值
     */
    public Timestamp getSenderTS() {
        // Returns a clone, or null when no timestamp is set; unlike RelEventBufferRecord there is
        // no fallback value.
        return senderTS == null ? null : (Timestamp) senderTS.clone();
    }

    /**
     * 设置Timestamp
     * <p>
     * @param senderTS 传递的Timestamp
     */
    public void setSenderTS(Timestamp senderTS) {
        this.senderTS = senderTS == null ? null : (Timestamp) senderTS.clone();
    }

    /**
     * <p>
     * @return 返回writeDB
     */
    public boolean isWriteDB() {
        return writeDB;
    }

    /**
     * 设置writeDB
     * <p>
     */
    public void setWriteDB(boolean write) {
        this.writeDB = write;
    }

    /**
     * Hashes only dealedSerial, pipeKey, receiver, sender and senderTS. equals compares these
     * fields and more, so equal records always share a hash code, while records that differ only
     * in time, offsets or retrievedNum collide.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (int) (dealedSerial ^ (dealedSerial >>> 32));
        result = prime * result + pipeKey;
        result = prime * result + ((receiver == null) ? 0 : receiver.hashCode());
        result = prime * result + ((sender == null) ? 0 : sender.hashCode());
        result = prime * result + ((senderTS == null) ? 0 : senderTS.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RelEventReceivedRecord that = (RelEventReceivedRecord) obj;
        // time is compared as well, so two records built from identical data in different
        // milliseconds are unequal unless setTime aligns them.
        return pipeKey == that.pipeKey && dealedSerial == that.dealedSerial && writeDB == that.writeDB && time == that.time
            && retrievedNum == that.retrievedNum && Objects.equals(receiver, that.receiver)
            && Objects.equals(sender, that.sender) && Objects.equals(senderTS, that.senderTS)
            && Objects.equals(offsets, that.offsets) && Objects.equals(nonSubscribeOffsets, that.nonSubscribeOffsets)
            && Objects.equals(topicPartitionMode, that.topicPartitionMode);
    }

    @Override
    public String toString() {
        // Offsets, counters and time are left out; senderTS prints as null when unset, because it
        // is read through getSenderTS.
        return "RelEventReceivedRecord(receiver=" + this.getReceiver() + ", sender=" + this.getSender() + ", pipeKey="
            + this.getPipeKey() + ", dealedSerial=" + this.getDealedSerial() + ", senderTS=" + this.getSenderTS() + ")";
    }

    /**
     * <p>
     * @return 获取接收端
     */
    public String getReceiver() {
        return receiver;
    }

    /**
     * 设置
     * <p>
     * @param receiver 值
     */
    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    /**
     * <p>
     * @return sender
     */
    public String getSender() {
        return sender;
    }

    /**
     * 设置sender
     * <p>
     * @param sender 传递进来的sender
     */
    public void setSender(String sender) {
        this.sender = sender;
    }

    /**
     * <p>
     * @return pipeKey
     */
    public int getPipeKey() {
        return pipeKey;
    }

    /**
     * 设置pipeKey
     * <p>
     * @param pipeKey 传递进来的pipeKey
     */
    public void setPipeKey(int pipeKey) {
        this.pipeKey = pipeKey;
    }

    /**
     * <p>
     * @return 处理过的最后一个serial
     */
    public long getDealedSerial() {
        return dealedSerial;
    }

    /**
     * 设置处理过额最后一个serial
     * <p>
     * @param dealedSerial 处理过的最后一个serial
     */
    public void setDealedSerial(long dealedSerial) {
        this.dealedSerial = dealedSerial;
    }

    /**
     * <p>
     * @return Time
     */
    public long getTime() {
        return time;
    }

    /**
     * 设置Time
     * <p>
     * @param time time
     */
    public void setTime(long time) {
        this.time = time;
    }

    /**
     * <p>
     * @return 补偿的次数，每次补偿加1
     */
    public int getRetrievedNum() {
        return retrievedNum;
    }

    /**
     * 设置补偿次数
     * <p>
     * @param retrievedNum 补偿次数 每次补偿加1
     */
    public void setRetrievedNum(int retrievedNum) {
        this.retrievedNum = retrievedNum;
    }

    /**
     * <p>
     * @return offset值
     */
    public Set<TimestampOffset> getOffsets() {
        // Returns the stored set itself, so callers that add or remove offsets change this record
        // directly.
        return offsets;
    }

    /**
     * 设置offset
     * <p>
     * @param offsets offset值
     */
    public void setOffsets(Set<TimestampOffset> offsets) {
        // Keeps the given set as it is, with no copy and no null check, so a null or a differently
        // ordered set replaces the TreeSet default.
        this.offsets = offsets;
    }

    /**
     * <p>
     * @return 非订阅区域的最新消息的时间戳和offset
     */
    public Set<TimestampOffset> getNonSubscribeOffsets() {
        return nonSubscribeOffsets;
    }

    /**
     * 设置非订阅区域的最新消息的时间戳和offset
     * <p>
     * @param nonSubscribeOffsets 非订阅区域的最新消息的时间戳和offset
     */
    public void setNonSubscribeOffsets(Set<TimestampOffset> nonSubscribeOffsets) {
        this.nonSubscribeOffsets = nonSubscribeOffsets;
    }

    /**
     * <p>
     * @return 订阅方式
     */
    public TopicPartitionMode getTopicPartitionMode() {
        return topicPartitionMode;
    }

    /**
     * 设置订阅方式
     * <p>
     * @param topicPartitionMode 订阅方式
     */
    public void setTopicPartitionMode(TopicPartitionMode topicPartitionMode) {
        this.topicPartitionMode = topicPartitionMode;
    }
}
