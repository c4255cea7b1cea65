/*
 * Answer listing a trunk's members; errorCode starts at 0 and errorInfo stays null until filled.
 */
package com.huawei.vmf.adapter.ifm.model.rest;

import lombok.Getter;
import lombok.Setter;

import java.util.List;

/**
 * Eth-Trunk成员响应
 */
@Getter
@Setter
public class TrunkMembersRsp {
    private int errorCode = 0;

    private String errorInfo;

    private List<TrunkMemberIfInfo> trunkMemberIfs;
}
