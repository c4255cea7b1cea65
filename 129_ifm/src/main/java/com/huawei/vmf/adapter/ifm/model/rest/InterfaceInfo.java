/*
 * Lombok-generated getters and setters expose one interface's configuration and state, including
 * its Ethernet port details and trunk member interfaces.
 */
package com.huawei.vmf.adapter.ifm.model.rest;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import java.util.Collection;

@Getter
@Setter
@EqualsAndHashCode(of = {"devId", "ifFdn", "ifName"})
public class InterfaceInfo {
    private Integer devId;
    private String ifFdn;
    private String ifName;
    private String ifId;
    private Integer workMode;
    private String description;
    private Integer mtu;

    private Boolean ipv6Enable;

    private Integer ipv6Mtu;
    private String bandwidth;

    private Integer adminStatus;

    private Integer operStatus;

    private String macAddress;
    private Boolean l2ModeEnable;

    private Integer statisticEnable;

    private Integer statisticMode;

    private EthPortInfo ethPortInfo;

    private Integer vlanId;

    private Collection<TrunkMemberIfInfo> trunkMemberIfs;
}
