package com.huawei.vmf.adapter.ifm.model.rest;

import lombok.Getter;
import lombok.Setter;

import java.util.List;

/**
 * 子接口VLAN查询响应: the VLAN IDs found and the FDNs not found.
 */
@Getter
@Setter
public class SubIfVlanIdRspModel {
    /**
     * 0 means success. errList names the requested FDNs that were not found.
     */
    private int errorCode = 0;

    private String errorInfo;

    private List<String> errList;

    private List<SubIfVlanIdModel> vlanIds;

    /**
     * A sub-interface's VLAN ID.
     */
    @Getter
    @Setter
    public static class SubIfVlanIdModel {
        private String fdn;

        private Integer vlanId;
    }
}
