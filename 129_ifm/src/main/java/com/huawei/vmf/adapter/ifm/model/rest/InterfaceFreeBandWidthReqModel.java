package com.huawei.vmf.adapter.ifm.model.rest;

import lombok.Getter;
import lombok.Setter;

/**
 * 接口剩余带宽查询条件: an interface by FDN.
 */
@Getter
@Setter
public class InterfaceFreeBandWidthReqModel {
    /**
     * FDN of the interface whose free bandwidth is asked for.
     */
    private String fdn;
}
