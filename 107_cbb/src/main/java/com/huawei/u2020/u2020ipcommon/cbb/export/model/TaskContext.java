/*
 * Records one task's state: its label, state code, error code, creation time, output paths and a
 * cancel flag. Equality and hash code use only uuid, so two contexts with one uuid count as the
 * same task in sets and maps. Lombok makes the setters chainable, and setResult sets state and
 * error code together.
 */
package com.huawei.u2020.u2020ipcommon.cbb.export.model;

import com.google.common.collect.Lists;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Description: Task context data
 */
@Data
@EqualsAndHashCode(of = "uuid")
@Accessors(chain = true)
public class TaskContext {
    /**
     * Log record object
     */
    private static final Logger log = LoggerFactory.getLogger(TaskContext.class);

    /**
     * UUID Unique identifier (TaskRefer)
     */
    private String uuid;

    /**
     * label identification
     */
    private String dataLabel;

    /**
     * Task status
     */
    private int state;

    /**
     * Error code
     */
    private String errCode;

    /**
     * Creation time
     */
    private long createTime;

    /**
     * dataPath
     */
    private List<String> dataPath = Lists.newArrayList();

    /**
     * require cancel
     */
    private boolean forceCancel;


    /**
     * Starts in DOING with the creation time in milliseconds, which AutoExpireProcessor checks
     * against its expiry limits.
     */
    public TaskContext(String dataLabel, String uuid) {
        this.uuid = uuid;
        this.dataLabel = dataLabel;
        this.state = StateEnum.DOING.getState();
        this.createTime = System.currentTimeMillis();
    }

    public TaskContext setResult(int stateTemp, String errCodeTemp) {
        setResult(stateTemp, errCodeTemp, null);
        return this;
    }

    public TaskContext setResult(int stateTemp, String errCodeTemp, List<String> dataPathTemp) {
        this.state = stateTemp;
        this.errCode = errCodeTemp;
        // A null or empty list keeps the earlier paths, so the two-argument overload never clears
        // them.
        if (CollectionUtils.isNotEmpty(dataPathTemp)) {
            this.dataPath = dataPathTemp;
        }
        return this;
    }
}
