package com.huawei.u2020.u2020ipcommon.cbb.export.model;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Description Check the task status
 */
@Data
@Accessors(chain = true)
public class QueryStatusResult {
    /**
     * task status
     */
    private String state;
    /**
     * error code
     */
    private String errCode;
    /**
     * data path
     */
    private List<String> dataPath;
}
