package com.huawei.vmf.adapter.ifm.model.rest;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import java.util.ArrayList;
import java.util.List;

/**
 * Eth-Trunk成员请求: the trunk (device and name) and its members.
 */
@Getter
@Setter
@Accessors(chain = true)
public class TrunkMembersReq {
    private Integer devID;

    private String ifName;

    /**
     * Starts as an empty list, so a request without members can still be iterated.
     */
    private List<TrunkMemberIfInfo> trunkMemberIfs = new ArrayList<>();
}
