/*
 * Request to set the IPv4 and IPv6 addresses of one interface.
 */
package com.huawei.vmf.adapter.ifm.model.rest;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

/**
 * 接口IP配置请求
 */
@Getter
@Setter
@EqualsAndHashCode(of = {"devID", "ifFdn"})
public class InterfaceIpAddressConfigReq {
    private Integer devID; //设备ID

    private String ifFdn; //接口FDN，用于唯一确定1个接口

    private List<IpV4AddressReq> ipv4Addresses;

    private List<IpV6AddressReq> ipv6Addresses;
}
