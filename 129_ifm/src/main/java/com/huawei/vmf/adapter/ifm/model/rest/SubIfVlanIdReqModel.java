package com.huawei.vmf.adapter.ifm.model.rest;

import lombok.Getter;
import lombok.Setter;

import java.util.List;

/**
 * 子接口VLAN查询请求: the sub-interfaces by FDN.
 */
@Getter
@Setter
public class SubIfVlanIdReqModel {
    /**
     * Sub-interface FDNs whose VLAN IDs are asked for.
     */
    private List<String> fdns;
}
