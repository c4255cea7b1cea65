package com.huawei.u2020.u2020ipcommon.cbb.export.model;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Description: Database customer sync task result
 */
@Data
@Accessors(chain = true)
public class AddTaskResult {
    /**
     * task status
     */
    private String state;
    /**
     * error code
     */
    private String errCode;
    /**
     * label identification
     */
    private String taskRefer;
}
