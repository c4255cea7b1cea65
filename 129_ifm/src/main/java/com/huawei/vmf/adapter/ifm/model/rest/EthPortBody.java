package com.huawei.vmf.adapter.ifm.model.rest;

import lombok.Getter;
import lombok.Setter;

import java.util.List;

/**
 * 以太端口修改报文: the ports of one device.
 */
@Getter
@Setter
public class EthPortBody {
    /**
     * Device of all ports listed in ethPortInfos.
     */
    private Integer devId;

    private List<EthPortInfo> ethPortInfos;
}
