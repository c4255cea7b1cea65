/*
 * Sorts, hashes and compares by offset alone, so two instances with the same offset but different
 * timestamps are equal and collapse to one in a HashSet or TreeSet. The offset is fixed at
 * construction; the timestamp starts at 0 and can be set later.
 */
package com.huawei.commextend.reliableevent.model;

/**
 * 分区内一条消息的offset及其接收时间；按offset排序和比较，时间不参与
 */
public class TimestampOffset implements Comparable<TimestampOffset> {
    private final long offset;

    private long timestamp;

    public TimestampOffset(long offset) {
        this.offset = offset;
    }

    public long getOffset() {
        return offset;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int compareTo(TimestampOffset other) {
        // Long.compare avoids the overflow a subtraction would hit, such as Long.MAX_VALUE against
        // -1.
        return Long.compare(offset, other.offset);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(offset);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TimestampOffset && ((TimestampOffset) obj).offset == offset;
    }

    @Override
    public String toString() {
        return String.valueOf(offset);
    }
}
