package com.huawei.vmf.adapter.ifm.model.rest;

import lombok.Getter;
import lombok.Setter;

import java.util.List;

/**
 * 子接口查询响应: one result per main port found.
 */
@Getter
@Setter
public class SubIfRspModel {
    /**
     * Main ports that were not found have no entry here.
     */
    private List<PortResult> portResults;
}
