package com.huawei.vmf.adapter.ifm.model.rest;

import lombok.Getter;
import lombok.Setter;

/**
 * 以太端口属性: null fields are left as they are on the device.
 */
@Getter
@Setter
public class EthPortInfo {
    /**
     * The port to change, by FDN.
     */
    private String fdn;

    // "auto" or a fixed speed
    private String speed;

    private Integer loopbackMode;

    private Boolean negotiation;

    private Boolean holdUp;

    private Integer upHoldTime;

    private Integer downHoldTime;
}
