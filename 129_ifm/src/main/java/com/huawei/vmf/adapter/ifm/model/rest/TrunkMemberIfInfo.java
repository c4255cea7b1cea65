/*
 * One member interface of a trunk on a device; setters return this for chaining, and equality
 * compares all four fields.
 */
package com.huawei.vmf.adapter.ifm.model.rest;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * Eth-Trunk成员接口
 */
@Getter
@Setter
@EqualsAndHashCode
@Accessors(chain = true)
public class TrunkMemberIfInfo {
    private Integer devID;

    private String ifName;

    private String memberIfName;

    private Integer portPriority;
}
