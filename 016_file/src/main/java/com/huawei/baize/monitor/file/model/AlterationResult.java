/*
 * Carries one poll's changed paths grouped by change type, with a batch sequence number. It also
 * holds the time the batch was queued and the time it was taken off the queue, both in epoch
 * milliseconds; the getters come from Lombok.
 */
package com.huawei.baize.monitor.file.model;

import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.ToString;

/**
 * 文件变更处理结果
 *
 */
@ToString
@Getter
public class AlterationResult {
    private Map<AlterationType, List<String>> map;
    private long sequence;
    private long produceTime;
    private long consumeTime;

    public void setMap(Map<AlterationType, List<String>> map) {
        this.map = map;
    }

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    public void setProduceTime(long produceTime) {
        this.produceTime = produceTime;
    }

    public void setConsumeTime(long consumeTime) {
        this.consumeTime = consumeTime;
    }
}
